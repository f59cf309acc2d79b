/*
 * Builds a fixed in-memory list of 45 sample Stock records and returns them sorted newest first by
 * selection time. The last constructor argument of each record is the current time minus a whole
 * number of days.
 */
package com.quariren.mm.util;

import com.quariren.mm.entity.Stock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DataUtil {
	/**
	 * Each call builds a new ArrayList, so a caller may sort or change it without affecting later
	 * calls.
	 */
	public static List<Stock> getListData(){
		
		List<Stock>stock=new ArrayList<Stock>();
		// Declared long so that products such as 89*day are computed in long arithmetic; 89 ×
		// 86,400,000 is about 7.7 billion, which is beyond the int range.
		long day=1000*60*60*24;
		long month=day*30*3;
   		// The arguments are an id, two text fields, a numeric code kept as a String, two doubles
   		// and a timestamp. currentTimeMillis is read anew for each record, so two records with the
   		// same day offset can still differ by a few milliseconds.
   		Stock s1=new Stock(1,"温家宝", "大同煤业", "601001",4.53, 2.43,System.currentTimeMillis()-4*day);
		
		Stock s2=new Stock(2,"李宁", "长春一东", "600148",3.08, 0.37,System.currentTimeMillis()-3*day);
		Stock s3=new Stock(3,"胡锦涛", "福建南纺", "600483",1.09, 2.76,System.currentTimeMillis()-6*day);
		Stock s4=new Stock(4,"孙甲", "大有能源", "600403",0.53, 0.43,System.currentTimeMillis()-41*day);
		Stock s5=new Stock(5,"吴乙", "华光股份", "600475",7.27, 2.55,System.currentTimeMillis()-42*day);
		
		// Codes such as "001896" stay strings so that their leading zeros are kept.
		Stock s6=new Stock(6,"冯丙", "豫能控股", "001896",8.25, 4.44,System.currentTimeMillis()-47*day);
		Stock s7=new Stock(7,"陈丁", "甘肃电投", "000791",2.19, 0.87,System.currentTimeMillis()-49*day);
		Stock s8=new Stock(8,"褚戊", "中际装备", "300308",8.65, 3.54,System.currentTimeMillis()-43*day);
		Stock s9=new Stock(9,"卫己", "飞亚达Ｂ", "200026",1.39, 2.23,System.currentTimeMillis()-31*day);
		Stock s10=new Stock(10,"毛宁", "亚泰集团", "600881",5.53, 6.83,System.currentTimeMillis()-32*day);
		
		Stock s11=new Stock(11,"韩红", "晋亿实业", "601002",3.52, 5.53,System.currentTimeMillis()-29*day);
		Stock s12=new Stock(12,"郭靖", "柳钢股份", "601003",5.73, 6.02,System.currentTimeMillis()-8*day);
		Stock s13=new Stock(13,"黄蓉", "重庆钢铁", "601005",3.08, 6.07,System.currentTimeMillis()-11*day);
		Stock s14=new Stock(14,"杨过", "大秦铁路", "601006",1.89, 0.22,System.currentTimeMillis()-21*day);
		Stock s15=new Stock(15,"李连杰", "金陵饭店", "601007",5.02, 9.56,System.currentTimeMillis()-26*day);
		
		Stock s16=new Stock(16,"成龙", "连云港", "601008",3.08, 0.37,System.currentTimeMillis()-25*day);
		Stock s17=new Stock(17,"蒋庚", "宁波港", "601018",1.09, 2.76,System.currentTimeMillis()-17*day);
		Stock s18=new Stock(18,"周恩来", "白云机场", "600004",5.38, 2.43,System.currentTimeMillis()-14*day);
		Stock s19=new Stock(19,"项羽", "武钢股份", "600005",2.58, 0.07,System.currentTimeMillis()-19*day);
		Stock s20=new Stock(20,"向问天", "东风汽车", "600006",10.47, 10.67,System.currentTimeMillis()-6*day);
		
		Stock s21=new Stock(21,"杨坤", "中国国贸", "600007",8.36, 5.73,System.currentTimeMillis()-51*day);
		Stock s22=new Stock(22,"沈辛", "首创股份", "600008",7.59, 7.53,System.currentTimeMillis()-57*day);
		Stock s23=new Stock(23,"秦壬", "上海机场", "600009",7.99, 3.67,System.currentTimeMillis()-67*day);
		Stock s24=new Stock(24,"佘赛花", "包钢股份", "600010",3.76, 6.45,System.currentTimeMillis()-59*day);
		Stock s25=new Stock(25,"李冰冰", "华能国际", "600011",8.23, 9.45,System.currentTimeMillis()-54*day);
		
		Stock s26=new Stock(26,"范冰冰", "中海发展", "600026",5.76, 8.24,System.currentTimeMillis()-77*day);
		Stock s27=new Stock(27,"郭富城", "华电国际", "600027",7.35, 3.45,System.currentTimeMillis()-72*day);
		Stock s28=new Stock(28,"尤癸", "南方航空", "600029",2.13, 2.43,System.currentTimeMillis()-16*day);
		Stock s29=new Stock(29,"许子", "中国石化", "600028",4.53, 6.98,System.currentTimeMillis()-18*day);
		Stock s30=new Stock(30,"何丑", "楚天高速", "600035",6.78, 9.57,System.currentTimeMillis()-20*day);
		
		Stock s31=new Stock(31,"郑成功", "招商银行", "600036",8.37, 6.26,System.currentTimeMillis()-30*day);
		Stock s32=new Stock(32,"熊倪", "歌华有线", "600037",6.35, 8.68,System.currentTimeMillis()-50*day);
		Stock s33=new Stock(33,"吕寅", "哈飞股份", "600038",6.47, 8.65,System.currentTimeMillis()-5*day);
		Stock s34=new Stock(34,"张继科", "四川路桥", "600039",3.87, 2.27,System.currentTimeMillis()-33*day);
		Stock s35=new Stock(35,"马龙", "三一重工", "600031",10.08, 2.97,System.currentTimeMillis()-22*day);
	
		Stock s36=new Stock(36,"施卯", "中国联通","600050" ,4.21, 6.45,System.currentTimeMillis()-55*day);
	    Stock s37=new Stock(37,"孔辰", "中江地产", "600053",1.38, 2.96,System.currentTimeMillis()-58*day);
		Stock s38=new Stock(38,"曹巳", "中国医药","600056" ,5.65, 1.56,System.currentTimeMillis()-53*day);
		Stock s39=new Stock(39,"严午", "五矿发展","600058",3.65, 0.53,System.currentTimeMillis()-45*day);
		Stock s40=new Stock(40,"华未", "古越龙山", "600059",6.54, 7.65,System.currentTimeMillis()-89*day);
	
		// These five records use no day offset, so after sorting they come first, ahead of the
		// record made 3 days back.
		Stock s41=new Stock(41,"周迅", "仪电b股","900901",3.26, 4.27,System.currentTimeMillis());
	    Stock s42=new Stock(42,"黄海冰", "世纪星源", "000005",3.65, 7.34,System.currentTimeMillis());
		Stock s43=new Stock(43,"李玉刚", "新都酒店","000033",8.32, 8.72,System.currentTimeMillis());
		Stock s44=new Stock(44,"佘诗曼", "生益科技","600183",0.67, 9.02,System.currentTimeMillis());
		Stock s45=new Stock(45,"金申", "大唐电信","600198",9.34, 5.67,System.currentTimeMillis());
	
		
		// Insertion order matters only for ties: Collections.sort is stable, so records with equal
		// times keep this order.
		stock.add(s1);
		stock.add(s2);
		stock.add(s3);
		stock.add(s4);
		stock.add(s5);
		
		stock.add(s6);
		stock.add(s7);
		stock.add(s8);
		stock.add(s9);
		stock.add(s10);
		
		stock.add(s11);
		stock.add(s12);
		stock.add(s13);
		stock.add(s14);
		stock.add(s15);
		
		stock.add(s16);
		stock.add(s17);
		stock.add(s18);
		stock.add(s19);
		stock.add(s20);
		
		stock.add(s21);
		stock.add(s22);
		stock.add(s23);
		stock.add(s24);
		stock.add(s25);
		
		stock.add(s26);
		stock.add(s27);
		stock.add(s28);
		stock.add(s29);
		stock.add(s30);
		
		stock.add(s31);
		stock.add(s32);
		stock.add(s33);
		stock.add(s34);
		stock.add(s35);
		
		stock.add(s36);
		stock.add(s37);
		stock.add(s38);
		stock.add(s39);
		stock.add(s40);
		
		stock.add(s41);
		stock.add(s42);
		stock.add(s43);
		stock.add(s44);
		stock.add(s45);

		// Orders records by selection time, descending: the larger (newer) time returns -1 and so
		// sorts earlier.
		Comparator<Stock> comparatorTime = new Comparator<Stock>() {
			@Override
			public int compare(Stock s1, Stock s2) {
				double r1 = s1.getSelecttime();
				double r2 = s2.getSelecttime();
				// Testing the sign of the difference avoids narrowing a double to int. For
				// example, r1 = now minus 4 days and r2 = now minus 6 days give a positive
				// difference, so compare returns -1 and the 4-day record comes first.
				return r1-r2>0?-1:(r1-r2<0?1:0);
			}
		};

		// The sorted list runs from the five current records down to the record made 89 days back.
		Collections.sort(stock, comparatorTime);
		return stock;

}}
