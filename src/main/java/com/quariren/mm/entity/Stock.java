package com.quariren.mm.entity;

/**
 * 推荐/自选的股票：推荐人、推荐时价格、推荐时间与涨幅
 */
public class Stock {

	private int id;
	private String username;
	private String qq;
	private double nowprice;
	private String stockcode;
	private String stockname;
	private long selecttime;
	private double recup;

	public Stock() {
	}

	public Stock(int id, String username, String stockname, String stockcode,
			double nowprice, double recup, long selecttime) {
		this.id = id;
		this.username = username;
		this.stockname = stockname;
		this.stockcode = stockcode;
		this.nowprice = nowprice;
		this.recup = recup;
		this.selecttime = selecttime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public double getNowprice() {
		return nowprice;
	}

	public void setNowprice(double nowprice) {
		this.nowprice = nowprice;
	}

	public String getStockcode() {
		return stockcode;
	}

	public void setStockcode(String stockcode) {
		this.stockcode = stockcode;
	}

	public String getStockname() {
		return stockname;
	}

	public void setStockname(String stockname) {
		this.stockname = stockname;
	}

	public long getSelecttime() {
		return selecttime;
	}

	public void setSelecttime(long selecttime) {
		this.selecttime = selecttime;
	}

	public double getRecup() {
		return recup;
	}

	public void setRecup(double recup) {
		this.recup = recup;
	}

	@Override
	public String toString() {
		return "Stock [id=" + id + ", username=" + username + ", qq=" + qq
				+ ", stockcode=" + stockcode + ", stockname=" + stockname
				+ ", nowprice=" + nowprice + ", recup=" + recup
				+ ", selecttime=" + selecttime + "]";
	}
}
