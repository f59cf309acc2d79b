/*
 * Time ranges for time-series lists, from a day up to all time.
 */
package com.quariren.mm.bean;

/**
 * 定义时间序列表类型
 *
 */
public enum E_TIME_LIST_TYPE {
	
	DAT,
	WEEK,
	MONTH,
	SEASON,
	ALL,

}
