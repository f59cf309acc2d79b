/*
 * Shows one of several stock-learning catalogues (training videos, e-book categories, mobile
 * sites, forums, broker sites) in one screen, picked by the integer "index" extra of the launching
 * intent. onCreate builds most row lists, then init wires the top bar and calls one show method.
 * That method inflates a list layout, binds a SimpleAdapter and swaps the list into the container
 * ll. Each catalogue's row list has the same order as a URL array, so its click listener opens the
 * URL at the tapped row's id through a VIEW intent. The e-book path goes from a category list to a
 * chapter list, and a chapter tap starts BookContent with the chapter title; pause and resume are
 * forwarded to two analytics agents.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.quariren.mm.R;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All catalogue switching happens by replacing the children of ll inside this one activity, so the
 * top-bar back button finishes the whole activity even when a chapter list is showing.
 */
public class Stocktrain extends Activity{
	/**
	 * Each show method declares a local layout that shadows this field; only showPaper reads the
	 * field itself.
	 */
	RelativeLayout layout;
	/**
	 * Set in init, so any show method called before init would dereference null.
	 */
	LayoutInflater inflater;
	/**
	 * Container that holds exactly one catalogue at a time; every show path clears it before
	 * adding its own list layout.
	 */
	LinearLayout ll;
	ListView stockvideos_list;
	/**
	 * Reassigned when a book category is tapped, so it points at the chapter list after
	 * drill-down.
	 */
	ListView stockbook_list;
	/**
	 * Shared by the wap, broker-site, forum and paper catalogues, which all use the same list
	 * layout and row layout.
	 */
	ListView stockweb_list;
	final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	/**
	 * Rows keyed "img", "videoName" and "videolong"; row i must correspond to videosites[i], since
	 * MyListener indexes that array by row id.
	 */
	List<Map<String,Object>> mVideoData;
	/**
	 * Rows keyed "bookname", built in onCreate in the same order as booklist.
	 */
	List<Map<String,Object>> mBookData;
	/**
	 * Row i corresponds to websitesaddr[i]; both hold 15 entries.
	 */
	List<Map<String,Object>> mWebData;
	/**
	 * Built only when showForum runs; row i corresponds to stockforums[i], 10 entries each.
	 */
	List<Map<String,Object>> mWebForumData;
	/**
	 * Built only when showPaper runs; row i corresponds to stockpaper[i], 9 entries each.
	 */
	List<Map<String,Object>> mWebPaperData;
	/**
	 * Row i corresponds to waps[i]; both hold 6 entries.
	 */
	List<Map<String,Object>> mWapData;
	//视频网站地址
	private String[] videosites = {"http://v.youku.com/v_show/id_XMTg4Njk5Mjk2.html?f=4667539",
			"http://www.tudou.com/listplay/WuFC7jo18y4/QVWfa3UI2-Y.html",
			"http://www.tudou.com/listplay/3VStPvZSNfE/R0T15bJaKbg.html",
			"http://www.tudou.com/listplay/kX8xvUnTpW4/EsMM7fQOm9s.html",
			"http://v.youku.com/v_show/id_XODcwNzI1NDQ=.html?f=3452926",
			"http://www.56.com/w44/play_album-aid-9812728_vid-NDQzOTA2MTM.html",
			"http://www.tudou.com/listplay/1N5TgPP_f9c/C7twh7L2gl0.html",
			"http://v.youku.com/v_show/id_XOTY5MjQ0OTI=.html?f=3721330",
			"http://v.youku.com/v_show/id_XMTI1NTA0MzY=.html?f=19106008",
			"http://v.youku.com/v_show/id_XMTg4Njk5MTA0.html?f=4667539",
			"http://www.56.com/w65/play_album-aid-9249201_vid-NTE2Nzk5NDk.html",
			"http://www.tudou.com/listplay/TraVQS7z_x4/7zYVhKkK_Ts.html",
			"http://www.tudou.com/listplay/MO8wbXNW4Hc/A-a8tbj_F3Y.html",
			"http://www.56.com/u75/v_NjY5NTkwMDA.html",
			"http://v.ku6.com/show/Cyoh5o5hS4f1xWDxph9d_w...html?from=my",
			"http://www.56.com/u19/v_ODkwODAyMDg.html",
			"http://v.ku6.com/show/Cyoh5o5hS4f1xWDxph9d_w...html?from=my",
			"http://www.56.com/u29/v_NjQwMzEwODQ.html",
			"http://my.tv.sohu.com/us/63275672/29784764.shtml",
			"http://www.tudou.com/listplay/xfawAfj7ITA/w7phuSk53Es.html",
			"http://video.sina.com.cn/v/b/32402580-1718448085.html",
			"http://video.sina.com.cn/v/b/32403256-1718448085.html",
			"http://video.sina.com.cn/v/b/32394219-1718448085.html",
			"http://v.youku.com/v_show/id_XMTY5MzExNjgw.html?f=4418501"
			
			};
	/**
	 * Opened by MyWebListener; order must match the 15 rows built by getWebData.
	 */
	private String[] websitesaddr = {"http://www.ghzq.com.cn/ghzq/index.html",
			"http://www.i618.com.cn/",
			"http://www.dgzq.com.cn/first.html",
			"http://www.njzq.com.cn/njzq/index_road.jsp",
			"http://www.gzs.com.cn/main/index/index.shtml",
			"http://www.guosen.com/webd/index.jsp",
			"http://www.htsec.com/htsec/Site/htsec/CN",
			"http://www.xyzq.com.cn/xyzq/index.html",
			"http://www.sw2000.com.cn/sw/index.html",
			"http://www.newone.com.cn/",
			"http://www.china-invs.cn/",
			"http://www.gtja.com/portal/",
			"http://www.htsc.com.cn/htzq/index/index.html#",
			"http://www.gf.com.cn/",
			"http://www.csco.com.cn/"};
	/**
	 * Opened by MyWebForumListener; order must match the 10 rows built by getForumData.
	 */
	private String[] stockforums = {"http://www.li20.net/",
			"http://bbs.hexun.com/",
			"http://www.chinafund.cn/",
			"http://www.55188.com/",
			"http://www.chinastock.com.cn/yhwz/study/index.shtml",
			"http://bbs.p5w.net/",
			"http://stock.jrj.com.cn/invest/",
			"http://bbs.macd.cn/",
			"http://bbs.jrj.com.cn/gupiao",
			"http://www.wlstock.com/"};
	/**
	 * Opened by MyWapListener; order must match the 6 rows built by getWapData.
	 */
	private String[] waps = {"http://wap.66mo.com/",
			"http://m.9666.cn/",
			"http://finance.sina.cn/?sa=t60d13v512&vt=4",
			"http://m.douban.com/group/252869/?session=9bfc8cb1",
			"http://i.ifeng.com/finance/financei",
			"http://3g.163.com/stock/"};
	/**
	 * Opened by MyWebPaperListener; order must match the 9 rows built by getPaperData.
	 */
	private String[] stockpaper = {"http://www.iceo.com.cn/",
			"http://www.wtoguide.net/index.html",
			"http://www.jingji.com.cn/",
			"http://www.nbd.com.cn/",
			"http://www.ceweekly.cn/",
			"http://www.cb.com.cn/",
			"http://www.cet.com.cn/",
			"http://www.ceh.com.cn/",
			"http://www.qhdb.com.cn/"};
	/**
	 * Index-aligned with getBookData's 15 rows, including the repeated entry at indexes 3 and 10.
	 */
	private String[] booklist = {"http://www.net767.com/book/chaoguzhihui/",
			"http://www.net767.com/book/caopan2/",
			"http://www.net767.com/book/guwang/",
			"http://www.net767.com/book/chaodi12/", 
			"http://www.net767.com/book/duanxian/",
			"http://www.net767.com/book/pankouneijing/",
			"http://www.net767.com/book/chaogushizhan/", 
			"http://www.net767.com/book/duanxianmj/",
			"http://www.net767.com/book/gupiaobizhang/",
			"http://www.net767.com/book/tikuan/",
			"http://www.net767.com/book/chaodi12/", 
			"http://www.net767.com/book/chaogj/",
			"http://www.net767.com/book/gushiguilv/",
			"http://www.net767.com/book/qqsschaogu/",
			"http://www.net767.com/book/guminsc/"};

	/**
	 * Category rows keyed "name", appended by showBook; listItem_ClickListener reads the tapped
	 * row from here by position.
	 */
	private ArrayList<HashMap<String, Object>> mArrayList = new ArrayList<HashMap<String, Object>>();
	/**
	 * Chapter rows keyed "name", filled by listItem_ClickListener and read by position in
	 * listItem_ClickListener2.
	 */
	private ArrayList<HashMap<String, Object>> mArrayList2 = new ArrayList<HashMap<String, Object>>();
	/**
	 * Holds the category adapter first, then is replaced by the chapter adapter on drill-down.
	 */
	private SimpleAdapter mSimpleAdapter =null;
	/**
	 * Category labels shown in the first book list; each must equal the matching bookNames entry
	 * exactly, trailing spaces included, because the drill-down compares them with equals.
	 */
	private String[] data = { "股票入门基础知识 ", "新股民实战操作大全", "股民常备手册 ", "从炒股新手到高手",};
	private String[] bookNames = { "股票入门基础知识 ", "新股民实战操作大全", "股民常备手册 ", "从炒股新手到高手",};
	/**
	 * Row i lists the chapters of bookNames[i]; the four rows hold 10, 8, 9 and 4 titles.
	 */
	private String[][] data2 = { { "股票的概念与内容", "股票的性质","股票的分类", "股票的作用", "股票与储蓄的比较", "股票与债券的比较","股票与投资基金的比较", "股票与期货的比较", "股票的历史与发展", "新手炒股要量力而行" },
			{ "如何开户","如何交易(一)", "如何交易(二)", "如何看盘(一)", "买卖股票的方法、投资策略和操作技巧(一)", "买卖股票的方法","买卖股票的投资策略", "买卖股票的操作技巧" },
			{ "看分时走势图(一)", "看分时走势图(二)","开盘看盘技巧(一)", "开盘看盘技巧(二)", "中盘看盘技巧", "尾盘看盘技巧", "看K线图", "看筹码分布","选股八大原则" },
			{ "教你如何成为富人", "如何规划我的投资生涯", "炒股的目的是什么", "炒股就是为了致富吗" } };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view must be set before init, because init looks up the top bar and ll in
		// it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stocktrain);
		// Video, broker-site, book and wap rows are built here, before init dispatches to a show
		// method that reads them; forum and paper rows are built inside their own show methods.
		mVideoData = getVideoData();
		mWebData = getWebData();
		mBookData = getBookData();
		mWapData = getWapData();
		init();
	}

	/**
	 * Wires the back button, keeps the inflater and container for the show methods, then picks one
	 * catalogue from the intent extra.
	 */
	private void init() {
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.stocktrain_top);
		TextView textView = (TextView) relativeLayout.findViewById(R.id.topbar_title);
		LinearLayout button = (LinearLayout) relativeLayout
				.findViewById(R.id.topbar_btn_back);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		inflater = LayoutInflater.from(this);
		ll = (LinearLayout) findViewById(R.id.websites_ll5);
		// Defaults to 0 when the extra is absent; 0, 4 or any unlisted value matches no case, so
		// nothing is added to ll and the title text is not set.
		int index = getIntent().getIntExtra("index", 0);
		
		// Example: index 5 calls showForum, which builds mWebForumData, binds it and attaches
		// MyWebForumListener, and then the title is set.
		switch(index)
		{
			case 1:
				showVideo();
				textView.setText("视频培训");
				break;
			case 2:
				showBook();
				textView.setText("电子书");
				break;
			case 3:
				showWap();
				textView.setText("手机网站");
				break;
			case 5:
				showForum();
				textView.setText("股票论坛");
				break;
			case 6:
				showSite();
				textView.setText("证券公司");
				break;
		}
	}

	/**
	 * Inflates the shared list layout with no parent and takes its root RelativeLayout to hold in
	 * ll.
	 */
	private void showVideo()
	{
		View stockvideosView = inflater.inflate(R.layout.stockvideos, null);
		RelativeLayout layout = (RelativeLayout) stockvideosView.findViewById(R.id.stockvideos_root);
		stockvideos_list = (ListView) layout.findViewById(R.id.stockvideos_list);
		// Each row map feeds three views: row 0 puts the video1 drawable into the image view, its
		// title into the name view and "18:55" into the length view.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, mVideoData, R.layout.stockvideos_item,
				new String[]{"img", "videoName","videolong"}, new int[]{R.id.stockvideos_item_img, R.id.stockvideos_item_videoname, R.id.stockvideos_item_videolong});
		stockvideos_list.setAdapter(simpleAdapter);
		ll.removeAllViews();
		ll.addView(layout);
		// Tapping row n opens videosites[n] through MyListener.
		stockvideos_list.setOnItemClickListener(new MyListener());
	}
	
	/**
	 * Reuses the video list layout but binds a two-field row layout, so only "img" and "videoName"
	 * from each map are shown.
	 */
	private void showWap()
	{
		View stockvideosView = inflater.inflate(R.layout.stockvideos, null);
		RelativeLayout layout = (RelativeLayout) stockvideosView.findViewById(R.id.stockvideos_root);
		stockweb_list = (ListView) layout.findViewById(R.id.stockvideos_list);
		// Keys and view ids pair by position: "img" goes to web_logo and "videoName" to
		// websites_item_addr.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, mWapData, R.layout.websites_item,
				new String[]{"img", "videoName"}, new int[]{R.id.web_logo, R.id.websites_item_addr});
		stockweb_list.setAdapter(simpleAdapter);
		ll.removeAllViews();
		ll.addView(layout);
		stockweb_list.setOnItemClickListener(new MyWapListener());
	}
	
	/**
	 * Same structure as showWap but bound to the broker rows, so taps open websitesaddr entries.
	 */
	private void showSite()
	{
		View stockvideosView = inflater.inflate(R.layout.stockvideos, null);
		RelativeLayout layout = (RelativeLayout) stockvideosView.findViewById(R.id.stockvideos_root);
		stockweb_list = (ListView) layout.findViewById(R.id.stockvideos_list);
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, mWebData, R.layout.websites_item,
				new String[]{"img", "videoName"}, new int[]{R.id.web_logo, R.id.websites_item_addr});
		stockweb_list.setAdapter(simpleAdapter);
		ll.removeAllViews();
		ll.addView(layout);
		stockweb_list.setOnItemClickListener(new MyWebListener());
	}
	
	/**
	 * Builds the forum rows here instead of in onCreate, then binds them the same way as the site
	 * list.
	 */
	private void showForum()
	{
		View stockvideosView = inflater.inflate(R.layout.stockvideos, null);
		RelativeLayout layout = (RelativeLayout) stockvideosView.findViewById(R.id.stockvideos_root);
		stockweb_list = (ListView) layout.findViewById(R.id.stockvideos_list);
		mWebForumData = getForumData();
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, mWebForumData, R.layout.websites_item,
				new String[]{"img", "videoName"}, new int[]{R.id.web_logo, R.id.websites_item_addr});
		stockweb_list.setAdapter(simpleAdapter);
		ll.removeAllViews();
		ll.addView(layout);
		stockweb_list.setOnItemClickListener(new MyWebForumListener());
	}
	
	/**
	 * Inflates nothing: it rebinds the existing stockweb_list and re-adds the layout field, so it
	 * depends on state from earlier calls.
	 */
	private void showPaper()
	{
		mWebPaperData = getPaperData();
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, mWebPaperData, R.layout.websites_item,
				new String[]{"img", "videoName"}, new int[]{R.id.web_logo, R.id.websites_item_addr});
		stockweb_list.setAdapter(simpleAdapter);
		ll.removeAllViews();
		ll.addView(layout);
		stockweb_list.setOnItemClickListener(new MyWebPaperListener());
	}
	
	/**
	 * Shows the four book categories; a tap on one replaces this list with that category's
	 * chapters.
	 */
	private void showBook()
	{
		System.out.println("11");
		View mView = inflater.inflate(R.layout.bookclassify, null);
		System.out.println("12");
		RelativeLayout layout = (RelativeLayout) mView.findViewById(R.id.bookclassify_root);
		System.out.println("layout:::"+(layout==null));
		stockbook_list = (ListView) layout.findViewById(R.id.bookclassify_list);
		System.out.println("13");
		// Appends one map per category label to mArrayList, so row positions match indexes in
		// data.
		for (int i = 0; i < data.length; i++) {
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("name", data[i]);
			mArrayList.add(hashMap);
		}
		System.out.println("14");
		
		// Binds each row's "name" value to the bookname text view of booklist_item.
		mSimpleAdapter = new SimpleAdapter(this, mArrayList, R.layout.booklist_item,
				new String[] { "name" }, new int[] {R.id.bookname});
		System.out.println("15");
		System.out.println("stockbook_list:::"+(stockbook_list==null));
		System.out.println("mSimpleAdapter:::"+(mSimpleAdapter==null));
		stockbook_list.setAdapter(mSimpleAdapter);
		System.out.println("16");
		ll.removeAllViews();
		System.out.println("17");
		ll.addView(layout);
		System.out.println("18");
		// listItem_ClickListener looks up the tapped row in mArrayList by position.
		stockbook_list.setOnItemClickListener(new listItem_ClickListener());
	}
	
	/**
	 * Each row uses a fresh HashMap; reusing one map would make every list entry the same object,
	 * and every row would show the last title.
	 */
	private List<Map<String,Object>> getVideoData()
	{
		List<Map<String,Object>> mlist = new ArrayList<Map<String,Object>>();
		Map<String,Object> map = new HashMap<String,Object>();
		
		map.put("img", R.drawable.video1);
		map.put("videoName", "跟我学看盘");
		map.put("videolong", "18:55");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video2);
		map.put("videoName", "老鸭头的形成原因,唐能通公式,选股技术");
		map.put("videolong", "04:49");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video3);
		map.put("videoName", "唐能通：价格平均线系统");
		map.put("videolong", "22:09");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video4);
		map.put("videoName", "宁俊明《135战法---与庄神通》");
		map.put("videolong", "14:03");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video5);
		map.put("videoName", "老姜《盘口语言解密顶级版》");
		map.put("videolong", "24:36");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video6);
		map.put("videoName", "TDX-53通达信LEVEL-2高速行情软件的独门利器");
		map.put("videolong", "22:13");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video7);
		map.put("videoName", "张晓青视频教学课程--盘口定式");
		map.put("videolong", "44:50");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video8);
		map.put("videoName", "冯矿伟——短线密码破译之天时");
		map.put("videolong", "04:37");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video9);
		map.put("videoName", "天狼之眼");
		map.put("videolong", "60:25");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video10);
		map.put("videoName", "跟我学看盘 基础篇 .谈谈学习炒股的定位");
		map.put("videolong", "09:40");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video11);
		map.put("videoName", "《直效技术分析法 》:买卖八法 (6日均线买入法)");
		map.put("videolong", "64:13");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video12);
		map.put("videoName", "凌云主讲：精确操盘-精确波段");
		map.put("videolong", "10:26");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video13);
		map.put("videoName", "吴迪完胜股市2");
		map.put("videolong", "14:53");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video14);
		map.put("videoName", "李丰操盘技巧2");
		map.put("videolong", "24:31");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video15);
		map.put("videoName", "顶尖炒股高手独门秘籍但斌");
		map.put("videolong", "22:28");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		// Rows 15 and 17 carry the same title and length but different images; both rows are kept
		// so the list still has 24 rows, index for index with videosites.
		map.put("img", R.drawable.video16);
		map.put("videoName", "君山股道之短线绝技---买入篇（精华篇）");
		map.put("videolong", "78:50");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video17);
		map.put("videoName", "顶尖炒股高手独门秘籍但斌");
		map.put("videolong", "22:28");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video18);
		map.put("videoName", "闪电黑马狂奔培训简介视频");
		map.put("videolong", "31:07");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video19);
		map.put("videoName", "中金学院-周上人《KDJ绝密配合涨停板实战》培训课程");
		map.put("videolong", "02:57");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video20);
		map.put("videoName", "短线绝杀-1");
		map.put("videolong", "21:10");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video21);
		map.put("videoName", "炒股软件视频15 自编大智慧公式");
		map.put("videolong", "40:05");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video22);
		map.put("videoName", "炒股软件视频22 自编同花顺公式");
		map.put("videolong", "32:06");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video23);
		map.put("videoName", "炒股软件视频8 自编通达信公式");
		map.put("videolong", "52:36");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("img", R.drawable.video24);
		map.put("videoName", "幽默炒股教程 1");
		map.put("videolong", "66:53");
		mlist.add(map);
		
		// Returns 24 rows, one per videosites entry.
		return mlist;
	}
	
	/**
	 * Six rows keyed "videoName" and "img", the keys showWap binds.
	 */
	private List<Map<String,Object>> getWapData()
	{
		List<Map<String,Object>> mlist = new ArrayList<Map<String,Object>>();
		Map<String,Object> map = new HashMap<String,Object>();

		map.put("videoName", "手机理财网");
		map.put("img", R.drawable.wlogo01);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "牛仔网股市直播");
		map.put("img", R.drawable.wlogo02);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "新浪财经");
		map.put("img", R.drawable.wlogo03);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "豆瓣爱美股社区");
		map.put("img", R.drawable.wlogo04);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "凤凰财经股票");
		map.put("img", R.drawable.wlogo05);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "网易财经股票");
		map.put("img", R.drawable.wlogo06);
		mlist.add(map);
		
		return mlist;
	}
	
	/**
	 * Fifteen broker rows in the same order as websitesaddr, using the same keys as the wap rows
	 * so one row layout fits both.
	 */
	private List<Map<String,Object>> getWebData()
	{
		List<Map<String,Object>> mlist = new ArrayList<Map<String,Object>>();
		Map<String,Object> map = new HashMap<String,Object>();

		map.put("videoName", "国海证券");
		map.put("img", R.drawable.logo01);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "山西证券");
		map.put("img", R.drawable.logo02);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "东莞证券");
		map.put("img", R.drawable.logo03);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "南京证券");
		map.put("img", R.drawable.logo04);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "广州证券");
		map.put("img", R.drawable.logo05);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "国信证券");
		map.put("img", R.drawable.logo06);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "海通证券");
		map.put("img", R.drawable.logo07);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "兴业证券");
		map.put("img", R.drawable.logo08);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "申银万国证券");
		map.put("img", R.drawable.logo09);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "招商证券");
		map.put("img", R.drawable.logo10);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "中国中投证券");
		map.put("img", R.drawable.logo11);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "国泰君安证券");
		map.put("img", R.drawable.logo12);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "华泰证券");
		map.put("img", R.drawable.logo13);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "广发证券");
		map.put("img", R.drawable.logo14);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "世纪证券");
		map.put("img", R.drawable.logo15);
		mlist.add(map);
		
		return mlist;
	}
	
	/**
	 * Rows carry only "bookname"; "抄底十二招" appears at indexes 3 and 10, matching the repeated URL
	 * in booklist so the count stays 15.
	 */
	private List<Map<String,Object>> getBookData()
	{
		List<Map<String,Object>> mlist = new ArrayList<Map<String,Object>>();
		Map<String,Object> map = new HashMap<String,Object>();
		
		map.put("bookname", "炒股的智慧");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("bookname", "高胜算操盘");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("bookname", "股王兵法");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("bookname", "抄底十二招");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("bookname", "短线铁律");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("bookname", "盘口内经");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("bookname", "零风险炒股实战策略");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("bookname", "短线交易秘诀");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("bookname", "股票必涨买入公式法则");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("bookname", "我的提款机-中国股市");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("bookname", "抄底十二招");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("bookname", "炒股就这几招");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("bookname", "股市规律及买卖技巧");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("bookname", "轻轻松松炒股票");
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("bookname", "股民常备手册");
		mlist.add(map);
		
		return mlist;
	}
	
	/**
	 * Ten forum rows, index-aligned with stockforums.
	 */
	private List<Map<String,Object>> getForumData()
	{
		List<Map<String,Object>> mlist = new ArrayList<Map<String,Object>>();
		Map<String,Object> map = new HashMap<String,Object>();
		
		map.put("videoName", "创幻股市论坛");
		map.put("img", R.drawable.flogo01);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "和讯论坛");
		map.put("img", R.drawable.flogo02);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "中国基金网");
		map.put("img", R.drawable.flogo03);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "理想论坛");
		map.put("img", R.drawable.flogo04);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "银河研究中心");
		map.put("img", R.drawable.flogo05);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "全景财经论坛");
		map.put("img", R.drawable.flogo06);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "金融界-股评天地");
		map.put("img", R.drawable.flogo07);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "MACD股市论坛");
		map.put("img", R.drawable.flogo08);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "金融界财富论坛");
		map.put("img", R.drawable.flogo09);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "万隆证券网");
		map.put("img", R.drawable.flogo10);
		mlist.add(map);
		
		return mlist;
	}
	
	/**
	 * Nine paper rows, index-aligned with stockpaper.
	 */
	private List<Map<String,Object>> getPaperData()
	{
		List<Map<String,Object>> mlist = new ArrayList<Map<String,Object>>();
		Map<String,Object> map = new HashMap<String,Object>();
		
		map.put("videoName", "中国企业家");
		map.put("img", R.drawable.plogo01);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "WTO经济导刊");
		map.put("img", R.drawable.plogo02);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "经济");
		map.put("img", R.drawable.plogo03);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "每日经济新闻");
		map.put("img", R.drawable.plogo04);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "中国经济周刊");
		map.put("img", R.drawable.plogo05);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "中国经营报");
		map.put("img", R.drawable.plogo06);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "中国经济时报");
		map.put("img", R.drawable.plogo07);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "中国经济导报");
		map.put("img", R.drawable.plogo08);
		mlist.add(map);
		
		map = new HashMap<String,Object>();
		map.put("videoName", "期货日报");
		map.put("img", R.drawable.plogo09);
		mlist.add(map);
		
		return mlist;
	}
	
	/**
	 * SimpleAdapter reports each row's position as its id, so the id is a direct index into
	 * videosites; tapping the third row gives id 2 and opens videosites[2].
	 */
	private class MyListener implements AdapterView.OnItemClickListener
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// A row count larger than the URL array would throw ArrayIndexOutOfBoundsException
			// here.
			String videosite = videosites[(int) id];
			Intent intent = new Intent();        
			// The string equals Intent.ACTION_VIEW, so the system picks an app that can show the
			// parsed URL; startActivity throws ActivityNotFoundException when none can.
			intent.setAction("android.intent.action.VIEW");    
			Uri content_url = Uri.parse(videosite);   
			intent.setData(content_url);  
			startActivity(intent);
		}
		
	}
	
	/**
	 * Same id-to-URL lookup against waps, for the mobile-site list.
	 */
	private class MyWapListener implements AdapterView.OnItemClickListener
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			String videosite = waps[(int) id];
			Intent intent = new Intent();        
			intent.setAction("android.intent.action.VIEW");    
			Uri content_url = Uri.parse(videosite);   
			intent.setData(content_url);  
			startActivity(intent);
		}
		
	}
	
	/**
	 * Same id-to-URL lookup against websitesaddr, for the broker list.
	 */
	private class MyWebListener implements AdapterView.OnItemClickListener
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			String videosite = websitesaddr[(int) id];
			Intent intent = new Intent();        
			intent.setAction("android.intent.action.VIEW");    
			Uri content_url = Uri.parse(videosite);   
			intent.setData(content_url);  
			startActivity(intent);
		}
		
	}
	
	/**
	 * Same id-to-URL lookup against stockforums, for the forum list.
	 */
	private class MyWebForumListener implements AdapterView.OnItemClickListener
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			String videosite = stockforums[(int) id];
			Intent intent = new Intent();        
			intent.setAction("android.intent.action.VIEW");    
			Uri content_url = Uri.parse(videosite);   
			intent.setData(content_url);  
			startActivity(intent);
		}
		
	}
	
	/**
	 * Same id-to-URL lookup against stockpaper, for the paper list.
	 */
	private class MyWebPaperListener implements AdapterView.OnItemClickListener
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			String videosite = stockpaper[(int) id];
			Intent intent = new Intent();        
			intent.setAction("android.intent.action.VIEW");    
			Uri content_url = Uri.parse(videosite);   
			intent.setData(content_url);  
			startActivity(intent);
		}
		
	}
	
	/**
	 * Same id-to-URL lookup against booklist, which is index-aligned with mBookData.
	 */
	private class MyBookListener implements AdapterView.OnItemClickListener
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			String videosite = booklist[(int) id];
			Intent intent = new Intent();        
			intent.setAction("android.intent.action.VIEW");    
			Uri content_url = Uri.parse(videosite);   
			intent.setData(content_url);  
			startActivity(intent);
		}
		
	}
	
	/**
	 * Drills from a category to its chapters: inflates a fresh book list layout, fills mArrayList2
	 * with the matching data2 row and swaps the new list into ll.
	 */
	private class listItem_ClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			View mView = inflater.inflate(R.layout.bookclassify, null);
			RelativeLayout layout = (RelativeLayout) mView.findViewById(R.id.bookclassify_root);
			stockbook_list = (ListView) layout.findViewById(R.id.bookclassify_list);
			for (int i = 0; i < bookNames.length; i++) {

				// Finds the data2 row by comparing labels, not by position; for example, tapping
				// position 2 reads "股民常备手册 ", which matches bookNames[2], so the nine titles of
				// data2[2] are appended.
				if ((mArrayList.get(position).get("name").toString()).equals(bookNames[i])) {
					for (int j = 0; j < data2[i].length; j++) {
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("name", data2[i][j]);
						mArrayList2.add(hashMap);
					}
				}

			}
			// Binds chapter rows with the same row layout and key as the category list.
			mSimpleAdapter = new SimpleAdapter(Stocktrain.this, mArrayList2, R.layout.booklist_item,
					new String[] { "name" }, new int[] {R.id.bookname});
			stockbook_list.setAdapter(mSimpleAdapter);
			ll.removeAllViews();
			ll.addView(layout);
			// Swaps the listener so the next tap on this list opens a chapter instead of drilling
			// down again.
			stockbook_list.setOnItemClickListener(new listItem_ClickListener2());
		}

	}

	/**
	 * arg2 is the tapped position, used as an index into mArrayList2.
	 */
	private class listItem_ClickListener2 implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {

			Intent intent = new Intent();
			// BookContent receives the chapter title under the "name" key and must read that same
			// key.
			intent.putExtra("name", (mArrayList2.get(arg2).get("name")).toString());
			intent.setClass(Stocktrain.this, BookContent.class);
			startActivity(intent);
		}

	}
	
	/**
	 * Forwards the pause to both analytics agents after the framework call, paired with the
	 * matching resume calls below.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Forwards the resume to both analytics agents, matching the calls in onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
		MobclickAgent.onResume(this);
	}
}
