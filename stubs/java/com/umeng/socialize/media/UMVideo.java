// Stand-in for the Umeng Social SDK's video share media (com.umeng.socialize.media.UMVideo).
package com.umeng.socialize.media;

public class UMVideo implements UMediaObject {

    /**
     * Keeps no url, title or thumb, unlike Umeng's UMVideo.
     */
    public UMVideo(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(String thumb) {
    }
}
