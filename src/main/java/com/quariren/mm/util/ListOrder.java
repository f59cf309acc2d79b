/*
 * Keeps the stocks selected on or after midnight a given number of days ago and returns them
 * ordered by recup, highest first.
 */
package com.quariren.mm.util;

import com.quariren.mm.entity.Stock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ListOrder {

	/**
	 * Shared static result that each call replaces; if parsing fails, the method returns the
	 * previous list, which is null before any call.
	 */
	private static List<Stock> daylist;

	public static List<Stock> orderStocksByTime(List<Stock> stocks, int days) {
		long time = System.currentTimeMillis();
		Date date = new Date(time);
		long day = 24 * 60 * 60 * 1000;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
		String timeStr = sdf.format(date);
		Comparator<Stock> comparatorTime = new Comparator<Stock>() {
			@Override
			public int compare(Stock s1, Stock s2) {
				double r1 = s1.getSelecttime();
				double r2 = s2.getSelecttime();
				return r1 - r2 > 0 ? -1 : (r1 - r2 < 0 ? 1 : 0);
			}
		};

		Comparator<Stock> comparatorRecup = new Comparator<Stock>() {
			@Override
			public int compare(Stock s1, Stock s2) {
				double r1 = s1.getRecup();
				double r2 = s2.getRecup();
				return r1 - r2 > 0 ? -1 : (r1 - r2 < 0 ? 1 : 0);
			}
		};

		try {
			// Formatting and then parsing with a date-only pattern cuts the current time down to
			// today's local midnight; with days = 7, endtime falls seven days before that.
			date = sdf.parse(timeStr);
			long endtime = date.getTime() - days * day;


			daylist = new ArrayList<Stock>();

			// Sorts the caller's list in place, newest first, so the loop can stop at the first
			// older record.
			Collections.sort(stocks, comparatorTime);

			// 按时间倒序后，取截止时间之后选入的股票
			for (int j = 0; j < stocks.size()
					&& stocks.get(j).getSelecttime() >= endtime; j++) {
				daylist.add(stocks.get(j));
			}
			

			

			Collections.sort(daylist, comparatorRecup);
		
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return daylist;
	}
}
