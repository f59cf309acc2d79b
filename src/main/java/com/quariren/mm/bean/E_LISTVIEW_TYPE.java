/*
 * The kinds of list page a screen can show. Consumers switch on these constants.
 */
package com.quariren.mm.bean;

/**
 * 定义页面类型
 *
 */
public enum E_LISTVIEW_TYPE {

	LIST_SHORTLINE,
	LIST_MIDLINE,
	LIST_VALUELINE,  //  名嘴价值线
	LIST_STOCKS_CHOSEN,
	LIST_ENQUIRE_STOCK,
	LIST_TALK_STOCK,
	LIST_LAUGH_STOCK,
	LIST_SHOW_STOCK,
	LIST_EXPERT,  //  股市名嘴
	LSIT_USER,  // 股票用户
	
}
