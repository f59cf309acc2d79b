/*
 * Shared integer and string constants. Two families of result codes are defined: N_RESULT_* runs
 * from 1 down to -3, and RESULT_* runs from 1 down to -1. The value 1 means different things in
 * each family, so a result must be compared against the family it came from. The file also holds
 * the HTTP success status, handler message codes, list page sizes and a preference key.
 */
package com.quariren.mm.app;

public class AppConstant {

	public static final int N_RESULT_OK = 0;
	public static final int N_RESULT_SHORTLIST = 1;
	public static final int N_RESULT_FAILE_FOR_NET = -1;
	public static final int N_RESULT_FAILED_FOR_DATA = -2;
	public static final int N_RESULT_FAIL = -3;
	
	public static final int HTTP_RESPONSE_STATUS_OK = 200;
	public static final int RESULT_OK = 1;
	public static final int RESULT_FAILED = 0;
	public static final int RESULT_ERROR = -1;
	
	/*handler标识号*/
	public static final int HANDLER_NOW_NEW_MSG = 5;
	/**
	 * The handler codes are distinct multiples of five, so one handler can switch on all of them
	 * without two cases colliding.
	 */
	public static final int HANDLER_GET_REC_USER = 15;
	public static final int HANDLER_GETINVESTMENTLIST = 10;
	public static final int HANDLER_GET_INVESTOR_LIST = 20;
	public static final int HANDLER_GET_USER_HEAD = 25;
	public static final int HANDLER_GET_INVESTOR = 30;
	public static final int HANDLER_GET_USERINFO = 35;
	
	public static final int MESSAGE_PAGE_SIZE = 30;
	public static final int Investor_List_PAGE_SIZE = 15;
	
	public static final String KEY_HASLOGIN = "haslogin";
}
