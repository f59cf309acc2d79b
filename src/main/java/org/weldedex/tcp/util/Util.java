package org.weldedex.tcp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Util {

	// MD5 of the UTF-8 bytes of text: the 16-byte uuid the push server knows a user by
	public static byte[] md5Byte(String text) throws Exception {
		return MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
	}

	// The same MD5 as lower-case hex
	public static String md5(String text) throws Exception {
		byte[] b = md5Byte(text);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < b.length; i++) {
			sb.append(String.format("%02x", b[i] & 0xff));
		}
		return sb.toString();
	}

	public static boolean hasNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	// The UTF-8 text held in data[pos .. pos+len)
	public static String convert(byte[] data, int pos, int len) {
		return new String(data, pos, len, StandardCharsets.UTF_8);
	}
}
