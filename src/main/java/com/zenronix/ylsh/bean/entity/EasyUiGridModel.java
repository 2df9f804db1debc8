/*
 * Wraps one page of grid rows with a status code (200 success, 300 error), an optional message and
 * a total count. The constructor chosen sets the status: the no-argument and message forms start
 * as error, the list forms as success, and the int form takes the given code.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自用数据模型，返回状态成功还是失败
 *
 */
public class EasyUiGridModel<T> implements Serializable{
    private static final long serialVersionUID = -8116092624502674793L;
    public static final int Status_Error = 300;
    public static final int Status_Success = 200;
    
    private int status;
	private String message;
	private List<T> rows;
	private long total;
	
	/**
	 * Constructors that take no list start rows as an empty ArrayList, so callers get an empty
	 * page rather than null.
	 */
	public EasyUiGridModel(){
		status = Status_Error;
		rows = new ArrayList<T>();
	}
	
	public EasyUiGridModel(int status){
		this.status = status;
		rows = new ArrayList<T>();
	}
	
	public EasyUiGridModel(String message){
		this.status = Status_Error;
		this.message = message;
		rows = new ArrayList<T>();
	}
	
	/**
	 * The given list is stored as passed and may be null. total stays 0 unless the two-argument
	 * form or setTotal sets it.
	 */
	public EasyUiGridModel(List<T> rows){
		status = Status_Success;
		this.rows = rows;
	}
	public EasyUiGridModel(List<T> rows,long total){
		status = Status_Success;
		this.total = total;
		this.rows = rows;
	}
	public String getMessage() {
		return message;
	}
	public List<T> getRows() {
		return rows;
	}
	public int getStatus() {
		return status;
	}
	public long getTotal() {
		return total;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setRows(List<T> rows) {
		this.rows = rows;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTotal(long total) {
		this.total = total;
	}
	
	
}
