// Stand-in for the Umeng Social SDK's video share media (com.umeng.socialize.media.UMVideo).
package com.umeng.socialize.media;

public class UMVideo implements UMediaObject {
    public final String url;
    public String title;
    public String thumb;

    public UMVideo(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
