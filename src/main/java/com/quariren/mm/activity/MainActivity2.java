/*
 * Runs the app's main screen: five top tabs (ranking lists, chat, VIP and tutorials, training,
 * account) whose panels are shown and hidden by hand. Each list screen loads in two steps. A
 * *_before method clears StockApplication's task queue, records which list is current and starts a
 * network task that reports to handler_wait. The matching *_after method builds an adapter from
 * the rows left in StockApplication's static lists and sets the panel visibilities. Paging,
 * pull-to-refresh and row clicks all branch on currentTimeList and currentBtnItem, and chat
 * features post results from background threads to handler_rec and handler_six.
 */
package com.quariren.mm.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.adapter.MyExpandableListAdapter;
import com.quariren.mm.adapter.MyListBaseAdapter;
import com.quariren.mm.adapter.MyPagerAdapter;
import com.quariren.mm.animation.ButtonScale;
import com.quariren.mm.animation.GroupTranslateLeft;
import com.quariren.mm.animation.GroupTranslateRight;
import com.quariren.mm.animation.WaitingAnim;
import com.quariren.mm.api.ApiClient;
import com.quariren.mm.api.AvatarDownloaderTask;
import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.AppException;
import com.quariren.mm.app.AppManager;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.E_LISTVIEW_TYPE;
import com.quariren.mm.bean.E_TUTARIAL_TYPE;
import com.quariren.mm.bean.Investor;
import com.quariren.mm.common.UIHelper;
import com.quariren.mm.db.DBHelper;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.Opinion;
import com.quariren.mm.entity.Stock;
import com.quariren.mm.entity.StockInfo;
import com.quariren.mm.im.ImCommon;
import com.quariren.mm.task.GetListTask;
import com.quariren.mm.task.GetMyExpertOpinion;
import com.quariren.mm.task.InsertListlike;
import com.quariren.mm.task.QueryLikenumber;
import com.quariren.mm.task.QueryTimeListTask;
import com.quariren.mm.task.SubmitExpertOpinion;
import com.quariren.mm.task.TaskParams;
import com.quariren.mm.util.CommantUtil;
import com.quariren.mm.util.GetTime;
import com.quariren.mm.util.MsgListView;
import com.quariren.mm.util.SinaStockInfo;
import com.quariren.mm.util.SinaStockQueryUtil;
import com.quariren.mm.widget.MyGroupView;
import com.quariren.mm.widget.MyGroupViewChildren;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.weldedex.tcp.service.SendMessage;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MyGroupViewChildren.CheckedListener so each child of the user picker asks checkedNum
 * before it toggles; the answer keeps at least one child selected.
 */
public class MainActivity2 extends BaseActivity implements MyGroupViewChildren.CheckedListener
{

    /**
     * Count of selected children in the user picker. onCreate and the chat tab set it to 6,
     * handler_six sets it to the number of users loaded, and checkedNum(Boolean) moves it by one
     * per toggle. It is static, so every instance of this activity shares it.
     */
    private static int checkedNum = 0;
    /**
     * Last recommended user delivered to handler_rec; hi() reads its uid and name from here.
     */
    public static Investor investor = null;
    /**
     * Users loaded by getSixUser; onCreate replaces it with an empty list and handler_six with the
     * fetched list.
     */
    static List<Investor> investors = null;

    private DBHelper dbmsg;
    ProgressBar progressBar;
    /**
     * Display size in pixels, captured in init; public and static, so readable from other classes.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Banner size derived from the screen: full width and one eighth of the height, e.g. 1080x1920
     * gives 1080x240. listview_Touch copies these values when it is constructed, so init computes
     * them before it creates those listeners.
     */
    private int bannerWidth;
    private int bannerHeight;
    /**
     * Width of one of the five top tabs, screenWidth / 5; the vernier under the tabs moves by
     * multiples of it, e.g. 216 px per tab on a 1080 px screen.
     */
    private int titleItemWidth;

    /**
     * The one list view reused by every stock list; each *_after method swaps in a fresh adapter.
     */
    private MsgListView listView;
    /**
     * Footer holding the load-more button; onRefresh and ButtonListener add it back whenever the
     * list has no footer.
     */
    private View loadMoreView;

    private EditText editTextInput;

    /**
     * Path of the file the camera was told to write; set by the capture button before the intent
     * starts and read back in onActivityResult.
     */
    private String imgPath;
    /**
     * 1-based page number sent with list requests; reset to 1 on refresh or when another list is
     * opened, and incremented by the load-more button.
     */
    private int page;

    private String username = "demo_user";
    private String password = "PASSWORD_PLACEHOLDER";

    /**
     * Built in onCreate; every message closes the loading dialog, and what == 1 slides the
     * greeting card away.
     */
    private Handler handler;
    /**
     * Slide the input bar in from one view-height below and back out again, 500 ms each; only
     * mHandler uses them.
     */
    private Animation mShowAction;
    private Animation mHiddenAction;
    /**
     * Shows (what 0) or hides (what 1) the opinion input bar; listview_Touch posts to it.
     */
    private Handler mHandler;
    private MyPagerAdapter myAdapter;
    /**
     * 0 until chat_click first attaches the pager adapter, then 1, so the adapter and page
     * listener are set only once.
     */
    private int pagerViewImg = 0;
    private ViewPager viewpage;

    /**
     * Main routing handler: network tasks and animations report here, first by what and then, if
     * obj is set, by the E_LISTVIEW_TYPE it carries.
     */
    private Handler handler_wait;
    private ImageView imgVernier;
    /**
     * Indices 0-4 of the selected top tab and of the tab selected before it; anim picks the slide
     * direction from their order, and the vernier moves between them.
     */
    private int currentSelected = 0;
    private int lastSelected = 0;

    /**
     * The five top tabs, all handled by TopClickListener.
     */
    private LinearLayout[] linearLayouts = new LinearLayout[5];
    /**
     * Panels that slide per top tab. Only indices 0, 3 and 4 are ever set. anim reads layItems
     * only for tabs other than 1 and 2, so the null slots are never read.
     */
    private LinearLayout[] layItems = new LinearLayout[5];

    /**
     * Second-level buttons of the ranking tab, found as five consecutive ids starting at
     * main_lay_list_1.
     */
    private LinearLayout[] btnlayList = new LinearLayout[5];
    private LinearLayout[] btnlayChat = new LinearLayout[5];
    private LinearLayout[] btnlayMilieu = new LinearLayout[4];
    /**
     * Training and account buttons, eight consecutive ids each; their ButtonListener gets a null
     * array, which sends their clicks to the navigation branch.
     */
    private LinearLayout[] btnlayTrain = new LinearLayout[8];
    private LinearLayout[] btnlayAcount = new LinearLayout[8];
    /**
     * Twelve tutorial tiles with consecutive ids from main_tutarial_lay_1; each opens
     * TutarialActivity with a type.
     */
    private LinearLayout[] layTutarials = new LinearLayout[12];

    /**
     * Id of the second-level button whose list is shown, or main_top_lay_2 for the opinion list,
     * and 0 when none is. Load-more, refresh, time rankings and the touch listener all branch on
     * it.
     */
    private int currentBtnItem = 0;
    private TextView textShowHint;
    /**
     * Id of the ranking button currently shown (day, week, month, season, time sort or rise sort),
     * or 0 when a plain list is shown. Wherever both apply, this is checked before currentBtnItem.
     */
    private int currentTimeList = 0;

    private GetListTask getListTask;
    private ExpandableListView expandableListView;
    private boolean hasShowChange = true;

    private Button btnShowChange;

    private LinearLayout layTitle;
    private RelativeLayout layChat;

    private RelativeLayout lauShow;

    private LinearLayout lay_Main_Top;
    private RelativeLayout lay_Main_Second;
    private RelativeLayout layBuy;
    private RelativeLayout layData;

    private LinearLayout layBottom_1;
    private LinearLayout layBottom_2;
    /**
     * Opinion input bar; shown only with the opinion list and toggled by dragging that list.
     */
    private LinearLayout layBottom_input;
    private MyExpandableListAdapter myExpandableListAdapter;

    private LinearLayout layTutarial;
    private LinearLayout layTutarialVIP;

    /**
     * Background fetch threads; each call of getSixUser or getRecUser replaces the reference with
     * a new thread.
     */
    private Thread getSixUserThread;
    private Thread getRecUserThread;

    MyGroupView groupView;

    /**
     * User picker panel; chat_click shows it instead of layChat while StockApplication.getSixUser
     * is set.
     */
    private RelativeLayout laySixLayout;
    /**
     * Greeting card that MsgReciver pops up and message 1 of handler hides.
     */
    private LinearLayout layHint;
    private ImageView avatar;
    private TextView textName;
    private TextView textMsg;
    private Button btnSkip;
    private Button btnHi;
    private boolean progressShow;
    /**
     * True only after handler_six has filled the picker; btnHi does nothing before that.
     */
    private boolean btnHiAble;
    /**
     * Current pager page, starting at 100000; handler_rec finds the avatar view by this value.
     */
    private int position;

    /**
     * Registered in onStart and unregistered in onStop, so greetings are handled only between
     * those two calls.
     */
    private MsgReciver msgReciver = new MsgReciver();


    /**
     * Installs StrictMode before anything else. The thread policy only logs disk and network use
     * on the main thread, but the VM policy kills the process when a SQLite object leaks. Then it
     * builds handler, resets the static user list and checkedNum, and wires every view in init.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites()
                .detectNetwork()
                .penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog()
                .penaltyDeath().build());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        handler = new Handler(new Handler.Callback()
        {

            @Override
            public boolean handleMessage(Message msg)
            {
                // This runs for every message, whatever its what, so any post to this handler also
                // closes a loading dialog.
                UIHelper.cancelLoadingDialog();
                switch (msg.what)
                {
                    case 1:
                        // Moves the card from its place to 200 px lower over one second. fillAfter
                        // false returns it to place when the animation ends, and the listener then
                        // makes it GONE.
                        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 200.0f);
                        animation.setFillAfter(false);
                        animation.setDuration(1000);
                        animation.setAnimationListener(new Animation.AnimationListener()
                        {
                            @Override
                            public void onAnimationStart(Animation animation)
                            {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation)
                            {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation)
                            {
                                Log.e("MainActivity2", "动画结束");
                                layHint.setVisibility(View.GONE);
                            }
                        });
                        layHint.startAnimation(animation);
                        break;
                    default:
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well, which does
                // nothing here.
                return false;
            }
        });

        // Static fields outlive a single activity instance, so they are reset on every create.
        investors = new ArrayList<Investor>();
        checkedNum = 6;
        init();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Matches the only action MsgReciver handles; the unregister in onStop undoes each
        // registration made here.
        IntentFilter filter = new IntentFilter("android.intent.action.USER_ONLINE");
        registerReceiver(msgReciver, filter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // When the opinion list is showing, another screen may have changed
        // StockApplication.chat_Comment, so the adapter is told to redraw. This is skipped while
        // that list is empty or no adapter exists yet.
        if (expandableListView.getVisibility() == View.VISIBLE)
        {
            if (StockApplication.chat_Comment.size() > 0)
            {
                if (myExpandableListAdapter != null)
                {
                    myExpandableListAdapter.notifyDataSetChanged();
                }
            }
        }
        // The unread badge is recounted from ImCommon only while the chat panel is showing; a
        // count of zero hides it.
        if (layChat.getVisibility() == View.VISIBLE)
        {
            ImCommon.getNotReadMsgNum();
            TextView notReadMsgNum = (TextView) findViewById(R.id.chat_private_letter);
            if (ImCommon.ALLNotReadMsgNum != 0)
            {
                notReadMsgNum.setVisibility(View.VISIBLE);
                notReadMsgNum.setText(String.valueOf(ImCommon.ALLNotReadMsgNum));
            }
            else
            {
                notReadMsgNum.setVisibility(View.GONE);
            }
        }
        // Analytics sessions resume here and pause in onPause, before super.onPause.
        TCAgent.onResume(this);
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onStop()
    {
        super.onStop();
        unregisterReceiver(msgReciver);
    }

    @Override
    protected void onPause()
    {
        TCAgent.onPause(this);
        MobclickAgent.onPause(this);
        super.onPause();
    }

    /**
     * Wires views, listeners and handlers in the order later code needs. The handlers exist before
     * any task can post, the screen sizes are read before listview_Touch copies them, and the list
     * gets its footer before any adapter. It ends by jumping the vernier to tab 2, showing the
     * tutorial panel and counting chat messages.
     */
    private void init()
    {
        groupView = (MyGroupView) findViewById(R.id.hello_mygroupview);
        layHint = (LinearLayout) findViewById(R.id.search_lay_hint);
        progressBar = (ProgressBar) findViewById(R.id.main_chat_bar);
        avatar = (ImageView) findViewById(R.id.search_avatar);
        textName = (TextView) findViewById(R.id.search_text_name);
        textMsg = (TextView) findViewById(R.id.search_text_msg);

        laySixLayout = (RelativeLayout) findViewById(R.id.main_recsix);
        btnHi = (Button) findViewById(R.id.search_btn_sayhi);
        // Sends a fixed greeting to uid, the last uid a USER_ONLINE broadcast carried. SendMessage
        // is a Runnable and runs on its own thread. Both ids are upper-cased.
        btnHi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                com.quariren.mm.bean.Message message = new com.quariren.mm.bean.Message();
                message.setIsSend(ImCommon.SEND);
                message.setTime(System.currentTimeMillis());
                message.setSendUid(Information.userId.toUpperCase());
                message.setReceiveUid(uid.toUpperCase());
                message.setSendName(Information.username);
                message.setMessage("Hi~交个朋友吧");
                SendMessage sendMessage = new SendMessage(MainActivity2.this, message);
                Thread thread = new Thread(sendMessage);
                thread.start();
            }
        });
        btnSkip = (Button) findViewById(R.id.search_btn_skip);
        // Skip hides the greeting card at once through the same message the five-second timer
        // posts.
        btnSkip.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                handler.sendEmptyMessage(1);
            }
        });
        dbmsg = DBHelper.getInstance(getApplicationContext());
        lay_Main_Top = (LinearLayout) findViewById(R.id.main_top_lay_background);
        lay_Main_Second = (RelativeLayout) findViewById(R.id.main_lay_second);
        viewpage = (ViewPager) findViewById(R.id.main_chat_recpager);
        myAdapter = new MyPagerAdapter(this);
        // The first recommended user is fetched here, before the pager has an adapter; handler_rec
        // draws the avatar only once the pager holds the image view.
        getRecUser();
        // RELATIVE_TO_SELF from 1f to 0f on the Y axis: the bar starts one own height below and
        // ends in place; mHiddenAction is the reverse.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        mShowAction.setDuration(500);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        mHiddenAction.setDuration(500);

        layTutarial = (LinearLayout) findViewById(R.id.main_lay_tutorial);

        layTutarialVIP = (LinearLayout) findViewById(R.id.main_lay_tutorial_vip);
        layTutarialVIP.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(MainActivity2.this, VIPActivity.class);
                startActivity(intent);
            }
        });

        // The twelve tutorial ids are read as consecutive values in the R class,
        // main_tutarial_lay_1 onward.
        for (int i = 0; i < layTutarials.length; i++)
        {
            layTutarials[i] = (LinearLayout) findViewById(R.id.main_tutarial_lay_1 + i);
            layTutarials[i].setOnClickListener(new tutarials_Click());
        }
        mHandler = new Handler()
        {
            public void handleMessage(android.os.Message msg)
            {
                super.handleMessage(msg);
                switch (msg.what)
                {
                    // The bar is made visible before the slide-in starts, so the animation has
                    // something to draw.
                    case 0:
                        layBottom_input.setVisibility(View.VISIBLE);
                        layBottom_input.startAnimation(mShowAction);
                        break;
                    case 1:
                        layBottom_input.startAnimation(mHiddenAction);
                        layBottom_input.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            };
        };
        // Only messages whose obj is null or an E_LISTVIEW_TYPE may be posted here, because every
        // non-null obj is cast to that enum after the first switch. ButtonListener posts with what
        // 0, which the first switch sends to default, and then only the obj routes the message.
        handler_wait = new Handler()
        {
            public void handleMessage(android.os.Message msg)
            {
                super.handleMessage(msg);
                switch (msg.what)
                {
                    // 2: the ranking tab has come up. The first list button is scaled as selected
                    // and the short-line list loads.
                    case 2:
                        System.out.println("二级菜单动画结束：：：操作短线榜");
                        ButtonScale buttonScale = new ButtonScale(0, btnlayList);
                        buttonScale.start();
                        listview_shortline_before();
                        break;
                    // 3 and 4 come from anim once the old panel has left, for the chat tab and the
                    // VIP tab.
                    case 3:
                        chat_click();
                        break;
                    case 4:
                        tutarial_click();
                        break;
                    // 5: the like counts are in Information; the remaining count is redrawn.
                    case 5:
                        System.out.println("更新剩余分享人数");
                        setLikeNum();
                        break;
                    // 6: a time ranking is in arrayList_Time. Each row is unwrapped from its map's
                    // data key into a fresh adapter, then the waiting animation stops.
                    case 6:
                        System.out.println("日月季等涨幅排行数据");
                        List<Stock> list_Time = new ArrayList<Stock>();
                        for (int i = 0; i < StockApplication.arrayList_Time.size(); i++)
                        {
                            Stock stock = (Stock) StockApplication.arrayList_Time.get(i).get("data");

                            list_Time.add(stock);
                        }

                        MyListBaseAdapter myAdapter_Time = new MyListBaseAdapter(MainActivity2.this, list_Time,
                                R.layout.listitem);
                        listView.setAdapter(myAdapter_Time);

                        if (StockApplication.waitingAnim != null)
                        {

                            StockApplication.waitingAnim.end();
                        }
                        break;
                    // 7: a share has been recorded. On success this shows one less than
                    // Information.likeremain, e.g. 3 remaining shows 2; otherwise the toast says
                    // today's like was already given.
                    case 7:
                        System.out.println("点赞后的操作");
                        if (StockApplication.insertListlike_result)
                        {
                            TextView hide_like_remainnum = (TextView) findViewById(R.id.main_lay_share_text_remainnum);
                            hide_like_remainnum.setText(String.valueOf(Information.likeremain - 1));

                        }
                        else
                        {
                            Toast.makeText(MainActivity2.this, "您今天已经赞过，请明天再来！", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // 8: result of submitting an opinion. On success the input is cleared and the
                    // opinion list reloaded, so the new post appears.
                    case 8:

                        if (StockApplication.waitingAnim != null)
                        {
                            StockApplication.waitingAnim.end();
                        }
                        if (StockApplication.submitExpertOpinion_result)
                        {
                            editTextInput.setText(" ");
                            listview_enquire_stock_before();
                            Toast.makeText(MainActivity2.this, "发表观点成功！;", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            Toast.makeText(MainActivity2.this, "发表观点失败！", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // 9: the wait ends and baiduMap_after's layout is shown.
                    case 9:

                        if (StockApplication.waitingAnim != null)
                        {
                            StockApplication.waitingAnim.end();
                        }
                        baiduMap_after();
                        break;
                    case 10:

                        Log.i("11", "成功获取网络图片");

                        break;

                    // 200: the photo upload started in onActivityResult has finished.
                    case 200:

                        if (StockApplication.waitingAnim != null)
                        {
                            StockApplication.waitingAnim.end();
                        }
                        Toast.makeText(MainActivity2.this, "照片上传成功", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        System.out.println("default!!!!!!!!!!!");
                        break;
                }
                // Second routing step: a loaded list type picks the *_after method that builds its
                // adapter.
                if (msg.obj != null)
                {
                    E_LISTVIEW_TYPE current_element;
                    current_element = (E_LISTVIEW_TYPE) msg.obj;
                    switch (current_element)
                    {
                        case LIST_SHORTLINE:
                            listview_shortline_after();
                            break;
                        case LIST_MIDLINE:
                            listview_midline_after();
                            break;
                        case LIST_VALUELINE:
                            listview_valuelist_after();
                            break;
                        case LIST_STOCKS_CHOSEN:
                            listview_stocks_chosen_after();
                            break;
                        case LIST_ENQUIRE_STOCK:
                            listview_enquire_stock_after();
                            break;
                        default:
                            System.out.println("default!!!!!!!!!!!!!!!!");
                            break;
                    }
                }
            };
        };
        // Pixel sizes of the default display; the banner size and tab width below are derived from
        // them.
        WindowManager manager = getWindowManager();
        screenWidth = manager.getDefaultDisplay().getWidth();
        screenHeight = manager.getDefaultDisplay().getHeight();
        bannerWidth = screenWidth;
        bannerHeight = screenHeight / 8;
        titleItemWidth = screenWidth / 5;

        // Load-more: increments page and reruns the current loader. A time ranking takes
        // precedence; otherwise currentBtnItem picks the list. E.g. on page 1 of the short-line
        // list, a tap requests page 2 through listview_shortline_before. The opinion loader sends
        // no page field, so it repeats the same request.
        loadMoreView = getLayoutInflater().inflate(R.layout.moredata, null);
        Button loadMoreButton = (Button) loadMoreView.findViewById(R.id.bt_load);
        loadMoreButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                page++;
                switch (currentTimeList)
                {
                    case R.id.main_list_day:
                        listview_timelist_before(GetTime.getDay(), page);
                        break;
                    case R.id.main_list_week:
                        listview_timelist_before(GetTime.getWeek(), page);
                        break;
                    case R.id.main_list_month:
                        listview_timelist_before(GetTime.getMonth(), page);
                        break;
                    case R.id.main_list_season:
                        listview_timelist_before(GetTime.getQuarter(), page);
                        break;
                    case R.id.main_list_timesort:
                        listview_stocks_chosen_before();
                        break;
                    case R.id.main_list_recupsort:
                        listview_stocks_chosen_recup_before();
                        break;
                    default:
                        switch (currentBtnItem)
                        {
                            case R.id.main_top_lay_2:
                                listview_enquire_stock_before();
                                break;
                            case R.id.main_lay_list_1:
                                listview_shortline_before();
                                break;
                            case R.id.main_lay_list_2:
                                listview_midline_before();
                                break;
                            case R.id.main_lay_list_3:
                                listview_valuelist_before();
                                break;
                            case R.id.main_lay_list_4:
                                listview_stocks_chosen_before();
                            default:
                                break;
                        }
                }
            }
        });
        listView = (MsgListView) findViewById(R.id.main_list);
        listView.addFooterView(loadMoreView);
        listView.setOnItemClickListener(new ListView_Click());
        listView.setOnTouchListener(new listview_Touch());
        // Pull-to-refresh returns to page 1, restores the footer, clears the cached rows of the
        // current list so the reload starts empty, and reloads. The opinion list needs no clear
        // here because listview_enquire_stock_before empties arrayList_chat itself.
        listView.setonRefreshListener(new MsgListView.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                page = 1;
                if (listView.getFooterViewsCount() == 0)
                    listView.addFooterView(loadMoreView);
                switch (currentTimeList)
                {
                    case R.id.main_list_day:
                        StockApplication.arrayList_Time.clear();
                        listview_timelist_before(GetTime.getDay(), page);
                        break;
                    case R.id.main_list_week:
                        StockApplication.arrayList_Time.clear();
                        listview_timelist_before(GetTime.getWeek(), page);
                        break;
                    case R.id.main_list_month:
                        StockApplication.arrayList_Time.clear();
                        listview_timelist_before(GetTime.getMonth(), page);
                        break;
                    case R.id.main_list_season:
                        StockApplication.arrayList_Time.clear();
                        listview_timelist_before(GetTime.getQuarter(), page);
                        break;
                    case R.id.main_list_timesort:
                        StockApplication.arrayList_4.clear();
                        listview_stocks_chosen_before();
                        break;
                    case R.id.main_list_recupsort:
                        StockApplication.arrayList_4.clear();
                        listview_stocks_chosen_recup_before();
                        break;
                    default:
                        switch (currentBtnItem)
                        {
                            case R.id.main_top_lay_2:
                                listview_enquire_stock_before();
                                break;
                            case R.id.main_lay_list_1:
                                StockApplication.arrayList_1.clear();
                                listview_shortline_before();
                                break;
                            case R.id.main_lay_list_2:
                                StockApplication.arrayList_2.clear();
                                listview_midline_before();
                                break;
                            case R.id.main_lay_list_3:
                                StockApplication.arrayList_3.clear();
                                listview_valuelist_before();
                                break;
                            case R.id.main_lay_list_4:
                                StockApplication.arrayList_4.clear();
                                listview_stocks_chosen_before();
                            default:
                                break;
                        }
                }
                listView.onRefreshComplete();
            }
        });

        // Uses the same touch listener type as the plain list, so dragging the opinion list
        // toggles the input bar.
        expandableListView = (ExpandableListView) findViewById(R.id.main_expandable_list);
        expandableListView.setOnTouchListener(new listview_Touch());

        // the top tab ids are three apart in the generated R class
        for (int i = 0; i < linearLayouts.length; i++)
        {
            linearLayouts[i] = (LinearLayout) findViewById(R.id.main_top_lay_1 + i * 3);
            linearLayouts[i].setOnClickListener(new TopClickListener());
        }
        // Only these three tabs have a panel here; the chat and VIP tabs bring up theirs through
        // chat_click and tutarial_click.
        layItems[0] = (LinearLayout) findViewById(R.id.main_lay_list);
        layItems[3] = (LinearLayout) findViewById(R.id.main_lay_train);
        layItems[4] = (LinearLayout) findViewById(R.id.main_lay_acount);

        // Passing btnlayList lets ButtonListener scale the tapped button and treat the click as a
        // list switch.
        for (int i = 0; i < btnlayList.length; i++)
        {
            btnlayList[i] = (LinearLayout) findViewById(R.id.main_lay_list_1 + i);
            btnlayList[i].setOnClickListener(new ButtonListener(i, btnlayList));
        }

        // A null array marks these as navigation buttons for ButtonListener.
        for (int i = 0; i < btnlayTrain.length; i++)
        {
            btnlayTrain[i] = (LinearLayout) findViewById(R.id.main_lay_train_1 + i);
            btnlayTrain[i].setOnClickListener(new ButtonListener(i, null));
        }
        for (int i = 0; i < btnlayAcount.length; i++)
        {
            btnlayAcount[i] = (LinearLayout) findViewById(R.id.main_lay_acount_1 + i);
            btnlayAcount[i].setOnClickListener(new ButtonListener(i, null));
        }

        imgVernier = (ImageView) findViewById(R.id.main_img_tag);

        init_layData();

        page = 1;

        layTitle = (LinearLayout) findViewById(R.id.main_lay_data_title);
        layChat = (RelativeLayout) findViewById(R.id.main_lay_chat);

        layTitle.setVisibility(View.GONE);
        textShowHint = (TextView) findViewById(R.id.main_lay_data_text_shai);
        Button btnShowPai = (Button) findViewById(R.id.main_lay_data_btn_pai);
        // Works only for logged-in users. Picks a folder on external storage, creates it, names
        // the photo after the current time in yyyyMMdd_hhmmss.jpg form, and asks the camera app
        // through EXTRA_OUTPUT to write there. The same path is kept in imgPath for
        // onActivityResult.
        btnShowPai.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (Information.isLogined)
                {
                    File sdDir = null;
                    // When storage is not mounted, a path under the app-data folder of external
                    // storage is built anyway; both branches end with a File that mkdirs is asked
                    // to create.
                    boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                    if (!sdCardExist)
                    {
                        System.out.println("SD卡不可用");
                        Log.i("Stock", "SD card is not avaiable/writeable right now.");
                        String str = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.example.stock/Image";
                        sdDir = new File(str);
                    }
                    else
                    {
                        sdDir = Environment.getExternalStorageDirectory();
                        String str = sdDir + "/stock/Image";
                        sdDir = new File(str);
                    }

                    sdDir.mkdirs(); // the camera writes into it
                    DateFormat df = new DateFormat();
                    // hh is the 12-hour field of Android's DateFormat, so 3 am and 3 pm both give
                    // 03.
                    String img_name = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File file = new File(sdDir.toString() + "/" + img_name);
                    Uri imageUri = Uri.fromFile(file);
                    imgPath = sdDir.toString() + "/" + img_name;
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(intent, 1);
                }
                else
                {
                    Toast.makeText(MainActivity2.this, "尚未登陆！请移驾登陆", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
        lauShow = (RelativeLayout) findViewById(R.id.main_lay_data_show);

        lauShow.setVisibility(View.GONE);

        // Start on tab 2: the vernier jumps two tab widths right within 10 ms and stays there
        // because of fillAfter.
        currentSelected = 2;
        TranslateAnimation animation = new TranslateAnimation(titleItemWidth * 0, titleItemWidth * 2, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(10);
        imgVernier.startAnimation(animation);
        tutarial_click();

        initChatSql();
    }

    /**
     * Finds the data panel and its bars and hides them all, then attaches the share, buy, ranking
     * and opinion-submit listeners; the *_after methods show the panels later.
     */
    private void init_layData()
    {
        layData = (RelativeLayout) findViewById(R.id.main_lay_data);
        layData.setVisibility(View.GONE);
        layBuy = (RelativeLayout) findViewById(R.id.main_lay_data_buy);
        layBuy.setVisibility(View.GONE);

        layBottom_1 = (LinearLayout) findViewById(R.id.main_lay_data_bottom_1);
        layBottom_1.setVisibility(View.GONE);

        layBottom_2 = (LinearLayout) findViewById(R.id.main_lay_data_bottom_2);
        layBottom_2.setVisibility(View.GONE);

        layBottom_input = (LinearLayout) findViewById(R.id.main_lay_data_input);
        layBottom_input.setVisibility(View.GONE);

        RelativeLayout layShare = (RelativeLayout) findViewById(R.id.main_lay_share);
        layShare.setOnClickListener(new LayShare_Click());

        RelativeLayout layDataBuy = (RelativeLayout) findViewById(R.id.main_lay_buy);
        layDataBuy.setOnClickListener(new LayBuy());
        // All six ranking buttons share TimeBtn_Click, which tells them apart by view id.
        Button btnListDay = (Button) findViewById(R.id.main_list_day);
        btnListDay.setOnClickListener(new TimeBtn_Click());
        Button btnListWeek = (Button) findViewById(R.id.main_list_week);
        btnListWeek.setOnClickListener(new TimeBtn_Click());
        Button btnListMonth = (Button) findViewById(R.id.main_list_month);
        btnListMonth.setOnClickListener(new TimeBtn_Click());
        Button btnListSeason = (Button) findViewById(R.id.main_list_season);
        btnListSeason.setOnClickListener(new TimeBtn_Click());
        Button btnListRecupsort = (Button) findViewById(R.id.main_list_recupsort);
        btnListRecupsort.setOnClickListener(new TimeBtn_Click());
        Button btnListTimesort = (Button) findViewById(R.id.main_list_timesort);
        btnListTimesort.setOnClickListener(new TimeBtn_Click());

        editTextInput = (EditText) findViewById(R.id.main_lay_data_etext);
        Button btnInput = (Button) findViewById(R.id.main_lay_data_btn);
        // Checks login, then registration, then non-empty text, showing a toast and stopping at
        // the first check that fails. The post goes as a JSON object under stockPost with TYPE 1,
        // the type listview_enquire_stock_before asks for. SubmitExpertOpinion gets handler_wait,
        // whose case 8 reads submitExpertOpinion_result.
        btnInput.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                final String strInput = editTextInput.getText().toString();

                {
                    if (Information.isLogined)
                    {
                        if (false == Information.isregistered)
                        {
                            Toast.makeText(MainActivity2.this, "您还未完善信息，请先移驾账户信息完善！", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Only the empty string is refused; text made of spaces counts as content.
                        if (strInput.length() < 1)
                        {
                            Toast.makeText(MainActivity2.this, "请输入您的观点内容！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        {
                            String uriAddress;
                            int type;
                            type = 1;
                            try
                            {
                                uriAddress = "http://server.example:8080/stock/m/stockPostMobile/addStockPost.do";
                                SubmitExpertOpinion submitExpertOpinion = new SubmitExpertOpinion(MainActivity2.this, uriAddress,
                                        handler_wait, true);
                                TaskParams params = new TaskParams();
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("USERNAME", Information.username);
                                jsonObject.put("QQ", Information.userId);
                                jsonObject.put("CONTENT", strInput);
                                jsonObject.put("TYPE", type);
                                params.put("stockPost", jsonObject);
                                submitExpertOpinion.execute(params);
                            }
                            catch (Exception e)
                            {
                            }
                        }
                    }
                    else
                    {
                        Toast.makeText(MainActivity2.this, "您还未登录，请先登录！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Short-line list: clears the task queue, records this list as current with no time ranking,
     * and runs GetListTask tagged LIST_SHORTLINE with handler_wait. A handler_wait message
     * carrying that tag calls listview_shortline_after.
     */
    private void listview_shortline_before()
    {
        StockApplication.taskQueueClear();

        currentBtnItem = R.id.main_lay_list_1;
        currentTimeList = 0;
        String address;
        address = "http://server.example:8080/stock/m/mobilestocks/queryShortList.do";
        getListTask = new GetListTask(this, address, handler_wait, true, E_LISTVIEW_TYPE.LIST_SHORTLINE);
        TaskParams params = new TaskParams();
        params.put("username", Information.userId);
        params.put("page", page);
        getListTask.execute(params);
    }

    /**
     * Unwraps each row of arrayList_1 from its data key into a fresh adapter. Then it shows the
     * data panel with bottom bar 1 and no buy bar, hides the other panels, and stops the waiting
     * animation if one exists.
     */
    private void listview_shortline_after()
    {
        List<Stock> list_1 = new ArrayList<Stock>();
        for (int i = 0; i < StockApplication.arrayList_1.size(); i++)
        {
            Stock stock = (Stock) StockApplication.arrayList_1.get(i).get("data");
            list_1.add(stock);
        }

        MyListBaseAdapter myAdapter_1 = new MyListBaseAdapter(this, list_1, R.layout.listitem);

        listView.setAdapter(myAdapter_1);

        layData.setVisibility(View.VISIBLE);
        layBottom_1.setVisibility(View.VISIBLE);
        layBottom_2.setVisibility(View.GONE);
        layBuy.setVisibility(View.GONE);

        listView.setVisibility(View.VISIBLE);
        layBottom_input.setVisibility(View.GONE);
        expandableListView.setVisibility(View.GONE);

        layTitle.setVisibility(View.GONE);
        lauShow.setVisibility(View.GONE);

        layTutarial.setVisibility(View.GONE);

        if (StockApplication.waitingAnim != null)
        {

            StockApplication.waitingAnim.end();
        }
    }

    /**
     * Same steps as the short-line loader, against the mid-list endpoint with category 2.
     */
    private void listview_midline_before()
    {
        StockApplication.taskQueueClear();

        currentBtnItem = R.id.main_lay_list_2;
        currentTimeList = 0;
        String address;
        address = "http://server.example:8080/stock/m/mobilestocks/queryMidList.do";
        getListTask = new GetListTask(this, address, handler_wait, true, E_LISTVIEW_TYPE.LIST_MIDLINE);
        TaskParams params = new TaskParams();
        params.put("username", Information.userId);
        params.put("page", page);
        params.put("category", 2);
        getListTask.execute(params);
    }

    /**
     * Like listview_shortline_after over arrayList_2, but the buy bar is shown. It also starts
     * QueryLikenumber with handler_wait, whose case 5 redraws the remaining like count from
     * Information.
     */
    private void listview_midline_after()
    {
        List<Stock> list_2 = new ArrayList<Stock>();
        for (int i = 0; i < StockApplication.arrayList_2.size(); i++)
        {
            Stock stock = (Stock) StockApplication.arrayList_2.get(i).get("data");
            list_2.add(stock);
        }

        MyListBaseAdapter myAdapter_2 = new MyListBaseAdapter(this, list_2, R.layout.listitem);
        listView.setAdapter(myAdapter_2);

        layData.setVisibility(View.VISIBLE);
        layBottom_1.setVisibility(View.VISIBLE);
        layBottom_2.setVisibility(View.GONE);
        layBuy.setVisibility(View.VISIBLE);

        listView.setVisibility(View.VISIBLE);
        layBottom_input.setVisibility(View.GONE);
        expandableListView.setVisibility(View.GONE);

        layTitle.setVisibility(View.GONE);
        lauShow.setVisibility(View.GONE);

        layTutarial.setVisibility(View.GONE);


            // An empty TaskParams: the like-count query sends no fields.
            String uriAddress = "http://server.example:8080/stock//m/mobilesfour/getExtension.do";
            QueryLikenumber likenumber = new QueryLikenumber(MainActivity2.this, uriAddress, handler_wait, false);
            TaskParams params = new TaskParams();
            likenumber.execute(params);

        if (StockApplication.waitingAnim != null)
        {

            StockApplication.waitingAnim.end();
        }
    }

    /**
     * Value list: the same endpoint as the mid-line list with category 3, tagged LIST_VALUELINE.
     */
    private void listview_valuelist_before()
    {
        StockApplication.taskQueueClear();

        currentBtnItem = R.id.main_lay_list_3;
        currentTimeList = 0;
        String address;
        address = "http://server.example:8080/stock/m/mobilestocks/queryMidList.do";
        getListTask = new GetListTask(this, address, handler_wait, true, E_LISTVIEW_TYPE.LIST_VALUELINE);
        TaskParams params = new TaskParams();
        params.put("username", Information.userId);
        params.put("page", page);
        params.put("category", 3);
        getListTask.execute(params);
    }

    /**
     * Same as listview_midline_after, built from arrayList_3.
     */
    private void listview_valuelist_after()
    {

        List<Stock> list_3 = new ArrayList<Stock>();
        for (int i = 0; i < StockApplication.arrayList_3.size(); i++)
        {
            Stock stock = (Stock) StockApplication.arrayList_3.get(i).get("data");
            list_3.add(stock);
        }

        MyListBaseAdapter myAdapter_3 = new MyListBaseAdapter(this, list_3, R.layout.listitem);
        listView.setAdapter(myAdapter_3);

        layData.setVisibility(View.VISIBLE);
        layBottom_1.setVisibility(View.VISIBLE);
        layBottom_2.setVisibility(View.GONE);
        layBuy.setVisibility(View.VISIBLE);

        listView.setVisibility(View.VISIBLE);
        layBottom_input.setVisibility(View.GONE);
        expandableListView.setVisibility(View.GONE);

        layTitle.setVisibility(View.GONE);
        lauShow.setVisibility(View.GONE);

        layTutarial.setVisibility(View.GONE);

            String uriAddress = "http://server.example:8080/stock//m/mobilesfour/getExtension.do";
            QueryLikenumber likenumber = new QueryLikenumber(MainActivity2.this, uriAddress, handler_wait, false);
            TaskParams params = new TaskParams();
            likenumber.execute(params);

        if (StockApplication.waitingAnim != null)
        {
            StockApplication.waitingAnim.end();
        }
    }

    /**
     * Chosen list, category 2 and type 2, ordered by selecttime. Like every loader it sets
     * currentBtnItem and resets currentTimeList to 0, so a later load-more or refresh follows
     * currentBtnItem to main_lay_list_4 and requests this order.
     */
    private void listview_stocks_chosen_before()
    {

        StockApplication.taskQueueClear();

        currentBtnItem = R.id.main_lay_list_4;
        currentTimeList = 0;
        String address;
        address = "http://server.example:8080/stock/m/mobilestocks/queryStockShort.do";
        getListTask = new GetListTask(this, address, handler_wait, true, E_LISTVIEW_TYPE.LIST_STOCKS_CHOSEN);
        TaskParams params = new TaskParams();
        params.put("username", Information.userId);
        params.put("page", page);
        params.put("category", 2);
        params.put("type", 2);
        params.put("order", "selecttime");
        getListTask.execute(params);
    }

    /**
     * Differs from listview_stocks_chosen_before only in ordering by recup instead of selecttime;
     * the result carries the same LIST_STOCKS_CHOSEN tag.
     */
    private void listview_stocks_chosen_recup_before()
    {
        StockApplication.taskQueueClear();

        currentBtnItem = R.id.main_lay_list_4;
        currentTimeList = 0;
        String address;
        address = "http://server.example:8080/stock/m/mobilestocks/queryStockShort.do";
        getListTask = new GetListTask(this, address, handler_wait, true, E_LISTVIEW_TYPE.LIST_STOCKS_CHOSEN);
        TaskParams params = new TaskParams();
        params.put("username", Information.userId);
        params.put("page", page);
        params.put("category", 2);
        params.put("type", 2);
        params.put("order", "recup");
        getListTask.execute(params);
    }

    /**
     * Builds from arrayList_4 and shows bottom bar 2 instead of bar 1, together with the buy bar
     * and a fresh like-count query.
     */
    private void listview_stocks_chosen_after()
    {

        List<Stock> stocks_Chosen = new ArrayList<Stock>();
        for (int i = 0; i < StockApplication.arrayList_4.size(); i++)
        {
            Stock stock = (Stock) StockApplication.arrayList_4.get(i).get("data");
            stocks_Chosen.add(stock);
        }

        MyListBaseAdapter myAdapter_4 = new MyListBaseAdapter(this, stocks_Chosen, R.layout.listitem);
        listView.setAdapter(myAdapter_4);

        layData.setVisibility(View.VISIBLE);
        layBottom_1.setVisibility(View.GONE);
        layBottom_2.setVisibility(View.VISIBLE);
        layBuy.setVisibility(View.VISIBLE);

        listView.setVisibility(View.VISIBLE);
        layBottom_input.setVisibility(View.GONE);
        expandableListView.setVisibility(View.GONE);

        layTitle.setVisibility(View.GONE);
        lauShow.setVisibility(View.GONE);

        layTutarial.setVisibility(View.GONE);

            String uriAddress = "http://server.example:8080/stock//m/mobilesfour/getExtension.do";
            QueryLikenumber likenumber = new QueryLikenumber(MainActivity2.this, uriAddress, handler_wait, false);
            TaskParams params = new TaskParams();
            likenumber.execute(params);
        if (StockApplication.waitingAnim != null)
        {
            StockApplication.waitingAnim.end();
        }
    }

    /**
     * Opinion list: empties the cached posts, makes main_top_lay_2 the current item and asks
     * GetMyExpertOpinion for type 1 posts with a null qq, tagged LIST_ENQUIRE_STOCK.
     */
    private void listview_enquire_stock_before()
    {
        StockApplication.taskQueueClear();
        StockApplication.arrayList_chat.clear();
        currentBtnItem = R.id.main_top_lay_2;
        currentTimeList = 0;

        String uriAddress = "http://server.example:8080/stock/m/stockPostMobile/getStockPost.do";
        GetMyExpertOpinion getMyExpertOpinion = new GetMyExpertOpinion(MainActivity2.this, uriAddress, handler_wait, true,
                E_LISTVIEW_TYPE.LIST_ENQUIRE_STOCK);
        TaskParams params = new TaskParams();
        params.put("qq", null);
        params.put("type", 1);
        getMyExpertOpinion.execute(params);

    }

    /**
     * Passes StockApplication.arrayList_chat itself to a new MyExpandableListAdapter. It then
     * switches the data panel to the expandable list with the input bar showing and the plain list
     * hidden.
     */
    private void listview_enquire_stock_after()
    {
        List<Opinion> expert_Stocks = new ArrayList<Opinion>();
        for (int i = 0; i < StockApplication.arrayList_chat.size(); i++)
        {
            Opinion opinion = (Opinion) StockApplication.arrayList_chat.get(i).get("data");
            expert_Stocks.add(opinion);
        }
        System.out.println("7");
        myExpandableListAdapter = new MyExpandableListAdapter(MainActivity2.this, StockApplication.arrayList_chat, expandableListView);
        expandableListView.setAdapter(myExpandableListAdapter);

        System.out.println("8");

        layData.setVisibility(View.VISIBLE);
        layBottom_1.setVisibility(View.GONE);
        layBottom_2.setVisibility(View.GONE);
        layBuy.setVisibility(View.GONE);

        listView.setVisibility(View.GONE);
        layBottom_input.setVisibility(View.VISIBLE);
        expandableListView.setVisibility(View.VISIBLE);

        layTitle.setVisibility(View.GONE);
        lauShow.setVisibility(View.GONE);

        layTutarial.setVisibility(View.GONE);
        if (StockApplication.waitingAnim != null)
        {
            StockApplication.waitingAnim.end();
        }
    }

    /**
     * Time ranking for the list whose button is current. end is always the current time from
     * GetTime, so a ranking spans from start_time until the request. The page parameter shadows
     * the field, and callers pass the field's value. QueryTimeListTask reports to handler_wait,
     * where case 6 builds the adapter from arrayList_Time.
     */
    private void listview_timelist_before(long start_time, int page)
    {
        StockApplication.taskQueueClear();
        String uriAddress = null;
        TaskParams params = new TaskParams();
        long end_time_day = GetTime.getCurrentTime();

        // Lists 1 and 4 use the short endpoint; lists 2 and 3 share the mid endpoint and differ by
        // category. With no list button current the URL stays null.
        switch (currentBtnItem)
        {
            case R.id.main_lay_list_1:

                uriAddress = "http://server.example:8080/stock/m/mobilestocks/queryTimeShortList.do";

                break;
            case R.id.main_lay_list_2:

                uriAddress = "http://server.example:8080/stock/m/mobilestocks/queryTimeMidList.do";
                params.put("category", 2);
                break;

            case R.id.main_lay_list_3:

                uriAddress = "http://server.example:8080/stock/m/mobilestocks/queryTimeMidList.do";
                params.put("category", 3);
                break;

            case R.id.main_lay_list_4:

                uriAddress = "http://server.example:8080/stock/m/mobilestocks/queryTimeShortList.do";
                break;

            default:
                break;

        }
        // The two endpoints name the range fields differently: start and end for the short one,
        // startTime and endTime for the mid one.
        if (currentBtnItem == R.id.main_lay_list_1 || currentBtnItem == R.id.main_lay_list_4)
        {
            params.put("start", start_time);
            params.put("end", end_time_day);
        }
        else
        {
            params.put("startTime", start_time);
            params.put("endTime", end_time_day);
        }
        params.put("page", page);
        params.put("username", Information.userId);

        QueryTimeListTask queryTimeListTask = new QueryTimeListTask(MainActivity2.this, uriAddress, handler_wait, true);
        queryTimeListTask.execute(params);
    }

    private void baiduMap_before()
    {

    }

    /**
     * Shows the data panel with everything inside it hidden; handler_wait case 9 calls it.
     */
    private void baiduMap_after()
    {
        layData.setVisibility(View.VISIBLE);
        layBottom_1.setVisibility(View.GONE);
        layBottom_2.setVisibility(View.GONE);
        layBuy.setVisibility(View.GONE);

        listView.setVisibility(View.GONE);
        layBottom_input.setVisibility(View.GONE);
        expandableListView.setVisibility(View.GONE);

        layTitle.setVisibility(View.GONE);
        lauShow.setVisibility(View.GONE);

        layTutarial.setVisibility(View.GONE);

    }

    /**
     * VIP and tutorial panel: hides every data view, shows layTutarial, hides and disables the
     * training and account panels, and hides the second-level menu. init calls it at start-up, and
     * handler_wait case 4 calls it later.
     */
    private void tutarial_click()
    {

        StockApplication.taskQueueClear();
        layData.setVisibility(View.GONE);
        layBottom_1.setVisibility(View.GONE);
        layBottom_2.setVisibility(View.GONE);
        layBuy.setVisibility(View.GONE);

        listView.setVisibility(View.GONE);
        layBottom_input.setVisibility(View.GONE);
        expandableListView.setVisibility(View.GONE);

        layTitle.setVisibility(View.GONE);
        lauShow.setVisibility(View.GONE);

        layTutarial.setVisibility(View.VISIBLE);
        // Found again by id; layItems holds the same two panels at slots 3 and 4.
        LinearLayout train = (LinearLayout) findViewById(R.id.main_lay_train);
        train.setVisibility(View.GONE);
        train.setEnabled(false);
        train.setClickable(false);
        LinearLayout account = (LinearLayout) findViewById(R.id.main_lay_acount);
        account.setEnabled(false);
        account.setVisibility(View.GONE);
        account.setClickable(false);

        // The same view is also held in lay_Main_Second.
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.main_lay_second);
        rl.setVisibility(View.GONE);
    }

    /**
     * Chat tab, only for registered users; everyone else gets every panel hidden and a toast. It
     * shows the picker or the chat panel, starts getSixUser and redraws the unread badge from
     * ImCommon's count.
     */
    private void chat_click()
    {

        if (Information.isregistered)
        {

            StockApplication.taskQueueClear();
            layData.setVisibility(View.GONE);
            layBottom_1.setVisibility(View.GONE);
            layBottom_2.setVisibility(View.GONE);
            layBuy.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layBottom_input.setVisibility(View.GONE);
            expandableListView.setVisibility(View.GONE);
            layTitle.setVisibility(View.GONE);
            lauShow.setVisibility(View.GONE);
            layTutarial.setVisibility(View.GONE);
            // StockApplication.getSixUser is cleared by handler_six, so the picker shows until a
            // fetch has completed.
            if (StockApplication.getSixUser)
            {
                laySixLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                layChat.setVisibility(View.VISIBLE);
            }
            LinearLayout train = (LinearLayout) findViewById(R.id.main_lay_train);
            train.setVisibility(View.GONE);
            train.setEnabled(false);
            train.setClickable(false);
            LinearLayout account = (LinearLayout) findViewById(R.id.main_lay_acount);
            account.setEnabled(false);
            account.setVisibility(View.GONE);
            account.setClickable(false);
            RelativeLayout rl = (RelativeLayout) findViewById(R.id.main_lay_second);
            rl.setVisibility(View.GONE);

            // Runs on every chat visit, whether or not the picker is showing.
            getSixUser();
            TextView notReadMsgNum = (TextView) findViewById(R.id.chat_private_letter);
            if (ImCommon.ALLNotReadMsgNum != 0)
            {
                notReadMsgNum.setVisibility(View.VISIBLE);
                notReadMsgNum.setText(String.valueOf(ImCommon.ALLNotReadMsgNum));
            }
            else
            {
                notReadMsgNum.setVisibility(View.GONE);
            }
            // First visit only: attaches the pager adapter and the page listener.
            if (pagerViewImg == 0)
            {
                pagerViewImg = 1;
                viewpage.setAdapter(myAdapter);
                // start in the middle so the pager can be swiped both ways (page x width must fit the pager's int scroll)
                position = 100000;
                viewpage.setCurrentItem(100000);
                viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
                {
                    @Override
                    public void onPageSelected(int arg0)
                    {
                        // The page is stored before getRecUser, so handler_rec looks up the new
                        // page's image view.
                        position = arg0;
                        getRecUser();
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2)
                    {

                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0)
                    {

                    }
                });
            }
        }
        else
        {
            StockApplication.taskQueueClear();
            layData.setVisibility(View.GONE);
            layBottom_1.setVisibility(View.GONE);
            layBottom_2.setVisibility(View.GONE);
            layBuy.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layBottom_input.setVisibility(View.GONE);
            expandableListView.setVisibility(View.GONE);
            layTitle.setVisibility(View.GONE);
            lauShow.setVisibility(View.GONE);
            layTutarial.setVisibility(View.GONE);
            LinearLayout train = (LinearLayout) findViewById(R.id.main_lay_train);
            train.setVisibility(View.GONE);
            train.setEnabled(false);
            train.setClickable(false);
            LinearLayout account = (LinearLayout) findViewById(R.id.main_lay_acount);
            account.setEnabled(false);
            account.setVisibility(View.GONE);
            account.setClickable(false);
            RelativeLayout rl = (RelativeLayout) findViewById(R.id.main_lay_second);
            rl.setVisibility(View.GONE);
            UIHelper.ToastMessage(this, getString(R.string.has_no_registe));

        }

    }

    /**
     * Fetches one recommended user with ApiClient on a new thread and posts it to handler_rec with
     * what HANDLER_GET_REC_USER. An AppException is only printed, so the card keeps its old
     * contents.
     */
    private void getRecUser()
    {
        getRecUserThread = new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    Investor investor = ApiClient.getRecUser(StockApplication.getInstance());
                    Message msg = new Message();
                    msg.obj = investor;
                    msg.what = AppConstant.HANDLER_GET_REC_USER;
                    handler_rec.sendMessage(msg);
                }
                catch (AppException e)
                {
                    e.printStackTrace();
                }
            }
        };
        if (!getRecUserThread.isAlive())
        {
            getRecUserThread.start();
        }
    }

    /**
     * Slides the old tab's panel out and the new one in, in the direction of travel: left when the
     * new index is higher, right when it is lower. Tabs 1 and 2 have no panel in layItems, so
     * leaving them skips the slide and posts type to handler_wait at once. For types 3 and 4,
     * nothing slides in. For other types, the new tab's layItems panel slides in and is handed
     * type and handler_wait.
     */
    private void anim(int type)
    {
        if (currentSelected > lastSelected)
        {
            // E.g. tab 0 to tab 1: layItems[0] slides left and out, and type 3 is posted only from
            // onAnimationEnd, so chat_click runs after the ranking panel has gone.
            if (type == 3 || type == 4)
            {
                if (lastSelected == 1 || lastSelected == 2)
                {

                    handler_wait.sendEmptyMessage(type);
                }
                else
                {
                    GroupTranslateLeft translateLeft = new GroupTranslateLeft(layItems[lastSelected], View.GONE, 0, handler_wait);
                    translateLeft.setAnimationListener(new Animation.AnimationListener()
                    {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation)
                        {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                            handler_wait.sendEmptyMessage(type);
                        }
                    });
                    translateLeft.start();
                }
            }

            else
            {
                // Here type is 0: the training or account tab reached from a lower tab.
                if (lastSelected == 1 || lastSelected == 2)
                {
                    handler_wait.sendEmptyMessage(type);
                }
                else
                {

                    GroupTranslateLeft translateLeft = new GroupTranslateLeft(layItems[lastSelected], View.GONE, 0, handler_wait);
                    translateLeft.start();
                }
                GroupTranslateLeft translateLeft = new GroupTranslateLeft(layItems[currentSelected], View.VISIBLE, type, handler_wait);
                translateLeft.start();
            }
        }
        else if (currentSelected < lastSelected)
        {
            if (type == 3 || type == 4)
            {
                if (lastSelected == 1 || lastSelected == 2)
                {
                    handler_wait.sendEmptyMessage(type);
                }
                else
                {
                    GroupTranslateRight translateRight = new GroupTranslateRight(layItems[lastSelected], View.GONE, 0, handler_wait);
                    translateRight.setAnimationListener(new Animation.AnimationListener()
                    {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation)
                        {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                            handler_wait.sendEmptyMessage(type);
                        }
                    });
                    translateRight.start();
                }
            }
            else
            {
                if (lastSelected == 1 || lastSelected == 2)
                {
                    handler_wait.sendEmptyMessage(type);
                }
                else
                {
                    GroupTranslateRight translateRight = new GroupTranslateRight(layItems[lastSelected], View.GONE, 0, handler_wait);
                    translateRight.start();
                }
                // When leaving tab 1 or 2, type 2 was already posted above, so the slide-in gets
                // 0. E.g. chat to ranking posts 2 at once and slides layItems[0] in with 0.
                // Training to ranking slides layItems[3] out and layItems[0] in with 2.
                GroupTranslateRight translateRight = new GroupTranslateRight(layItems[currentSelected], View.VISIBLE,
                        lastSelected == 1 || lastSelected == 2 ? 0 : type, handler_wait);
                translateRight.start();
            }
        }
    }


    /**
     * likeNum < likeNum + likeremain holds exactly when likeremain is above zero, barring int
     * overflow. E.g. likeNum 3 and likeremain 2 shows 2 remaining; likeremain 0 hides the buy bar.
     */
    private void setLikeNum()
    {
        int likeNum = Information.likeNum;
        int likeremain = Information.likeremain;
        System.out.println("likeNum:::" + likeNum);
        System.out.println("likeremain:::" + likeremain);
        if (likeNum < (likeNum + likeremain))
        {
            TextView hide_like_remainnum = (TextView) findViewById(R.id.main_lay_share_text_remainnum);
            hide_like_remainnum.setText(String.valueOf(Information.likeremain));
        }
        else
        {
            layBuy.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts the rows by recup, highest first, since Double.compare gets its arguments swapped. It
     * shows them in listView and returns them rewrapped as new maps under the same data key. An
     * empty input gives an empty list and an empty adapter.
     */
    private ArrayList<HashMap<String, Object>> orderStocksByRecup(ArrayList<HashMap<String, Object>> arrayList)
    {
        List<Stock> stocklist = new ArrayList<Stock>();
        for (int i = 0; i < arrayList.size(); i++)
        {
            stocklist.add((Stock) arrayList.get(i).get("data"));
        }
        Comparator<Stock> comparatorRecup = new Comparator<Stock>()
        {
            @Override
            public int compare(Stock s1, Stock s2)
            {
                double r1 = s1.getRecup();
                double r2 = s2.getRecup();
                return Double.compare(r2, r1);
            }

        };
        Collections.sort(stocklist, comparatorRecup);

        MyListBaseAdapter myAdapter_Time = new MyListBaseAdapter(MainActivity2.this, stocklist, R.layout.listitem);
        listView.setAdapter(myAdapter_Time);
        ArrayList<HashMap<String, Object>> arrayList2 = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < stocklist.size(); i++)
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("data", stocklist.get(i));
            arrayList2.add(map);
        }
        return arrayList2;
    }

    /**
     * Sorts in place, highest selecttime first, and returns the same list object it was given.
     */
    private List<Stock> orderStocksByTime(List<Stock> stocks_Chosen)
    {
        Comparator<Stock> comparatorTime = new Comparator<Stock>()
        {
            @Override
            public int compare(Stock s1, Stock s2)
            {
                double r1 = s1.getSelecttime();
                double r2 = s2.getSelecttime();
                return Double.compare(r2, r1);
            }

        };
        Collections.sort(stocks_Chosen, comparatorTime);
        return stocks_Chosen;
    }

    /**
     * Drag watcher shared by both lists. It returns false, so scrolling and item clicks still
     * happen. It acts only on the opinion list: a downward drag asks mHandler to show the input
     * bar and an upward drag to hide it, each only when the bar is not already in that state.
     */
    private class listview_Touch implements View.OnTouchListener
    {
        /**
         * Raw Y of the previous DOWN or MOVE event; each move is measured from it, so dy is the
         * step since the last event, not since the finger went down.
         */
        private int lastY;
        /**
         * 0.0f means there is no previous touch, so the direction log is skipped on the first
         * event.
         */
        private float lastTouchY;
        private float touchY;

        private final int SCALE = 2;
        private RelativeLayout.LayoutParams layoutParams;
        /**
         * Copied from the activity's banner size when the listener is constructed.
         */
        private int cWidth = bannerWidth;
        private int cHeight = bannerHeight;

        @Override
        public boolean onTouch(View view, MotionEvent event)
        {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (currentBtnItem == R.id.main_top_lay_2)
                    {
                        int dy = (int) event.getRawY() - lastY;
                        if (dy > 0)
                        {
                            if (layBottom_input.getVisibility() != View.VISIBLE)
                            {
                                mHandler.sendEmptyMessage(0);
                            }

                        }
                        else if (dy < 0)
                        {
                            if (layBottom_input.getVisibility() == View.VISIBLE)
                            {
                                mHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                    lastY = (int) event.getRawY();
                    break;
                default:
                    break;
            }

            touchY = event.getY();
            if (0.0f != lastTouchY)
            {
                if (touchY - lastTouchY > 0)
                {
                    System.out.println("向下滑动");
                }
                else if (touchY - lastTouchY < 0)
                {
                    System.out.println("向上滑动");
                }
            }
            lastTouchY = touchY;

            return false;
        }

        /**
         * Shrinks the tracked size by SCALE px on both axes and gives every child of viewGroup new
         * RelativeLayout params of that size, e.g. 1080x240 becomes 1078x238.
         */
        private void minify(ViewGroup viewGroup)
        {
            cWidth -= SCALE;
            cHeight -= SCALE;
            layoutParams = new RelativeLayout.LayoutParams(cWidth, cHeight);
            for (int i = 0; i < viewGroup.getChildCount(); i++)
            {
                viewGroup.getChildAt(i).setLayoutParams(layoutParams);
            }
        }

        private void largen(ViewGroup viewGroup)
        {
            cWidth += SCALE;
            cHeight += SCALE;

        }
    }

    /**
     * Opens a stock's chart screen from a row of the ranking tab; clicks on other tabs do nothing.
     * The stock code comes from the row list of the ranking or list being shown, at the row's
     * index minus the header.
     */
    private class ListView_Click implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> parent, final View v, int itemIndex, long id)
        {
            // the list has a header row, so data rows start at index 1
            final int position = itemIndex - 1;
            if (currentSelected == 0)
            {
                String stockcode = null;
                if (currentTimeList != 0)
                {
                    System.out.println("排行");
                    if (StockApplication.arrayList_Time.size() > 0)
                    {
                        stockcode = ((Stock) StockApplication.arrayList_Time.get(position).get("data")).getStockcode();
                    }
                }
                else
                {
                    switch (currentBtnItem)
                    {
                        case R.id.main_lay_list_1:
                            System.out.println("短线");
                            if (StockApplication.arrayList_1.size() > 0)
                            {
                                stockcode = ((Stock) StockApplication.arrayList_1.get(position).get("data")).getStockcode();
                            }
                            break;
                        case R.id.main_lay_list_2:
                            System.out.println("中线");
                            if (StockApplication.arrayList_2.size() > 0)
                            {
                                stockcode = ((Stock) StockApplication.arrayList_2.get(position).get("data")).getStockcode();
                            }
                            break;
                        case R.id.main_lay_list_3:
                            System.out.println("价值");
                            if (StockApplication.arrayList_3.size() > 0)
                            {
                                stockcode = ((Stock) StockApplication.arrayList_3.get(position).get("data")).getStockcode();
                            }
                            break;
                        case R.id.main_lay_list_4:
                            System.out.println("精选");
                            if (StockApplication.arrayList_4.size() > 0)
                            {
                                stockcode = ((Stock) StockApplication.arrayList_4.get(position).get("data")).getStockcode();
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Empty row lists, or no current list, leave stockcode null and end the click.
                if (stockcode == null)
                {
                    return;
                }
                final String code = stockcode;
                // the quote comes over the network: fetched off the main thread, the screen opens on the main thread
                new Thread()
                {
                    @Override
                    public void run()
                    {
                        StockInfo stockinfo = null;
                        try
                        {
                            // Each caught failure is printed and leaves stockinfo null, which
                            // skips opening the screen.
                            stockinfo = SinaStockQueryUtil.getInstance().getStockInfo(code);
                        }
                        catch (StringIndexOutOfBoundsException e)
                        {
                            e.printStackTrace();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        catch (SinaStockInfo.ParseStockInfoException e)
                        {
                            e.printStackTrace();
                        }
                        final StockInfo found = stockinfo;
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (found != null)
                                {
                                    System.out.println("你选择了第" + position + "行");
                                    Log.e("MidlineList", found.toString());
                                    // The recup text is read from the tapped row's own view and
                                    // passed along with the quote.
                                    TextView recup_tv = (TextView) v.findViewById(R.id.listitem_recup);
                                    String recup = recup_tv.getText().toString();
                                    Intent intent = new Intent(MainActivity2.this, PictureActivity.class);
                                    Bundle mBundle = new Bundle();
                                    System.out.println(found.toString());
                                    mBundle.putSerializable("com.quariren.mm.entity.StockInfo", found);
                                    intent.putExtras(mBundle);
                                    intent.putExtra("picture_recup", recup);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }.start();
            }
        }
    }

    /**
     * Records the tapped ranking button in currentTimeList, starts from page 1 with an empty
     * arrayList_Time, and loads. Day, week, month and season start a time ranking from GetTime's
     * start value. The time ranking uses the list in currentBtnItem, so the week button on the
     * mid-line list queries the mid endpoint with category 2.
     */
    private class TimeBtn_Click implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            System.out.println("点击排行榜！！！！！！");
            currentTimeList = view.getId();
            page = 1;
            StockApplication.arrayList_Time.clear();
            switch (view.getId())
            {
                case R.id.main_list_day:
                    listview_timelist_before(GetTime.getDay(), page);
                    break;
                case R.id.main_list_week:
                    listview_timelist_before(GetTime.getWeek(), page);
                    break;
                case R.id.main_list_month:
                    listview_timelist_before(GetTime.getMonth(), page);
                    break;
                case R.id.main_list_season:
                    listview_timelist_before(GetTime.getQuarter(), page);
                    break;
                case R.id.main_list_timesort:
                    StockApplication.arrayList_4.clear();
                    // The chosen loaders set currentTimeList back to 0 themselves, so afterwards
                    // the list counts as the plain chosen list.
                    page = 1;
                    listview_stocks_chosen_before();
                    break;
                case R.id.main_list_recupsort:
                    StockApplication.arrayList_4.clear();
                    page = 1;
                    listview_stocks_chosen_recup_before();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks login, then registration. Sets the share text and media, removes two platforms from
     * the panel, opens it, and right after records a share with InsertListlike (qq, device serial,
     * columns 1). handler_wait case 7 then reads insertListlike_result.
     */
    private class LayShare_Click implements View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
            if (!Information.isLogined)
            {
                Toast.makeText(MainActivity2.this, "你还未登录，请先登录！", Toast.LENGTH_SHORT).show();
            }
            else
            {
                if (!Information.isregistered)
                {
                    Toast.makeText(MainActivity2.this, "请先补全资料！", Toast.LENGTH_SHORT).show();
                }
                else
                {

                    try
                    {
                        mController.setShareContent("我在使用股票证券期货模拟之神，你也来用吧！，http://m.app.so.com/detail/index?pname=com.quariren.mm& id=225546");
                        mController.setShareMedia(new UMImage(MainActivity2.this,
                                "http://www.umeng.com/images/pic/banner_module_social.png"));
                        mController.setShareMedia(new UMImage(MainActivity2.this, R.drawable.icon));

                        UMusic uMusic = new UMusic("http://sns.whalecloud.com/test_music.mp3");
                        uMusic.setAuthor("GuGu");
                        uMusic.setTitle("天籁之音");
                        uMusic.setThumb("http://www.umeng.com/images/pic/banner_module_social.png");
                        mController.setShareMedia(uMusic);

                        UMVideo umVedio = new UMVideo("http://v.youku.com/v_show/id_XNTE5ODAwMDM2.html?f=19001023");
                        umVedio.setThumb("http://www.umeng.com/images/pic/banner_module_social.png");
                        umVedio.setTitle("友盟社会化分享!");
                        mController.setShareMedia(umVedio);

                        mController.setAppWebSite(SHARE_MEDIA.RENREN, "http://m.app.so.com/detail/index?pname=com.quariren.mm& id=225546");
                        mController.setAppWebSite(SHARE_MEDIA.QZONE, "http://m.app.so.com/detail/index?pname=com.quariren.mm& id=225546");
                        mController.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
                        mController.openShare(MainActivity2.this, false);

                        String uriAddress = "http://server.example:8080/stock//m/mobilesfour/addStockExtension.do";
                        InsertListlike insertListlike = new InsertListlike(MainActivity2.this, uriAddress, handler_wait, false);
                        TaskParams params = new TaskParams();
                        JSONObject extension = new JSONObject();
                        extension.put("qq", Information.userId);
                        extension.put("udid", Information.SerialNumber);
                        extension.put("columns", 1);
                        params.put("stockextension", extension);
                        insertListlike.execute(params);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Opens Buy only for a user who is logged in and registered; each missing step gets its own
     * toast.
     */
    private class LayBuy implements View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            if (Information.isLogined)
            {
                if (Information.isregistered)
                {
                    Intent intent = new Intent(MainActivity2.this, Buy.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(MainActivity2.this, "请移驾账户信息完善注册！", Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                Toast.makeText(MainActivity2.this, "请移驾登录！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stores the old tab in lastSelected and sets the new one. Only when they differ does it hide
     * panels, clear StockApplication's row lists and call anim with the tab's type: 2 ranking, 3
     * chat, 4 VIP, 0 training and account. The vernier then slides from the old tab to the new
     * one, a zero-length move when the same tab is tapped.
     */
    private class TopClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            switch (view.getId())
            {
                case R.id.main_top_lay_1:
                    System.out.println("排行榜");
                    lastSelected = currentSelected;
                    currentSelected = 0;
                    if (lastSelected != currentSelected)
                    {
                        layChat.setVisibility(View.GONE);
                        laySixLayout.setVisibility(View.GONE);
                        layData.setVisibility(View.GONE);
                        RelativeLayout rl = (RelativeLayout) findViewById(R.id.main_lay_second);
                        rl.setVisibility(View.VISIBLE);
                        layTutarial.setVisibility(View.GONE);
                        // Cached rows are dropped on every tab change, so lists opened later start
                        // empty and are fetched again.
                        StockApplication.clearArrayList();
                        anim(2);
                    }
                    break;

                case R.id.main_top_lay_2:
                    System.out.println("聊股");
                    // A pending picker fetch resets the picker: checkedNum goes back to 6, the
                    // greeting button stays off until handler_six fills the view, and the spinner
                    // shows while groupView.setAlltrue is applied.
                    if (StockApplication.getSixUser)
                    {
                        checkedNum = 6;
                        btnHiAble = false;
                        progressBar.setVisibility(View.VISIBLE);
                        groupView.setVisibility(View.INVISIBLE);
                        groupView.setAlltrue();
                    }
                    Log.i("WW", "信息总条数：   " + String.valueOf(ImCommon.AllMessageNum));
                    lastSelected = currentSelected;
                    currentSelected = 1;
                    if (lastSelected != currentSelected)
                    {
                        anim(3);
                    }
                    break;
                case R.id.main_top_lay_3:
                    System.out.println("VIP");
                    lastSelected = currentSelected;
                    currentSelected = 2;
                    if (lastSelected != currentSelected)
                    {
                        layChat.setVisibility(View.GONE);
                        laySixLayout.setVisibility(View.GONE);
                        layData.setVisibility(View.GONE);
                        StockApplication.clearArrayList();
                        anim(4);
                    }
                    break;
                case R.id.main_top_lay_4:
                    System.out.println("培训");
                    lastSelected = currentSelected;
                    currentSelected = 3;
                    if (lastSelected != currentSelected)
                    {
                        StockApplication.taskQueueClear();

                        layChat.setVisibility(View.GONE);
                        laySixLayout.setVisibility(View.GONE);
                        layData.setVisibility(View.GONE);
                        layTutarial.setVisibility(View.GONE);
                        StockApplication.clearArrayList();
                        anim(0);
                    }
                    break;
                case R.id.main_top_lay_5:
                    System.out.println("账户");
                    lastSelected = currentSelected;
                    currentSelected = 4;
                    if (lastSelected != currentSelected)
                    {
                        StockApplication.taskQueueClear();
                        layChat.setVisibility(View.GONE);
                        laySixLayout.setVisibility(View.GONE);
                        layData.setVisibility(View.GONE);
                        layTutarial.setVisibility(View.GONE);
                        StockApplication.clearArrayList();
                        anim(0);
                    }
                    break;
                default:
                    break;
            }

            // E.g. on a 1080 px screen titleItemWidth is 216, so going from tab 2 to tab 4 moves
            // the vernier from 432 to 864 px in 300 ms; fillAfter keeps it there.
            TranslateAnimation animation = new TranslateAnimation(titleItemWidth * lastSelected, titleItemWidth * currentSelected, 0,
                    0);
            animation.setFillAfter(true);
            animation.setDuration(300);
            imgVernier.startAnimation(animation);
        }
    }

    /**
     * One listener type for all second-level buttons. With a button array, a click is a list
     * switch that scales the tapped button and loads or reshows its list. With null, it only opens
     * another screen or web page chosen by id.
     */
    private class ButtonListener implements View.OnClickListener
    {
        private int btn_Index;
        private LinearLayout[] btns;

        public ButtonListener(int btn_Index, LinearLayout[] btns)
        {
            this.btn_Index = btn_Index;
            this.btns = btns;
        }

        @Override
        public void onClick(View view)
        {
            System.out.println("点击二级菜单！！！！！！");
            if (btns != null)
            {
                ButtonScale buttonScale = new ButtonScale(btn_Index, btns);
                buttonScale.start();
                if (currentTimeList != 0)
                {
                    // a ranking is shown: any list button, the current one too, shows its list again
                    currentTimeList = 0;
                    currentBtnItem = 0;
                }
                switch (view.getId())
                {
                    // Tapping the list already shown does nothing. Switching to another list
                    // reuses cached rows by posting LIST_SHORTLINE to handler_wait, the same path
                    // a finished load takes. Only an empty cache fetches page 1, with the data
                    // panel hidden until the rows arrive.
                    case R.id.main_lay_list_1:
                        if (listView.getFooterViewsCount() == 0)
                            listView.addFooterView(loadMoreView);
                        if (view.getId() != currentBtnItem)
                        {
                            currentBtnItem = view.getId();

                            if (StockApplication.arrayList_1.size() == 0)
                            {
                                System.out.println("size_1:::" + StockApplication.arrayList_1.size());
                                layData.setVisibility(View.GONE);
                                page = 1;
                                listview_shortline_before();
                            }
                            else
                            {
                                Message msg = new Message();
                                msg.obj = E_LISTVIEW_TYPE.LIST_SHORTLINE;
                                handler_wait.sendMessage(msg);
                            }
                        }
                        break;
                    case R.id.main_lay_list_2:
                        if (listView.getFooterViewsCount() == 0)
                            listView.addFooterView(loadMoreView);
                        if (view.getId() != currentBtnItem)
                        {
                            currentBtnItem = view.getId();
                            if (StockApplication.arrayList_2.size() == 0)
                            {
                                System.out.println("size_2:::" + StockApplication.arrayList_2.size());
                                layData.setVisibility(View.GONE);
                                page = 1;
                                listview_midline_before();
                            }
                            else
                            {
                                Message msg = new Message();
                                msg.obj = E_LISTVIEW_TYPE.LIST_MIDLINE;
                                handler_wait.sendMessage(msg);
                            }
                        }
                        break;
                    case R.id.main_lay_list_3:
                        if (listView.getFooterViewsCount() == 0)
                            listView.addFooterView(loadMoreView);
                        if (view.getId() != currentBtnItem)
                        {
                            currentBtnItem = view.getId();
                            if (StockApplication.arrayList_3.size() == 0)
                            {
                                System.out.println("size_3:::" + StockApplication.arrayList_3.size());
                                layData.setVisibility(View.GONE);
                                page = 1;
                                listview_valuelist_before();
                            }
                            else
                            {
                                Message msg = new Message();
                                msg.obj = E_LISTVIEW_TYPE.LIST_VALUELINE;
                                handler_wait.sendMessage(msg);
                            }
                        }
                        break;
                    case R.id.main_lay_list_4:
                        if (listView.getFooterViewsCount() == 0)
                            listView.addFooterView(loadMoreView);
                        if (view.getId() != currentBtnItem)
                        {
                            currentBtnItem = view.getId();
                            if (StockApplication.arrayList_4.size() == 0)
                            {
                                System.out.println("size_4:::" + StockApplication.arrayList_4.size());
                                layData.setVisibility(View.GONE);
                                page = 1;
                                listview_stocks_chosen_before();
                            }
                            else
                            {
                                Message msg = new Message();
                                msg.obj = E_LISTVIEW_TYPE.LIST_STOCKS_CHOSEN;
                                handler_wait.sendMessage(msg);
                            }
                        }
                        break;
                    // The opinion list is fetched again on every switch; no cache is checked.
                    case R.id.main_top_lay_2:
                        if (listView.getFooterViewsCount() == 0)
                            listView.addFooterView(loadMoreView);
                        if (view.getId() != currentBtnItem)
                        {
                            currentBtnItem = view.getId();
                            layData.setVisibility(View.GONE);
                            page = 1;
                            listview_enquire_stock_before();
                        }
                        break;

                    // currentBtnItem becomes this button, so a later tap on any list button counts
                    // as a switch.
                    case R.id.main_lay_list_5:

                        StockApplication.taskQueueClear();
                        currentBtnItem = view.getId();

                        layData.setVisibility(View.GONE);
                        Intent intent_expertstick = new Intent(MainActivity2.this, ExpertStock.class);
                        startActivity(intent_expertstick);

                        break;

                    default:
                        break;
                }
            }
            else
            {
                // Navigation buttons: training ids open screens, several of them Stocktrain with
                // an index extra; account ids open account screens or a browser.
                switch (view.getId())
                {
                    case R.id.main_lay_train_1:
                        Intent intent = new Intent(MainActivity2.this, VIPActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.main_lay_train_2:
                        Intent intent_game = new Intent(MainActivity2.this, InvestmentActivity.class);
                        startActivity(intent_game);
                        break;
                    case R.id.main_lay_train_3:
                        Intent intent_skill = new Intent(MainActivity2.this, SkillTrain.class);
                        startActivity(intent_skill);
                        break;
                    case R.id.main_lay_train_4:
                        // The five Stocktrain buttons send index 1, 2, 3, 5 and 6; this listener
                        // never sends index 4.
                        Intent intent_come_1 = new Intent(MainActivity2.this, Stocktrain.class);
                        intent_come_1.putExtra("index", 1);
                        startActivity(intent_come_1);
                        break;
                    case R.id.main_lay_train_5:
                        Intent intent_come_2 = new Intent(MainActivity2.this, Stocktrain.class);
                        intent_come_2.putExtra("index", 2);
                        startActivity(intent_come_2);
                        break;
                    case R.id.main_lay_train_6:
                        Intent intent_come_3 = new Intent(MainActivity2.this, Stocktrain.class);
                        intent_come_3.putExtra("index", 3);
                        startActivity(intent_come_3);
                        break;
                    case R.id.main_lay_train_7:
                        Intent intent_come_5 = new Intent(MainActivity2.this, Stocktrain.class);
                        intent_come_5.putExtra("index", 5);
                        startActivity(intent_come_5);
                        break;
                    case R.id.main_lay_train_8:
                        Intent intent_come_6 = new Intent(MainActivity2.this, Stocktrain.class);
                        intent_come_6.putExtra("index", 6);
                        startActivity(intent_come_6);
                        break;

                    case R.id.main_lay_acount_1:
                        Intent intent_login = new Intent(MainActivity2.this, LoginThirdth2.class);
                        startActivity(intent_login);
                        break;
                    case R.id.main_lay_acount_2:
                        Intent intent_account = new Intent(MainActivity2.this, MyAccount.class);
                        startActivity(intent_account);
                        break;
                    case R.id.main_lay_acount_3:
                        Intent intent_choiceStock = new Intent(MainActivity2.this,SelfChoiceStockNew.class);
                        startActivity(intent_choiceStock);
                        break;   
                    case R.id.main_lay_acount_4:
                        Intent intent_new = new Intent(MainActivity2.this, UserHelp.class);
                        startActivity(intent_new);
                        break;
                    case R.id.main_lay_acount_5:
                        Intent intent_exp = new Intent(MainActivity2.this, ExpertHelp.class);
                        startActivity(intent_exp);
                        break;
                    case R.id.main_lay_acount_6:
                        Uri uri_homepage = Uri.parse("http://link.example/page-a");
                        Intent webIntent_1 = new Intent(Intent.ACTION_VIEW, uri_homepage);
                        startActivity(webIntent_1);
                        break;
                    case R.id.main_lay_acount_7:
                        Uri uri_WEIXIN = Uri.parse("http://link.example/page-b");
                        Intent webIntent_2 = new Intent(Intent.ACTION_VIEW, uri_WEIXIN);
                        startActivity(webIntent_2);
                        break;
                    case R.id.main_lay_acount_8:
                        Uri uri_WEIBO = Uri.parse("http://link.example/page-a");
                        Intent webIntent_3 = new Intent(Intent.ACTION_VIEW, uri_WEIBO);
                        startActivity(webIntent_3);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Opens TutarialActivity with the ordinal of the tile's E_TUTARIAL_TYPE as type, so reordering
     * that enum changes the int each tile sends. An unknown id still starts the activity, without
     * the type extra.
     */
    private class tutarials_Click implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            Intent intent = new Intent(MainActivity2.this, TutarialActivity.class);
            switch (view.getId())
            {
                case R.id.main_tutarial_lay_1:
                    Log.e("", "股票入门");
                    intent.putExtra("type", E_TUTARIAL_TYPE.GUPIAORUMEN.ordinal());
                    break;
                case R.id.main_tutarial_lay_2:
                    Log.e("", "买入技巧");
                    intent.putExtra("type", E_TUTARIAL_TYPE.MAIRUJIQIAO.ordinal());
                    break;
                case R.id.main_tutarial_lay_3:
                    Log.e("", "看盘方法");
                    intent.putExtra("type", E_TUTARIAL_TYPE.KANPANFANGFA.ordinal());
                    break;
                case R.id.main_tutarial_lay_4:
                    Log.e("", "跟庄技巧");
                    intent.putExtra("type", E_TUTARIAL_TYPE.GENZHUANGJIQIAO.ordinal());
                    break;
                case R.id.main_tutarial_lay_5:
                    Log.e("", "短线操盘");
                    intent.putExtra("type", E_TUTARIAL_TYPE.DUANXIANCAOPAN.ordinal());
                    break;
                case R.id.main_tutarial_lay_6:
                    Log.e("", "炒股技巧");
                    intent.putExtra("type", E_TUTARIAL_TYPE.CHAOGUJIQIAO.ordinal());
                    break;
                case R.id.main_tutarial_lay_7:
                    Log.e("", "技术指标");
                    intent.putExtra("type", E_TUTARIAL_TYPE.JISHUZHIBIAO.ordinal());
                    break;
                case R.id.main_tutarial_lay_8:
                    Log.e("", "K线图");
                    intent.putExtra("type", E_TUTARIAL_TYPE.KXIANTU.ordinal());
                    break;
                case R.id.main_tutarial_lay_9:
                    Log.e("", "均线分析");
                    intent.putExtra("type", E_TUTARIAL_TYPE.JUNXIANFENXI.ordinal());
                    break;
                case R.id.main_tutarial_lay_10:
                    Log.e("", "成交量");
                    intent.putExtra("type", E_TUTARIAL_TYPE.CHENGJIAOLIANG.ordinal());
                    break;
                case R.id.main_tutarial_lay_11:
                    Log.e("", "证券理论");
                    intent.putExtra("type", E_TUTARIAL_TYPE.ZHENGQUANLILUN.ordinal());
                    break;
                case R.id.main_tutarial_lay_12:
                    Log.e("", "选股技巧");
                    intent.putExtra("type", E_TUTARIAL_TYPE.XUANGUJIQIAO.ordinal());
                    break;
                default:
                    break;
            }
            startActivity(intent);
        }
    }

    /**
     * Handles USER_ONLINE broadcasts. It reads a JSON string from the msg extra and keeps uid,
     * avatar, message and username in fields; a missing key leaves the old value. It writes the
     * name and message into the card, which slides up from 200 px below over one second. A JSON
     * error is printed, and the card still pops up with its previous text.
     */
    private class MsgReciver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals("android.intent.action.USER_ONLINE"))
            {
                String str = intent.getStringExtra("msg");

                try
                {
                    JSONObject jsonObject = new JSONObject(str);
                    if (jsonObject.has("uid"))
                    {
                        uid = jsonObject.getString("uid");
                    }

                    if (jsonObject.has("avatar"))
                    {
                        strAvatar = jsonObject.getString("avatar");
                    }
                    if (jsonObject.has("message"))
                    {
                        message = jsonObject.getString("message");
                    }
                    if (jsonObject.has("username"))
                    {
                        user_name = jsonObject.getString("username");
                    }

                    Log.e("MainActivity2", "uid:::" + uid);
                    Log.e("MainActivity2", "avatar:::" + String.valueOf(strAvatar));
                    Log.e("MainActivity2", "message:::" + message);
                    // Null until some broadcast has carried the key, in which case the card keeps
                    // whatever text it had.
                    if (null != user_name)
                    {
                        textName.setText(user_name);
                    }
                    if (null != message)
                    {
                        textMsg.setText(message);
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 200.0f, 0.0f);
                animation.setFillAfter(false);
                animation.setDuration(1000);
                animation.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        Log.e("MainActivity2", "动画结束");
                        layHint.setVisibility(View.VISIBLE);
                        // The timer posts message 1 to handler, so hiding takes the same path as
                        // the skip button.
                        handler.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                handler.sendEmptyMessage(1);
                            }
                        }, 5000);
                    }
                });
                // Made visible before the animation starts, so the slide-in is drawn.
                layHint.setVisibility(View.VISIBLE);
                layHint.startAnimation(animation);
            }
        }
    }

    /**
     * Latest greeting data from MsgReciver; uid is also the receiver of the greeting that btnHi's
     * click listener sends.
     */
    private String uid = null;
    private String strAvatar = null;
    private String message = null;
    private String user_name = null;
    /**
     * Fills the recommended-user card from the Investor in msg.obj and keeps it in the static
     * investor field for hi(). Level, type and style are enums shown through their getString text.
     */
    public Handler handler_rec = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case AppConstant.HANDLER_GET_REC_USER:
                    investor = (Investor) msg.obj;
                    TextView userName = (TextView) findViewById(R.id.main_chat_name);
                    TextView level = (TextView) findViewById(R.id.main_chat_level);
                    TextView userType = (TextView) findViewById(R.id.main_chat_type);
                    TextView userStyle = (TextView) findViewById(R.id.main_chat_style);
                    userName.setText(investor.getUsername());
                    level.setText(investor.getLevel().getString());
                    userType.setText(investor.getUser_TYPE().getString());
                    userStyle.setText(investor.getUser_STYLE().getString());
                    // the shown page's ImageView, whose id MyPagerAdapter sets to the page's position; none before the pager is set up
                    ImageView img = (ImageView) viewpage.findViewById(position);
                    if (img != null)
                    {
                        AvatarDownloaderTask adlt = new AvatarDownloaderTask(img, investor.getUid());
                        adlt.execute(investor.getAvatar());
                    }
                    break;
            }
        }
    };

    /**
     * Time of the last back press that showed the exit hint; 0 before any press.
     */
    long exitTime = 0;

    /**
     * Back must be pressed twice within two seconds to leave. The first press shows a hint and
     * records the time; a second press finishes the activity and ends the process with
     * System.exit(0). E.g. presses at 10.0 s and 11.5 s exit, while presses at 10.0 s and 12.5 s
     * only show the hint again. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        long currenttime = System.currentTimeMillis();
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
        {
            if (currenttime - exitTime > 2000)
            {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = currenttime;
                return true;
            }
            finish();
            System.exit(0);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every RESULT_OK is treated as the finished photo at imgPath, whatever the request code, so
     * imgPath must already hold the capture button's path. The file is uploaded with qq, fullname
     * and title (the user id) through CommantUtil.uploadSubmit, which gets handler_wait; case 200
     * there stops the waiting animation started here. Any other result does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK)
        {
            File imgFile = new File(imgPath);
            // The waiting animation is attached to whichever activity AppManager reports as
            // current.
            StockApplication.waitingAnim = new WaitingAnim(AppManager.getAppManager().currentActivity());
            StockApplication.waitingAnim.start();
            try
            {
                String url = "http://server.example:8080/stock//m/shareMobile/addShare.do";
                Map<String, String> map = new HashMap<String, String>();
                map.put("qq", Information.userId);
                map.put("fullname", Information.username);
                map.put("title", Information.userId);
                CommantUtil.uploadSubmit(url, map, imgFile, handler_wait);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the total and unread message counts into ImCommon's static fields, which onResume,
     * chat_click and the chat tab read later.
     */
    public void initChatSql()
    {
        ImCommon.getMsgNum();
        Log.i("WW", "总消息条数：" + ImCommon.AllMessageNum);
        ImCommon.getNotReadMsgNum();
        Log.i("WW", "未读消息条数：" + ImCommon.ALLNotReadMsgNum);
    }

    public void search(View v)
    {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * Hides the unread badge before opening private messages; onResume recounts it while the chat
     * panel shows.
     */
    public void chatPrivate(View v)
    {
        TextView notReadMsgNum = (TextView) findViewById(R.id.chat_private_letter);
        notReadMsgNum.setVisibility(View.GONE);
        Intent intent = new Intent(this, PrivateActivity.class);
        startActivity(intent);
    }

    public void near(View v)
    {
        Intent intent = new Intent(this, InvestorInfoActivity.class);
        intent.putExtra("type", true);
        startActivity(intent);
    }

    public void chatRec(View v)
    {
    }

    /**
     * Opens a chat with the user last shown by handler_rec, with both ids upper-cased as the
     * greeting button sends them.
     */
    public void hi(View v)
    {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("sendUid", Information.userId.toUpperCase());
        intent.putExtra("receiveUid", investor.getUid().toUpperCase());
        intent.putExtra("name", investor.getUsername());
        startActivity(intent);
    }

    /**
     * Moves the pager one page on, or to page 0 when the current item equals the pager's child
     * count. getChildCount counts only the page views currently attached, so from 100000 a tap
     * normally goes to 100001, which fires onPageSelected and a new getRecUser.
     */
    public void chat_break(View v)
    {
        int size = viewpage.getChildCount();
        int now_item = viewpage.getCurrentItem();
        if (size == now_item)
        {
            viewpage.setCurrentItem(0);
        }
        else
        {
            viewpage.setCurrentItem(now_item + 1);
        }

    }

    /**
     * Fetches the picker's users on a new thread and posts the list to handler_six. The what value
     * is the same one handler_rec uses, but each handler only receives its own messages.
     */
    private void getSixUser()
    {
        this.getSixUserThread = new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    Log.i("WW", "getSixUser()");
                    Message msg = new Message();
                    msg.obj = ApiClient.getSixUser(StockApplication.getInstance());
                    msg.what = AppConstant.HANDLER_GET_REC_USER;
                    handler_six.sendMessage(msg);
                }
                catch (AppException e)
                {
                    e.printStackTrace();
                }
            }
        };
        if (!this.getSixUserThread.isAlive())
        {
            this.getSixUserThread.start();
        }
    }

    /**
     * Fills the picker: checkedNum becomes the number of users, the group view is filled and
     * shown, the spinner hidden and the greeting button enabled. StockApplication.getSixUser is
     * cleared, so the next chat visit shows the chat panel instead of the picker.
     */
    Handler handler_six = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case AppConstant.HANDLER_GET_REC_USER:
                    // Unchecked cast; getSixUser is the only poster to this handler in this file
                    // and puts ApiClient.getSixUser's result in obj.
                    investors = (List<Investor>) msg.obj;
                    checkedNum = investors.size();
                    groupView.setVisibility(View.VISIBLE);
                    groupView.setInvestors(investors);
                    progressBar.setVisibility(View.GONE);
                    btnHiAble = true;
                    StockApplication.getSixUser = false;
                    break;
            }
        }
    };

    /**
     * Called by a picker child before it toggles; a true isChecked lowers the count, so it marks a
     * child being unchecked. Unchecking the last selected child is refused with a toast and false.
     * E.g. from 6, five unchecks bring the count to 1; a sixth returns false and leaves 1, while a
     * check makes it 2.
     */
    @Override
    public boolean checkedNum(Boolean isChecked)
    {
        boolean result = true;
        Log.i("WW", "选中数：checkedNum" + checkedNum);
        if (checkedNum == 1)
        {
            if (isChecked)
            {
                Toast.makeText(this, "至少选择一个", Toast.LENGTH_SHORT).show();
                result = false;
            }
            else
            {
                checkedNum++;
            }
        }
        else
        {
            if (isChecked)
            {
                checkedNum--;
            }
            else
            {
                checkedNum++;
            }
        }
        return result;
    }

    /**
     * Works only after handler_six has filled the picker. It asks the group view to send the
     * greeting, swaps the picker for the chat panel and fetches a new recommended user.
     */
    public void btnHi(View v)
    {
        if (btnHiAble)
        {
            Toast.makeText(this, "给Ta们打个招呼", Toast.LENGTH_SHORT).show();
            groupView.sendMessage(this);
            laySixLayout.setVisibility(View.GONE);
            layChat.setVisibility(View.VISIBLE);
            getRecUser();
        }

    }

    /**
     * Looks the child up again by the clicked view's id, registers this activity as its
     * CheckedListener on every click, then asks it to toggle.
     */
    public void setChecked(View view)
    {
        MyGroupViewChildren mgvc = (MyGroupViewChildren) findViewById(view.getId());
        mgvc.setCheckedListener(this);
        mgvc.setChceked();
    }

}
