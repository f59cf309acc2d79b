/*
 * Shows a scrolling list of opinions for the category picked by the "type" extra, where each row
 * can expand to show its comments, plus a bottom input bar for posting a new opinion. onCreate
 * reads the extras, init wires the views and listeners, and getData loads opinions from
 * DataExchange2 into the shared list of maps that MyExpandableListAdapter draws as groups.
 * Expanding a group fetches that opinion's comments and stores them in the adapter as its
 * children. Scroll callbacks keep a floating header (view_flotage) over the expanded group, and
 * touch moves post messages to mHandler that slide the input bar in or out. mArrayList and list
 * must stay index-aligned, because a group position indexes both of them.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.bean.Auther;
import com.quariren.mm.bean.Comment;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.Opinion;
import com.quariren.mm.util.DataExchange2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpertOpinion extends Activity implements OnScrollListener
{
	private ExpandableListView expandableListView;
	private RelativeLayout view_flotage;
	private MyExpandableListAdapter adapter;
	/**
	 * Opinion objects loaded by getData. Group positions index this list directly to get opinion
	 * ids, so it must keep the same order as list.
	 */
	List<Opinion> mArrayList;
	/**
	 * Group positions added on expand and removed on collapse. The comment button checks this list
	 * to decide whether to collapse or expand its row.
	 */
	private ArrayList<Integer> selected = new ArrayList<Integer>();
	private int the_group_expand_position = -1; // 当前展开的项； -1未展开
	/**
	 * Height of a group row, measured in onScroll when a group row sits at the top edge. Zero
	 * means it has not been measured yet, and onScroll returns early.
	 */
	private int indicatorGroupHeight;// 分组显示的高度
	private int count_expand = 0; // 标识当前有无分组展开；0无展开，1 有展开

	private int lastY = 0; // 上一次触摸的Y坐标，用于判断滑动方向以设置输入框的隐藏和显示
	private LinearLayout mLayout;
	private EditText etextInput;
	private Button btnSubmit;
	private Animation mShowAction, mHiddenAction;
	/**
	 * Receives what = 0 to show the input bar and what = 1 to hide it. listTouchListener posts
	 * these messages, and any other value is ignored.
	 */
	private Handler mHandler;

	/* 设置观点背景色 */
	private int[] colors =
	{ R.drawable.background_1, R.drawable.background_2, R.drawable.background_3,
			R.drawable.background_4, R.drawable.background_5, R.drawable.background_6,
			R.drawable.background_7, R.drawable.background_8, R.drawable.background_9 };

	/**
	 * Group rows as maps with the keys auther, time, content, comment and praise. The adapter
	 * holds this same instance, so getData refills it in place and notifyDataSetChanged then
	 * redraws the list.
	 */
	private ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	/**
	 * type is 1-based and picks the title, the top icon and the data category. opinionType decides
	 * whether a successful submit also calls recharge.
	 */
	private int type, opinionType;
	private String userId;
	/**
	 * Indexed by type - 1, so type must be 1 to 6. The default type of 1 picks the first entry.
	 */
	private String[] titles =
	{ "笑股", "直播间", "说股", "听股", "哭一哭", "有奖反馈" };
	/**
	 * Cache of downloaded avatars keyed by author name. It is filled in getGroupView after a
	 * background download.
	 */
	private HashMap<String, Bitmap> mapPhotos = new HashMap<String, Bitmap>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expertopinion);
		// type falls back to 1 when the extra is absent. It must be read before init and getData,
		// because both of them use it.
		type = getIntent().getIntExtra("type", 1);
		System.out.println(type + "*8888888888888dd88888888");
		// init must run before the adapter is attached, because it finds expandableListView.
		// getData fills list and mArrayList before the adapter is built over list.
		init();
		getData();
		// opinionType and userId are only used later, when the submit button is clicked, so
		// reading them after getData is enough.
		opinionType = getIntent().getIntExtra("opinionType", 0);
		userId = getIntent().getStringExtra("userId");
		adapter = new MyExpandableListAdapter(this, list);
		expandableListView.setAdapter(adapter);
		// Records the group, then fetches its comments by the opinion's id directly inside the
		// listener.
		expandableListView.setOnGroupExpandListener(new OnGroupExpandListener()
		{
			@Override
			public void onGroupExpand(int groupPosition) // group点击展开时事件
			{
				selected.add(groupPosition);
				String id = mArrayList.get(groupPosition).getId();

				List<Comment> list = DataExchange2.getInstance().getComment(id);
				// Only a non-empty result is stored. With no comments, getChildrenCount still
				// reports 1, so the group shows just the add-comment row.
				if (list.size() > 0)
				{
					System.out.println("list中的数据：：：");
					System.out.println("getAuther:::" + list.get(0).getAuther());
					System.out.println("getTime:::" + list.get(0).getTime());
					System.out.println("getContent:::" + list.get(0).getContent());
					the_group_expand_position = groupPosition;
					// The comments are stored under the group position, and getChildrenCount then
					// reports size + 1. notifyDataSetChanged makes the list ask for the new
					// counts.
					adapter.addChildData(groupPosition, list);
					adapter.notifyDataSetChanged();

				}
			}
		});

		// Removes the collapsed group from selected, so the next press of its comment button
		// expands it again.
		expandableListView.setOnGroupCollapseListener(new OnGroupCollapseListener()
		{

			@Override
			public void onGroupCollapse(int groupPosition)
			{
				for (int i = 0; i < selected.size(); i++)  //从已经展开存值中移除当前折叠值
				{
					if (groupPosition == selected.get(i))
					{
						selected.remove(i);
					}
				}
			}
		});

		// Only logs the positions and returns false, so the click is not consumed.
		expandableListView.setOnChildClickListener(new OnChildClickListener()
		{
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
					int childPosition, long id)
			{
				System.out.println("groupPosition---" + groupPosition);
				System.out.println("childPosition---" + childPosition);

				return false;
			}
		});
	}

	private void init()
	{
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.opinion_top);
		ImageView img = (ImageView) relativeLayout.findViewById(R.id.topbar_img);
		img.setVisibility(View.VISIBLE);
		// 顶部图标按类型取自连续的资源编号
		img.setBackgroundResource(2130837717 + type - 1);
		TextView textView = (TextView) relativeLayout.findViewById(R.id.topbar_title);
		// A type outside 1 to 6 makes this index throw ArrayIndexOutOfBoundsException.
		textView.setText(titles[type - 1]);
		LinearLayout button = (LinearLayout) relativeLayout.findViewById(R.id.topbar_btn_back);
		button.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.topbar_img_line);
		imageView.setVisibility(View.VISIBLE);
		Button btnMyOpinion = (Button) relativeLayout.findViewById(R.id.topbar_btn);
		btnMyOpinion.setText("我的观点");
		// Same logic as btnMyOpinion_ClickListener. It opens ExpertMyOpinion with the user id only
		// when the user is both logged in and registered; otherwise it shows a toast.
		btnMyOpinion.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				if (Information.isLogined && Information.isregistered)
				{
					Intent intent = new Intent();
					intent.putExtra("userqq", Information.userId);
					intent.setClass(ExpertOpinion.this, ExpertMyOpinion.class);
					startActivity(intent);
				} else
				{
					Toast.makeText(ExpertOpinion.this, "您还未登录，请先登录！", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Only the opinion_item_rl2 part of an inflated group layout is kept as the floating
		// header. onScroll shows it, hides it and shifts its top margin.
		view_flotage = (RelativeLayout) getLayoutInflater().inflate(R.layout.opinion_item, null)
				.findViewById(R.id.opinion_item_rl2);
		// Tapping the header hides it, collapses the group it stands for, and selects that group
		// in the list.
		view_flotage.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				view_flotage.setVisibility(View.GONE);
				expandableListView.collapseGroup(the_group_expand_position);
				expandableListView.setSelectedGroup(the_group_expand_position);
			}
		});

		expandableListView = (ExpandableListView) findViewById(R.id.opinion_list);
		// Touch events drive the input bar's visibility. Scroll events go to this activity's
		// onScroll, which places the floating header.
		expandableListView.setOnTouchListener(new listTouchListener());
		expandableListView.setOnScrollListener(this);
		expandableListView.setClickable(false);
		expandableListView.setFocusable(false);
		expandableListView.setFocusableInTouchMode(false);

		mLayout = (LinearLayout) findViewById(R.id.expertopinion_input);
		etextInput = (EditText) findViewById(R.id.expertopinion_etext);

		btnSubmit = (Button) findViewById(R.id.expertopinion_btn);
		btnSubmit.setOnClickListener(new btnSubmit_ClickListener());

		// 1. 滚动条从底部向上，初始场景为底部
		mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
				Animation.RELATIVE_TO_SELF, 0);

		// The Y offset moves from 1 to 0 of the bar's own height, so the bar starts one full
		// height below its place and slides up.
		mShowAction.setDuration(500);// 动作时间

		// 2. 滚动条从顶部向下，初始场景为顶部
		mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1);

		// The Y offset moves from 0 to 1 of the bar's own height, so the bar slides down by its
		// full height.
		mHiddenAction.setDuration(500);// 动作时间

		// Case 0 makes the bar visible before starting the slide-in so the animation is drawn.
		// Case 1 starts the slide-out and then sets the bar INVISIBLE.
		mHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				// 处理控件隐藏和显示
				switch (msg.what)
				{
				case 0:
					mLayout.setVisibility(View.VISIBLE);
					mLayout.startAnimation(mShowAction);
					break;
				case 1:
					mLayout.startAnimation(mHiddenAction);
					mLayout.setVisibility(View.INVISIBLE);
					break;
				}
			};
		};
	}

	private void getData()
	{
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Clears list in place instead of replacing it, because the adapter keeps a reference to
		// this same instance.
		list.clear();
		// Maps the 1-based type to the category index passed to DataExchange2. Type 1 becomes 4,
		// types 5 and 6 become 5 and 6, and types 2 to 4 pass through as 1 to 3. For example, type
		// 5 gives 4, which the switch turns into 5.
		int index = type - 1;
		switch (index) {
		case 0:
			index=4;
			break;
		case 4:
			index=5;
			break;
		case 5:
			index=6;
			break;

		default:
			break;
		}
		mArrayList = DataExchange2.getInstance().getMyExpertOpinion(null, index);
		for (int i = 0; i < mArrayList.size(); i++)
		{
			// One map per opinion, in mArrayList order. The comment and praise values are display
			// strings with a two-character prefix, which the praise handler later strips off.
			map = new HashMap<String, Object>();
			map.put("auther", mArrayList.get(i).getAuther());
			map.put("time", mArrayList.get(i).getTime());
			map.put("content", mArrayList.get(i).getContent());
			map.put("comment", "评论：" + mArrayList.get(i).getConment());
			map.put("praise", "赞：" + mArrayList.get(i).getPraise());
			list.add(map);
		}

	}

	private class btnSubmit_ClickListener implements OnClickListener // 提交按钮监听
	{
		@Override
		public void onClick(View arg0)
		{
			// Submitting needs only isLogined, while My Opinion also needs isregistered.
			String strInput = etextInput.getText().toString();
			if (Information.isLogined)
			{
				// Empty input only shows a toast, and nothing is sent.
				if (strInput.length() < 1)
				{
					Toast.makeText(ExpertOpinion.this, "请输入您的观点内容！", Toast.LENGTH_SHORT).show();
				} else
				{
					try
					{
						boolean result;
						// Must match the mapping in getData, so that a new opinion lands in the
						// category this screen lists.
						int index = type - 1;
						switch (index) {  //根据opinion的类型进行相应的转换
						case 0:
							index=4;
							break;
						case 4:
							index=5;
							break;
						case 5:
							index=6;
							break;

						default:
							break;
						}
						// The author name and id come from the static Information fields.
						result = DataExchange2.getInstance().submitExpertOpinion(
								Information.username, Information.userId, strInput, index);
						if (result)
						{
							// With opinionType 0, only the success toast is shown. With 1,
							// recharge is called with the intent's userId and 5, and the combined
							// message appears only if recharge returns true; otherwise no toast is
							// shown.
							if (opinionType == 0)
							{
								Toast.makeText(ExpertOpinion.this, "添加观点成功！", Toast.LENGTH_SHORT)
										.show();
							}

							if (opinionType == 1)
							{
								result = DataExchange2.getInstance().recharge(userId, 5, 0);
								if (result)
									Toast.makeText(ExpertOpinion.this, "添加观点成功！并获得5个股神币！",
											Toast.LENGTH_SHORT).show();
							}
							// Reloads the whole opinion list, refreshes the adapter and clears the
							// input.
							getData();
							adapter.notifyDataSetChanged();
							etextInput.setText(null);
						} else
						{
							Toast.makeText(ExpertOpinion.this, "添加观点失败！", Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e)
					{

					}
				}
			} else
			{
				Toast.makeText(ExpertOpinion.this, "您还未登录，请先登录！", Toast.LENGTH_SHORT).show();
			}

		}
	}

	private class btnMyOpinion_ClickListener implements OnClickListener
	// 我的观点按钮监听
	{
		@Override
		public void onClick(View v)
		{
			if (Information.isLogined && Information.isregistered)
			{
				Intent intent = new Intent();
				intent.putExtra("userqq", Information.userId);
				intent.setClass(ExpertOpinion.this, ExpertMyOpinion.class);
				startActivity(intent);
			} else
			{
				Toast.makeText(ExpertOpinion.this, "您还未登录，请先登录！", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Keeps the floating header over the group at the top edge, once a group row height is known.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount)
	{
		/** 列表滚到顶部时隐藏悬浮的分组栏 */
		if (firstVisibleItem == 0)
		{
			view_flotage.setVisibility(View.GONE);
		}
		// pointToPosition gives the flat position of the row at the top edge.
		// getExpandableListPosition packs it into a group and child pair.
		int npos = view.pointToPosition(0, 0);
		if (npos != AbsListView.INVALID_POSITION)
		{
			long pos = expandableListView.getExpandableListPosition(npos);
			int childPos = ExpandableListView.getPackedPositionChild(pos);
			int groupPos = ExpandableListView.getPackedPositionGroup(pos);

			if (childPos == AbsListView.INVALID_POSITION) // 用于没有显示孩子，只显示群组的情况
			{
				// getChildAt counts only visible rows, so the first visible position is
				// subtracted. For example, flat position 12 with first visible 10 gives child 2.
				View groupView = expandableListView.getChildAt(npos - expandableListView.getFirstVisiblePosition());// 获取该View
				indicatorGroupHeight = groupView.getHeight();
			}
			// Without a measured group height the header offset can't be computed, so the method
			// stops here.
			if (indicatorGroupHeight == 0)
				return;

			// When count_expand is above zero, the group at the top becomes
			// the_group_expand_position, and the header shows only if that group is expanded. When
			// it is zero, the header stays hidden.
			if (count_expand > 0) // 找出当前正在展开的项（仅有一个展开）
			{
				the_group_expand_position = groupPos;
				if ((the_group_expand_position == groupPos)
						&& expandableListView.isGroupExpanded(groupPos))
				{
					view_flotage.setVisibility(View.VISIBLE);

				} else
				{
					view_flotage.setVisibility(View.GONE);
				}
			}
			if (count_expand == 0)
			{
				view_flotage.setVisibility(View.GONE);
			}
		}

		// topMargin equals showHeight - indicatorGroupHeight. This is 0 normally and negative when
		// the next group pushes in. For example, a height of 80 with the next group's top at 30
		// gives -50, so the header slides up by 50.
		if (the_group_expand_position != -1)
		{
			int showHeight = getHeight();
			MarginLayoutParams layoutParams = (MarginLayoutParams) view_flotage.getLayoutParams();
			layoutParams.topMargin = -(indicatorGroupHeight - showHeight);
			view_flotage.setLayoutParams(layoutParams);
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}

	/**
	 * Returns how much of the header may show. It is the full measured height, unless the row at y
	 * = indicatorGroupHeight belongs to another group; then it is that row's top edge. If no row
	 * is there, the full height is kept.
	 */
	private int getHeight()
	{
		int showHeight = indicatorGroupHeight;
		int nEndPos = expandableListView.pointToPosition(0, indicatorGroupHeight);
		if (nEndPos != AbsListView.INVALID_POSITION)
		{
			long pos = expandableListView.getExpandableListPosition(nEndPos);
			int groupPos = ExpandableListView.getPackedPositionGroup(pos);
			if (groupPos != the_group_expand_position)
			{
				View viewNext = expandableListView.getChildAt(nEndPos
						- expandableListView.getFirstVisiblePosition());
				showHeight = viewNext.getTop();
			}
		}
		return showHeight;
	}

	// ExpandableList的Adapter相关
	private class MyExpandableListAdapter extends BaseExpandableListAdapter
	{
		private Context context;
		/**
		 * Comments per group, keyed by the group position as a string. This stays null until the
		 * first addChildData, and getChildrenCount and getChildView treat null or a missing key as
		 * no comments.
		 */
		private HashMap<String, List<Comment>> childs = null;

		/**
		 * The same list instance as the activity's list, so getData's refills show up here.
		 */
		private ArrayList<HashMap<String, Object>> arrayList;
		LayoutInflater inflater;

		public MyExpandableListAdapter(Context context, ArrayList<HashMap<String, Object>> data)
		{
			this.context = context;
			arrayList = data;
			inflater = LayoutInflater.from(context);
		}

		/**
		 * Replaces any earlier comment list stored for that group.
		 */
		public void addChildData(int groupPosition, List<Comment> child)
		{
			System.out.println("addChildData---" + groupPosition);
			if (childs == null)
				childs = new HashMap<String, List<Comment>>();

			childs.put(groupPosition + "", child);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition)
		{

			// Children at indexes below the comment count map to Comment objects. The last row, at
			// index size, is the add-comment entry drawn in getChildView.
			return childs.size() != 0 ? childs.get(groupPosition + "").get(childPosition) : null;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition)
		{
			return childPosition;
		}

		@Override
		public View getChildView(final int groupPosition, final int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent)
		{
			// A fresh view is inflated on every call and convertView is ignored, so visibility set
			// for one row never carries over to another.
			convertView = inflater.inflate(R.layout.apprise_list_item, null);
			if (childs != null)
			{
				if (childs.get(groupPosition + "") != null)  //当前group不为空
				{
					System.out.println("childPosition:::" + childPosition);
					System.out.println("size:::" + childs.get(groupPosition + "").size());
					// With 3 comments, getChildrenCount returns 4. Positions 0 to 2 are comments
					// and position 3 is the add-comment row, which shows lay_1 and hides lay_2.
					if (childPosition == childs.get(groupPosition + "").size())  //此项为最后一行，应为补评记录
					{
						RelativeLayout relativeLayout = (RelativeLayout) convertView
								.findViewById(R.id.apprise_list_item_lay_1);
						relativeLayout.setVisibility(View.VISIBLE);
						relativeLayout.setFocusable(true);
						relativeLayout.setOnClickListener(new OnClickListener()
						// 最后一行“补齐评价”监听事件，跳转到评价页面输入评论内容并提交
								{

									@Override
									public void onClick(View v)
									{
										System.out.println("去评价");
										// Only logged-in users are sent to OpinionComment with the
										// opinion's id.
										if (Information.isLogined)
										{
											Intent intent = new Intent();
											intent.putExtra("id",
													mArrayList.get(groupPosition).getId());
											intent.setClass(ExpertOpinion.this, OpinionComment.class);
											startActivity(intent);
										} else
										{
											Toast.makeText(ExpertOpinion.this, "请先登录您的账号！",
													Toast.LENGTH_SHORT).show();
										}

									}
								});
						RelativeLayout r = (RelativeLayout) convertView
								.findViewById(R.id.apprise_list_item_lay_2);
						r.setVisibility(View.GONE);
					} else
					// 该项不是最后一行，应为评论内容，显示该group的第childPosition项评论
					{
						System.out.println("适配器中的数据：：：");
						System.out.println("getAuther:::"
								+ childs.get(groupPosition + "").get(childPosition).getAuther());
						System.out.println("getContent:::"
								+ childs.get(groupPosition + "").get(childPosition).getContent());
						System.out.println("getTime:::"
								+ childs.get(groupPosition + "").get(childPosition).getTime());
						ImageView img = (ImageView) convertView
								.findViewById(R.id.apprise_item_img_head);
						TextView name = (TextView) convertView.findViewById(R.id.apprise_item_name);  //绑定名字
						String strName = childs.get(groupPosition + "").get(childPosition).getAuther();
						// An empty author name falls back to the default_name string resource.
						if(strName.equals(""))
							strName=getResources().getString(R.string.default_name);
						name.setText(strName);
						TextView content = (TextView) convertView
								.findViewById(R.id.apprise_item_content);   //绑定内容
						content.setText(childs.get(groupPosition + "").get(childPosition)
								.getContent());
						TextView time = (TextView) convertView
								.findViewById(R.id.apprise_item_time);    //绑定时间
						time.setText(childs.get(groupPosition + "").get(childPosition).getTime());
						content.setText(childs.get(groupPosition + "").get(childPosition)
								.getContent());
					}
				} else
				// childs!=null,但childs中该group项的数据为空，显示第childPosition项的“补齐评论项”
				{
					// The group has no stored comments, so its single child is the add-comment
					// row.
					RelativeLayout relativeLayout = (RelativeLayout) convertView
							.findViewById(R.id.apprise_list_item_lay_1);
					relativeLayout.setVisibility(View.VISIBLE);
					relativeLayout.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							Intent intent = new Intent();
							intent.putExtra("id", mArrayList.get(groupPosition).getId());
							intent.setClass(ExpertOpinion.this, OpinionComment.class);
							startActivity(intent);

						}
					});
					RelativeLayout r = (RelativeLayout) convertView
							.findViewById(R.id.apprise_list_item_lay_2);
					r.setVisibility(View.GONE);
				}
			} else
			// 当前为展开前原始View,还未从网络获取到评论内容
			// 显示第childPosition项的“补齐评论项”
			{
				// No comments have been stored for any group yet, so this child is the add-comment
				// row.
				RelativeLayout relativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.apprise_list_item_lay_1);
				relativeLayout.setVisibility(View.VISIBLE);
				relativeLayout.setOnClickListener(new OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						System.out.println("去评价");
						if (Information.isLogined)
						{
							Intent intent = new Intent();
							intent.putExtra("id", mArrayList.get(groupPosition).getId());
							intent.setClass(ExpertOpinion.this, OpinionComment.class);
							startActivity(intent);
						} else
						{
							Toast.makeText(ExpertOpinion.this, "请先登录您的账号！", Toast.LENGTH_SHORT)
									.show();
						}

					}
				});
				RelativeLayout r = (RelativeLayout) convertView
						.findViewById(R.id.apprise_list_item_lay_2);
				r.setVisibility(View.GONE);
			}
			return convertView;
		}

		/**
		 * Always at least 1, so every group can expand to show the add-comment row. With n stored
		 * comments it returns n + 1.
		 */
		@Override
		public int getChildrenCount(int groupPosition)
		{
			System.out.println("childs:::" + (childs == null));
			if (childs != null)
			{
				System.out.println("childs.get(groupPosition):::"
						+ (childs.get(groupPosition + "") == null));
				if (childs.get(groupPosition + "") != null)
				{
					System.out.println("size:::" + childs.get(groupPosition + "").size());
					return childs.get(groupPosition + "").size() + 1; // childs中该groupPosition项有值
				} else
				{
					return 1; // childs中没有该groupPosition项的值，则显示“补齐评论”项
				}
			}
			return 1;
		}

		@Override
		public Object getGroup(int groupPosition)
		{

			return arrayList.get(groupPosition);
		}

		@Override
		public int getGroupCount()
		{
			return arrayList.size();
		}

		@Override
		public long getGroupId(int groupPosition)
		{
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
				ViewGroup parent)
		{
			System.out.println("groupPosition---" + groupPosition);
			// The original position is kept here because groupPosition is reused below for the
			// modulo.
			final int myGroupPosition = groupPosition; // 在adapater中获取自己对应的group值，以便在Button中传入正确的值
			convertView = inflater.inflate(R.layout.opinion_item, null);
			// Backgrounds cycle every nine groups. For example, group 10 gets colors[1].
			groupPosition = groupPosition % 9;
			convertView.setBackgroundResource(colors[groupPosition]);    //根据当前group值获取相应的背景色
			// The Auther object in the map supplies the name, photo URL, category and style.
			String strName = ((Auther) arrayList.get(myGroupPosition).get("auther")).getStrName();
			TextView text = (TextView) convertView.findViewById(R.id.opinion_item_auther);
			text.setText(strName);
			ImageView head = (ImageView) convertView.findViewById(R.id.opinion_item_head);
			if (((Auther) arrayList.get(myGroupPosition).get("auther")).getStrPhotoUrl() != null)
			{
				System.out.println("头像地址不为空");
				boolean has = false;
				// has becomes true only when the cache is non-empty and holds a bitmap for this
				// author's name. An empty cache always leads to a download.
				for (int i = 0; i < mapPhotos.size(); i++)
				{
					if (mapPhotos.get(strName) == null)
					{
						has = false;
						break;
					}
					has = true;
				}
				if (has)
				{
					System.out.println("加载过");
					head.setImageBitmap(mapPhotos.get(strName));
				} else
				{
					System.out.println("没有加载过");
					// The photo is downloaded on a worker thread and shown on the main thread.
					final String photoUrl = ((Auther) arrayList.get(myGroupPosition).get("auther")).getStrPhotoUrl();
					final ImageView photoView = head;
					final String photoName = strName;
					new Thread()
					{
						@Override
						public void run()
						{
							final Bitmap bitmap = MyAccount.getBitmapFromServer(photoUrl);
							// The cache is written inside runOnUiThread, so every access to
							// mapPhotos happens on the main thread, where getGroupView reads it.
							runOnUiThread(new Runnable()
							{
								@Override
								public void run()
								{
									photoView.setImageBitmap(bitmap);
									mapPhotos.put(photoName, bitmap);
								}
							});
						}
					}.start();
				}

			} else
			{
				System.out.println("头像地址为空");
				head.setImageResource(R.drawable.defaulthead);
			}
			text = (TextView) convertView.findViewById(R.id.opinion_item_category);
			text.setText(((Auther) arrayList.get(myGroupPosition).get("auther")).getStrCategory());
			text = (TextView) convertView.findViewById(R.id.opinion_item_style);
			text.setText(((Auther) arrayList.get(myGroupPosition).get("auther")).getStrStyle());
			text = (TextView) convertView.findViewById(R.id.opinion_item_time);
			text.setText(arrayList.get(myGroupPosition).get("time").toString());
			text = (TextView) convertView.findViewById(R.id.opinion_item_content);
			text.setText(arrayList.get(myGroupPosition).get("content").toString());
			Button button = (Button) convertView.findViewById(R.id.opinion_item_comment);
			button.setText(arrayList.get(myGroupPosition).get("comment").toString());
			button.setFocusable(true);
			// Collapses the group if it is in selected, and expands it otherwise. Expanding fires
			// onGroupExpand, which fetches the comments.
			button.setOnClickListener(new OnClickListener()   //评论按钮响应事件
			{

				@Override
				public void onClick(View v)
				{
					System.out.println("comment");
					boolean isSelect = true;
					for (int i = 0; i < selected.size(); i++)
					{
						if (myGroupPosition == selected.get(i))
						{
							expandableListView.collapseGroup(myGroupPosition);
							isSelect = false;
							break;
						}
					}
					if (isSelect)
					{
						expandableListView.expandGroup(myGroupPosition);

					}

				}
			});
			final Button parise = (Button) convertView.findViewById(R.id.opinion_item_praise);
			parise.setText(arrayList.get(myGroupPosition).get("praise").toString());
			// If praise returns true, the handler adds one to the count and writes it back to both
			// the map and the button.
			parise.setOnClickListener(new OnClickListener()   //赞按钮响应事件
			{

				@Override
				public void onClick(View v)
				{
					System.out.println("parise");
					if (DataExchange2.getInstance().praise(mArrayList.get(myGroupPosition).getId()))
					{
						Toast.makeText(ExpertOpinion.this, "点赞成功！", Toast.LENGTH_SHORT).show();
						String str = arrayList.get(myGroupPosition).get("praise").toString();
						// Strips the two-character prefix. For example, "赞：7" gives "7", which
						// becomes 8 and is shown as "赞：8".
						int iNumber = Integer.parseInt(str.substring(2, str.length())) + 1;
						// Saving the count in the map keeps it when the row is redrawn, until
						// getData rebuilds list.
						arrayList.get(myGroupPosition).put("praise", "赞：" + iNumber);
						parise.setText("赞：" + iNumber);
					}

				}
			});
			return convertView;
		}

		/**
		 * getGroupId and getChildId return positions, and this declares them stable.
		 */
		@Override
		public boolean hasStableIds()
		{
			return true;
		}

		/**
		 * Marks child rows as selectable, so child clicks reach onChildClick.
		 */
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition)
		{
			return true;
		}
	}

	private class listTouchListener implements OnTouchListener
	// 根据滑动方向，设置底部输入框的显示和隐藏
	{
		/**
		 * Compares raw Y between ACTION_MOVE events: a finger moving down shows the bar and moving
		 * up hides it. For example, 400 then 410 gives dy = 10, which shows the bar. The
		 * visibility checks stop a message being posted when the bar is already in that state.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = (int) event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				int dy = (int) event.getRawY() - lastY;
				if (dy > 0)
				{
					if (mLayout.getVisibility() != View.VISIBLE)
						mHandler.sendEmptyMessage(0);
				} else if (dy < 0)
				{
					if (mLayout.getVisibility() == View.VISIBLE)
						mHandler.sendEmptyMessage(1);
				}
				// lastY is updated on every move, so the direction is judged step by step rather
				// than from the first touch.
				lastY = (int) event.getRawY();
				break;
			}
			// Returns false so the list still receives the event for scrolling and clicks.
			return false;
		}

	}

}
