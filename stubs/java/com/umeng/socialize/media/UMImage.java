// Stand-in for the Umeng Social SDK's image share media (com.umeng.socialize.media.UMImage): an image url or resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {
    public final String url;
    public final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
