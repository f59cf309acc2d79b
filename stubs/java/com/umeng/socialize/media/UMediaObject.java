// Stand-in for the Umeng Social SDK's share media: the common type of UMImage, UMusic and UMVideo.
package com.umeng.socialize.media;

public interface UMediaObject {
}
