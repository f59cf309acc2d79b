// Stand-in for the Umeng Social SDK's image share media (com.umeng.socialize.media.UMImage).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {

    /**
     * Keeps no image, unlike Umeng's UMImage, which carries it into the share.
     */
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
