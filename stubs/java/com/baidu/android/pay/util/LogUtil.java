// Stand-in for the Baidu pay SDK's logger (com.baidu.android.pay.util.LogUtil): writes to android.util.Log.
package com.baidu.android.pay.util;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
