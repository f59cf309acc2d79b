// Stand-in for the Umeng Social SDK's share controller (com.umeng.socialize.controller.UMSocialService).
// It keeps what is set; openShare opens no real panel but records this service (content, media, platforms
// offered, the activity) in UMSocialService.lastOpened, where a test reads it.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UMSocialService {
    /** The service whose share panel was opened last; null before any openShare. */
    public static UMSocialService lastOpened;

    public final String descriptor;
    public final RequestType requestType;
    public String shareContent;
    public UMediaObject shareMedia;
    public final Map<SHARE_MEDIA, String> appWebSites = new EnumMap<SHARE_MEDIA, String>(SHARE_MEDIA.class);
    /** Set by openShare: the platforms the panel offers and the activity it was opened over. */
    public List<SHARE_MEDIA> panelPlatforms;
    public Activity activity;
    private final Config config = new Config();

    UMSocialService(String descriptor, RequestType requestType) {
        this.descriptor = descriptor;
        this.requestType = requestType;
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    /** Each call replaces the media set before. */
    public void setShareMedia(UMediaObject media) {
        shareMedia = media;
    }

    public void setAppWebSite(SHARE_MEDIA platform, String url) {
        appWebSites.put(platform, url);
    }

    public Config getConfig() {
        return config;
    }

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
