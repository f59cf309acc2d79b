/*
 * Makes the view group visible and records horizontal slide offsets from the requested visibility.
 * When showing, the slide runs from 1000 px left to centre after a 300 ms delay. When hiding, it
 * runs from centre to 1000 px right.
 */
package com.quariren.mm.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class GroupTranslateUp {
	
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
	
	private Animation animation;
	public GroupTranslateUp(ViewGroup viewGroup, int visibility ){
		
		viewGroup.setVisibility(View.VISIBLE);
		
		// Any other visibility value leaves all offsets and the delay at 0.
		switch(visibility){
		case View.VISIBLE:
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
		// Both vertical offsets are zero, so the recorded slide is purely horizontal.
		fromYDelta = 0;
		toYDelta = 0;
		
		this.viewGroup = viewGroup;
		this.visibility = visibility;
	}

}
