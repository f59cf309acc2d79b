/*
 * Serializable tutorial entry with a numeric id and type code plus title and description text;
 * because it is Serializable it can go into an Intent or Bundle as an extra.
 */
package com.quariren.mm.bean;

import java.io.Serializable;

/**
 * 教程条目
 */
public class Tutarial implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private int typecode;
	private String title;
	private String des;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTypecode() {
		return typecode;
	}

	public void setTypecode(int typecode) {
		this.typecode = typecode;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}
}
