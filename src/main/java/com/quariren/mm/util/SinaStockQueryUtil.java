/*
 * Looks up a Shanghai or Shenzhen stock over HTTP and builds the address of its chart image. A
 * six-digit code is turned into an exchange-prefixed symbol by its first two digits. getStockInfo
 * sends that symbol to the quote service, decodes the GBK reply and maps comma-separated fields
 * onto a StockInfo. getImageAddress only joins a chart base for the chosen period with the symbol
 * and ".gif". getBitmapFromUrl fetches and decodes an image. Both fetching methods share one
 * HttpClient, whose timeouts are set once in the constructor.
 */
package com.quariren.mm.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.quariren.mm.entity.StockInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.DecimalFormat;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.GetMethod;

public class SinaStockQueryUtil
{
	/**
	 * Both values are milliseconds: 5 s to open a connection and 30 s of read silence. The
	 * constructor sets them on the shared client's connection manager, so they apply to every
	 * request made through mHttpClient.
	 */
	private final static int CONNECTION_TIMEOUT = 5000;
	private final static int SO_TIMEOUT = 30000;
	
	private final static String STOCK_MINITE_URL = "http://image.sinajs.cn/newchart/min/n/";
	private final static String STOCK_DAILY_URL = "http://image.sinajs.cn/newchart/daily/n/";
	private final static String STOCK_WEEKLY_URL = "http://image.sinajs.cn/newchart/weekly/n/";
	private final static String STOCK_MONTHLY_URL = "http://image.sinajs.cn/newchart/monthly/n/";
	private final static String STOCK_URL = "http://hq.sinajs.cn/list=";
	
	/**
	 * These codes matter only to the switch in getImageAddress, which picks a chart base URL from
	 * them; any other value makes that method return null.
	 */
	private final static int IMAGE_TYPE_MINITE = 133;
	private final static int IMAGE_TYPE_DAILY = 134;
	private final static int IMAGE_TYPE_WEEKLY = 135;
	private final static int IMAGE_TYPE_MONTHLY = 136;
	
	/**
	 * The single client for this object, used by both getStockInfo and getBitmapFromUrl.
	 */
	private HttpClient mHttpClient;
	
	private static SinaStockQueryUtil instance = null;
	
	private SinaStockQueryUtil()
	{
		mHttpClient = new HttpClient();
		mHttpClient.getHttpConnectionManager().getParams().setConnectionTimeout(CONNECTION_TIMEOUT);
		mHttpClient.getHttpConnectionManager().getParams().setSoTimeout(SO_TIMEOUT);
	}
	
	public synchronized static SinaStockQueryUtil getInstance()
	{
		if (instance != null)
		{
			return instance;
		}
		return new SinaStockQueryUtil();
	}
	
	/**
	 * Returns null when the quote request does not answer 200. Otherwise it returns a StockInfo
	 * filled from the last line of the reply. A code shorter than two characters makes the prefix
	 * substring throw StringIndexOutOfBoundsException, which the throws clause declares.
	 */
	public StockInfo getStockInfo(String stockcode) throws IOException, SinaStockInfo.ParseStockInfoException,StringIndexOutOfBoundsException
	{
		
		StockInfo stock = new StockInfo();
			
//处理代码，区分上海股票和深圳股票		
				String s = stockcode.substring(0,2);
				System.out.println("股票代码的前两位是："+s);
				String stockCode = null;
				if(s.equals("60")||s.equals("90"))
				{
					stockCode = "sh"+stockcode;
					System.out.println("股票代码是："+stockCode);
				}else if(s.equals("00")||s.equals("20")||s.equals("30"))
				{
					stockCode = "sz"+stockcode;
					System.out.println("股票代码是："+stockCode);
				}
				
				//http://hq.sinajs.cn/list=
		
				String url = new StringBuilder(STOCK_URL).append(stockCode).toString();
				
				HttpMethod getMethod = new GetMethod(url); 
				int status = mHttpClient.executeMethod(getMethod);
				//判断访问的状态码
			    if (status == HttpStatus.SC_OK)
			    {
			        //如果状态码为200,读取服务器的文件资源内容
		            //设置读取服务器文件资源的输入流
		            InputStream is = getMethod.getResponseBodyAsStream();
		            // The reply is decoded as GBK so that Chinese stock names read correctly; the
		            // platform default charset could garble them.
		            InputStreamReader isr = new InputStreamReader(new BufferedInputStream(is),Charset.forName("gbk"));
		            BufferedReader br = new BufferedReader(isr);
		            String s1;
		            String scopy = null;
		            // Each line overwrites scopy, so only the last line counts. From it the method
		            // keeps the text after the first double quote, stopping three characters
		            // before the last one.
		            while((s1 = br.readLine())!=null)
		            {
		            	System.out.println(s1);
		            	int start = s1.indexOf('"');
		            	int end = s1.lastIndexOf('"');
		            	System.out.println("start:"+start+" , end:"+end);
		            	scopy = s1.substring(start+1, end-3);
		            	System.out.println(scopy);
		            }
		            System.out.println(stock);
		            // The method reads fields 0 to 5, 8, 9, 30 and 31. A reply with fewer than 32
		            // comma-separated fields throws ArrayIndexOutOfBoundsException here.
		            String[] infoStr = scopy.split(",");
		            System.out.println(infoStr.toString());
		            
		            stock.setStockcode(stockcode);
		            stock.setStockname(infoStr[0]);
		            stock.setTodayprice(infoStr[1]);
		            stock.setYestodayprice(infoStr[2]);
		            stock.setCurrentprice(infoStr[3]);
		            stock.setHigh(infoStr[4]);
		            stock.setLow(infoStr[5]);
		            DecimalFormat df = new DecimalFormat("0.00");
		            // Field 9 is divided by 100,000,000 and shown with two decimals plus 亿元:
		            // 123456789 gives 1.23亿元.
		            float turnover = (float) (Float.parseFloat(infoStr[9])/100000000.00);
		            String turnoverstr = df.format(turnover);
		            stock.setTurnover(turnoverstr+"亿元");
		            DecimalFormat df2 = new DecimalFormat("#.##");
		            // Field 8 is divided by 10,000 and formatted with "#.##", which drops trailing
		            // zeros: 1234567 gives 123.46万手 and 1200000 gives 120万手.
		            float volume = Float.parseFloat(infoStr[8])/10000;
		            String volumestr = df2.format(volume);
		            stock.setVolume(volumestr+"万手");
		            // The time string is field 30 and field 31 joined by one space.
		            String timecopy = infoStr[30]+" "+infoStr[31];
		            stock.setTime(timecopy);
		            
		            System.out.println("$$$$$$$$$$$$$$$$$$$");
		            return stock;
			    }else
			    {
        			// On any non-200 status the connection is released before returning null.
        			getMethod.releaseConnection();
        			return null;
			    }
	}
	

	
	
	/**
	 * 根据股票代码获取股票信息K线图对应的图片地址
	 * 
	 * @param stockcode 股票代码
	 * @param imageType 要获取的K线图的类型
	 * @return 图片地址
	 */
	public String getImageAddress(String stockcode, int imageType) throws HttpException, IOException
	{
		String requestUrl = null;
		
		// The switch has no default, so an unknown imageType leaves requestUrl null, and the
		// TextUtils check below returns null without making any request.
		switch (imageType)
		{
		case IMAGE_TYPE_MINITE:
			requestUrl = STOCK_MINITE_URL;
			break;
			
		case IMAGE_TYPE_DAILY:
			requestUrl = STOCK_DAILY_URL;
			break;
			
		case IMAGE_TYPE_WEEKLY:
			requestUrl = STOCK_WEEKLY_URL;
			break;
			
		case IMAGE_TYPE_MONTHLY:
			requestUrl = STOCK_MONTHLY_URL;
			break;
		}
		
		if (TextUtils.isEmpty(requestUrl))
		{
			return null;
		}
		
		// Uses the same prefix rule as getStockInfo, so both methods turn a given code into the
		// same symbol.
		String s = stockcode.substring(0,2);
			System.out.println("股票代码的前两位是："+s);
			String stockCode = null;
			if(s.equals("60")||s.equals("90"))
			{
				stockCode = "sh"+stockcode;
				System.out.println("股票代码是："+stockCode);
			}else if(s.equals("00")||s.equals("20")||s.equals("30"))
			{
				stockCode = "sz"+stockcode;
				System.out.println("股票代码是："+stockCode);
			}


		// No network call is made. For 601234 with IMAGE_TYPE_DAILY, the result is the daily base
		// followed by sh601234.gif.
		requestUrl = new StringBuilder(requestUrl).append(stockCode).append(".gif").toString();
		System.out.println("sssssssssssssssssssssssssss:"+requestUrl);

	
		return requestUrl;
	}
	
	/**
	 * Returns null on a non-200 status. Otherwise it returns whatever BitmapFactory.decodeStream
	 * produces, which is null if the body is not a decodable image.
	 */
	private Bitmap getBitmapFromUrl(String url) throws HttpException, IOException
	{
		HttpMethod getMethod = new GetMethod(url);
		Bitmap btmp = null;
		if (mHttpClient.executeMethod(getMethod) != HttpStatus.SC_OK)
		{
			getMethod.releaseConnection();
			return null;
		}
		InputStream is = getMethod.getResponseBodyAsStream();
		BufferedInputStream bis = new BufferedInputStream(is);
		btmp = BitmapFactory.decodeStream(bis);
		// The stream is closed before releaseConnection so that the body is fully given up before
		// the connection goes back to the manager.
		bis.close();
		getMethod.releaseConnection();
		return btmp;
	}
}
