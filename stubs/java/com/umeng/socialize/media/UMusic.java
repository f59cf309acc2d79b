// Stand-in for the Umeng Social SDK's music share media (com.umeng.socialize.media.UMusic).
package com.umeng.socialize.media;

public class UMusic implements UMediaObject {

    /**
     * Keeps no url, author, title or thumb, unlike Umeng's UMusic.
     */
    public UMusic(String url) {
    }

    public void setAuthor(String author) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(String thumb) {
    }
}
