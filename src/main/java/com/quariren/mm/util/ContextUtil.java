package com.quariren.mm.util;

import android.content.Context;

import com.quariren.mm.app.StockApplication;

/**
 * 在没有Context的地方取得应用的Context
 */
public class ContextUtil {

	public static Context getInstance() {
		return StockApplication.getInstance();
	}
}
