/*
 * Binds a list of opinions to an expandable list. Each group row shows one Opinion taken from the
 * "data" key of its map. Its children are that opinion's comments, read from the shared
 * StockApplication.chat_Comment map keyed by the group position as a string, plus one closing row
 * that opens the comment editor. Tapping a group's comment area expands or collapses it, and
 * expanding fetches comments through DataExchange2 and refreshes the adapter. Tapping the praise
 * area runs a Praise task whose result comes back through handler, which raises the count on the
 * button held in parise. Avatars load on background threads and are cached by author name in
 * mapPhotos.
 */
package com.quariren.mm.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.activity.MyAccount;
import com.quariren.mm.activity.OpinionComment;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Comment;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.Opinion;
import com.quariren.mm.task.GetComment;
import com.quariren.mm.task.Praise;
import com.quariren.mm.task.TaskParams;
import com.quariren.mm.util.DataExchange2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {
	LayoutInflater inflater;
	/**
	 * Group positions expanded through the listeners: added on expand and removed on collapse. The
	 * comment-area click reads it to choose between collapsing and expanding.
	 */
	private ArrayList<Integer> selected = new ArrayList<Integer>();
	/**
	 * Avatar bitmaps keyed by author name, written only from runnables posted to handler once a
	 * download finishes; two authors with the same name share one entry.
	 */
	private HashMap<String, Bitmap> mapPhotos = new HashMap<String, Bitmap>();
	private Button comment;
	/**
	 * Reassigned every time a group view is built, and to the tapped group's button when its
	 * praise result arrives. The result updates the button held here.
	 */
	private Button parise;
	/**
	 * One map per group; group rows and editor rows both read the Opinion stored under "data", so
	 * every map must hold one there.
	 */
	private ArrayList<HashMap<String, Object>> arrayList;

	private Context context;
	private ExpandableListView expandableListView;
	/**
	 * Runs on the thread that created the adapter. Message 0 is the praise result, whose outcome
	 * is read from StockApplication.praise_result rather than from the message.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			switch (msg.what) {

			case 0:
				if (parise != null) {
					if (StockApplication.praise_result) {
						// The button text must be a decimal count or parseInt throws; a button
						// showing 12 ends up showing 13.
						int n = Integer.parseInt(parise.getText()
								.toString());
						System.out.println("n:::" + n);
						parise.setText(String.valueOf(n + 1));
						Toast.makeText(context, "点赞成功！", Toast.LENGTH_SHORT)
								.show();
					} else {
						Toast.makeText(context, "点赞失败！", Toast.LENGTH_SHORT)
								.show();
					}

				}
				break;
			}
		}
	};

	/**
	 * Installs expand, collapse and child-click listeners on the given list view, replacing any
	 * set on it before.
	 */
	public MyExpandableListAdapter(Context context,
			ArrayList<HashMap<String, Object>> arrayList,
			ExpandableListView expandableListView) {
		this.context = context;
		this.arrayList = arrayList;
		inflater = LayoutInflater.from(context);
		this.expandableListView = expandableListView;
		expandableListView
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
					@Override
					public void onGroupExpand(int groupPosition) {
						// Recorded before the fetch, so the group counts as expanded even when it
						// has no comments.
						selected.add(groupPosition);
						String id = ((Opinion) MyExpandableListAdapter.this.arrayList
								.get(groupPosition).get("data")).getId();
						// The lookup returns the list directly, so it runs on the thread
						// delivering the expand callback; the adapter is refreshed only when at
						// least one comment came back.
						List<Comment> list = DataExchange2
								.getInstance().getComment(id);
						if (list.size() > 0) {
							System.out.println("list中的数据：：：");
							System.out.println("getAuther:::"
									+ list.get(0).getAuther());
							System.out.println("getTime:::"
									+ list.get(0).getTime());
							System.out.println("getContent:::"
									+ list.get(0).getContent());

							addChildData(groupPosition, list);
							MyExpandableListAdapter.this.notifyDataSetChanged();
						}
					}
				});
		expandableListView
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
					@Override
					public void onGroupCollapse(int groupPosition) {
						// Takes the collapsed group out of selected so the next comment-area tap
						// expands it again.
						for (int i = 0; i < selected.size(); i++) {
							if (groupPosition == selected.get(i).intValue()) {
								selected.remove(i);
							}
						}
					}
				});
		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				System.out.println("groupPosition---" + groupPosition);
				System.out.println("childPosition---" + childPosition);
				// Returning false leaves the click unhandled, so the list view's default handling
				// still runs.
				return false;
			}

		});
	}

	/**
	 * Only makes sure the shared chat_Comment map exists; nothing from child is stored by this
	 * method.
	 */
	public void addChildData(int groupPosition, List<Comment> child) {
		System.out.println("addChildData---" + groupPosition);
		if (StockApplication.chat_Comment == null) {
			StockApplication.chat_Comment = new HashMap<>();
		}
	}

	public Object getChild(int groupPosition, int childPosition) {
		return (StockApplication.chat_Comment.size() != 0) ? StockApplication.chat_Comment
				.get(String.valueOf(groupPosition)).size() : null;
	}

	/**
	 * Child ids are the child position within its group, as group ids are the group position.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Inflates a fresh row on each call and ignores convertView. Three cases end in the editor
	 * row: no shared map yet, no comment list for this group, or childPosition equal to the list
	 * size, the extra slot getChildrenCount adds. Any smaller position fills the row from that
	 * comment; with 2 comments, positions 0 and 1 are comments and position 2 is the editor.
	 */
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View view = inflater.inflate(R.layout.apprise_list_item, null);
		
		if (StockApplication.chat_Comment != null) {
			if (StockApplication.chat_Comment.get(String
					.valueOf(groupPosition)) != null) {
				System.out.println("childPosition:::" + childPosition);
				System.out.println("size:::"
						+ StockApplication.chat_Comment.get(
								String.valueOf(groupPosition)).size());
				// the row after the last comment opens the comment editor
				if (childPosition == StockApplication.chat_Comment.get(
						String.valueOf(groupPosition)).size()) {
					((RelativeLayout) view
							.findViewById(R.id.apprise_list_item_lay_1))
							.setVisibility(View.VISIBLE);
					((RelativeLayout) view
							.findViewById(R.id.apprise_list_item_lay_1))
							.setFocusable(true);
					((RelativeLayout) view
							.findViewById(R.id.apprise_list_item_lay_1))
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {

									System.out.println("去评价");
									// The editor opens only when the user is both logged in and
									// registered; the extras carry the group position and the
									// opinion's id.
									if (Information.isLogined) {
										if (Information.isregistered) {
											Intent intent = new Intent();
											intent.putExtra("position",
													groupPosition);
											intent.putExtra(
													"id",
													((Opinion) MyExpandableListAdapter.this.arrayList
															.get(groupPosition)
															.get("data"))
															.getId());
											intent.setClass(context,
													OpinionComment.class);
											context.startActivity(intent);
										} else {
											Toast.makeText(context,
													"请先移驾账户信息完善注册！",
													Toast.LENGTH_SHORT).show();
										}
									} else {
										Toast.makeText(context, "请先登录您的账号！",
												Toast.LENGTH_SHORT).show();
									}
								}
							});
					((RelativeLayout) view
							.findViewById(R.id.apprise_list_item_lay_2))
							.setVisibility(View.GONE);
				} else {
					System.out.println("适配器中的数据：：：");
					System.out.println("getAuther:::"
							+ StockApplication.chat_Comment.get(
									String.valueOf(groupPosition)).get(
									childPosition).getAuther());
					System.out.println("getContent:::"
							+ StockApplication.chat_Comment.get(
									String.valueOf(groupPosition)).get(
									childPosition).getContent());
					System.out.println("getTime:::"
							+ StockApplication.chat_Comment.get(
									String.valueOf(groupPosition)).get(
									childPosition).getTime());

					ImageView head = (ImageView) view
							.findViewById(R.id.apprise_item_img_head);
					TextView name = (TextView) view
							.findViewById(R.id.apprise_item_name);
					String strName = StockApplication.chat_Comment.get(
							String.valueOf(groupPosition)).get(childPosition)
							.getAuther();
					// getAuther must not return null here; an empty name falls back to the
					// default_name string.
					if (strName.equals("")) {
						strName = context.getResources().getString(
								R.string.default_name);
					}
					name.setText(strName);
					TextView content = (TextView) view
							.findViewById(R.id.apprise_item_content);
					content.setText(StockApplication.chat_Comment.get(
							String.valueOf(groupPosition)).get(childPosition)
							.getContent());
					TextView time = (TextView) view
							.findViewById(R.id.apprise_item_time);
					time.setText(StockApplication.chat_Comment.get(
							String.valueOf(groupPosition)).get(childPosition)
							.getTime());

					content.setText(StockApplication.chat_Comment.get(
							String.valueOf(groupPosition)).get(childPosition)
							.getContent());
				}
			} else {
				((RelativeLayout) view
						.findViewById(R.id.apprise_list_item_lay_1))
						.setVisibility(View.VISIBLE);
				((RelativeLayout) view
						.findViewById(R.id.apprise_list_item_lay_1))
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Same login and registration check and the same extras as the
								// editor row above.
								if (Information.isLogined) {
									if (Information.isregistered) {
										Intent intent = new Intent();
										intent.putExtra("position",
												groupPosition);
										intent.putExtra(
												"id",
												((Opinion) MyExpandableListAdapter.this.arrayList
														.get(groupPosition).get(
																"data"))
														.getId());
										intent.setClass(context,
												OpinionComment.class);
										context.startActivity(intent);
									} else {
										Toast.makeText(context,
												"请先移驾账户信息完善注册！",
												Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(context, "请先登录您的账号！",
											Toast.LENGTH_SHORT).show();
								}
							}
						});
				((RelativeLayout) view
						.findViewById(R.id.apprise_list_item_lay_2))
						.setVisibility(View.GONE);
			}
		} else {
			((RelativeLayout) view.findViewById(R.id.apprise_list_item_lay_1))
					.setVisibility(View.VISIBLE);
			((RelativeLayout) view.findViewById(R.id.apprise_list_item_lay_1))
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							System.out.println("去评价");
							// Same check and extras again, for the case where no shared map exists
							// yet.
							if (Information.isLogined) {
								if (Information.isregistered) {
									Intent intent = new Intent();
									intent.putExtra("position", groupPosition);
									intent.putExtra(
											"id",
											((Opinion) MyExpandableListAdapter.this.arrayList
													.get(groupPosition).get(
															"data")).getId());
									intent.setClass(context,
											OpinionComment.class);
									context.startActivity(intent);
								} else {
									Toast.makeText(context, "请先移驾账户信息完善注册！",
											Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(context, "请先登录您的账号！",
										Toast.LENGTH_SHORT).show();
							}
						}
					});
			((RelativeLayout) view.findViewById(R.id.apprise_list_item_lay_2))
					.setVisibility(View.GONE);
		}

		return view;
	}

	/**
	 * One more than the group's comment count, so a group without a comment list still gets its
	 * editor row: 3 comments give 4 children, none give 1.
	 */
	public int getChildrenCount(int groupPosition) {

		System.out
				.println("StockApplication.chat_Comment:::"
						+ (StockApplication.chat_Comment == null));
		int childrenCount = 1;
		if (StockApplication.chat_Comment != null) {
			System.out
					.println("StockApplication.chat_Comment.get(groupPosition):::"
							+ (StockApplication.chat_Comment.get(String.valueOf(groupPosition)) == null));
			if (StockApplication.chat_Comment.get(String.valueOf(groupPosition)) != null) {
				System.out
						.println("size:::"
								+ StockApplication.chat_Comment.get(
										String.valueOf(groupPosition)).size());
				childrenCount = StockApplication.chat_Comment.get(
						String.valueOf(groupPosition)).size()
						+ childrenCount;
			}
		}

		return childrenCount;
	}

	public Object getGroup(int groupPosition) {
		return arrayList.get(groupPosition);
	}

	public int getGroupCount() {
		return arrayList.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Builds a new row on every call and ignores convertView. As a side effect it points the
	 * comment and parise fields at this row's buttons.
	 */
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		final int myGroupPosition = groupPosition;
		final Opinion opinion = (Opinion) arrayList.get(groupPosition).get(
				"data");

		System.out.println("groupPosition---" + groupPosition);
		convertView = inflater.inflate(R.layout.opinion_item, null);

		// Nine backgrounds cycle by position: group 10 gives 10 % 9 = 1, so background_2.
		int i = groupPosition % 9;
		convertView.setBackgroundResource(colors[i]);

		String strName = opinion.getAuther().getStrName();

		TextView name = (TextView) convertView
				.findViewById(R.id.opinion_item_auther);
		name.setText(strName);
		ImageView head = (ImageView) convertView
				.findViewById(R.id.opinion_item_head);

		if (opinion.getAuther().getStrPhotoUrl() != null) {
			System.out.println("头像地址不为空");
			boolean has = false;
			// has ends true only when the cache is non-empty and holds a bitmap under this author
			// name; an empty cache skips the loop and leaves it false.
			for (int j = 0; j < mapPhotos.size(); j++) {
				if (mapPhotos.get(strName) == null) {
					has = false;
					break;
				} else {
					has = true;
				}
			}
			if (has) {
				System.out.println("加载过");
				head.setImageBitmap(mapPhotos.get(strName));
			} else {
				System.out.println("没有加载过");
				// fetched on a background thread, shown and kept on the main thread
				new Thread() {
					public void run() {
						// A name whose download is still running is not in the cache yet, so
						// binding the group again starts another download.
						final Bitmap bitmap = MyAccount.getBitmapFromServer(opinion
								.getAuther().getStrPhotoUrl());
						handler.post(new Runnable() {
							public void run() {
								head.setImageBitmap(bitmap);
								mapPhotos.put(strName, bitmap);
							}
						});
					}
				}.start();
			}
		} else {
			System.out.println("头像地址为空");
			// With no photo URL the default head image is shown and nothing is cached.
			head.setImageResource(R.drawable.defaulthead);
		}

		TextView category = (TextView) convertView
				.findViewById(R.id.opinion_item_category);
		category.setText(((Opinion) arrayList.get(myGroupPosition).get("data"))
				.getAuther().getStrCategory());

		TextView style = (TextView) convertView
				.findViewById(R.id.opinion_item_style);
		style.setText(opinion.getAuther().getStrStyle());

		TextView time = (TextView) convertView
				.findViewById(R.id.opinion_item_time);
		// Both the time and the content must be non-null, since toString is called on each.
		time.setText(opinion.getTime().toString());
		TextView content = (TextView) convertView
				.findViewById(R.id.opinion_item_content);
		content.setText(opinion.getContent().toString());
		RelativeLayout layComment = (RelativeLayout) convertView
				.findViewById(R.id.opinion_item_lay_3);
		comment = (Button) convertView.findViewById(R.id.opinion_item_comment);
		String strConment = opinion.getConment();
		comment.setText(strConment);
		// The comment count arrives as a string and must parse as an integer. When it is above
		// zero, every bind starts a GetComment task with the opinion id as subjectid and the group
		// position.
		if (Integer.parseInt(strConment) > 0) {
			String uriAddress = "http://api.example:8080/stock/m/stockPostCommentMobile/getStockPostComment.do";
			GetComment getComment = new GetComment(context, uriAddress, null,
					false, groupPosition);
			TaskParams params = new TaskParams();
			params.put("subjectid", opinion.getId());
			getComment.execute(params);
		}

		// Collapses when the group is listed in selected and expands otherwise; the expand and
		// collapse listeners then keep selected in step.
		layComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("comment");
				boolean has = true;
				for (int i = 0; i < selected.size(); i++) {
					if (myGroupPosition == selected.get(i).intValue()) {
						expandableListView.collapseGroup(myGroupPosition);
						has = false;
						break;
					}
				}
				if (has) {
					expandableListView.expandGroup(myGroupPosition);
				}
			}
		});
		RelativeLayout layParise = (RelativeLayout) convertView
				.findViewById(R.id.opinion_item_lay_4);
		parise = (Button) convertView.findViewById(R.id.opinion_item_praise);
		parise.setText(opinion.getPraise().toString());
		final Button groupParise = parise;
		// The Praise task reports back through handler, which updates the count on the button held
		// in parise: this group's button, whichever group was bound since. The count the button
		// then shows is kept in the opinion, so the group shows it when it is bound again.
		layParise.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("parise");
				String uriAddress = "http://api.example:8080/stock/m/stockPostMobile/addAttentioncount.do";
				// The Praise task gets its own handler; the message it delivers is passed on to
				// the adapter's handler, whose case 0 does the update.
				Praise praise = new Praise(context, uriAddress, new Handler() {
					@Override
					public void handleMessage(Message msg) {
						parise = groupParise;
						handler.handleMessage(msg);
						// Runs after the adapter's handler, so the opinion keeps the new count on
						// success and the unchanged one on failure.
						opinion.setPraise(groupParise.getText().toString());
					}
				}, false);
				TaskParams params = new TaskParams();
				// The opinion's id is sent as the id parameter.
				params.put("id", opinion.getId());
				praise.execute(params);
			}
		});

		return convertView;
	}

	/**
	 * Exactly nine drawables, matching the modulus of 9 used when a group row is built.
	 */
	private int[] colors = { R.drawable.background_1, R.drawable.background_2,
			R.drawable.background_3, R.drawable.background_4,
			R.drawable.background_5, R.drawable.background_6,
			R.drawable.background_7, R.drawable.background_8,
			R.drawable.background_9 };

	/**
	 * Ids are positions, and they are reported to the list view as stable.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * Every child row, the editor row included, can be selected, which lets the child-click
	 * listener fire.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
