/*
 * Feeds a ViewPager with blank, centred ImageViews that are created on demand and removed when
 * paged out.
 */
package com.quariren.mm.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 推荐用户的翻页适配器：页数近乎无限，每页一个ImageView，其id就是页的位置，
 * 推荐用户的头像按这个id显示到当前页上。
 */
public class MyPagerAdapter extends PagerAdapter {

	private Context context;

	public MyPagerAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Integer.MAX_VALUE makes the pager effectively endless; positions run from 0 up to that
		// value minus one.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		// The view id equals the position, so code that holds a position can find this page's view
		// by that id.
		imageView.setId(position);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the key, so identity is the match.
		return view == object;
	}
}
