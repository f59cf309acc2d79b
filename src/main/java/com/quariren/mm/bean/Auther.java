/*
 * A mutable holder for a person's display data: name, style, category, photo URL and a Bitmap. It
 * only stores values, with no parsing or loading.
 */
package com.quariren.mm.bean;

import android.graphics.Bitmap;

public class Auther {
	
	private String strName;
	 /** 风险风格 */
	private String strStyle;
	 /** 投资类别*/
    private String strCategory; 
     // 图片链接
     private String strPhotoUrl;
    /**
     * This field is filled only through setBitmap. Nothing here downloads an image from
     * strPhotoUrl to fill it.
     */
    private Bitmap bitmap;
    
	public Bitmap getBitmap() {
		return bitmap;
	}
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	public String getStrName() {
		return strName;
	}
	public void setStrName(String strName) {
		this.strName = strName;
	}
	public String getStrStyle() {
		return strStyle;
	}
	public void setStrStyle(String strStyle) {
		this.strStyle = strStyle;
	}
	public String getStrCategory() {
		return strCategory;
	}
	public void setStrCategory(String strCategory) {
		this.strCategory = strCategory;
	}
	public String getStrPhotoUrl() {
		return strPhotoUrl;
	}
	public void setStrPhotoUrl(String strPhotoUrl) {
		this.strPhotoUrl = strPhotoUrl;
	}
}
