/*
 * Serializable record of one entry in a user's own stock list: owner username, stock number, name,
 * location, an up value and prices. stockprice holds a float, while the current and last prices
 * are kept as strings exactly as given to the setters. There is no logic beyond getters and
 * setters.
 */
package com.quariren.mm.entity;

import java.io.Serializable;

public class SelfStock implements Serializable {

	private static final long serialVersionUID = 1L;
	private String username;
	private int stocknum;
	private String stockname;
	private String stockup;
	private String stocklocation;
	private float stockprice;
	private String now_price ;
	private String last_price ;
	
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getStockname() {
		return stockname;
	}
	public void setStockname(String stockname) {
		this.stockname = stockname;
	}
	public int getStocknum() {
		return stocknum;
	}
	public void setStocknum(int stocknum) {
		this.stocknum = stocknum;
	}
	public String getStockup() {
		return stockup;
	}
	public void setStockup(String stockup) {
		this.stockup = stockup;
	}
	public String getStocklocation() {
		return stocklocation;
	}
	public void setStocklocation(String stocklocation) {
		this.stocklocation = stocklocation;
	}
	public float getStockprice() {
		return stockprice;
	}
	public void setStockprice(float stockprice) {
		this.stockprice = stockprice;
	}
	public String getLast_price() {
		return last_price;
	}
	public void setLast_price(String last_price) {
		 
		this.last_price = last_price;
	}

	public String getNow_price() {
		return now_price;
	}
	/**
	 * The parameter is stored as now_price unchanged; no parsing or validation is done here.
	 */
	public void setNow_price(String nowp_price) {
		 
		this.now_price = nowp_price;
	}
	 
	
	
	
	
}
