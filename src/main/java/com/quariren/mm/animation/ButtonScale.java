/*
 * Scales the button at the given index up to 1.3 times its size around its centre with an
 * overshoot. It then clears the animation on every other button in the array, so only the chosen
 * one stays enlarged.
 */
package com.quariren.mm.animation;

import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

public class ButtonScale{
	private int  DURATION = 300;

	private Animation animation;
	
	private int btn_Index;
	
	private LinearLayout[] btns;
	
	public ButtonScale(int index, LinearLayout[] lay_btn){
		btn_Index = index;
		btns = lay_btn;
		
	}
	public void start() {
		animation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); 
		//设置一个弹动 的 Interpolator
        animation.setInterpolator(new OvershootInterpolator());
        // Fill-after holds the chosen button at 1.3 scale after the 300 ms run, until a later call
        // clears its animation.
        animation.setFillAfter(true);
		animation.setDuration(DURATION);
		btns[btn_Index].setAnimation(animation);
		for(int i = 0; i< btns.length; i++){
			if(i != btn_Index){
				btns[i].clearAnimation();
			}
		}
	}
}
