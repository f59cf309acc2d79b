package com.quariren.mm.share;

import cn.sharesdk.framework.AbstractWeibo;

/**
 * 分享/授权相关的工具
 */
public class ShareFriend {

	/** 平台回调中的操作码对应的名称 */
	public static String actionToString(int action) {
		switch (action) {
		case AbstractWeibo.ACTION_SHOW_USER:
			return "ACTION_SHOW_USER";
		default:
			return "UNKNOWN";
		}
	}
}
