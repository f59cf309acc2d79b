/*
 * Static helpers for short toasts and for one loading dialog kept in a static field, so show and
 * cancel calls from any screen act on the same dialog.
 */
package com.quariren.mm.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.quariren.mm.R;

/**
 * 界面提示：Toast与加载对话框
 */
public class UIHelper {

	private static Dialog loadingDialog;

	public static void ToastMessage(Context cont, String msg) {
		Toast.makeText(cont, msg, Toast.LENGTH_SHORT).show();
	}

	/** 显示加载对话框，同一时间只有一个 */
	public static void showLoadingDialog(Activity activity) {
		// Any earlier dialog is closed first, so dialogs never stack.
		cancelLoadingDialog();
		loadingDialog = new Dialog(activity, R.style.loading_dialog);
		loadingDialog.setContentView(R.layout.loading_dialog);
		// Back cannot dismiss it; only cancelLoadingDialog closes it.
		loadingDialog.setCancelable(false);
		loadingDialog.show();
	}

	public static void cancelLoadingDialog() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			// Cleared even when already hidden, so a second cancel does nothing.
			loadingDialog = null;
		}
	}
}
