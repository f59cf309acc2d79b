// Stand-in for the Umeng Social SDK's share controller (com.umeng.socialize.controller.UMSocialService).
// It keeps the share content; openShare opens no real panel but records this service (content, platforms
// offered, the activity) in UMSocialService.lastOpened, where a test reads it.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class UMSocialService {
    /** The service whose share panel was opened last; null before any openShare. */
    public static UMSocialService lastOpened;

    public String shareContent;
    /** Set by openShare: the platforms the panel offers and the activity it was opened over. */
    public List<SHARE_MEDIA> panelPlatforms;
    public Activity activity;
    private final Config config = new Config();

    public void setShareContent(String content) {
        shareContent = content;
    }

    /**
     * Ignores the media, unlike Umeng, which shares it.
     */
    public void setShareMedia(UMediaObject media) {
    }

    /**
     * Ignores both arguments, unlike Umeng.
     */
    public void setAppWebSite(SHARE_MEDIA platform, String url) {
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Opens no share panel, unlike Umeng; forceLogin is ignored.
     */
    public void openShare(Activity activity, boolean forceLogin) {
        this.activity = activity;
        panelPlatforms = new ArrayList<SHARE_MEDIA>();
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            if (!config.removed.contains(platform)) {
                panelPlatforms.add(platform);
            }
        }
        lastOpened = this;
    }

    public static class Config {
        final Set<SHARE_MEDIA> removed = EnumSet.noneOf(SHARE_MEDIA.class);

        public void removePlatform(SHARE_MEDIA... platforms) {
            for (SHARE_MEDIA platform : platforms) {
                removed.add(platform);
            }
        }
    }
}
