/*
 * Holds an expert account's profile for display: account name, style, QQ id, a point count, and an
 * optional resume, phone and photo bitmap. There are two constructors, a no-argument one and one
 * that fills only the four core fields; everything else is set through setters.
 */
package com.quariren.mm.entity;

import android.graphics.Bitmap;

public class Expert {

    private static final long serialVersionUID = 1L;
    
    //专家账号
	private String username;
	private int style;
	private String qq;
	private long expertPoint;
	/**
	 * Resume and phone start as null and neither constructor sets them, so readers must allow for
	 * null until the setters are called.
	 */
	private String resume=null;
	private String phone = null;
	//图片
	private Bitmap photo=null;
	
	
	
	public Expert() {
		super();
	}
	//没有简历
	public Expert(String username, int style, String qq,
			long expertPoint) {
		super();
		this.username = username;
		this.style = style;
		this.qq = qq;
		this.expertPoint = expertPoint;
	}
	
	 
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getResume() {
		return resume;
	}

	public void setResume(String resume) {
		this.resume = resume;
	}

	public Bitmap getPhoto() {
		return photo;
	}
	public void setPhoto(Bitmap photo) {
		this.photo = photo;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public int getStyle() {
		return style;
	}
	public void setStyle(int style) {
		this.style = style;
	}
	public String getQq() {
		return qq;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public long getExpertPoint() {
		return expertPoint;
	}
	public void setExpertPoint(long expertPoint) {
		this.expertPoint = expertPoint;
	}
	
	/**
	 * Only username, qq, expertPoint and style are printed; resume, phone and the bitmap are left
	 * out.
	 */
	@Override
	public String toString() {
		return "Expert [username=" + username  + ",qq=" + qq
				+ ",expertPoint" + expertPoint + ",style="
				+ style + "]";
	}

	
	
}
