/*
 * Grid cell inflated from viewgroup_item with an avatar, a name and a check mark; it starts
 * checked and shows the default avatar. setInvestor shows an investor's name and starts an avatar
 * download into the header image, while the check state is toggled through a CheckedListener that
 * can refuse the change, and setTrue forces it on.
 */
package com.quariren.mm.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.api.AvatarDownloaderTask;
import com.quariren.mm.bean.Investor;

/**
 * 
 * 自定义的ViewGroup的孩子组件
 * 
 */
public class MyGroupViewChildren extends RelativeLayout {

	private ImageView header;

	private TextView name;
	
	/**
	 * Starts true in the constructor and changes only through setChceked and setTrue; MyGroupView
	 * reads it to choose whom to greet.
	 */
	private boolean isChecked;
	
	private ImageView checked;

	private Investor investor;

	/**
	 * Must be set before setChceked is called, since that method calls it without a null check.
	 */
	private CheckedListener checkedListener = null;

	public MyGroupViewChildren(Context context) {
		this(context, null);
	}
	
	public void setChceked() {

		// The listener sees the state before the toggle and decides whether it may happen; when it
		// returns false, both the flag and the icon stay unchanged.
		if (checkedListener.checkedNum(isChecked)) {

			isChecked = !isChecked;

			if (isChecked) {
				checked.setImageResource(R.drawable.batch_greet_checked_true);
			} else {
				checked.setImageResource(R.drawable.batch_greet_checked_false);
			}
		}
	}

	public void setTrue() {
		isChecked = true;
		checked.setImageResource(R.drawable.batch_greet_checked_true);
	}
	
	// 自动构造函数
	public MyGroupViewChildren(Context context, AttributeSet attrs, int defStyle) {
		// defStyle is not passed on; this delegates to the two-argument constructor, which does
		// the inflation.
		this(context, attrs);
	}

	// 得到xml里的加载数据
	public MyGroupViewChildren(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater ll = LayoutInflater.from(context);
		// Attaching to this makes the inflated views children of this layout, so the lookups below
		// find them.
		View view = ll.inflate(R.layout.viewgroup_item, this, true);
		

		header = (ImageView) view.findViewById(R.id.mygroupview_header);
		name = (TextView) view.findViewById(R.id.mygroupview_name);
		checked  = (ImageView) view.findViewById(R.id.mygroupview_batch_checked);
		
		header.setImageResource(R.drawable.default_avatar);
		
		isChecked = true;
		
		checked.setImageResource(R.drawable.batch_greet_checked_true);
	}

	public void setCheckedListener(CheckedListener checkedListener) {

		// Only the first listener is kept; later calls are ignored.
		if (this.checkedListener == null) {
			this.checkedListener = checkedListener;
		}
	}

	public boolean getChceked() {
		return isChecked;
	}
	
	public void setHeader(Drawable draw) {
		header.setImageDrawable(draw);
	}

	public void setInvestor(Investor investor) {

		this.investor = investor;

		name.setText(investor.getUsername());

		// 去服务器下载自己的头像
		AvatarDownloaderTask ad = new AvatarDownloaderTask(header, investor.getUid());
		
		// A new task starts on each call, so calling setInvestor again starts another download
		// aimed at the same header view.
		ad.execute(investor.getAvatar());
	}

	public Investor getInvestor() {
		return investor;
	}

	/**
	 * The Boolean passed is the state before the toggle, so true means the cell is about to be
	 * unchecked.
	 */
	public interface CheckedListener {
		/**
		 * @param isCheck
		 *            :当前是否被选择
		 * 
		 * @return 返回是否允许被选择
		 */
		boolean checkedNum(Boolean isCheck);
	}
}
