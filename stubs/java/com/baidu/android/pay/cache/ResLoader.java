// Stand-in for the Baidu pay SDK's resource loader interface (com.baidu.android.pay.cache.ResLoader).
package com.baidu.android.pay.cache;

import android.content.Context;
import android.net.Uri;

public interface ResLoader {

    Object load(Context context, ResInfo resInfo, Uri uri);
}
