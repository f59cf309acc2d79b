/*
 * Shows a looping waiting indicator over an activity. The constructor inflates the waiting layout,
 * adds it full-screen on top of the activity content and keeps its inner group. start() slides
 * each child from 300 px left to 300 px right over 2 s, with each child starting 60 ms after the
 * previous. When the last child's run ends, start() is called again, so the loop continues until
 * end() clears the animations and hides the group.
 */
package com.quariren.mm.animation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.quariren.mm.R;

public class WaitingAnim {
			
	//延迟时长（ms）
	private final int DELAY_TIME = 300;
	//持续时长（ms）
	private final int PLAY_TIME = 2000;
	//项动画效果时间间隔（ms）
	private final int ITEM_DELAY_TIME = 60;
	
	private ViewGroup viewGroup = null;
	
	private Animation anim = null;
	
	public WaitingAnim(Activity mActivity){
		View view = LayoutInflater.from(mActivity).inflate(R.layout.waiting, null);
		RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// addContentView layers the view over the existing content rather than replacing it.
		mActivity.addContentView(view, lParams);
		viewGroup = (ViewGroup) view.findViewById(R.id.waiting_lay_1);
		viewGroup.setVisibility(View.VISIBLE);
		
	}
	
	//开始播放动画
	public void start(){
		for (int i = 0; i< viewGroup.getChildCount(); i++){
			//设置平移动画
			anim= new TranslateAnimation(-300, 300, 0, 0); 
			//设置插值器
			anim.setInterpolator(new WaitingInterpolator(1, PLAY_TIME));
			//设置结束监听器，最后一项结束后重新开始
			anim.setAnimationListener(new Anim_listener(i));
			anim.setFillAfter(true);
			anim.setDuration(PLAY_TIME);
			//延迟时间
			anim.setStartOffset(i * ITEM_DELAY_TIME);
			viewGroup.getChildAt(i).startAnimation(anim);
		}
	}
	public void end(){
		for (int i = 0; i< viewGroup.getChildCount(); i++){
			viewGroup.getChildAt(i).clearAnimation();
		}
		viewGroup.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Each child gets a listener holding its index; only the last child's listener restarts the
	 * loop, since that child has the largest offset and ends last.
	 */
	private class Anim_listener implements Animation.AnimationListener{

		private int index = 0;
		public Anim_listener(int i){
			this.index = i;
		}
		@Override
		public void onAnimationEnd(Animation animation) {
			//判断是否完成了所有菜单项目的动画
			if(index == viewGroup.getChildCount() - 1){
				//重新启动动画
				start();
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}

		@Override
		public void onAnimationStart(Animation animation) {
			
		}
		
	}
}
