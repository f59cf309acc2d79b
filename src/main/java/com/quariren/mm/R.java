package com.quariren.mm;

public final class R {
	public final static class drawable {
        /**
         * drawable
         */

        public static final int add=0x7f020000;
        
        public static final int app_icon128=0x7f020001;
        
        public static final int app_panel_video_icon=0x7f020002;
        
        public static final int appraise=0x7f020003;
        
        public static final int arrow=0x7f020004;
        
        public static final int arrow_left_grey=0x7f020005;
        
        public static final int arrow_left_white=0x7f020006;
        
        public static final int arrow_right_grey=0x7f020007;
        
        public static final int arrow_right_white=0x7f020008;
        
        public static final int arrow_right_yellow=0x7f020009;
        
        public static final int auth_cb=0x7f02000a;
        
        public static final int auth_follow_bg=0x7f02000b;
        
        public static final int auth_follow_cb_chd=0x7f02000c;
        
        public static final int auth_follow_cb_unc=0x7f02000d;
        
        public static final int auth_title_back=0x7f02000e;
        
        public static final int back=0x7f02000f;
        
        public static final int background_1=0x7f020010;
        
        public static final int background_10=0x7f020011;
        
        public static final int background_11=0x7f020012;
        
        public static final int background_2=0x7f020013;
        
        public static final int background_3=0x7f020014;
        
        public static final int background_4=0x7f020015;
        
        public static final int background_5=0x7f020016;
        
        public static final int background_6=0x7f020017;
        
        public static final int background_7=0x7f020018;
        
        public static final int background_8=0x7f020019;
        
        public static final int background_9=0x7f02001a;
        
        public static final int background_dark_grey=0x7f02001b;
        
        public static final int background_french_grey=0x7f02001c;
        
        public static final int background_red=0x7f02001d;
        
        public static final int background_white=0x7f02001e;
        
        public static final int base_action_bar_back_bg_n=0x7f02001f;
        
        public static final int base_action_bar_back_bg_p=0x7f020020;
        
        public static final int base_action_bar_back_bg_selector=0x7f020021;
        
        public static final int base_edit_input=0x7f020022;
        
        public static final int batch_greet_checked_false=0x7f020023;
        
        public static final int batch_greet_checked_true=0x7f020024;
        
        public static final int bg1=0x7f020025;
        
        public static final int bg_me_unread_count=0x7f020026;
        
        public static final int bhzy=0x7f020027;
        
        public static final int blue_add=0x7f020028;
        
        public static final int bottom_line=0x7f020029;
        
        public static final int btn_back_nor=0x7f02002a;
        
    }
	
	
    public static final class anim {
        public static final int bottom_dialog_enter_anim=0x7f040000;
        
        public static final int bottom_dialog_exit_anim=0x7f040001;
        
        public static final int fade_in=0x7f040002;
        
        public static final int fade_out=0x7f040003;
        
        public static final int head_in=0x7f040004;
        
        public static final int head_out=0x7f040005;
        
        public static final int hold=0x7f040006;
        
        public static final int loading=0x7f040007;
        
        public static final int loading_animation=0x7f040008;
        
        public static final int main_wave_scale=0x7f040009;
        
        public static final int mc_forum_fade_in=0x7f04000a;
        
        public static final int mc_forum_fade_out=0x7f04000b;
        
        public static final int popup_anim_in=0x7f04000c;
        
        public static final int popup_anim_out=0x7f04000d;
        
        public static final int push_bottom_in=0x7f04000e;
        
        public static final int push_bottom_out=0x7f04000f;
        
        public static final int push_top_in=0x7f040010;
        
        public static final int push_top_in2=0x7f040011;
        
        public static final int push_top_out=0x7f040012;
        
        public static final int push_top_out2=0x7f040013;
        
        public static final int show=0x7f040014;
        
        public static final int slide_in_from_left=0x7f040015;
        
        public static final int slide_in_from_right=0x7f040016;
        
        public static final int slide_out_to_left=0x7f040017;
        
        public static final int slide_out_to_right=0x7f040018;
        
        public static final int splash_fade_in=0x7f040019;
        
        public static final int umeng_socialize_fade_in=0x7f04001a;
        
        public static final int umeng_socialize_fade_out=0x7f04001b;
        
        public static final int umeng_socialize_shareboard_animation_in=0x7f04001c;
        
        public static final int umeng_socialize_shareboard_animation_out=0x7f04001d;
        
        public static final int umeng_socialize_slide_in_from_bottom=0x7f04001e;
        
        public static final int umeng_socialize_slide_out_from_bottom=0x7f04001f;
        
        public static final int wave_scale=0x7f040020;
        
    }
    
    /**
     * Attr
     */
    public static final class attr {
        public static final int roundHeight=0x7f010001;
        
        public static final int roundWidth=0x7f010000;
        
    }
    
    /**
     * Arrays
     */
    public static final class array {
        public static final int loca=0x7f0a0004;
        
        public static final int search_Grade=0x7f0a0007;
        
        public static final int search_style=0x7f0a0006;
        
        public static final int search_type=0x7f0a0005;
        
        public static final int splocation=0x7f0a0003;
        
        public static final int sptradecategory=0x7f0a0002;
        
        public static final int stock_category=0x7f0a0001;
        
        /**
         * userCategory
         */
        public static final int user_category=0x7f0a0000;
        
    }
    /**
     * Colors
     */
    public static final class color {
        public static final int aliceblue=0x7f060060;
        
        public static final int antiquewhite=0x7f060056;
        
        public static final int aqua=0x7f0600b5;
        
        public static final int aquamarine=0x7f060097;
        
        public static final int azure=0x7f06005e;
        
        public static final int base_bg=0x7f0600cb;
        
        public static final int beige=0x7f06005b;
        
        public static final int bisque=0x7f060040;
        
        public static final int black=0x7f0600c4;
        
        public static final int black_2=0x7f0600c5;
        
        public static final int black_3=0x7f0600c6;
        
        public static final int black_deep=0x7f060025;
        
        public static final int blanchedalmond=0x7f06003e;
        
        public static final int blue=0x7f0600c0;
        
        public static final int blueviolet=0x7f06008f;
        
        public static final int bottom_bar_normal_bg=0x7f06001c;
        
        public static final int bottom_text_color_normal=0x7f06001d;
        
        public static final int brown=0x7f060084;
        
        public static final int btn_blue_normal=0x7f060029;
        
        public static final int btn_blue_pressed=0x7f06002a;
        
        public static final int btn_gray_normal=0x7f060026;
        
        public static final int btn_gray_pressed=0x7f060028;
        
        public static final int btn_gray_pressed_status=0x7f060027;
        
        public static final int btn_green_noraml=0x7f060020;
        
        public static final int btn_green_pressed=0x7f060021;
        
        public static final int btn_login_normal=0x7f060010;
        
        public static final int btn_login_pressed=0x7f060011;
        
        public static final int btn_logout_normal=0x7f060012;
        
        public static final int btn_logout_pressed=0x7f060013;
        
        public static final int btn_normal_red=0x7f060030;
        
        public static final int btn_press_red=0x7f060031;
        
        public static final int btn_pressed_green_solid=0x7f06001a;
        
        public static final int btn_register_normal=0x7f060014;
        
        public static final int btn_register_pressed=0x7f060015;
        
        public static final int btn_white_normal=0x7f06001e;
        
        public static final int btn_white_pressed=0x7f06001f;
        
        public static final int burlywood=0x7f060068;
        
        public static final int cadetblue=0x7f0600a4;
        
        public static final int chartreuse=0x7f060098;
        
        public static final int chocolate=0x7f060073;
        
        public static final int color_1=0x7f060004;
        
        public static final int color_10=0x7f06000d;
        
        public static final int color_2=0x7f060005;
        
        public static final int color_3=0x7f060006;
        
        public static final int color_4=0x7f060007;
        
        public static final int color_5=0x7f060008;
        
        public static final int color_6=0x7f060009;
        
        public static final int color_7=0x7f06000a;
        
        public static final int color_8=0x7f06000b;
        
        public static final int color_9=0x7f06000c;
        
        public static final int common_bg=0x7f060019;
        
        public static final int common_bottom_bar_normal_bg=0x7f060016;
        
        public static final int common_bottom_bar_selected_bg=0x7f060017;
        
        public static final int common_botton_bar_blue=0x7f060018;
        
        public static final int common_top_bar_blue=0x7f06002f;
        
        public static final int coral=0x7f06004a;
        
        public static final int cornflowerblue=0x7f0600a3;
        
        public static final int cornsilk=0x7f06003a;
        
        public static final int crimson=0x7f06006b;
        
        public static final int cyan=0x7f0600b6;
        
        public static final int dark_grren=0x7f0600c8;
        
        public static final int darkblue=0x7f0600c2;
        
        public static final int darkcyan=0x7f0600bc;
        
        public static final int darkgoldenrod=0x7f06007b;
        
        public static final int darkgray=0x7f060083;
        
        public static final int darkgreen=0x7f0600bf;
        
        public static final int darkkhaki=0x7f060078;
        
        public static final int darkmagenta=0x7f06008d;
        
        public static final int darkolivegreen=0x7f0600a5;
        
        public static final int darkorange=0x7f060049;
        
        public static final int darkorchid=0x7f060086;
        
        public static final int darkred=0x7f06008e;
        
        public static final int darksalmon=0x7f060065;
        
        public static final int darkseagreen=0x7f06008b;
        
        public static final int darkslateblue=0x7f0600a8;
        
        public static final int darkslategray=0x7f0600ae;
        
        public static final int darkslategrey=0x7f0600af;
        
        public static final int darkturquoise=0x7f0600ba;
        
        public static final int darkviolet=0x7f060088;
        
        public static final int deeppink=0x7f06004e;
        
        public static final int deepskyblue=0x7f0600bb;
        
        public static final int dimgray=0x7f0600a1;
        
        public static final int divider_list=0x7f06001b;
        
        public static final int dodgerblue=0x7f0600b3;
        
        public static final int error_item_color=0x7f06002b;
        
        public static final int firebrick=0x7f06007c;
        
        public static final int floralwhite=0x7f060038;
        
        public static final int forestgreen=0x7f0600b1;
        
        public static final int frenchgray=0x7f060082;
        
        public static final int frenchgrey=0x7f060000;
        
        public static final int frenchgrey_2=0x7f060001;
        
        public static final int frenchgrey_3=0x7f060002;
        
        public static final int frenchgrey_4=0x7f060003;
        
        public static final int frenchred=0x7f060051;
        
        public static final int fuchsia=0x7f06004f;
        
        public static final int gainsboro=0x7f06006a;
        
        public static final int ghostwhite=0x7f060058;
        
        public static final int gold=0x7f060044;
        
        public static final int goldenrod=0x7f06006d;
        
        public static final int gray=0x7f060092;
        
        public static final int gray_normal=0x7f06002d;
        
        public static final int gray_pressed=0x7f06002c;
        
        public static final int green=0x7f0600be;
        
        public static final int greenyellow=0x7f060080;
        
        public static final int grey=0x7f060093;
        
        public static final int grid_state_focused=0x7f060023;
        
        public static final int grid_state_pressed=0x7f060022;
        
        public static final int gridview_title=0x7f060032;
        
        public static final int honeydew=0x7f06005f;
        
        public static final int hotpink=0x7f06004b;
        
        public static final int indianred=0x7f060075;
        
        public static final int indigo=0x7f0600a6;
        
        public static final int info=0x7f0600cc;
        
        public static final int ivory=0x7f060034;
        
        public static final int khaki=0x7f060061;
        
        public static final int lavender=0x7f060066;
        
        public static final int lavenderblush=0x7f06003c;
        
        public static final int lawngreen=0x7f060099;
        
        public static final int lemonchiffon=0x7f060039;
        
        public static final int light_grren=0x7f0600c7;
        
        public static final int lightblue=0x7f060081;
        
        public static final int lightcoral=0x7f060062;
        
        public static final int lightcyan=0x7f060067;
        
        public static final int lightgoldenrodyellow=0x7f060054;
        
        public static final int lightgray=0x7f060070;
        
        public static final int lightgreen=0x7f06008a;
        
        public static final int lightgrey=0x7f060071;
        
        public static final int lightpink=0x7f060046;
        
        public static final int lightsalmon=0x7f060048;
        
        public static final int lightseagreen=0x7f0600b2;
        
        public static final int lightskyblue=0x7f060090;
        
        public static final int lightslategray=0x7f06009b;
        
        public static final int lightslategrey=0x7f06009c;
        
        public static final int lightsteelblue=0x7f06007e;
        
        public static final int lightyellow=0x7f060035;
        
        public static final int lime=0x7f0600b8;
        
        public static final int limegreen=0x7f0600ad;
        
        public static final int linen=0x7f060055;
        
        public static final int magenta=0x7f060050;
        
        public static final int main_botton_text_color=0x7f0600da;
        
        public static final int maroon=0x7f060096;
        
        public static final int mediumaquamarine=0x7f0600a2;
        
        public static final int mediumblue=0x7f0600c1;
        
        public static final int mediumorchid=0x7f06007a;
        
        public static final int mediumpurple=0x7f060089;
        
        public static final int mediumseagreen=0x7f0600ac;
        
        public static final int mediumslateblue=0x7f06009a;
        
        public static final int mediumspringgreen=0x7f0600b9;
        
        public static final int mediumturquoise=0x7f0600a7;
        
        public static final int mediumvioletred=0x7f060076;
        
        public static final int midnightblue=0x7f0600b4;
        
        public static final int mintcream=0x7f060059;
        
        public static final int mistyrose=0x7f06003f;
        
        public static final int moccasin=0x7f060041;
        
        public static final int msg_chat_bg=0x7f0600ca;
        
        public static final int msg_emote_divider=0x7f0600c9;
        
        public static final int navajowhite=0x7f060042;
        
        public static final int navy=0x7f0600c3;
        
        public static final int oldlace=0x7f060053;
        
        public static final int olive=0x7f060094;
        
        public static final int olivedrab=0x7f06009f;
        
        public static final int orange=0x7f060047;
        
        public static final int orangered=0x7f06004d;
        
        public static final int orchid=0x7f06006e;
        
        public static final int palegoldenrod=0x7f060063;
        
        public static final int palegreen=0x7f060087;
        
        public static final int paleturquoise=0x7f06007f;
        
        public static final int palevioletred=0x7f06006c;
        
        public static final int papayawhip=0x7f06003d;
        
        public static final int peachpuff=0x7f060043;
        
        public static final int peru=0x7f060074;
        
        public static final int pink=0x7f060045;
        
        public static final int plum=0x7f060069;
        
        public static final int powderblue=0x7f06007d;
        
        public static final int pressed_red=0x7f06000e;
        
        public static final int purple=0x7f060095;
        
        public static final int red=0x7f060052;
        
        public static final int rosybrown=0x7f060079;
        
        public static final int royalblue=0x7f0600aa;
        
        public static final int saddlebrown=0x7f06008c;
        
        public static final int salmon=0x7f060057;
        
        public static final int sandybrown=0x7f06005d;
        
        public static final int seaShell=0x7f06003b;
        
        public static final int seagreen=0x7f0600b0;
        
        public static final int sienna=0x7f060085;
        
        public static final int silver=0x7f060077;
        
        public static final int skyblue=0x7f060091;
        
        public static final int slateblue=0x7f0600a0;
        
        public static final int slategray=0x7f06009d;
        
        public static final int slategrey=0x7f06009e;
        
        public static final int snow=0x7f060037;
        
        public static final int springgreen=0x7f0600b7;
        
        public static final int steelblue=0x7f0600a9;
        
        public static final int tab_text_color=0x7f0600db;
        
        public static final int tan=0x7f060072;
        
        public static final int teal=0x7f0600bd;
        
        public static final int thistle=0x7f06006f;
        
        public static final int tomato=0x7f06004c;
        
        public static final int top_bar_normal_bg=0x7f06002e;
        
        public static final int transparent=0x7f06000f;
        
        public static final int turquoise=0x7f0600ab;
        
        public static final int umeng_socialize_color_group=0x7f0600ce;
        
        public static final int umeng_socialize_comments_bg=0x7f0600cd;
        
        public static final int umeng_socialize_divider=0x7f0600d1;
        
        public static final int umeng_socialize_edit_bg=0x7f0600d8;
        
        public static final int umeng_socialize_grid_divider_line=0x7f0600d9;
        
        public static final int umeng_socialize_list_item_bgcolor=0x7f0600d0;
        
        public static final int umeng_socialize_list_item_textcolor=0x7f0600cf;
        
        public static final int umeng_socialize_text_friends_list=0x7f0600d4;
        
        public static final int umeng_socialize_text_share_content=0x7f0600d5;
        
        public static final int umeng_socialize_text_time=0x7f0600d2;
        
        public static final int umeng_socialize_text_title=0x7f0600d3;
        
        public static final int umeng_socialize_text_ucenter=0x7f0600d7;
        
        public static final int umeng_socialize_ucenter_bg=0x7f0600d6;
        
        public static final int violet=0x7f060064;
        
        public static final int voip_interface_text_color=0x7f060024;
        
        public static final int wheat=0x7f06005c;
        
        public static final int white=0x7f060033;
        
        public static final int whitesmoke=0x7f06005a;
        
        public static final int yellow=0x7f060036;
        
    }
    /**
     * Dimens
     */
    public static final class dimen {
        public static final int Text_size_18=0x7f080089;
        
        public static final int Text_size_20=0x7f080090;
        
        public static final int Text_size_3=0x7f08008c;
        
        public static final int Text_size_32=0x7f08008a;
        
        public static final int Text_size_45=0x7f08008e;
        
        public static final int Text_size_50=0x7f08008d;
        
        public static final int Text_size_7=0x7f08008b;
        
        public static final int Text_size_90=0x7f08008f;
        
        public static final int activity_horizontal_margin=0x7f080011;
        
        public static final int activity_vertical_margin=0x7f080012;
        
        public static final int alphabet_size=0x7f080091;
        
        public static final int arrow_size=0x7f080026;
        
        public static final int avatar_img_size=0x7f080043;
        
        public static final int avatar_img_size_m=0x7f080044;
        
        public static final int base_action_bar_height=0x7f080034;
        
        public static final int base_action_bar_title_size=0x7f080035;
        
        public static final int base_scrollview_top_height=0x7f080036;
        
        public static final int buy_lay_height=0x7f08002b;
        
        public static final int call_button_padding_left=0x7f08000e;
        
        public static final int call_button_padding_right=0x7f08000f;
        
        public static final int call_button_padding_vertical=0x7f08000d;
        
        public static final int dimen_calendar_border=0x7f08003a;
        
        public static final int expand_btn_width=0x7f080039;
        
        public static final int field_margin_right=0x7f08000c;
        
        public static final int field_textsize=0x7f08000b;
        
        public static final int footer_btn_normal_size=0x7f080041;
        
        public static final int footer_btn_press_size=0x7f080042;
        
        public static final int footer_height=0x7f080040;
        
        public static final int head_size_h=0x7f080027;
        
        public static final int head_size_l=0x7f080029;
        
        public static final int head_size_ll=0x7f08002a;
        
        public static final int head_size_m=0x7f080028;
        
        public static final int height_row_weixin=0x7f080008;
        
        public static final int height_top_bar=0x7f080015;
        
        public static final int icon_h=0x7f080002;
        
        public static final int icon_hh=0x7f080003;
        
        public static final int icon_l=0x7f080000;
        
        public static final int icon_m=0x7f080001;
        
        public static final int icon_size_h=0x7f08003f;
        
        public static final int icon_size_l=0x7f08003b;
        
        public static final int icon_size_ll=0x7f08003c;
        
        public static final int icon_size_m=0x7f08003e;
        
        public static final int icon_size_xm=0x7f08003d;
        
        public static final int image_thumbnail_size=0x7f080013;
        
        public static final int image_thumbnail_spacing=0x7f080014;
        
        public static final int main_top_icon_size=0x7f080024;
        
        public static final int margin_bottom=0x7f08001b;
        
        public static final int margin_chat_activity=0x7f08000a;
        
        public static final int margin_chat_top=0x7f080038;
        
        public static final int margin_left=0x7f080016;
        
        public static final int margin_right=0x7f080017;
        
        public static final int margin_top=0x7f080019;
        
        public static final int margin_top_l=0x7f080018;
        
        public static final int margin_top_m=0x7f08001a;
        
        public static final int minimum_content_height=0x7f080033;
        
        public static final int minimum_height=0x7f080032;
        
        public static final int padding=0x7f08001c;
        
        public static final int padding_h=0x7f08001d;
        
        public static final int padding_l=0x7f08001e;
        
        public static final int padding_search_bar=0x7f080007;
        
        public static final int peizi_down_img_size=0x7f080005;
        
        public static final int peizi_img_size=0x7f080004;
        
        public static final int setting_icon_size=0x7f080047;
        
        public static final int sidebar_text_size=0x7f080010;
        
        public static final int size_avatar=0x7f080009;
        
        public static final int space_1=0x7f080088;
        
        public static final int space_10=0x7f08007f;
        
        public static final int space_100=0x7f080063;
        
        public static final int space_11=0x7f08007e;
        
        public static final int space_12=0x7f08007d;
        
        public static final int space_120=0x7f080064;
        
        public static final int space_13=0x7f08007c;
        
        public static final int space_14=0x7f08007b;
        
        public static final int space_15=0x7f08007a;
        
        public static final int space_16=0x7f080079;
        
        public static final int space_17=0x7f080078;
        
        public static final int space_18=0x7f080077;
        
        public static final int space_19=0x7f080076;
        
        public static final int space_2=0x7f080087;
        
        public static final int space_20=0x7f080075;
        
        public static final int space_21=0x7f080074;
        
        public static final int space_22=0x7f080073;
        
        public static final int space_23=0x7f080072;
        
        public static final int space_24=0x7f080071;
        
        public static final int space_25=0x7f080070;
        
        public static final int space_26=0x7f08006f;
        
        public static final int space_27=0x7f08006e;
        
        public static final int space_28=0x7f08006d;
        
        public static final int space_29=0x7f08006c;
        
        public static final int space_3=0x7f080086;
        
        public static final int space_30=0x7f08006b;
        
        public static final int space_35=0x7f08006a;
        
        public static final int space_4=0x7f080085;
        
        public static final int space_40=0x7f080069;
        
        public static final int space_5=0x7f080084;
        
        public static final int space_50=0x7f080068;
        
        public static final int space_6=0x7f080083;
        
        public static final int space_60=0x7f080067;
        
        public static final int space_7=0x7f080082;
        
        public static final int space_70=0x7f080066;
        
        public static final int space_8=0x7f080081;
        
        public static final int space_80=0x7f080065;
        
        public static final int space_9=0x7f080080;
        
        public static final int tab_padding_left_right=0x7f080037;
        
        public static final int task_icon_size=0x7f080046;
        
        public static final int text_size_10=0x7f08005f;
        
        public static final int text_size_11=0x7f08005e;
        
        public static final int text_size_12=0x7f08005d;
        
        public static final int text_size_13=0x7f08005c;
        
        public static final int text_size_14=0x7f08005b;
        
        public static final int text_size_15=0x7f08005a;
        
        public static final int text_size_16=0x7f080059;
        
        public static final int text_size_17=0x7f080058;
        
        public static final int text_size_18=0x7f080057;
        
        public static final int text_size_19=0x7f080056;
        
        public static final int text_size_20=0x7f080055;
        
        public static final int text_size_21=0x7f080054;
        
        public static final int text_size_22=0x7f080053;
        
        public static final int text_size_23=0x7f080052;
        
        public static final int text_size_24=0x7f080051;
        
        public static final int text_size_25=0x7f080050;
        
        public static final int text_size_26=0x7f08004f;
        
        public static final int text_size_27=0x7f08004e;
        
        public static final int text_size_28=0x7f08004d;
        
        public static final int text_size_29=0x7f08004c;
        
        public static final int text_size_30=0x7f08004a;
        
        public static final int text_size_31=0x7f080049;
        
        public static final int text_size_32=0x7f080048;
        
        public static final int text_size_40=0x7f08004b;
        
        public static final int text_size_7=0x7f080062;
        
        public static final int text_size_8=0x7f080061;
        
        public static final int text_size_9=0x7f080060;
        
        public static final int text_size_h=0x7f08001f;
        
        public static final int text_size_l=0x7f080022;
        
        public static final int text_size_ll=0x7f080023;
        
        public static final int text_size_m=0x7f080020;
        
        public static final int text_size_mm=0x7f080021;
        
        public static final int top_icon_size=0x7f080025;
        
        public static final int topbar_btn_text_size=0x7f08002d;
        
        public static final int topbar_margin_bottom=0x7f080031;
        
        public static final int topbar_margin_left=0x7f08002e;
        
        public static final int topbar_margin_right=0x7f08002f;
        
        public static final int topbar_margin_top=0x7f080030;
        
        public static final int topbar_title_size=0x7f08002c;
        
        public static final int tutarial_element_hight=0x7f080006;
        
        public static final int umeng_socialize_pad_window_height=0x7f080092;
        
        public static final int umeng_socialize_pad_window_width=0x7f080093;
        
        public static final int userinfo_text_width=0x7f080045;
        
    }
    

}
