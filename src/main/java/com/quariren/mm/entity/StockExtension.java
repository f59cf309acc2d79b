/*
 * Serializable holder for a QQ id, a device udid, a column number and a creation time stored as a
 * long.
 */
package com.quariren.mm.entity;

import java.io.Serializable;

public class StockExtension implements Serializable {
    private static final long serialVersionUID = 1L;
	private String qq;
    private String udid;
    private int column;
    private long createtime;

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getUdid() {
		return udid;
	}

	public void setUdid(String udid) {
		this.udid = udid;
	}

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}
}
