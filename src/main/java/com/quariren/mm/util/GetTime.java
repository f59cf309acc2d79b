/*
 * Static helpers that return start points in epoch milliseconds. getDay gives the start of today
 * in the default time zone, and the other three subtract fixed spans from it; each helper prints
 * its value, formatted, to standard output.
 */
package com.quariren.mm.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class GetTime {

	public static long getCurrentTime(){
		
		return System.currentTimeMillis();
	}
	
	public static long getDay(){
		
		
		 Calendar currentDate = new GregorianCalendar();

	     // Clears the hour, minute and second of a calendar created at the current local instant.
	     currentDate.set(Calendar.HOUR_OF_DAY, 0);

	     currentDate.set(Calendar.MINUTE, 0);

	     currentDate.set(Calendar.SECOND, 0);
	    
	     long time=((Date)currentDate.getTime().clone()).getTime();
	     
	    
	        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy年MM月dd日   HH:mm:ss     ");       
	        Date curDate = new Date(time);

	        String str = formatter.format(curDate);
	        System.out.println("当天开始时间：："+"："+str);
	        
	        return time;
	
	}
	
	public static long getWeek(){
		// 604,800,000 ms is 7 × 86,400,000, so the result is seven days before the start of today.
		long time =getDay()-604800000;		
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy年MM月dd日   HH:mm:ss     ");       
        Date curDate = new Date(time);

        String str = formatter.format(curDate);
        System.out.println("周排行开始时间：："+"："+str);

		return time;
	}
	
	public static long getMonth(){
		// 2,592,000,000 ms is 30 days; the L suffix is needed because the value exceeds the int
		// range.
		long time =getDay()-2592000000L;
		  SimpleDateFormat formatter = new SimpleDateFormat ("yyyy年MM月dd日   HH:mm:ss     ");       
	        Date curDate = new Date(time);

	        String str = formatter.format(curDate);
	        System.out.println("月排行开始时间：："+"："+str);

		return time;
	}
	
	public static long getQuarter(){
		// 7,776,000,000 ms is 90 days.
		long time =getDay()-7776000000L;
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy年MM月dd日   HH:mm:ss     ");       
        Date curDate = new Date(time);

        String str = formatter.format(curDate);
        System.out.println("季排行开始时间：："+"："+str);

		return time;
	}
}
