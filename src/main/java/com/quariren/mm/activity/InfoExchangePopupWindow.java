package com.quariren.mm.activity;

import android.widget.PopupWindow;

/**
 * 信息交换弹窗（MyAccount只声明了这个类型的字段）
 */
public class InfoExchangePopupWindow extends PopupWindow {
}
