/*
 * Builds order numbers from the current time plus a counter and random digits; the Activity passed
 * to the constructor is not kept.
 */
package com.quariren.mm.alipay;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 支付：目前只用来生成订单号
 */
public class Pay {

	private static int sequence = 0;

	public Pay(Activity activity) {
	}

	/** 新的订单号：下单时间（到秒）加三位序号和三位随机数 */
	public String getOutTradeNo() {
		String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
		int seq;
		synchronized (Pay.class) {
			// The counter is shared by all instances and guarded by the class lock; it wraps from
			// 999 to 0.
			seq = sequence = (sequence + 1) % 1000;
		}
		// Appends six digits to the 14-digit time: for example, seq 7 and random 42 append 007042,
		// giving 20 characters in all.
		return time + String.format(Locale.US, "%03d%03d", seq, new Random().nextInt(1000));
	}
}
