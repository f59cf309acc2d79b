/*
 * Holds the server addresses the app calls, as string constants. Most are formed by joining
 * httpuri with a servlet path ending in ".do". A few point elsewhere: get_stocks is an absolute
 * address on a separate host, and the last two are built from HOST. Every value is fixed when the
 * class loads.
 */
package com.quariren.mm.util;

public class StockUri {

	/**
	 * uri and httpuri repeat this host and port as literals rather than being built from ip and
	 * port, so changing the server means editing all four constants.
	 */
	public static final String ip = "backend.example";
	public static final String port = "8080";
	
	 public static final String HOST = "http://www.portal.example/";
	 public static final String uri = "http://backend.example:8080";
	 /**
	  * Ends with a slash, so each path appended below is relative to the stock context on this
	  * server.
	  */
	 public static final String httpuri = "http://backend.example:8080/stock/";
	 
	public static final String login = httpuri + "m/mobile/login.do";
	public static final String register = httpuri+"m/mobile/register.do";
	public static final String update_info = httpuri+"m/mobile/updateuserinfo.do";
	public static final String update_password = httpuri+"m/mobile/updatePassword.do";
	public static final String query_userrole = httpuri+"m/mobile/queryuserrole.do";
	public static final String query_valueinvestlist = httpuri+"m/mobilestocks/queryLongList.do";
	public static final String query_expertdetaillist = httpuri+"m/mobile/queryAllExpert.do";
	public static final String query_userlist = httpuri+"m/mobile/queryUserAllExpert.do";
	/**
	 * Differs from query_myaccount only in the segment "mobiles" versus "mobile".
	 */
	public static final String query_expertdetail = httpuri+"m/mobiles/queryExpertInfo.do";
	public static final String query_shortlist = httpuri+"m/mobilestocks/queryShortList.do";
	public static final String query_midlist = httpuri+"m/mobilestocks/queryMidList.do";
	public static final String query_myaccount = httpuri+"m/mobile/queryExpertInfo.do";
	public static final String submit_feedback = httpuri+"m/mobilecomment/commentSubmit.do";
	public static final String query_feedbancklist = httpuri+"m/mobilecomment/queryAllComment.do";
	public static final String query_stockhistory = httpuri + "m/mobilestocks/queryRecommendList.do";
	public static final String query_selfchoicelist = httpuri + "m/mobilestocks/querySelfchoiceList.do";
	/**
	 * query_shortline and query_midline resolve to the same address, so any difference between the
	 * two requests must come from the parameters the caller sends.
	 */
	public static final String query_shortline = httpuri+"m/mobilestocks/queryStockShort.do";
	public static final String query_midline = httpuri+"m/mobilestocks/queryStockShort.do";
	public static final String add_selfchoice = httpuri+"m/mobilestocks/addSelfchoice.do";
	/**
	 * The delete entries for self-choice and recommend stocks use the "mobilestock" segment, while
	 * their add counterparts use "mobilestocks". Check both strings when editing either pair.
	 */
	public static final String cancle_selfchoice = httpuri+"m/mobilestock/deleteSelfchoice.do";
	public static final String add_recommendstock = httpuri+"m/mobilestocks/addRecommend.do";
	public static final String cancle_recommendstock = httpuri + "m/mobilestock/deleteRecommend.do";
	/**
	 * An absolute address on another host, so it does not follow changes to httpuri.
	 */
	public static final String get_stocks = "http://osapi.torralor.com/quotes.getStockSort";
	public static final String upload_userphoto = httpuri+"/m/mobilesfour/addphoto.do";
	public static final String check_userphoto = httpuri+"/m/mobilesfour/photo.do";
	public static final String queryTimeMidList = httpuri + "m/mobilestocks/queryTimeMidList.do";
	public static final String queryTimeShortList = httpuri + "m/mobilestocks/queryTimeShortList.do";
	public static final String insert_listlike = httpuri + "/m/mobilesfour/addStockExtension.do";
	public static final String query_likenumber = httpuri + "/m/mobilesfour/getExtension.do";
	public static final String query_listlike = httpuri + "/m/mobilesfour/purchase.do";
	public static final String get_master = httpuri + "/m/mobilesfour/getMaster.do";
	public static final String get_masterstocks = httpuri + "/m/mobilesfour/getMasterStock.do";
	public static final String order_master = httpuri + "/m/mobilesfour/userPurchase.do";
	public static final String get_apprise = httpuri + "/m/shareCommentMobile/getShare.do";
	public static final String get_showup = httpuri + "m/shareMobile/getUserShare.do";
	public static final String insert_showpic = httpuri + "/m/shareMobile/addShare.do";
	
	public static final String get_myopinion = httpuri + "m/stockPostMobile/getStockPost.do";
	public static final String praise = httpuri + "m/stockPostMobile/addAttentioncount.do";
	public static final String addPraisecount = httpuri + "m/shareMobile/addPraisecount.do";
	public static final String getInvestorList = httpuri + "m/twentyuser/getLastUser.do";
	public static final String getInvestorInfo = httpuri + "m/twentyuser/getUserDetailed.do";
	public static final String getUserInfo = httpuri + "m/twentyuser/getUserIndividual.do";
	public static final String get_comment = httpuri + "m/stockPostCommentMobile/getStockPostComment.do";
	public static final String add_comment = httpuri + "m/stockPostCommentMobile/addStockPostComment.do";
    public static final String insert_show_comment = httpuri + "/m/shareCommentMobile/addShareComment.do";
	public static final String submit_opinion = httpuri + "m/stockPostMobile/addStockPost.do";
	public static final String delete_opinion = httpuri + "m/stockPostMobile/delStockPost.do";
	public static final String getTutarialList = httpuri+"m/resourcemobile/findResource.do";
	public static final String getTutarialBook = httpuri+"m/resourcemobile/loadResource.do";
	public static final String getNickName = httpuri+"m/easemobMobile/getUserName.do";
	public static final String getQuestion = httpuri+"m/stockQuestion/getQuestion.do";
	public static final String addBaiduMap = httpuri+"m/baiduMapMobile/addBaiduMap.do";
	/**
	 * The trailing note marks this endpoint for customer receipts; it sits in the same twentyuser
	 * group as the investor lookups above.
	 */
	public static final String getRecUser = httpuri+"m/twentyuser/getRecommendUser.do";//客户回执使用
	public static final String addStockGameExtension = httpuri+"/m/stockGameExtension/addStockGameExtension.do";//游戏
	public static final String getUserExtension = httpuri+"/m/stockGameExtension/getUserExtension.do";
	public static final String addGameCount = httpuri+"/m/stockGameExtension/addGameCount.do";
	public static final String getGameCount = httpuri+"/m/stockGameExtension/getGameCount.do";
	//添加九宫游戏对应接口
	public static final String queryUserExtension = httpuri + "m/mobilesNine/queryUserExtension.do";
	public static final String recharge = httpuri + "/m/mobilesNine/addUserExtension.do";
	public static final String buylist = httpuri + "/m/mobilesNine/userPurchase.do";

	//添加几个主力20操盘人接口
	public static final String OPERATE = httpuri + "m/twentyuser/operating.do";
	public static final String SEARCH_INVESTOR = httpuri + "m/twentyuser/searchUserName.do";
	public static final String GETSIXUSER = httpuri+ "m/twentyuser/getSixUser.do";
	/**
	 * GETINVESTMENTLIST and GETINVESTMENT are the same index.php address on HOST, not on httpuri,
	 * so requests to them differ only by what the caller adds.
	 */
	public static final String GETINVESTMENTLIST = HOST + "index.php";
	public static final String GETINVESTMENT = HOST + "index.php";
}
