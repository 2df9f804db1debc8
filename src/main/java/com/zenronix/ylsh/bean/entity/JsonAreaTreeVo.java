/*
 * Carries the area tree as one opaque String. No serialVersionUID is declared, so the JVM derives
 * one from the class shape.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

public class JsonAreaTreeVo implements Serializable{
    private String jsonAreaTree;

    public String getJsonAreaTree() {
        return jsonAreaTree;
    }

    public void setJsonAreaTree(String jsonAreaTree) {
        this.jsonAreaTree = jsonAreaTree;
    }
}
