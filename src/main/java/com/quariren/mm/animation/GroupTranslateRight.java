/*
 * Slides every child of a view group horizontally with a staggered overshoot animation: in from
 * the left to centre when showing, and from centre out to the right when hiding. The constructor
 * picks the offsets and delay from the visibility. start() animates the children from last to
 * first, each 60 ms after the previous. The final animation, which runs on child 0, carries either
 * the caller's listener or the default end listener. The default listener sets the final
 * visibility, disables the group, shifts its bounds after hiding and sends the type code to the
 * handler.
 */
package com.quariren.mm.animation;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.TranslateAnimation;

public class GroupTranslateRight {
	
	//动画效果延迟时长（ms）
	private final int DELAY_TIME = 300;
	//动画持续时长（ms）
	private final int PLAY_TIME = 1000;
	//菜单项动画效果时间间隔（ms）
	private final int ITEM_DELAY_TIME = 60;
	
	private float fromXDelta;
	
	private float toXDelta;
	
	private float fromYDelta;
	
	private float toYDelta;
	
	private ViewGroup viewGroup = null;
	
	private int visibility;
	
	private int delay = 0;
	
	private Handler handler;
	
	private int type;
	
	private Animation animation;
	private Animation.AnimationListener animationListener = null;
	public GroupTranslateRight(ViewGroup viewGroup, int visibility, int type, Handler h){
		
		viewGroup.setVisibility(View.VISIBLE);
		
		switch(visibility){
		case View.VISIBLE:
			
			// Only showing waits 300 ms before the first child moves.
			delay = DELAY_TIME;
			
			//起始位置：居左
			fromXDelta = -1000;
			//结束位置：居中
			toXDelta = 0;
			break;
		case View.INVISIBLE:
			//起始位置：居中
			fromXDelta = 0;
			//结束位置：屏幕后方
			toXDelta = 1000;
			break;
		case View.GONE:
			fromXDelta = 0;
			toXDelta = 1000;
			break;
		}
		fromYDelta = 0;
		toYDelta = 0;
		
		this.viewGroup = viewGroup;
		this.visibility = visibility;
		this.handler = h;
		this.type = type;
	}
	
	public void start(){
		if(null != viewGroup){
			
			for(int i = 0; i< viewGroup.getChildCount(); i++){
				
				//设置平移动画
				animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta); 
				//设置一个弹动 的 Interpolator
				animation.setInterpolator(new AnticipateOvershootInterpolator(1, 1));
				// The loop index that gets the listener maps to child 0, which is offset furthest
				// and so ends last.
				if(i == viewGroup.getChildCount() - 1){
					if(null != animationListener){
						animation.setAnimationListener(animationListener);
					}else{
						//设置最后一个动画完成后执行的监听器
						animation.setAnimationListener(new EndListener());
					}
				}
				animation.setFillAfter(true);
				animation.setDuration(PLAY_TIME);
				//延迟时间
				animation.setStartOffset(delay + i * ITEM_DELAY_TIME);
				
				// The index is reversed, so when showing the last child starts at 300 ms and child
				// 0 starts at 300 + (count - 1) * 60 ms.
				viewGroup.getChildAt(viewGroup.getChildCount() - 1 - i).startAnimation(animation);
				
			}
			
		}
	}
	
	private class EndListener implements Animation.AnimationListener{

		@Override
		public void onAnimationEnd(Animation animation) {
			switch(visibility){
			case View.VISIBLE:
				viewGroup.setVisibility(View.VISIBLE);
				viewGroup.setEnabled(false);
				break;
			case View.INVISIBLE:
				viewGroup.setVisibility(View.GONE);
				viewGroup.setEnabled(false);
				// After hiding, the group's own bounds are moved by toXDelta, 1000 px to the
				// right, to follow where its children slid.
				viewGroup.layout(viewGroup.getLeft() + (int)toXDelta, viewGroup.getTop(), 
						viewGroup.getRight() + (int)toXDelta, viewGroup.getBottom());
				break;
			case View.GONE:
				viewGroup.setVisibility(View.GONE);
				viewGroup.setEnabled(false);
				viewGroup.layout(viewGroup.getLeft() + (int)toXDelta, viewGroup.getTop(), 
						viewGroup.getRight() + (int)toXDelta, viewGroup.getBottom());
				break;
			}
			
			// The handler receives the type given to the constructor as the message code.
			handler.sendEmptyMessage(type);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}

		@Override
		public void onAnimationStart(Animation animation) {
			
		}
		
	}
	
	public void setAnimationListener(Animation.AnimationListener l){
		this.animationListener = l;
	}
}
