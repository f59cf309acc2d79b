package com.quariren.mm.entity;

import java.io.Serializable;

/**
 * 新浪行情中的一只股票（价格保持原文）
 */
public class StockInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String stockcode;
	private String stockname;
	private String todayprice;
	private String yestodayprice;
	private String currentprice;
	private String high;
	private String low;
	private String turnover;
	private String volume;
	private String time;

	public int getId() {
		return id;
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

	public String getTodayprice() {
		return todayprice;
	}

	public void setTodayprice(String todayprice) {
		this.todayprice = todayprice;
	}

	public String getYestodayprice() {
		return yestodayprice;
	}

	public void setYestodayprice(String yestodayprice) {
		this.yestodayprice = yestodayprice;
	}

	public String getCurrentprice() {
		return currentprice;
	}

	public void setCurrentprice(String currentprice) {
		this.currentprice = currentprice;
	}

	public String getHigh() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public String getLow() {
		return low;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public String getTurnover() {
		return turnover;
	}

	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}

	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public String toString() {
		return "StockInfo [stockcode=" + stockcode + ", stockname=" + stockname
				+ ", todayprice=" + todayprice + ", yestodayprice=" + yestodayprice
				+ ", currentprice=" + currentprice + ", high=" + high + ", low=" + low
				+ ", turnover=" + turnover + ", volume=" + volume + ", time=" + time + "]";
	}
}
