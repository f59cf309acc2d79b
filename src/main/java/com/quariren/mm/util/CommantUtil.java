package com.quariren.mm.util;

import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * 提交带图片的表单
 */
public class CommantUtil {

	/**
	 * Posts the fields and the file (part "file") as multipart/form-data. A 200 answer tells the
	 * handler what=200; any other answer is an IOException.
	 */
	public static void uploadSubmit(String url, Map<String, String> params, File file, Handler handler)
			throws IOException {
		HttpURLConnection conn = HttpAssist.post(url, params, file);
		int code = conn.getResponseCode();
		conn.disconnect();
		if (code != HttpURLConnection.HTTP_OK) {
			throw new IOException("upload failed: HTTP " + code);
		}
		handler.sendEmptyMessage(200);
	}
}
