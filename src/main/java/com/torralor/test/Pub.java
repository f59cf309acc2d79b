/*
 * Shared constants and helpers for the manual test programs: fixed user ids that are passed to the
 * clients, and a formatter for today's date.
 */
package com.torralor.test;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 供各个测试类使用的一些公用常量与方法
 *
 */
public class Pub {

	public static final String TEST_USER_ID = "355031";
	public static final String TEST_USER_ID2 = "350003";
	public static final String TEST_USER_ID3 = "353378";
	public static final String TEST_USER_ID4 = "2147391";
	public static final String TEST_USER_ID5 = "2653459";
	
	/**
	 * 获取当前系统时间的字符串格式，精确到日
	 * @return 当前系统的字符串格式
	 */
	public static String getDateString(){
		Date d=new Date();
		// A new formatter is built on each call and uses the default time zone.
		DateFormat dateformat =new SimpleDateFormat("yyyy-MM-dd");
		return dateformat.format(d);
	}
	
}
