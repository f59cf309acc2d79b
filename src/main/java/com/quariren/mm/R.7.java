package com.quariren.mm;

public final class R {

    public static final class style {

        public static final int dialog=0x7f070000;
        public static final int AppBaseTheme=0x7f070001;
        public static final int loading_dialog=0x7f070002;
        public static final int AppTheme=0x7f070003;
        public static final int popuStyle=0x7f070004;
        public static final int CustomDialog=0x7f070005;
        public static final int BottomDialog=0x7f070006;
        public static final int networkstyle=0x7f070007;
        public static final int PopupAnimation=0x7f070008;
        public static final int chat_content_date_style=0x7f070009;
        public static final int chat_text_name_style=0x7f07000a;
        public static final int chat_text_date_style=0x7f07000b;
        public static final int AnimFade=0x7f07000c;
        public static final int AnimFade2=0x7f07000d;
        public static final int AnimBottom=0x7f07000e;
        public static final int AnimTop=0x7f07000f;
        public static final int AnimTop2=0x7f070010;
        public static final int AnimHead=0x7f070011;
        public static final int Anim_style=0x7f070012;
        public static final int Anim_style2=0x7f070013;
        public static final int horizontal_slide=0x7f070014;
        public static final int nornal_style=0x7f070015;
        /**
         * 窗体风格
         */
        public static final int MyDialogStyle=0x7f070016;
        /**
         * 底部布局
         */
        public static final int MyDialogStyleBottom=0x7f070018;
        public static final int MyAlertDialog=0x7f070017;
        /**
         * 顶部布局
         */
        public static final int MyDialogStyleTop=0x7f070019;
        public static final int HeadScale=0x7f07001a;
        public static final int devide_line_eee=0x7f07001b;
        public static final int bottom_line_edit_text_style=0x7f07001c;
        public static final int ActionBar=0x7f07001d;
        public static final int ActionBarTitle=0x7f07001e;
        //按钮－外面框
        public static final int Smile_Button_theme=0x7f07001f;
        //按钮－退出
        public static final int Smile_Button_logout=0x7f070020;
        public static final int SmileTextViewWhite=0x7f070021;
        public static final int spinner_style=0x7f070022;
        
        public static final int  my_text=0x7f070023;
        
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f070024;
        public static final int umeng_socialize_action_bar_item_im = 0x7f070025;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f070026;
        public static final int umeng_socialize_popup_dialog_anim = 0x7f070027;
        public static final int umeng_socialize_popup_dialog = 0x7f070028;
        public static final int umeng_socialize_dialog_animations = 0x7f070029;
        public static final int umeng_socialize_dialog_anim_fade = 0x7f07002a;
        public static final int umeng_socialize_shareboard_animation = 0x7f07002b;
        public static final int Theme_UMDialog = 0x7f07002c;
        public static final int Theme_UMDefault = 0x7f07002d;
        public static final int umeng_socialize_divider = 0x7f07002e;
        public static final int umeng_socialize_list_item = 0x7f07002f;
        public static final int umeng_socialize_edit_padding = 0x7f070030;
    }
    public static final class styleable {
        public static final int[] PullWidget = new int[] {
        };
        public static final int[] RoundAngleImageView = { 		//所有圓角定義在這裡
            0x7f010000,
            0x7f010001
         };
        public static final int RoundAngleImageView_roundWidth = 0;
        public static final int RoundAngleImageView_roundHeight = 1;
    }
}
