/*
 * Draws its image clipped to a rounded rectangle the size of the view. Corner radii come from
 * layout attributes when the view is inflated from XML and default to 5 pixels otherwise.
 */
package com.quariren.mm.bean;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quariren.mm.R;

/**
 * 圆角图片：圆角的宽和高取自布局属性roundWidth、roundHeight
 */
public class RoundAngleImageView extends ImageView {

	private int roundWidth = 5;
	private int roundHeight = 5;
	private Path path = new Path();

	public RoundAngleImageView(Context context) {
		super(context);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
		roundWidth = a.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundWidth, roundWidth);
		roundHeight = a.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundHeight, roundHeight);
		// A TypedArray must be recycled once its values are read.
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The one path is reused on every draw and rebuilt from the current size, so resizing
		// needs no extra step.
		path.reset();
		path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), roundWidth, roundHeight, Path.Direction.CW);
		// save and restore bracket the clip, so it applies only to this image's drawing.
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
	}
}
