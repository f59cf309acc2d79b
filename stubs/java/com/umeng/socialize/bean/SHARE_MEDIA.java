// Stand-in for the Umeng Social SDK's share platforms (com.umeng.socialize.bean.SHARE_MEDIA).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    RENREN, QZONE, DOUBAN
}
