/*
 * ORMLite-mapped table row for a push message, with a title, content, a flag string and a
 * timestamp.
 */
package com.zenronix.ylsh.bean.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * PushMsgVo  推送消息
 */
@DatabaseTable(tableName = "PushMsgVo")
public class PushMsgVo implements Serializable {
	private static final long serialVersionUID = -7381671090004613349L;
	@DatabaseField(generatedId=true)
	public int    _id;                 // ID
	@DatabaseField(canBeNull = true)
	public String title;               // 主题
	@DatabaseField(canBeNull = true)
	public String content; 			   // 消息内容
	@DatabaseField(canBeNull = true)
	public String flag;				   // 标识：0未读 ，1私密消息 ，2 普通消息
	/**
	 * The field below is set to the current time whenever an instance is built, by either
	 * constructor.
	 */
	@DatabaseField(canBeNull = true)
	public java.util.Date Date = new java.util.Date();        // 消息推送时间
	
	public PushMsgVo() {
		super();
	}

	/**
	 * flag is stored as the given string, and no check limits it to the codes listed on the field.
	 */
	public PushMsgVo(String title, String content, String flag) {
		super();
		this.title = title;
		this.content = content;
		this.flag = flag;
	}
	
	
}
