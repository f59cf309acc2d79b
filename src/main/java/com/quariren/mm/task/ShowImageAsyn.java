/*
 * Runs GenericTask's background work with no parsing of its own and sets no listener here.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;

/**
 * 借助网络显示图片(测试)
 * 
 * 
 *
 */
public class ShowImageAsyn extends GenericTask{
	public ShowImageAsyn(Context context, String uriAPI, Handler handler, boolean anim_play) {
		super(context, uriAPI, handler, anim_play);
	}

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		return super.doInBackground(params);
	}
}
