/*
 * Checked exception that HttpClientUtil throws, carrying the underlying network failure as its
 * cause.
 */
package com.zenronix.ylsh.error;

public class ApiException extends Exception {
    private static final long serialVersionUID = 78418998650941811L;

    private int errorCode = -1;
    private String errorMessage = "";

    public ApiException() {

    }

    public ApiException(String res, Throwable th) {
        super(res, th);
    }
}
