/*
 * Screen where a user types a six-digit stock code, looks it up through SinaStockQueryUtil, sees
 * its code and name, and can then open a detail screen or, as a logged-in expert, recommend the
 * stock. init wires the top bar and finds the views, then setOnClickListeners attaches the
 * handlers. The query handler stores its result in stockinfo, which the detail button later hands
 * to PictureActivity. The recommend handler reads shared login state from Information, asks for a
 * holding style, fetches the quote again and sends it to DataExchange.addRecommend.
 */
package com.quariren.mm.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.StockInfo;
import com.quariren.mm.util.DataExchange;
import com.quariren.mm.util.SinaStockInfo;
import com.quariren.mm.util.SinaStockQueryUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.httpclient.HttpException;
import org.apache.http.ParseException;
import org.json.JSONException;

public class ExpertStock extends Activity{
    final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
    private Button mBtn_stockquery;
    private Button mBtn_stockrecommend;
    private EditText mEdi_stockcode;
    private TextView mText_stockcode;
    private TextView mText_stockname;
    private Button mBtn_lookdetail;
    /**
     * Last successful query result: null until the query handler fills it, replaced on each later
     * successful query, and read by the detail button.
     */
    private StockInfo stockinfo = null;
    @SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState){
    	// StrictMode is set before anything else so it covers the whole lifecycle; the thread
    	// policy only logs disk or network use on the main thread, where every click handler here
    	// runs its lookups, while the VM policy ends the process when a leaked SQLite object is
    	// found.
    	StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()  
        .detectDiskReads()  
        .detectDiskWrites()  
        .detectNetwork()   // or .detectAll() for all detectable problems  
        .penaltyLog()  
        .build());  
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()  
        .detectLeakedSqlLiteObjects()  
        .penaltyLog()  
        .penaltyDeath()  
        .build());  
		
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.expertstock);
        
        // init must run after setContentView, since it looks up views in the expertstock layout.
        init();
        
    }
    
    @Override
	protected void onPause() {
		super.onPause();
		// The two analytics agents are paused and resumed together with the activity so they can
		// time each visit to this screen.
		TCAgent.onPause(this);
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
		MobclickAgent.onResume(this);
	}
    
    //初始化资源
    private void init(){
    	
    	// Top bar views are looked up inside the expertstock_top container, so the bar's generic
    	// ids resolve to this screen's own bar.
    	RelativeLayout relativeLayout = (RelativeLayout)this.findViewById(R.id.expertstock_top);
		TextView title = (TextView) relativeLayout.findViewById(R.id.topbar_title);
		title.setText("高手选股");
		LinearLayout button = (LinearLayout) relativeLayout.findViewById(R.id.topbar_btn_back);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ExpertStock.this.finish();
								
			}
		});
		
		ImageView line = (ImageView) relativeLayout.findViewById(R.id.topbar_img_line);
		// Button.VISIBLE is the constant inherited from View, so this simply shows the divider
		// line.
		line.setVisibility(Button.VISIBLE);
		// The bar's generic button is relabelled here and opens StockHistory.
		Button shareButton = (Button) relativeLayout.findViewById(R.id.topbar_btn);
		shareButton.setText("推荐历史");
		shareButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ExpertStock.this,StockHistory.class);
				startActivity(intent);
			}
		});
		
    	mBtn_stockquery = (Button)findViewById(R.id.expertstock_stockquery);
    	mBtn_stockrecommend = (Button)findViewById(R.id.stock_opt);
    	mEdi_stockcode = (EditText)findViewById(R.id.stock_query_edit);
    	mText_stockcode = (TextView)findViewById(R.id.stock_code);
    	mText_stockname = (TextView)findViewById(R.id.stock_name);
    	mBtn_lookdetail = (Button)findViewById(R.id.expertstock_lookdetail);
    	// Listeners are attached only after every field above is assigned, because the handlers
    	// dereference those fields.
    	setOnClickListeners();
    }
    private void setOnClickListeners(){
    	
    	// Relies on stockinfo from a successful query; the query handler makes this button visible
    	// only after setting it. The StockInfo goes in as a Serializable extra keyed by its class
    	// name, so PictureActivity must read it back under the same key.
    	mBtn_lookdetail.setOnClickListener(new View.OnClickListener(){
    		@Override
			public void onClick(View v){
    			Intent intent = new Intent(ExpertStock.this, PictureActivity.class);
    			Bundle mBundle = new Bundle();
    			
    			 System.out.println(stockinfo.toString());
    			mBundle.putSerializable("com.quariren.mm.entity.StockInfo",stockinfo);
    			intent.putExtras(mBundle);
    			startActivity(intent);
			}
    	});
    	mBtn_stockquery.setOnClickListener(new View.OnClickListener() {
				/**
				 *stockcode不为空返回false
			     */
			
				private Boolean checkNull(String stockcode){
					// True only for null or empty text; whitespace such as " " counts as non-empty
					// and falls through to the format check.
					Boolean flag = false;
					if(null == stockcode || stockcode.length() == 0 ){
						flag = true;
					}
					return flag;
				}
				/**
				 *stockcode不为六位返回false
			     */
				private Boolean checkErr(String stockcode){
					Boolean flag = false;
					// Anchored pattern for exactly six ASCII digits: "600000" passes, while
					// "60000" or "60000a" fail.
					String s = "^[0-9]{6}$";    //正则表达式
					Pattern p = Pattern.compile(s);    //compile为Pattern类的静态非私有方法
					Matcher m = p.matcher(stockcode);  //获得Matcher实例
					flag = m.matches();
					return flag;
				}
				@Override
				public void onClick(View v) {
					LinearLayout stock_ll = (LinearLayout)ExpertStock.this.findViewById(R.id.expertstock_ll4);
					String stockcode = mEdi_stockcode.getText().toString();
					// Checks run in order: empty input gets its own message, then any text that is
					// not six digits; only a valid code reaches the lookup.
					if(checkNull(stockcode)){
						Dialog alertDialog = new AlertDialog.Builder(ExpertStock.this). 
						setTitle("错误提示"). 
						setMessage("您所输入的股票代码为空!"). 
						setIcon(R.drawable.icon). 
						setPositiveButton("确定",new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).
						create();
						alertDialog.show();
						return;
					}
					else if(!checkErr(stockcode)){
						Dialog alertDialog = new AlertDialog.Builder(ExpertStock.this). 
						setTitle("错误提示"). 
						setMessage("您所输入的股票代码不是六位数字！"). 
						setIcon(R.drawable.icon). 
						setPositiveButton("确定",new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								
							}
						}).
						create();
						alertDialog.show();
					}
					else{
						Log.v("股票代码：",stockcode);
						// The lookup runs synchronously inside the click handler. A
						// StringIndexOutOfBoundsException from it is treated as an unknown code
						// and reported in a dialog; HTTP, IO and parse failures are only logged,
						// leaving the previous code, name and stockinfo as they were.
						try {
							//调用模块获取股票名称
							stockinfo=SinaStockQueryUtil.getInstance().getStockInfo(stockcode);
							String stockname = stockinfo.getStockname();
							//显示股票代码和名称
							mText_stockcode.setText(stockcode);
							mText_stockname.setText(stockname);
							//显示详细信息布局和查看请求布局
							stock_ll.setVisibility(stock_ll.VISIBLE);
							mBtn_lookdetail.setVisibility(mBtn_lookdetail.VISIBLE);
						} catch (HttpException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						} catch (StringIndexOutOfBoundsException e){
							Dialog alertDialog = new AlertDialog.Builder(ExpertStock.this). 
							setTitle("错误提示"). 
							setMessage("您所输入的股票代码程序未能找到。"). 
							setIcon(R.drawable.icon). 
							setPositiveButton("确定",new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									
								}
							}).
							create();
							alertDialog.show();
							e.printStackTrace();
						} catch (SinaStockInfo.ParseStockInfoException e){
							e.printStackTrace();
						}
					}
				}
				
	    	});
    	
    	mBtn_stockrecommend.setOnClickListener(new View.OnClickListener() {
				
				// Set to 1 each time the dialog opens, to match item 0 being checked.
				private int selectedstyleIndex=1;//选择的风格
				@Override
				public void onClick(View v) {
					/*
					 * 推荐单只股票存入数据库，并把ID添加到redommendedStock中，更改Judge
					 */
					if(true == Information.isLogined && true == Information.isregistered){
						if(Information.userrole.trim().equals("高手")){
							
							final String[] stockstyle=new String[]{"短线","中线","长线"};
							selectedstyleIndex=1;
							Dialog alertDialog = new AlertDialog.Builder(ExpertStock.this). 
							setTitle("选择推荐股票风格"). 
							setSingleChoiceItems(stockstyle, 0,new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Maps list position to style code: 短线 0 gives 1, 中线 1 gives
									// 2, 长线 2 gives 3.
									selectedstyleIndex=which+1;
									System.out.println("which========"+which);
								}
							}).

							setIcon(R.drawable.icon). 
							setPositiveButton("确定",new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									/*param{
									 * username，stockcode，recommendStyle，yesterdayprice，stockname，closeprice，recommendprice，rise, success
									 * }*/
									String name = Information.username;
									// The code is read again from the edit box rather than taken
									// from stockinfo, so it may differ from the last displayed
									// query and is not re-validated here; a fresh quote is fetched
									// for it.
									String code = mEdi_stockcode.getText().toString();
									try {
										StockInfo stockcopy = SinaStockQueryUtil.getInstance().getStockInfo(code);
										// Following the parameter list above, the current price is
										// sent as both close price and recommend price, with the
										// constants 1d and 2 in the rise and success slots; prices
										// arrive as strings and are parsed to double.
										boolean result = DataExchange.getInstance().addRecommend(name, code,selectedstyleIndex,Double.parseDouble(stockcopy.getYestodayprice()), stockcopy.getStockname(), Double.parseDouble(stockcopy.getCurrentprice()), Double.parseDouble(stockcopy.getCurrentprice()), 1d, 2);
										if(!result){//添加失败
											Dialog alertDialog = new AlertDialog.Builder(ExpertStock.this). 
											setTitle("操作提示"). 
											setMessage("对不起，添加推荐失败，请重试！"). 
											setIcon(R.drawable.icon). 
											setPositiveButton("确定",new DialogInterface.OnClickListener(){
												@Override
												public void onClick(DialogInterface dialog,
														int which) {
													
												}
											}).
											create();
											alertDialog.show();
											
										}
										else{
											// Runs only when addRecommend reports true: the shared
											// Information state records the stock's id, stores the
											// success time in end, and resetJudge is called
											// afterwards.
											Information.recommendedStock.add(stockcopy.getId());
											
											Information.end = System.currentTimeMillis();//推荐金成功后，将成功推荐的时间记录下来
											Toast.makeText(ExpertStock.this, "推荐添加成功！", Toast.LENGTH_SHORT).show();
											Information.resetJudge();
										}
									} catch (ParseException e) {
										// Every caught failure here, including an unknown code, is
										// only logged, so the dialog closes without telling the
										// user.
										e.printStackTrace();
									} catch (JSONException e){
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									} catch (StringIndexOutOfBoundsException e){
										e.printStackTrace();
									} catch (SinaStockInfo.ParseStockInfoException e){
										e.printStackTrace();
									}
									
								}
							}).
							
							setNegativeButton("取消",new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									
								}
							}).
							create();
							alertDialog.show();
						}
						else{
							Toast.makeText(ExpertStock.this, "对不起，您不是股神高手，没有荐股权限！", Toast.LENGTH_SHORT).show();
						}
					}
					else{
						Toast.makeText(ExpertStock.this, "对不起，您还未登录，请先登录！", Toast.LENGTH_SHORT).show();
					}
					
				}
	    	});
    }

    
}
