/*
 * Callback interface through which an ImageView is handed to whoever handles an image change.
 */
package com.quariren.mm.im;

import android.widget.ImageView;

public interface MyViewPagerImageChange {
	public void imageChange(ImageView imageView);
}
