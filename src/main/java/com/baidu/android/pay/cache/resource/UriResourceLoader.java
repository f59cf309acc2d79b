/*
 * Turns a content Uri into an in-memory resource picked by the ResInfo's resType. Image types
 * become a Drawable decoded through the ContentResolver, and api types become the stream's text
 * joined line by line. load is the entry point and hands off to the two private readers. Each
 * reader opens its own stream, closes it in a finally block, and returns null when opening or
 * reading throws. When an input is missing or the type is neither case, the Uri itself is returned
 * unchanged.
 */
package com.baidu.android.pay.cache.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.baidu.android.pay.cache.ResInfo;
import com.baidu.android.pay.cache.ResLoader;
import com.baidu.android.pay.cache.ResType;
import com.baidu.android.pay.util.LogUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 根据Uri加载资源实现
 */
public class UriResourceLoader implements ResLoader {

    private static final String TAG = UriResourceLoader.class
                                        .getSimpleName();

    @Override
    public Object load(Context context, ResInfo resInfo, Uri uri) {
        ResType resType = null;
        if(resInfo != null) {
            resType = resInfo.resType;
        }
        // Defaulting to the Uri means callers get the Uri back, not null, for a null context,
        // resInfo, resType or uri, or for a type other than image and api.
        Object data = uri;
        if(context != null && resType != null && uri != null) {
            // The null check above has to come first, because a switch on a null enum throws
            // NullPointerException.
            switch(resType) {
                case image:
                    data = loadDrawable(context, uri);
                    break;
                case api:
                    data = loadText(context, uri);
                    break;
            }
        }
        return data;
    }

    /**
     * 加载图片资源
     * 
     * @param uri 图片资源对应Uri
     * @return 图片资源Drawable
     */
    private Drawable loadDrawable(Context context, Uri uri) {
        BitmapDrawable drawable = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel instead of the four of ARGB_8888 and drops alpha; a
        // 100x100 image then takes 20,000 bytes rather than 40,000.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            drawable = new BitmapDrawable(BitmapFactory.decodeStream(is, null, options));
        } catch (FileNotFoundException fe) {
            LogUtil.e(TAG, "file not found error when create Drawable from URI="
                + uri, fe);
        } catch (Exception e) { // 异常时重试一次
            LogUtil.e(TAG, "Do retry, after unknow error when create Drawable from URI="
                + uri, e);
            try {
                drawable = new BitmapDrawable(BitmapFactory.decodeStream(is, null, options));
            } catch (Exception e1) {
                LogUtil.e(TAG, "Failed. Unknow error when create Drawable from URI="
                    + uri, e);
            }
        } finally {
            // The stream is closed on every path, and a close error is swallowed so it cannot
            // replace the value being returned.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    // do nothing
                }
            }
        }
        return drawable;
    }

    /**
     * 获取JSON数据字符串
     * 
     * @param uri 数据对应URI 
     * @return JSON字符串
     */
    private String loadText(Context context, Uri uri) {
        String data = null;
        InputStream is = null;
        BufferedReader reader = null;
        try {
            StringBuffer sb = new StringBuffer();
            is = context.getContentResolver().openInputStream(uri);
            // No charset is given, so the bytes are decoded with the platform default charset.
            reader = new BufferedReader(new InputStreamReader(is));
            String inputLine = "";
            // readLine strips line terminators and nothing is inserted between lines, so a stream
            // holding "a\nb" yields "ab".
            while ((inputLine = reader.readLine()) != null) {
                sb.append(inputLine);
            }
            // An empty stream gives an empty string, not null; null comes back only when opening
            // or reading threw.
            data = sb.toString();
        } catch (FileNotFoundException e) {
            Log.e(TAG, "file not found error when get api data from URI=" + uri, e);
        } catch (Exception e) {
            Log.e(TAG, "Translate to JSONObject failed.", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    // do nothing
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // do nothing
                }
            }
        }
        return data;
    }
}
