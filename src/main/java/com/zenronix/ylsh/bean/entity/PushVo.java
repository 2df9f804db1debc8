/*
 * Public-field holder for a push notification payload whose description is a nested PushDealVo. It
 * declares no ORMLite fields and no accessors.
 */
package com.zenronix.ylsh.bean.entity;

import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * PushVo  交易详情
 */
@DatabaseTable(tableName = "PushDealVo")
public class PushVo implements Serializable {
	public int    notification_builder_id;
	public String notification_basic_style;
	public String open_type;
	public String custom_content;
	public String title;
	public PushDealVo description;             // 消息内容
}
