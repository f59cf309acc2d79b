/*
 * Shapes animation progress with a tangent curve that is fast at both ends and slow in the middle.
 */
package com.quariren.mm.animation;

import android.view.animation.Interpolator;

public class WaitingInterpolator implements Interpolator {
    
    public WaitingInterpolator(float factor, float time) {
    }
    
    // 基于 tan 的曲线：两端快、中间慢，输出范围约为 0 到 1
    public float getInterpolation(float input) {
		// Input 0.5 gives tan(0) / 6 + 0.5 = 0.5, the midpoint about which the curve is symmetric.
		input = (float) (Math.tan((input - 0.5) * 3)/6 + 0.5);
		return input;
    }
    
}
