/*
 * Slides every child of a view group horizontally with a staggered overshoot animation: in from
 * the right to centre when showing, and from centre out to the left when hiding. The constructor
 * picks the offsets and delay from the requested visibility. start() then gives each child its own
 * TranslateAnimation, and the last child's animation carries the end listener. By default that
 * listener sets the group's final visibility, disables the group and sends the type code to the
 * handler. A listener passed to setAnimationListener before start() replaces it.
 */
package com.quariren.mm.animation;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.TranslateAnimation;

/*
 * 按 visibility 平移 viewGroup 的子项：
 * View.VISIBLE：从右侧移入到居中
 * View.INVISIBLE / View.GONE：从居中向左移出屏幕
 */
public class GroupTranslateLeft {
	
	// 动画效果延迟时长（ms）
	private final int DELAY_TIME = 300;
	// 动画持续时长（ms）
	private final int PLAY_TIME = 1000;
	// 菜单项动画效果时间间隔（ms）
	private final int ITEM_DELAY_TIME = 60;

	private int delay = 0;
	
	private float fromXDelta;
	
	private float toXDelta;
	
	private float fromYDelta;
	
	private float toYDelta;
	
	private ViewGroup viewGroup = null;
	
	private int visibility;
	
	private int type;
	
	private Handler handler;
	
	private Animation animation;
	private Animation.AnimationListener animationListener = null;
	public GroupTranslateLeft(ViewGroup viewGroup, int visibility ,int type, Handler h){
		
		// The group is made visible first so a hiding slide can be seen; the end listener sets the
		// final visibility.
		viewGroup.setVisibility(View.VISIBLE);
		
		// Any other visibility value leaves both offsets and the delay at 0, so the children do
		// not move.
		switch(visibility){
		case View.VISIBLE:
			// Only the showing case waits 300 ms before the first child moves; hiding starts at
			// once.
			delay = DELAY_TIME;//View不可见时的延迟
			//初始位置 ：前空位置
			fromXDelta = 1000;
			//结束位置：居中
			toXDelta = 0;
			break;
		case View.INVISIBLE:
			//起始位置：居中
			fromXDelta = 0;
			//结束位置：左边空位
			toXDelta = -1000;
			break;
		case View.GONE:
			fromXDelta = 0;
			toXDelta = -1000;
			break;
		}
		
		fromYDelta = 0;
		toYDelta = 0;
		
		this.viewGroup = viewGroup;
		this.visibility = visibility;
		this.type = type;
		this.handler = h;
	}
	
	public void start(){
		if(viewGroup != null){
			for (int i = 0; i< viewGroup.getChildCount(); i++){
				//设置平移动画
				animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta); 
				//设置一个弹动 的 Interpolator
				animation.setInterpolator(new AnticipateOvershootInterpolator(1, 1));
				// All children run for the same time with growing offsets, so the last child ends
				// last and its listener marks the end of the whole group.
				if(i == viewGroup.getChildCount()-1){
					if(animationListener != null){
						animation.setAnimationListener(animationListener);
					}else{
						//设置最后一个动画完成后执行的结束监听器
						animation.setAnimationListener(new EndListener());
					}
				}
				animation.setFillAfter(true);
				animation.setDuration(PLAY_TIME);
				//延迟时间
				animation.setStartOffset(delay + i * ITEM_DELAY_TIME);
				viewGroup.getChildAt(i).startAnimation(animation);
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
				break;
			case View.GONE:
				viewGroup.setVisibility(View.GONE);
				viewGroup.setEnabled(false);
				break;
			}
			// The type given to the constructor is sent as the message code, so the handler can
			// tell which slide finished.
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
