/*
 * Serializable record of one merchant content entry: title, body, three image URLs, update
 * metadata and a review state with a note. Some values appear twice, as a typed field and as a
 * String (mercId, updateTime, state). The setters never derive one from the other, so both forms
 * are filled by the caller.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;

public class SysMercModelVo implements Serializable{
	/**
	 * A fixed version id. Serialized instances stay readable across field additions as long as
	 * this value is unchanged.
	 */
	private static final long serialVersionUID = -5647421860407375101L;

	private Long id;

    private Long mercId;

    private String mercIdString;

    private String title;

    private String content;

    private String imageUrl;

    private String thumbImageUrl;

    private String largeImageUrl;

    private Date updateTime;

    /**
     * Separate from updateTime; setUpdateTime leaves this string as it was.
     */
    private String updateTimeString;

    /**
     * Held only as a String, unlike updateTime, so any date formatting or parsing happens before
     * setCreateTime is called.
     */
    private String createTime;

    private Long updateId;
    
    /**
     * A primitive int, so an unset state reads as 0, which cannot be told apart from an explicit
     * 0.
     */
    private int state;
    
    private String stateString;
    
    private String auditmemo;

    

    public String getMercIdString() {
        return mercIdString;
    }

    public void setMercIdString(String mercIdString) {
        this.mercIdString = mercIdString;
    }

    public String getUpdateTimeString() {
        return updateTimeString;
    }

    public void setUpdateTimeString(String updateTimeString) {
        this.updateTimeString = updateTimeString;
    }



    public Long getId() {
		return id;
	}



	public void setId(Long id) {
		this.id = id;
	}



	public Long getMercId() {
		return mercId;
	}



	public void setMercId(Long mercId) {
		this.mercId = mercId;
	}



	public String getTitle() {
		return title;
	}



	public void setTitle(String title) {
		this.title = title;
	}



	public String getContent() {
		return content;
	}



	public void setContent(String content) {
		this.content = content;
	}



	public String getImageUrl() {
		return imageUrl;
	}



	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}



	public String getThumbImageUrl() {
		return thumbImageUrl;
	}



	public void setThumbImageUrl(String thumbImageUrl) {
		this.thumbImageUrl = thumbImageUrl;
	}



	public String getLargeImageUrl() {
		return largeImageUrl;
	}



	public void setLargeImageUrl(String largeImageUrl) {
		this.largeImageUrl = largeImageUrl;
	}



	public Date getUpdateTime() {
		return updateTime;
	}



	/**
	 * Stores the Date reference itself, so a later change to the caller's Date object also changes
	 * this record.
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}



	public String getCreateTime() {
		return createTime;
	}



	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}



	public Long getUpdateId() {
		return updateId;
	}



	public void setUpdateId(Long updateId) {
		this.updateId = updateId;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getStateString() {
		return stateString;
	}

	public void setStateString(String stateString) {
		this.stateString = stateString;
	}


	public String getAuditmemo() {
		return auditmemo;
	}

	public void setAuditmemo(String auditmemo) {
		this.auditmemo = auditmemo;
	}

}
