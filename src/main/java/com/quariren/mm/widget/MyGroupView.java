/*
 * Grid container whose children, each a MyGroupViewChildren, show one investor apiece and can be
 * checked for a batch greeting. After inflation the children are collected once into childList in
 * layout order; setInvestors fills and animates them in that order, setAlltrue checks them all,
 * and sendMessage sends a fixed greeting to every checked, visible child on its own thread.
 * onMeasure measures the children first so onLayout can place them three to a row using the first
 * child's width.
 */
package com.quariren.mm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quariren.mm.R;
import com.quariren.mm.bean.Investor;
import com.quariren.mm.bean.Message;
import com.quariren.mm.entity.Information;
import com.quariren.mm.im.ImCommon;

import java.util.ArrayList;
import java.util.List;

import org.weldedex.tcp.service.SendMessage;

/**
 * 
 * 自定义的ViewGroup组件
 * 
 * 来实现九宫格
 * 
 * 继承自ViewGroup可以使用MyGroupViewChildren做为自己的孩子
 * 
 * 
 */
public class MyGroupView extends ViewGroup {

	// 组件所在的位置，为所在的activity
	private Context context;

	private List<Investor> investors;

	// 组件的孩子通过队列放经来
	private List<MyGroupViewChildren> childList;

	public MyGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);

		childList = new ArrayList<MyGroupViewChildren>();

		this.context = context;
	}

	public MyGroupView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		childList = new ArrayList<MyGroupViewChildren>();

		this.context = context;
	}

	public MyGroupView(Context context) {
		super(context);

		childList = new ArrayList<MyGroupViewChildren>();

		this.context = context;
	}

	// 孩子在布局加载完时放进队列，只放一次
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			// The cast means every child declared in the layout must be a MyGroupViewChildren, or
			// inflation fails with a ClassCastException.
			childList.add((MyGroupViewChildren) getChildAt(i));
		}
	}

	/**
	 * Lays the children out left to right, three per row. With no children there is nothing to
	 * lay out; otherwise every child is taken to be as wide as the first. Example: a width of 720
	 * with children 200 wide gives a gap of (720 - 600) / 4 = 30.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		if (getChildCount() == 0) {
			return;
		}

		// 每行放3个孩子，剩余宽度均分为4份作为横向空隙
		int mViewGroupWidth = this.getMeasuredWidth();
		int viewmargin = (mViewGroupWidth - getChildAt(0).getMeasuredWidth() * 3) / 4;

		// 初始化子元件的位置
		int mPainterPosX = viewmargin;
		// The first row starts 35 pixels down, and each new row starts the current child's height
		// plus 30 below the previous one, so rows are assumed to be of equal height.
		int mPainterPosY = 35;

		int childCount = this.getChildCount();

		// 遍历每一个孩子
		for (int i = 0; i < childCount; i++) {

			MyGroupViewChildren childView = (MyGroupViewChildren) getChildAt(i);

			int width = childView.getMeasuredWidth();
			int height = childView.getMeasuredHeight();

			// 当一行放不下的时候，开始另起一行
			if ((mPainterPosX + width) > mViewGroupWidth) {
				mPainterPosX = viewmargin;
				mPainterPosY += height + 30;
			}

			childView.layout(mPainterPosX, mPainterPosY, mPainterPosX + width,
					mPainterPosY + height);
			mPainterPosX += width + viewmargin;
		}
	}

	/**
	 * 设置自身的尺寸
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 通知所有的子元件，进行自我测量
		this.measureChildren(widthMeasureSpec, heightMeasureSpec);

		// Children are measured first so their sizes are ready for onLayout; super.onMeasure then
		// sizes this view from the specs alone, not from its children.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	// 为孩子赋值
	public void setInvestors(List<Investor> investors) {

		this.investors = investors;

		int i = 0;

		// 动画，逐个加载
		for (Investor investor : investors) {
			// Investors map to children by position, so the list may not be longer than the number
			// of children; children past its end keep their earlier state and visibility.
			MyGroupViewChildren mChildren = childList.get(i++);

			Animation anim = AnimationUtils.loadAnimation(context,
					R.anim.show);
			
			mChildren.setVisibility(View.VISIBLE);
			mChildren.startAnimation(anim);

			mChildren.setInvestor(investor);
		}
	}

	// 发送消息
	public void sendMessage(Context context) {

		// The loop reads exactly six children, so the layout must hold at least six; hidden
		// children are skipped even when checked.
		for (int j = 0; j < 6; j++) {

			MyGroupViewChildren child = childList.get(j);

			if (child.getChceked() && child.getVisibility() == View.VISIBLE) {

				Investor investor = child.getInvestor();
				
				Message message = new Message();

				message.setIsSend(ImCommon.SEND);
				message.setTime(System.currentTimeMillis());
				// Both ids are upper-cased before sending, so Information.userId and each
				// investor's uid must be non-null here.
				message.setSendUid(Information.userId.toUpperCase());
				message.setReceiveUid(investor.getUid().toUpperCase());
				message.setSendName(Information.username);
				message.setMessage("Hi~交个朋友吧");
	
				SendMessage sendMessage = new SendMessage(context, message);
				Thread th = new Thread(sendMessage);
				// Each message runs on its own new thread, so sends for several children may
				// finish in any order.
				th.start();
			}
		}

	}

	// 全选
	public void setAlltrue() {
		// Checks every child, hidden ones included, without asking its CheckedListener.
		for (MyGroupViewChildren child : childList) {
			child.setTrue();
		}
	}

}
