// Stand-in for the Umeng Social SDK's music share media (com.umeng.socialize.media.UMusic).
package com.umeng.socialize.media;

public class UMusic implements UMediaObject {
    public final String url;
    public String author;
    public String title;
    public String thumb;

    public UMusic(String url) {
        this.url = url;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
