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
        
        // reached only by number: ExpertOpinion 2130837717 + type - 1, the investment adapters 2130837891 + i
        public static final int opinion_type_1=0x7f0200d5;
        public static final int opinion_type_2=0x7f0200d6;
        public static final int opinion_type_3=0x7f0200d7;
        public static final int opinion_type_4=0x7f0200d8;
        public static final int opinion_type_5=0x7f0200d9;
        public static final int opinion_type_6=0x7f0200da;
        public static final int investment_head_1=0x7f020183;
        public static final int investment_head_2=0x7f020184;
        public static final int investment_head_3=0x7f020185;
        public static final int stock_icon_miji=0x7f0201d5;
        public static final int stock_icon_normal=0x7f0201d6;
        public static final int stock_icon_zhongxian=0x7f0201d7;
        public static final int tab_chat_bg=0x7f0201d8;
        public static final int tab_contact_list_bg=0x7f0201d9;
        public static final int tab_setting_bg=0x7f0201da;
        public static final int textview_xml=0x7f0201db;
        public static final int thumbnail=0x7f0201dc;
        public static final int timestampe_bg=0x7f0201dd;
        public static final int title_back=0x7f0201de;
        public static final int title_background=0x7f0201df;
        public static final int title_line=0x7f0201e0;
        public static final int title_shadow=0x7f0201e1;
        public static final int to_group_details_normal=0x7f0201e2;
        public static final int top_bar=0x7f0201e3;
        public static final int type_select_btn=0x7f0201e4;
        public static final int type_select_btn_nor=0x7f0201e5;
        public static final int type_select_btn_pressed=0x7f0201e6;
        public static final int umeng_common_gradient_green=0x7f0201e7;
        public static final int umeng_common_gradient_orange=0x7f0201e8;
        public static final int umeng_common_gradient_red=0x7f0201e9;
        public static final int umeng_socialize_action_back=0x7f0201ea;
        public static final int umeng_socialize_action_back_normal=0x7f0201eb;
        public static final int umeng_socialize_action_back_selected=0x7f0201ec;
        public static final int umeng_socialize_action_comment_normal=0x7f0201ed;
        public static final int umeng_socialize_action_comment_selected=0x7f0201ee;
        public static final int umeng_socialize_action_item_bg=0x7f0201ef;
        public static final int umeng_socialize_action_like=0x7f0201f0;
        public static final int umeng_socialize_action_personal_icon=0x7f0201f1;
        public static final int umeng_socialize_action_personal_normal=0x7f0201f2;
        public static final int umeng_socialize_action_personal_selected=0x7f0201f3;
        public static final int umeng_socialize_action_share_icon=0x7f0201f4;
        public static final int umeng_socialize_action_share_normal=0x7f0201f5;
        public static final int umeng_socialize_action_share_selected=0x7f0201f6;
        public static final int umeng_socialize_action_unlike=0x7f0201f7;
        public static final int umeng_socialize_actionbar_bg=0x7f0201f8;
        public static final int umeng_socialize_at_button=0x7f0201f9;
        public static final int umeng_socialize_at_label_bg=0x7f0201fa;
        public static final int umeng_socialize_at_normal=0x7f0201fb;
        public static final int umeng_socialize_at_search_bg=0x7f0201fc;
        public static final int umeng_socialize_at_selected=0x7f0201fd;
        public static final int umeng_socialize_bind_bg=0x7f0201fe;
        public static final int umeng_socialize_bind_bt=0x7f0201ff;
        public static final int umeng_socialize_bind_select_bg=0x7f020200;
        public static final int umeng_socialize_button_blue=0x7f020201;
        public static final int umeng_socialize_button_grey=0x7f020202;
        public static final int umeng_socialize_button_grey_blue=0x7f020203;
        public static final int umeng_socialize_button_login=0x7f020204;
        public static final int umeng_socialize_button_login_normal=0x7f020205;
        public static final int umeng_socialize_button_login_pressed=0x7f020206;
        public static final int umeng_socialize_button_red=0x7f020207;
        public static final int umeng_socialize_button_red_blue=0x7f020208;
        public static final int umeng_socialize_button_white=0x7f020209;
        public static final int umeng_socialize_button_white_blue=0x7f02020a;
        public static final int umeng_socialize_checked=0x7f02020b;
        public static final int umeng_socialize_comment_bg=0x7f02020c;
        public static final int umeng_socialize_comment_icon=0x7f02020d;
        public static final int umeng_socialize_comment_item_bg_shape=0x7f02020e;
        public static final int umeng_socialize_comment_normal=0x7f02020f;
        public static final int umeng_socialize_comment_selected=0x7f020210;
        public static final int umeng_socialize_commnet_header_bg=0x7f020211;
        public static final int umeng_socialize_default_avatar=0x7f020212;
        public static final int umeng_socialize_divider_line=0x7f020213;
        public static final int umeng_socialize_douban_off=0x7f020214;
        public static final int umeng_socialize_douban_on=0x7f020215;
        public static final int umeng_socialize_facebook=0x7f020216;
        public static final int umeng_socialize_facebook_close=0x7f020217;
        public static final int umeng_socialize_facebook_off=0x7f020218;
        public static final int umeng_socialize_fetch_image=0x7f020219;
        public static final int umeng_socialize_fetch_image_disabled=0x7f02021a;
        public static final int umeng_socialize_fetch_location=0x7f02021b;
        public static final int umeng_socialize_fetch_location_disabled=0x7f02021c;
        public static final int umeng_socialize_follow_check=0x7f02021d;
        public static final int umeng_socialize_follow_off=0x7f02021e;
        public static final int umeng_socialize_follow_on=0x7f02021f;
        public static final int umeng_socialize_gmail=0x7f020220;
        public static final int umeng_socialize_gmail_off=0x7f020221;
        public static final int umeng_socialize_google=0x7f020222;
        public static final int umeng_socialize_google_off=0x7f020223;
        public static final int umeng_socialize_input_bar=0x7f020224;
        public static final int umeng_socialize_light_bar_bg=0x7f020225;
        public static final int umeng_socialize_light_bar_bg_pad=0x7f020226;
        public static final int umeng_socialize_location_grey=0x7f020227;
        public static final int umeng_socialize_location_ic=0x7f020228;
        public static final int umeng_socialize_location_mark=0x7f020229;
        public static final int umeng_socialize_location_off=0x7f02022a;
        public static final int umeng_socialize_location_on=0x7f02022b;
        public static final int umeng_socialize_nav_bar_bg=0x7f02022c;
        public static final int umeng_socialize_nav_bar_bg_pad=0x7f02022d;
        public static final int umeng_socialize_oauth_check=0x7f02022e;
        public static final int umeng_socialize_oauth_check_off=0x7f02022f;
        public static final int umeng_socialize_oauth_check_on=0x7f020230;
        public static final int umeng_socialize_pulltorefresh_arrow=0x7f020231;
        public static final int umeng_socialize_pv=0x7f020232;
        public static final int umeng_socialize_qq_login=0x7f020233;
        public static final int umeng_socialize_qq_off=0x7f020234;
        public static final int umeng_socialize_qq_on=0x7f020235;
        public static final int umeng_socialize_qzone_off=0x7f020236;
        public static final int umeng_socialize_qzone_on=0x7f020237;
        public static final int umeng_socialize_refersh=0x7f020238;
        public static final int umeng_socialize_renren_off=0x7f020239;
        public static final int umeng_socialize_renren_on=0x7f02023a;
        public static final int umeng_socialize_search_icon=0x7f02023b;
        public static final int umeng_socialize_shape_bt=0x7f02023c;
        public static final int umeng_socialize_shape_cyan=0x7f02023d;
        public static final int umeng_socialize_shape_hollow_grey=0x7f02023e;
        public static final int umeng_socialize_shape_red=0x7f02023f;
        public static final int umeng_socialize_shape_solid_black=0x7f020240;
        public static final int umeng_socialize_shape_solid_grey=0x7f020241;
        public static final int umeng_socialize_shape_yellow=0x7f020242;
        public static final int umeng_socialize_share_music=0x7f020243;
        public static final int umeng_socialize_share_pic=0x7f020244;
        public static final int umeng_socialize_share_to_button=0x7f020245;
        public static final int umeng_socialize_share_transparent_corner=0x7f020246;
        public static final int umeng_socialize_share_video=0x7f020247;
        public static final int umeng_socialize_shareboard_item_background=0x7f020248;
        public static final int umeng_socialize_sidebar_normal=0x7f020249;
        public static final int umeng_socialize_sidebar_selected=0x7f02024a;
        public static final int umeng_socialize_sidebar_selector=0x7f02024b;
        public static final int umeng_socialize_sina_off=0x7f02024c;
        public static final int umeng_socialize_sina_on=0x7f02024d;
        public static final int umeng_socialize_slate_bg=0x7f02024e;
        public static final int umeng_socialize_sms=0x7f02024f;
        public static final int umeng_socialize_sms_off=0x7f020250;
        public static final int umeng_socialize_switchbutton_bottom=0x7f020251;
        public static final int umeng_socialize_switchbutton_btn_pressed=0x7f020252;
        public static final int umeng_socialize_switchbutton_btn_unpressed=0x7f020253;
        public static final int umeng_socialize_switchbutton_frame=0x7f020254;
        public static final int umeng_socialize_switchbutton_mask=0x7f020255;
        public static final int umeng_socialize_switchimage_choose=0x7f020256;
        public static final int umeng_socialize_switchimage_unchoose=0x7f020257;
        public static final int umeng_socialize_title_back_bt=0x7f020258;
        public static final int umeng_socialize_title_back_bt_normal=0x7f020259;
        public static final int umeng_socialize_title_back_bt_selected=0x7f02025a;
        public static final int umeng_socialize_title_right_bt=0x7f02025b;
        public static final int umeng_socialize_title_right_bt_normal=0x7f02025c;
        public static final int umeng_socialize_title_right_bt_selected=0x7f02025d;
        public static final int umeng_socialize_title_tab_button_left=0x7f02025e;
        public static final int umeng_socialize_title_tab_button_right=0x7f02025f;
        public static final int umeng_socialize_title_tab_left_normal=0x7f020260;
        public static final int umeng_socialize_title_tab_left_pressed=0x7f020261;
        public static final int umeng_socialize_title_tab_right_normal=0x7f020262;
        public static final int umeng_socialize_title_tab_right_pressed=0x7f020263;
        public static final int umeng_socialize_twitter=0x7f020264;
        public static final int umeng_socialize_twitter_off=0x7f020265;
        public static final int umeng_socialize_tx_off=0x7f020266;
        public static final int umeng_socialize_tx_on=0x7f020267;
        public static final int umeng_socialize_ucenter_hbg=0x7f020268;
        public static final int umeng_socialize_wechat=0x7f020269;
        public static final int umeng_socialize_wechat_gray=0x7f02026a;
        public static final int umeng_socialize_window_shadow_pad=0x7f02026b;
        public static final int umeng_socialize_wxcircle=0x7f02026c;
        public static final int umeng_socialize_wxcircle_gray=0x7f02026d;
        public static final int umeng_socialize_x_button=0x7f02026e;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f02026f;
        public static final int umeng_update_btn_check_off_holo_light=0x7f020270;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020271;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020272;
        public static final int umeng_update_btn_check_on_holo_light=0x7f020273;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020274;
        public static final int umeng_update_button_cancel_bg_focused=0x7f020275;
        public static final int umeng_update_button_cancel_bg_normal=0x7f020276;
        public static final int umeng_update_button_cancel_bg_selector=0x7f020277;
        public static final int umeng_update_button_cancel_bg_tap=0x7f020278;
        public static final int umeng_update_button_check_selector=0x7f020279;
        public static final int umeng_update_button_close_bg_selector=0x7f02027a;
        public static final int umeng_update_button_ok_bg_focused=0x7f02027b;
        public static final int umeng_update_button_ok_bg_normal=0x7f02027c;
        public static final int umeng_update_button_ok_bg_selector=0x7f02027d;
        public static final int umeng_update_button_ok_bg_tap=0x7f02027e;
        public static final int umeng_update_close_bg_normal=0x7f02027f;
        public static final int umeng_update_close_bg_tap=0x7f020280;
        public static final int umeng_update_dialog_bg=0x7f020281;
        public static final int umeng_update_title_bg=0x7f020282;
        public static final int umeng_update_wifi_disable=0x7f020283;
        public static final int video1=0x7f020284;
        public static final int video10=0x7f020285;
        public static final int video11=0x7f020286;
        public static final int video12=0x7f020287;
        public static final int video13=0x7f020288;
        public static final int video14=0x7f020289;
        public static final int video15=0x7f02028a;
        public static final int video16=0x7f02028b;
        public static final int video17=0x7f02028c;
        public static final int video18=0x7f02028d;
        public static final int video19=0x7f02028e;
        public static final int video2=0x7f02028f;
        public static final int video20=0x7f020290;
        public static final int video21=0x7f020291;
        public static final int video22=0x7f020292;
        public static final int video23=0x7f020293;
        public static final int video24=0x7f020294;
        public static final int video3=0x7f020295;
        public static final int video4=0x7f020296;
        public static final int video5=0x7f020297;
        public static final int video6=0x7f020298;
        public static final int video7=0x7f020299;
        public static final int video8=0x7f02029a;
        public static final int video9=0x7f02029b;
        public static final int viewpager_background=0x7f02029c;
        public static final int viewpager_background1=0x7f02029d;
        public static final int vip_advertisement_bg=0x7f02029e;
        public static final int vip_gs=0x7f02029f;
        public static final int voice_call_hangup_bg=0x7f0202a0;
        public static final int voice_left=0x7f0202a1;
        public static final int voice_left1=0x7f0202a2;
        public static final int voice_left2=0x7f0202a3;
        public static final int voice_left3=0x7f0202a4;
        public static final int voice_right=0x7f0202a5;
        public static final int voice_right1=0x7f0202a6;
        public static final int voice_right2=0x7f0202a7;
        public static final int voice_right3=0x7f0202a8;
        public static final int waiting_bg_1=0x7f0202a9;
        public static final int waiting_bg_10=0x7f0202aa;
        public static final int waiting_bg_11=0x7f0202ab;
        public static final int waiting_bg_12=0x7f0202ac;
        public static final int waiting_bg_2=0x7f0202ad;
        public static final int waiting_bg_3=0x7f0202ae;
        public static final int waiting_bg_4=0x7f0202af;
        public static final int waiting_bg_5=0x7f0202b0;
        public static final int waiting_bg_6=0x7f0202b1;
        public static final int waiting_bg_7=0x7f0202b2;
        public static final int waiting_bg_8=0x7f0202b3;
        public static final int waiting_bg_9=0x7f0202b4;
        public static final int waiting_dot=0x7f0202b5;
        public static final int wheel_bg=0x7f0202b6;
        public static final int wheel_val=0x7f0202b7;
        public static final int white_point=0x7f0202b8;
        public static final int wlogo01=0x7f0202b9;
        public static final int wlogo02=0x7f0202ba;
        public static final int wlogo03=0x7f0202bb;
        public static final int wlogo04=0x7f0202bc;
        public static final int wlogo05=0x7f0202bd;
        public static final int wlogo06=0x7f0202be;
        public static final int cb_checked=0x7f0202bf;
        public static final int default_avatar=0x7f0202c0;
        public static final int defaulthead=0x7f0202c1;
        public static final int empty_photo=0x7f0202c2;
        public static final int flogo01=0x7f0202c3;
        public static final int flogo02=0x7f0202c4;
        public static final int flogo03=0x7f0202c5;
        public static final int flogo04=0x7f0202c6;
        public static final int flogo05=0x7f0202c7;
        public static final int flogo06=0x7f0202c8;
        public static final int flogo07=0x7f0202c9;
        public static final int flogo08=0x7f0202ca;
        public static final int flogo09=0x7f0202cb;
        public static final int flogo10=0x7f0202cc;
        public static final int ic_launcher=0x7f0202cd;
        public static final int icon=0x7f0202ce;
        public static final int icon_acountmsg=0x7f0202cf;
        public static final int icon_choise_self=0x7f0202d0;
        public static final int icon_dianzishu=0x7f0202d1;
        public static final int icon_expert_help=0x7f0202d2;
        public static final int icon_forum=0x7f0202d3;
        public static final int icon_gongsi=0x7f0202d4;
        public static final int icon_login=0x7f0202d5;
        public static final int icon_miji=0x7f0202d6;
        public static final int icon_shiping=0x7f0202d7;
        public static final int icon_user_help=0x7f0202d8;
        public static final int icon_wangzhan=0x7f0202d9;
        public static final int logo01=0x7f0202da;
        public static final int logo02=0x7f0202db;
        public static final int logo03=0x7f0202dc;
        public static final int logo04=0x7f0202dd;
        public static final int logo05=0x7f0202de;
        public static final int logo06=0x7f0202df;
        public static final int logo07=0x7f0202e0;
        public static final int logo08=0x7f0202e1;
        public static final int logo09=0x7f0202e2;
        public static final int logo10=0x7f0202e3;
        public static final int logo11=0x7f0202e4;
        public static final int logo12=0x7f0202e5;
        public static final int logo13=0x7f0202e6;
        public static final int logo14=0x7f0202e7;
        public static final int logo15=0x7f0202e8;
        public static final int msg_unread=0x7f0202e9;
        public static final int plogo01=0x7f0202ea;
        public static final int plogo02=0x7f0202eb;
        public static final int plogo03=0x7f0202ec;
        public static final int plogo04=0x7f0202ed;
        public static final int plogo05=0x7f0202ee;
        public static final int plogo06=0x7f0202ef;
        public static final int plogo07=0x7f0202f0;
        public static final int plogo08=0x7f0202f1;
        public static final int plogo09=0x7f0202f2;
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
    

    public static final class id {
        public static final int FrameLayout22=0x7f0c0435;
        public static final int btn=0x7f0c021b;
        public static final int button_uploadlog=0x7f0c001e;
        public static final int container_to_group=0x7f0c0009;
        public static final int QQ_ll=0x7f0c02ad;
        public static final int FrameLayout222=0x7f0c0173;
        public static final int QQ=0x7f0c02ae;
        public static final int QQ_edit=0x7f0c02af;
        public static final int dialog_view=0x7f0c0208;
        public static final int alert_message=0x7f0c011f;
        public static final int edit=0x7f0c0120;
        public static final int btn_cancel=0x7f0c00dd;
        public static final int bottom_dialog_lay=0x7f0c012d;
        public static final int bottom_dialog_balance_lay=0x7f0c012e;
        public static final int bottom_dialog_balance_btn_100=0x7f0c012f;
        public static final int bottom_dialog_balance_btn_300=0x7f0c0130;
        public static final int bottom_dialog_balance_btn_cancel=0x7f0c0131;
        public static final int bottom_dialog_category_lay=0x7f0c0132;
        public static final int bottom_dialog_category_lay_user=0x7f0c0133;
        public static final int bottom_dialog_category_img_user=0x7f0c0134;
        public static final int bottom_dialog_category_lay_master=0x7f0c0135;
        public static final int bottom_dialog_category_img_master=0x7f0c0136;
        public static final int bottom_dialog_category_lay_cancel=0x7f0c0137;
        public static final int bottom_dialog_other_lay_stock=0x7f0c0138;
        public static final int bottom_dialog_other_btn_stock=0x7f0c0139;
        public static final int bottom_dialog_other_lay_game=0x7f0c013a;
        public static final int bottom_dialog_other_btn_game=0x7f0c013b;
        public static final int bottom_dialog_other_lay_expertoperator=0x7f0c013c;
        public static final int bottom_dialog_other_btn_expertoperator=0x7f0c013d;
        public static final int bottom_dialog_style_lay=0x7f0c013e;
        public static final int bottom_dialog_sytle_lay_keep=0x7f0c013f;
        public static final int bottom_dialog_style_img_keep=0x7f0c0140;
        public static final int bottom_dialog_sytle_lay_firm=0x7f0c0141;
        public static final int bottom_dialog_style_img_firm=0x7f0c0142;
        public static final int bottom_dialog_style_lay_redical=0x7f0c0143;
        public static final int bottom_dialog_style_img_redical=0x7f0c0144;
        public static final int bottom_dialog_style_lay_cancel=0x7f0c0145;
        public static final int bottom_dialog_username_lay=0x7f0c0146;
        public static final int bottom_dialog_username_edit=0x7f0c0147;
        public static final int bottom_dialog_username_btn_submit=0x7f0c0148;
        public static final int buy_topbar=0x7f0c014a;
        public static final int buy_radio_layout=0x7f0c014b;
        public static final int buy_submit=0x7f0c0151;
        public static final int buy_expert_topbar=0x7f0c0152;
        public static final int buyexpert_radio_layout=0x7f0c0153;
        public static final int buyexpert_submit=0x7f0c0154;
        public static final int ctvQz=0x7f0c0005;
        public static final int ctvRr=0x7f0c0004;
        public static final int ctvSw=0x7f0c0002;
        public static final int ctvTc=0x7f0c0003;
        public static final int btnLogin=0x7f0c02f4;
        public static final int btnShareAllGui=0x7f0c02f5;
        public static final int delete_contact=0x7f0c0469;
        public static final int add_to_blacklist=0x7f0c046a;
        public static final int delete_message=0x7f0c046b;
        public static final int bt_load=0x7f0c0233;
        public static final int btn_speak=0x7f0c0013;
        public static final int btn_chat_add=0x7f0c0010;
        public static final int btn_chat_emo=0x7f0c0011;
        public static final int edit_user_comment=0x7f0c0012;
        public static final int btn_chat_voice=0x7f0c0014;
        public static final int btn_chat_keyboard=0x7f0c0015;
        public static final int btn_chat_send=0x7f0c0016;
        public static final int edit_group_name=0x7f0c00cc;
        public static final int edit_group_introduction=0x7f0c00cd;
        public static final int cb_public=0x7f0c00ce;
        public static final int cb_member_inviter=0x7f0c00d0;
        public static final int detail=0x7f0c02ba;
        public static final int detail_edit=0x7f0c02bb;
        public static final int detail_ll=0x7f0c02b9;
        public static final int category=0x7f0c02a8;
        public static final int category_ll=0x7f0c02a7;
        /** apprise item 
         */
        public static final int apprise_list_item_lay_1=0x7f0c0121;
        public static final int apprise_list_item_img_1=0x7f0c0122;
        public static final int apprise_list_item_lay_2=0x7f0c0123;
        public static final int apprise_item_img_head=0x7f0c0124;
        public static final int apprise_item_iamge=0x7f0c0125;
        public static final int apprise_item_name=0x7f0c0126;
        public static final int apprise_item_content=0x7f0c0127;
        public static final int apprise_item_time=0x7f0c0128;
        public static final int apprise_top=0x7f0c0329;
        public static final int apprise_list=0x7f0c032a;
        public static final int apprise_input=0x7f0c032b;
        public static final int apprise_etext=0x7f0c032c;
        public static final int apprise_submit=0x7f0c032d;
        public static final int apprise_image=0x7f0c032e;
        public static final int bookclassify_root=0x7f0c0129;
        public static final int bookclassify_list=0x7f0c012a;
        public static final int boolclassify_top=0x7f0c012b;
        public static final int bookname=0x7f0c012c;
        public static final int changepassword_topbar=0x7f0c0155;
        public static final int change_psw_old_psw=0x7f0c0157;
        public static final int change_psw_old_et=0x7f0c0158;
        public static final int change_psw_new_psw=0x7f0c015a;
        public static final int change_psw_new_et=0x7f0c015b;
        public static final int change_psw_new_psw_again=0x7f0c015d;
        public static final int change_psw_new_again_et=0x7f0c015e;
        public static final int change_psw_btnConfig=0x7f0c015f;
        public static final int change_psw_btnCancel=0x7f0c0160;
        /** chat 
         */
        public static final int chat_topbar=0x7f0c000b;
        public static final int chat_lay_bottom=0x7f0c0083;
        /**  ebooks 
         */
        public static final int ebooks_lay_1=0x7f0c0020;
        public static final int ebooks_banner=0x7f0c001f;
        public static final int ebooks_etext_search=0x7f0c0021;
        public static final int ebooks_btn_serach=0x7f0c0022;
        public static final int ebooks_list=0x7f0c0023;
        /** expert detail 
         */
        public static final int expertdetail_topbar=0x7f0c0168;
        public static final int expertdetail_username_ll=0x7f0c0169;
        public static final int expertdetail_username_text=0x7f0c016c;
        public static final int expertdetail_style_text=0x7f0c016d;
        public static final int expertdetail_telephone_text=0x7f0c016e;
        public static final int expertdetail_detail_text=0x7f0c016f;
        public static final int expertdetail_detail_rl=0x7f0c0170;
        public static final int expertdetail_s_stock=0x7f0c0171;
        public static final int expertdetail_s_opinion=0x7f0c0172;
        /** expert help 
         */
        public static final int experthelp_topbar=0x7f0c0174;
        public static final int experthelp_ButtomBar=0x7f0c0175;
        /** expertopinion 
         */
        public static final int expertopinion_input=0x7f0c017e;
        public static final int expertopinion_etext=0x7f0c017f;
        public static final int expertopinion_btn=0x7f0c0180;
        public static final int expertstock_img_1=0x7f0c0187;
        public static final int expertstock_ll4=0x7f0c018c;
        public static final int expertstock_ll7=0x7f0c018d;
        public static final int expertstock_ll8=0x7f0c018f;
        public static final int chronometer=0x7f0c0114;
        public static final int chat_img_1=0x7f0c0078;
        /** Private letter 
         */
        public static final int chat_private_letter=0x7f0c0079;
        public static final int commenticon=0x7f0c0263;
        public static final int beijing1=0x7f0c0335;
        public static final int beijing2=0x7f0c0336;
        public static final int duice1=0x7f0c033f;
        public static final int btn_exit=0x7f0c021a;
        public static final int btn_hangup_call=0x7f0c011b;
        public static final int btn_refuse_call=0x7f0c011d;
        public static final int btn_answer_call=0x7f0c011e;
        /** map 
         */
        public static final int bmapView=0x7f0c0222;
        public static final int btn_map_back=0x7f0c0221;
        public static final int expertstock_top = 2131493249;
        public static final int expertstock_touch = 2131493250;
        public static final int expertstock_rl3 = 2131493251;
        public static final int expertstock_rl2 = 2131493253;
        public static final int expertstock_stockquery = 2131493254;
        public static final int expertstock_ll9 = 2131493265;
        public static final int expertstock_rl9 = 2131493267;
        public static final int expertstock_lookdetail = 2131493268;
        public static final int main_functionlayout = 2131493269;
        public static final int expertsubscribe_top = 2131493270;
        public static final int expertsubscribe_touch = 2131493271;
        public static final int expertsubscribe_rl2 = 2131493272;
        public static final int expertsubscribe_ll4 = 2131493273;
        public static final int expertsubscribe_rank = 2131493274;
        public static final int expertsubscribe_style = 2131493275;
        public static final int expertsubscribe_stock = 2131493276;
        public static final int expertsubscribe_detail = 2131493277;
        public static final int expertsubscribe_listview = 2131493278;
        public static final int expertsubscribe_item = 2131493279;
        public static final int expertsubscribe_item_img_head = 2131493280;
        public static final int expertsubscribe_item_lay_3 = 2131493281;
        public static final int expertsubscribe_item_username = 2131493282;
        public static final int expertsubscribe_item_rank = 2131493283;
        public static final int expertsubscribe_item_style = 2131493284;
        public static final int expertsubscribe_lay_1 = 2131493285;
        public static final int expertsubscribe_item_text_1 = 2131493286;
        public static final int expertsubscribe_item_detail = 2131493287;
        public static final int expertsubscribe_item_stock = 2131493288;
        public static final int expertsubscribe_item_lookdetail = 2131493289;
        public static final int expertsubscribe_item_img_2 = 2131493290;
        public static final int gridview = 2131493291;
        public static final int feedback_top = 2131493292;
        public static final int feedback_touch = 2131493293;
        public static final int feedback_ll = 2131493294;
        public static final int feedback_account_text = 2131493295;
        public static final int feedback_account = 2131493296;
        public static final int feedback_ll2 = 2131493297;
        public static final int feedback_submit = 2131493298;
        public static final int feedback_looklist = 2131493299;
        public static final int feedback_check = 2131493300;
        public static final int feedback_check_edit = 2131493301;
        public static final int feedback_check_image = 2131493302;
        public static final int feedback_check_button = 2131493303;
        public static final int feedback_edit = 2131493304;
        public static final int feedbacklist_top = 2131493305;
        public static final int feedbacklist_touch = 2131493306;
        public static final int feedbacklist_rl13 = 2131493307;
        public static final int feedbacklist_item = 2131493308;
        public static final int feedbacklistitem_remark = 2131493309;
        public static final int feedbacklistitem_username = 2131493310;
        public static final int function_btn_shortLineList = 2131493311;
        public static final int function_btn_midlineList = 2131493312;
        public static final int function_btn_valueInvestList = 2131493313;
        public static final int function_btn_expertSubscribe = 2131493314;
        public static final int function_btn_expertStock = 2131493315;
        public static final int head_rootLayout = 2131493316;
        public static final int head_contentLayout = 2131493317;
        public static final int head_arrowImageView = 2131493318;
        public static final int head_progressBar = 2131493319;
        public static final int head_tipsTextView = 2131493320;
        public static final int head_lastUpdatedTextView = 2131493321;
        public static final int hello_bar = 2131493323;
        public static final int hide_root = 2131493324;
        public static final int hide_rl1 = 2131493325;
        public static final int hide_list_lay_1 = 2131493326;
        public static final int hide_like_pic = 2131493327;
        public static final int hide_text1 = 2131493328;
        public static final int hide_like_remainnum = 2131493329;
        public static final int hide_text3 = 2131493330;
        public static final int hide_text2 = 2131493331;
        public static final int frame_layout = 2131493332;
        public static final int layoutImage = 2131493333;
        public static final int myImageView = 2131493334;
        public static final int image_small = 2131493336;
        public static final int image_close = 2131493337;
        public static final int image_big = 2131493338;
        public static final int item_chat_sent_message = 2131493354;
        public static final int iv_avatar = 2131493343;
        public static final int iv_picture = 2131493344;
        public static final int layout_location = 2131493346;
        public static final int item_chat_received_message = 2131493347;
        public static final int layout_voice = 2131493349;
        public static final int iv_voice = 2131493350;
        public static final int iv_fail_resend = 2131493352;
        public static final int listitem_stockname = 2131493356;
        public static final int listitem_stockcode = 2131493357;
        public static final int listitem_nowprice = 2131493358;
        public static final int listitem_recup = 2131493359;
        public static final int listitem_username = 2131493360;
        public static final int listitem_selecttime = 2131493361;
        public static final int listitem_investment_down_img = 2131493362;
        public static final int listitem_investment_down_text_name = 2131493363;
        public static final int listitem_investment_down_text_yield = 2131493364;
        public static final int listitem_investment_down_pgbar = 2131493365;
        public static final int listitem_investment_down_text_investment = 2131493366;
        public static final int listitem_investment_down_text_complete = 2131493367;
        public static final int listitem_investment_down_text_amount = 2131493368;
        public static final int listitem_investment_new_img = 2131493369;
        public static final int listitem_investment_new_text_name = 2131493370;
        public static final int listitem_investment_new_text_amount = 2131493371;
        public static final int listitem_investment_new_text_investment = 2131493372;
        public static final int listitem_investment_new_text_yield = 2131493373;
        public static final int listitem_investor_avatar = 2131493374;
        public static final int listitem_investor_text_name = 2131493375;
        public static final int listitem_investor_btn_hi = 2131493376;
        public static final int listitem_investor_text_usertype = 2131493377;
        public static final int listitem_tutarial_img = 2131493378;
        public static final int listitem_tutarial_title = 2131493379;
        public static final int loadmore_layout = 2131493380;
        public static final int loading_icon = 2131493381;
        public static final int load_more = 2131493382;
        public static final int loginthirdth_topbar = 2131493386;
        public static final int loginthirdth_lay_1 = 2131493387;
        public static final int image_login = 2131493388;
        public static final int loginthirdth_text_1 = 2131493389;
        public static final int loginthirdth_version = 2131493390;
        public static final int loginthirdth_lay_2 = 2131493391;
        public static final int loginthirdth_lay_qq = 2131493392;
        public static final int loginthirdth_img_1 = 2131493393;
        public static final int loginthirdth_qq_name = 2131493394;
        public static final int loginthirdth_img_2 = 2131493395;
        public static final int loginthirdth_qq_state = 2131493396;
        public static final int loginthirdth_lay_sina = 2131493397;
        public static final int loginthirdth_sina_name = 2131493398;
        public static final int loginthirdth_sina_state = 2131493399;
        public static final int loginthirdth_text_2 = 2131493400;
        public static final int map_popview_lay = 2131493404;
        public static final int map_popview_text_name = 2131493405;
        public static final int map_popview_text_2 = 2131493406;
        public static final int map_popview_text_3 = 2131493407;
        public static final int map_popview_btn = 2131493408;
        public static final int midlinelist_top = 2131493411;
        public static final int midlinelist_touch = 2131493412;
        public static final int midlinelist_ll5 = 2131493413;
        public static final int midlinelist_day = 2131493414;
        public static final int midlinelist_week = 2131493415;
        public static final int midlinelist_month = 2131493416;
        public static final int midlinelist_season = 2131493417;
        public static final int midlinelist_refresh = 2131493418;
        public static final int midlinelist_rl2 = 2131493419;
        public static final int midlinelist_ll25 = 2131493420;
        public static final int midlinelist_ll24 = 2131493421;
        public static final int midlinelist_namecode = 2131493422;
        public static final int midlinelist_stockprice = 2131493423;
        public static final int midlinelist_stockchange = 2131493424;
        public static final int midlinelist_expertname = 2131493425;
        public static final int midlinelist_stocktime = 2131493426;
        public static final int main = 2131493428;
        public static final int myaccount_top = 2131493429;
        public static final int myaccount_touch = 2131493430;
        public static final int myacount_userphoto_ll = 2131493431;
        public static final int myacount_userphoto = 2131493432;
        public static final int myaccount_img_1 = 2131493433;
        public static final int myaccount_changephoto = 2131493434;
        public static final int myaccount_lay_1 = 2131493435;
        public static final int mycount_lay_username = 2131493436;
        public static final int mycount_username_text = 2131493437;
        public static final int myaccount_img_2 = 2131493438;
        public static final int mycount_lay_category = 2131493439;
        public static final int mycount_category_text = 2131493440;
        public static final int myaccount_img_3 = 2131493441;
        public static final int mycount_lay_style = 2131493442;
        public static final int mycount_style_text = 2131493443;
        public static final int myaccount_img_4 = 2131493444;
        public static final int mycount_lay_telephone = 2131493445;
        public static final int mycount_telephone_text = 2131493446;
        public static final int myaccount_img_5 = 2131493447;
        public static final int mycount_lay_detail = 2131493448;
        public static final int mycount_detail_edit = 2131493449;
        public static final int mycount_text_1 = 2131493450;
        public static final int mycount_lay_balance = 2131493451;
        public static final int mycount_btn_balance = 2131493452;
        public static final int myopinion_item_rl1 = 2131493453;
        public static final int myopinion_item_auther = 2131493454;
        public static final int myopinion_item_time = 2131493455;
        public static final int myopinion_item_content = 2131493456;
        public static final int myopinion_item_rl2 = 2131493457;
        public static final int myopinion_item_comment = 2131493458;
        public static final int myopinion_item_img_1 = 2131493459;
        public static final int myopinion_item_praise = 2131493460;
        public static final int myopinion_item_checked = 2131493461;
        public static final int network_error_text = 2131493462;
        public static final int network_error_button = 2131493463;
        public static final int normal_list_item_layout = 2131493464;
        public static final int opinion_item_rl1 = 2131493465;
        public static final int opinion_item_head = 2131493466;
        public static final int opinion_item_auther = 2131493467;
        public static final int opinion_item_category = 2131493468;
        public static final int opinion_item_style = 2131493469;
        public static final int opinion_item_time = 2131493470;
        public static final int opinion_item_content = 2131493471;
        public static final int opinion_item_rl2 = 2131493472;
        public static final int opinion_item_lay_3 = 2131493473;
        public static final int opinion_item_lay_4 = 2131493474;
        public static final int opinion_item_comment = 2131493476;
        public static final int likeicon = 2131493477;
        public static final int opinion_item_praise = 2131493478;
        public static final int investment_banner = 2131492900;
        public static final int investment_new_list = 2131492901;
        public static final int investment_down_list = 2131492902;
        public static final int invest_banner = 2131492903;
        public static final int invest_etext_num = 2131492904;
        public static final int invest_btn_submit = 2131492905;
        public static final int investmentinfo_banner = 2131492906;
        public static final int investmentinfo_img_head = 2131492907;
        public static final int investmentinfo_text_name = 2131492908;
        public static final int investmentinfo_text_ratio = 2131492909;
        public static final int investmentinfo_text_type = 2131492910;
        public static final int investmentinfo_text_amount = 2131492911;
        public static final int investmentinfo_text_investment = 2131492912;
        public static final int investmentinfo_text_yield = 2131492913;
        public static final int investmentinfo_text_personNumber = 2131492914;
        public static final int investmentinfo_text_introduction = 2131492915;
        public static final int investmentinfo_img_yield = 2131492916;
        public static final int investmentinfo_text_des = 2131492917;
        public static final int investmentinfo_text_team = 2131492918;
        public static final int investmentinfo_text_riskdes = 2131492919;
        public static final int investmentinfo_text_profit_model = 2131492920;
        public static final int investmentinfo_text_fituser = 2131492921;
        public static final int investmentinfo_text_superiority = 2131492922;
        public static final int investorinfo_topbar = 2131492923;
        public static final int investor_header = 2131492924;
        public static final int investor_name = 2131492925;
        public static final int investor_level = 2131492926;
        public static final int investor_style = 2131492927;
        public static final int investor_userType = 2131492928;
        public static final int investor_attention = 2131492929;
        public static final int investor_saw = 2131492930;
        public static final int investor_atten = 2131492931;
        public static final int investor_text1 = 2131492932;
        public static final int investor_signature = 2131492933;
        public static final int investor_text2 = 2131492934;
        public static final int investor_details = 2131492935;
        public static final int investor_phone = 2131492936;
        public static final int investor_say_hello = 2131493193;
        public static final int iv_username = 2131492938;
        public static final int iv_password = 2131492940;
        public static final int main_lay_1 = 2131492942;
        public static final int main_top_lay_background = 2131492943;
        public static final int main_lay_2 = 2131492944;
        public static final int main_top_lay_1 = 2131492945;
        public static final int main_top_img_1 = 2131492946;
        public static final int main_top_text_1 = 2131492947;
        public static final int main_top_lay_2 = 2131492948;
        public static final int main_top_img_2 = 2131492949;
        public static final int main_top_text_2 = 2131492950;
        public static final int main_top_lay_3 = 2131492951;
        public static final int main_top_img_3 = 2131492952;
        public static final int main_top_text_3 = 2131492953;
        public static final int main_top_lay_4 = 2131492954;
        public static final int main_top_img_4 = 2131492955;
        public static final int main_top_text_4 = 2131492956;
        public static final int main_top_lay_5 = 2131492957;
        public static final int main_top_img_5 = 2131492958;
        public static final int main_top_text_5 = 2131492959;
        public static final int main_img_tag = 2131492960;
        public static final int main_lay_second = 2131492961;
        public static final int main_lay_list = 2131492962;
        public static final int main_lay_list_1 = 2131492963;
        public static final int main_lay_list_2 = 2131492964;
        public static final int main_lay_list_3 = 2131492965;
        public static final int main_lay_list_4 = 2131492966;
        public static final int main_lay_list_5 = 2131492967;
        public static final int main_recsix = 2131492968;
        public static final int hello_title = 2131492969;
        public static final int hello_mygroupview = 2131492970;
        public static final int hello_btn_bottom = 2131492971;
        public static final int main_chat_bar = 2131492978;
        public static final int main_lay_chat = 2131492979;
        public static final int main_lay_chat_0 = 2131492981;
        public static final int main_lay_chat_1 = 2131492982;
        public static final int main_lay_chat_2 = 2131492983;
        public static final int main_lay_chat_3 = 2131492986;
        public static final int main_chat_line_1 = 2131492987;
        public static final int main_chat_recuserinfo = 2131492988;
        public static final int main_chat_name = 2131492989;
        public static final int main_chat_level = 2131492990;
        public static final int main_chat_type = 2131492991;
        public static final int main_chat_style = 2131492992;
        public static final int main_chat_recpager = 2131492993;
        public static final int main_lay_chat_4 = 2131492996;
        public static final int main_lay_chat_5 = 2131492997;
        public static final int main_tutarial_lay_1 = 2131493006;
        public static final int main_tutarial_lay_2 = 2131493007;
        public static final int main_tutarial_lay_3 = 2131493008;
        public static final int main_tutarial_lay_4 = 2131493009;
        public static final int main_tutarial_lay_5 = 2131493010;
        public static final int main_tutarial_lay_6 = 2131493011;
        public static final int main_tutarial_lay_7 = 2131493012;
        public static final int main_tutarial_lay_8 = 2131493013;
        public static final int main_tutarial_lay_9 = 2131493014;
        public static final int main_tutarial_lay_10 = 2131493015;
        public static final int main_tutarial_lay_11 = 2131493016;
        public static final int main_tutarial_lay_12 = 2131493017;
        public static final int main_lay_tutorial_vip = 2131493005;
        public static final int main_lay_tutorial = 2131493004;
        public static final int main_lay_train = 2131493018;
        public static final int main_lay_train_1 = 2131493019;
        public static final int main_lay_train_2 = 2131493020;
        public static final int main_lay_train_3 = 2131493021;
        public static final int main_lay_train_4 = 2131493022;
        public static final int main_lay_train_5 = 2131493023;
        public static final int main_lay_train_6 = 2131493024;
        public static final int main_lay_train_7 = 2131493025;
        public static final int main_lay_train_8 = 2131493026;
        public static final int main_lay_acount = 2131493027;
        public static final int main_lay_acount_1 = 2131493028;
        public static final int main_lay_acount_2 = 2131493029;
        public static final int main_lay_acount_3 = 2131493030;
        public static final int main_lay_acount_4 = 2131493031;
        public static final int main_lay_acount_5 = 2131493032;
        public static final int main_lay_acount_6 = 2131493033;
        public static final int main_lay_acount_7 = 2131493034;
        public static final int main_lay_acount_8 = 2131493035;
        public static final int main_lay_data = 2131493036;
        public static final int main_lay_data_top = 2131493037;
        public static final int main_lay_data_buy = 2131493038;
        public static final int main_lay_share = 2131493039;
        public static final int main_lay_share_img_1 = 2131493040;
        public static final int main_lay_share_text_1 = 2131493041;
        public static final int main_lay_share_text_remainnum = 2131493042;
        public static final int main_lay_share_text_3 = 2131493043;
        public static final int main_lay_share_text_2 = 2131493044;
        public static final int hide_list_img_1 = 2131493045;
        public static final int main_lay_buy = 2131493046;
        public static final int list_buy = 2131493047;
        public static final int hide_imgbtn = 2131493048;
        public static final int main_lay_data_title = 2131493049;
        public static final int main_lay_data_show = 2131493050;
        public static final int main_lay_data_btn_shai = 2131493051;
        public static final int main_lay_data_btn_pai = 2131493052;
        public static final int main_lay_data_text_shai = 2131493053;
        public static final int main_grid = 2131493054;
        public static final int main_lay_data_bottom_1 = 2131493055;
        public static final int main_expandable_list = 2131493057;
        public static final int main_list = 2131493056;
        public static final int main_list_day = 2131493058;
        public static final int main_list_week = 2131493059;
        public static final int main_list_month = 2131493060;
        public static final int main_list_season = 2131493061;
        public static final int main_lay_data_bottom_2 = 2131493062;
        public static final int main_list_timesort = 2131493063;
        public static final int main_list_recupsort = 2131493064;
        public static final int main_lay_data_input = 2131493065;
        public static final int main_lay_data_etext = 2131493066;
        public static final int main_lay_data_btn = 2131493067;
        public static final int ll_open_invite = 2131493071;
        public static final int image = 2131493119;
        public static final int loading_layout = 2131493121;
        public static final int ll_voice_control = 2131493144;
        public static final int iv_mute = 2131493145;
        public static final int iv_handsfree = 2131493146;
        public static final int ll_coming_call = 2131493148;
        public static final int iv_record = 2131492878;
        public static final int layout_record = 2131492877;
        public static final int layout_more = 2131492887;
        public static final int layout_emo = 2131492888;
        public static final int layout_add = 2131492890;
        public static final int gridView = 2131492891;
        public static final int layout_old = 2131493206;
        public static final int layout_new = 2131493209;
        public static final int layout_new_again = 2131493212;
        public static final int list = 2131492874;
        public static final int mListView = 2131492876;
        public static final int header_layout_leftview_container = 2131493217;
        public static final int header_layout_middleview_container = 2131493218;
        public static final int header_htv_subtitle = 2131493219;
        public static final int header_layout_rightview_container = 2131493220;
        public static final int header_layout_imagebuttonlayout = 2131493221;
        public static final int header_ib_imagebutton = 2131493222;
        public static final int header = 2131493866;
        public static final int mycount_username_ll = 2131493226;
        public static final int mycount_username = 2131493227;
        public static final int mygroupview_batch_checked = 2131493970;
        public static final int name = 2131492872;
        public static final int mygroupview_header = 2131493968;
        public static final int mygroupview_name = 2131493969;
        public static final int myopinion_top = 2131493239;
        public static final int myopinion_list = 2131493240;
        public static final int myopinion_layout = 2131493241;
        public static final int myopinion_btn_all = 2131493242;
        public static final int myopinion_btn_delete = 2131493243;
        public static final int floating_header = 2131493082;
        public static final int mapsView = 2131492870;
        public static final int menu_settings = 2131493996;
        public static final int listView = 2131493834;
        public static final int mainTopBar = 2131493795;
        public static final int llTitle = 2131492864;
        public static final int llBody = 2131492865;
        public static final int main_image = 2131493517;
        public static final int main_title = 2131493518;
        public static final int img = 2131493090;
        public static final int miji1 = 2131493688;
        public static final int midline_ll5 = 2131493726;
        public static final int midline_timesort = 2131493727;
        public static final int midline_recupsort = 2131493728;
        public static final int midline_refresh = 2131493729;
        public static final int midline_rl2 = 2131493730;
        public static final int midline_ll25 = 2131493731;
        public static final int midline_ll24 = 2131493732;
        public static final int midline_namecode = 2131493733;
        public static final int midline_stockprice = 2131493734;
        public static final int midline_stockchange = 2131493735;
        public static final int midline_stockoperation = 2131493736;
        public static final int midline_stocktime = 2131493737;
        public static final int head_img_down = 2131493529;
        public static final int lllll = 2131493565;
        public static final int layout_ll0 = 2131493555;
        public static final int opinion_list       = 2131493245;
        public static final int opinion_top        = 2131493244;
        public static final int order_banner       = 2131493073;
        public static final int order_btn_pay      = 2131493074;
        public static final int order_code         = 2131493075;
        public static final int order_num          = 2131493078;
        public static final int order_time         = 2131493076;
        public static final int order_title        = 2131493077;
        public static final int pager_emo          = 2131492889;
        public static final int pagerview_image    = 2131493479;
        public static final int password           = 2131492941;
        public static final int password_edit      = 2131493539;
        public static final int password_ll        = 2131493538;
        public static final int pb_load_local      = 2131493120;
        public static final int people_header      = 2131493480;
        public static final int picture_addselfchoice = 2131493485;
        public static final int picture_back       = 2131493521;
        public static final int picture_daykline   = 2131493509;
        public static final int picture_high       = 2131493497;
        public static final int picture_high_text  = 2131493496;
        public static final int picture_lastchangetime = 2131493488;
        public static final int picture_lastchangetime_text = 2131493487;
        public static final int picture_ll10       = 2131493498;
        public static final int picture_ll11       = 2131493501;
        public static final int picture_ll12       = 2131493504;
        public static final int picture_ll17       = 2131493524;
        public static final int picture_ll2        = 2131493507;
        public static final int picture_ll7        = 2131493489;
        public static final int picture_ll8        = 2131493492;
        public static final int picture_ll9        = 2131493495;
        public static final int picture_low        = 2131493500;
        public static final int picture_low_text   = 2131493499;
        public static final int picture_monthkline = 2131493511;
        public static final int picture_picture    = 2131493513;
        public static final int picture_recup      = 2131493484;
        public static final int picture_recup_text = 2131493483;
        public static final int picture_rl15       = 2131493519;
        public static final int picture_rl16       = 2131493523;
        public static final int picture_rl2        = 2131493482;
        public static final int picture_rl3        = 2131493486;
        public static final int picture_rl5        = 2131493512;
        public static final int picture_show       = 2131493514;
        public static final int picture_stockcode  = 2131493522;
        public static final int picture_stockname  = 2131493520;
        public static final int picture_timechart  = 2131493508;
        public static final int picture_tip        = 2131493515;
        public static final int picture_todayprice = 2131493491;
        public static final int picture_todayprice_text = 2131493490;
        public static final int picture_turnover   = 2131493506;
        public static final int picture_turnover_text = 2131493505;
        public static final int picture_volume     = 2131493503;
        public static final int picture_volume_text = 2131493502;
        public static final int picture_weekkline  = 2131493510;
        public static final int picture_yestodayprice = 2131493494;
        public static final int picture_yestodayprice_text = 2131493493;
        public static final int pop_layout         = 2131493083;
        public static final int popup_change_self_info = 2131493084;
        public static final int private_header     = 2131493525;
        public static final int private_img        = 2131493527;
        public static final int private_list       = 2131493086;
        public static final int private_name       = 2131493526;
        public static final int private_num        = 2131493528;
        public static final int progressBar        = 2131493122;
        public static final int progressBar1       = 2131493223;
        public static final int progress_bar_parent = 2131493881;
        public static final int progress_load      = 2131493345;
        public static final int pull_to_refresh_image = 2131493905;
        public static final int pull_to_refresh_progress = 2131493383;
        public static final int pull_to_refresh_text = 2131493906;
        public static final int pull_to_refresh_updated_at = 2131493907;
        public static final int pull_widget        = 2131493322;
        public static final int question_answerA   = 2131493099;
        public static final int question_answerB   = 2131493102;
        public static final int question_answerC   = 2131493105;
        public static final int question_answerD   = 2131493108;
        public static final int question_btn_next  = 2131493109;
        public static final int question_btn_submit = 2131493111;
        public static final int question_img_1     = 2131493110;
        public static final int question_lay_3     = 2131493094;
        public static final int question_lay_4     = 2131493092;
        public static final int question_layout2   = 2131493096;
        public static final int question_layoutA   = 2131493097;
        public static final int question_layoutB   = 2131493100;
        public static final int question_layoutC   = 2131493103;
        public static final int question_layoutD   = 2131493106;
        public static final int question_layout_1  = 2131493088;
        public static final int question_layout_2  = 2131493093;
        public static final int question_text1     = 2131493098;
        public static final int question_text2     = 2131493101;
        public static final int question_text3     = 2131493104;
        public static final int question_text4     = 2131493107;
        public static final int question_text_q    = 2131493091;
        public static final int question_topbar    = 2131493087;
        public static final int radioBtnHalfYear   = 2131493199;
        public static final int radioBtnMonth      = 2131493197;
        public static final int radioBtnSeason     = 2131493198;
        public static final int radioBtnWeek       = 2131493196;
        public static final int radioBtnYear       = 2131493200;
        public static final int rec_bottom_lay     = 2131492994;
        public static final int rec_topbtn_lay     = 2131492980;
        public static final int registFrameLayout01 = 2131493530;
        public static final int registerTopBar     = 2131493531;
        public static final int register_cancel    = 2131493558;
        public static final int register_main      = 2131493533;
        public static final int register_ok        = 2131493556;
        public static final int register_register1 = 2131493534;
        public static final int register_save      = 2131493560;
        public static final int register_space1    = 2131493532;
        public static final int register_space3    = 2131493535;
        public static final int register_space4    = 2131493557;
        public static final int relative_layout    = 2131493335;
        public static final int remove             = 2131493997;
        public static final int repassword         = 2131493541;
        public static final int repassword_edit    = 2131493542;
        public static final int repassword_ll      = 2131493540;
        public static final int rl_title_bar       = 2131493079;
        public static final int root               = 2131493516;
        public static final int root_layout        = 2131493137;
        public static final int save               = 2131493559;
        public static final int say_hello          = 2131492937;
        public static final int scitemlist_cancle  = 2131493611;
        public static final int scitemlist_nowprice = 2131493609;
        public static final int scitemlist_recup   = 2131493610;
        public static final int scitemlist_selecttime = 2131493612;
        public static final int scitemlist_stockcode = 2131493608;
        public static final int scitemlist_stockname = 2131493607;
        public static final int search_avatar      = 2131492999;
        public static final int search_banner      = 2131493112;
        public static final int search_btn_sayhi   = 2131493003;
        public static final int search_btn_search  = 2131493114;
        public static final int search_btn_skip    = 2131493002;
        public static final int search_edit        = 2131493113;
        public static final int search_lay_hint    = 2131492998;
        public static final int search_list        = 2131493118;
        public static final int search_text        = 2131493833;
        public static final int search_text_msg    = 2131493001;
        public static final int search_text_name   = 2131493000;
        public static final int section            = 2131493829;
        public static final int selfchoice_addselfchoice = 2131493568;
        public static final int selfchoice_changeable_info = 2131493573;
        public static final int selfchoice_divide  = 2131493569;
        public static final int selfchoice_divide_experts = 2131493572;
        public static final int selfchoice_divide_expertsstocks = 2131493571;
        public static final int selfchoice_divide_selfchoice = 2131493570;
        public static final int selfchoice_edit    = 2131493566;
        public static final int selfchoice_experts_detail = 2131493586;
        public static final int selfchoice_experts_expertname = 2131493585;
        public static final int selfchoice_experts_list = 2131493593;
        public static final int selfchoice_experts_ll = 2131493590;
        public static final int selfchoice_experts_rank = 2131493588;
        public static final int selfchoice_experts_refreshbtn = 2131493592;
        public static final int selfchoice_experts_rl = 2131493584;
        public static final int selfchoice_experts_root = 2131493583;
        public static final int selfchoice_experts_stock = 2131493587;
        public static final int selfchoice_experts_style = 2131493589;
        public static final int selfchoice_experts_timebtn = 2131493591;
        public static final int selfchoice_expertsstock_listview = 2131493605;
        public static final int selfchoice_expertsstock_ll = 2131493595;
        public static final int selfchoice_expertsstock_namecode = 2131493600;
        public static final int selfchoice_expertsstock_order = 2131493597;
        public static final int selfchoice_expertsstock_recupsort = 2131493596;
        public static final int selfchoice_expertsstock_rl = 2131493598;
        public static final int selfchoice_expertsstock_rl2 = 2131493599;
        public static final int selfchoice_expertsstock_root = 2131493594;
        public static final int selfchoice_expertsstock_stockchange = 2131493602;
        public static final int selfchoice_expertsstock_stockoperation = 2131493603;
        public static final int selfchoice_expertsstock_stockprice = 2131493601;
        public static final int selfchoice_expertsstock_stocktime = 2131493604;
        public static final int selfchoice_itemlist = 2131493606;
        public static final int selfchoice_search  = 2131493567;
        public static final int selfchoice_selfchoice_ll = 2131493574;
        public static final int selfchoice_selfchoice_namecode = 2131493578;
        public static final int selfchoice_selfchoice_recupsort = 2131493575;
        public static final int selfchoice_selfchoice_refresh = 2131493614;
        public static final int selfchoice_selfchoice_rl = 2131493576;
        public static final int selfchoice_selfchoice_rl2 = 2131493577;
        public static final int selfchoice_selfchoice_root = 2131493613;
        public static final int selfchoice_selfchoice_stockchange = 2131493580;
        public static final int selfchoice_selfchoice_stockoperation = 2131493581;
        public static final int selfchoice_selfchoice_stockprice = 2131493579;
        public static final int selfchoice_selfchoice_stocktime = 2131493582;
        public static final int selfchoice_top     = 2131493564;
        public static final int setChecked1        = 2131492972;
        public static final int setChecked2        = 2131492973;
        public static final int setChecked3        = 2131492974;
        public static final int setChecked4        = 2131492975;
        public static final int setChecked5        = 2131492976;
        public static final int setChecked6        = 2131492977;
        public static final int sharefriend_feedback = 2131493624;
        public static final int sharefriend_gap    = 2131493618;
        public static final int sharefriend_homepage = 2131493616;
        public static final int sharefriend_ll3    = 2131493622;
        public static final int sharefriend_myaccount = 2131493619;
        public static final int sharefriend_name   = 2131493617;
        public static final int sharefriend_rl1    = 2131493615;
        public static final int sharefriend_selfchoice = 2131493625;
        public static final int sharefriend_sharefriend = 2131493623;
        public static final int shortline_ll24     = 2131493745;
        public static final int shortline_ll25     = 2131493744;
        public static final int shortline_ll5      = 2131493740;
        public static final int shortline_namecode = 2131493746;
        public static final int shortline_recupsort = 2131493742;
        public static final int shortline_rl2      = 2131493743;
        public static final int shortline_stockchange = 2131493748;
        public static final int shortline_stockoperation = 2131493749;
        public static final int shortline_stockprice = 2131493747;
        public static final int shortline_stocktime = 2131493750;
        public static final int shortline_timesort = 2131493741;
        public static final int shortlinelist_day  = 2131493629;
        public static final int shortlinelist_expertname = 2131493639;
        public static final int shortlinelist_ll24 = 2131493635;
        public static final int shortlinelist_ll5  = 2131493628;
        public static final int shortlinelist_month = 2131493631;
        public static final int shortlinelist_namecode = 2131493636;
        public static final int shortlinelist_refresh = 2131493633;
        public static final int shortlinelist_rl2  = 2131493634;
        public static final int shortlinelist_season = 2131493632;
        public static final int shortlinelist_stockchange = 2131493638;
        public static final int shortlinelist_stockprice = 2131493637;
        public static final int shortlinelist_stocktime = 2131493640;
        public static final int shortlinelist_top  = 2131493626;
        public static final int shortlinelist_touch = 2131493627;
        public static final int shortlinelist_week = 2131493630;
        public static final int show_item_btn_submit = 2131493656;
        public static final int show_item_comment1_content = 2131493650;
        public static final int show_item_comment1_name = 2131493649;
        public static final int show_item_comment2_content = 2131493653;
        public static final int show_item_comment2_name = 2131493652;
        public static final int show_item_content  = 2131493641;
        public static final int show_item_etext    = 2131493655;
        public static final int show_item_img      = 2131493642;
        public static final int show_item_lay_2    = 2131493654;
        public static final int show_item_lay_3    = 2131493648;
        public static final int show_item_lay_4    = 2131493651;
        public static final int show_item_lay_appraise = 2131493644;
        public static final int show_item_lay_praise = 2131493645;
        public static final int show_item_name     = 2131493643;
        public static final int show_item_text_appraise = 2131493646;
        public static final int show_item_text_praise = 2131493647;
        public static final int show_list_item_btn_submit = 2131493672;
        public static final int show_list_item_comment1_content = 2131493666;
        public static final int show_list_item_comment1_name = 2131493665;
        public static final int show_list_item_comment2_content = 2131493669;
        public static final int show_list_item_comment2_name = 2131493668;
        public static final int show_list_item_content = 2131493657;
        public static final int show_list_item_etext = 2131493671;
        public static final int show_list_item_img = 2131493658;
        public static final int show_list_item_lay_2 = 2131493670;
        public static final int show_list_item_lay_3 = 2131493664;
        public static final int show_list_item_lay_4 = 2131493667;
        public static final int show_list_item_lay_appraise = 2131493660;
        public static final int show_list_item_lay_praise = 2131493661;
        public static final int show_list_item_name = 2131493659;
        public static final int show_list_item_text_appraise = 2131493662;
        public static final int show_list_item_text_praise = 2131493663;
        public static final int showup_list       = 2131493753;
        public static final int sidebar            = 2131493081;
        public static final int skill_1            = 2131493684;
        public static final int skill_2            = 2131493687;
        public static final int skill_3            = 2131493689;
        public static final int skill_4            = 2131493694;
        public static final int skill_img1         = 2131493682;
        public static final int skill_img2         = 2131493696;
        public static final int skill_title        = 2131493681;
        public static final int skill_txt1         = 2131493683;
        public static final int skill_txt2         = 2131493697;
        public static final int skilltrain_top     = 2131493679;
        public static final int skilltrain_touch   = 2131493680;
        public static final int slideBar           = 2131493835;
        public static final int spinner1           = 2131493115;
        public static final int spinner2           = 2131493116;
        public static final int spinner3           = 2131493117;
        public static final int spinner_catrgory   = 2131493548;
        public static final int spinner_user       = 2131493545;
        public static final int splash_img         = 2131493698;
        public static final int splash_version     = 2131493699;
        public static final int stock_code         = 2131493262;
        public static final int stock_code_text    = 2131493257;
        public static final int stock_name         = 2131493264;
        public static final int stock_name_text    = 2131493258;
        public static final int stock_opt          = 2131493266;
        public static final int stock_opt_text     = 2131493259;
        public static final int stock_query        = 2131493252;
        public static final int stock_query_edit   = 2131493256;
        public static final int stockbook_item_name = 2131493703;
        public static final int stockbook_list     = 2131493702;
        public static final int stockbook_root     = 2131493700;
        public static final int stockbook_warn     = 2131493701;
        public static final int stockhistory_img_1 = 2131493717;
        public static final int stockhistory_img_2 = 2131493708;
        public static final int stockhistory_ll4   = 2131493711;
        public static final int stockhistory_ll5   = 2131493705;
        public static final int stockhistory_namecode = 2131493712;
        public static final int stockhistory_order = 2131493707;
        public static final int stockhistory_recupsort = 2131493706;
        public static final int stockhistory_refresh = 2131493709;
        public static final int stockhistory_rl2   = 2131493710;
        public static final int stockhistory_stockchange = 2131493714;
        public static final int stockhistory_stockoperation = 2131493715;
        public static final int stockhistory_stockprice = 2131493713;
        public static final int stockhistory_stocktime = 2131493716;
        public static final int stockhistory_top   = 2131493704;
        public static final int stocklist          = 2131493355;
        public static final int stocklist_list_add = 2131493722;
        public static final int stocklist_nowprice = 2131493720;
        public static final int stocklist_recup    = 2131493721;
        public static final int stocklist_selecttime = 2131493723;
        public static final int stocklist_stockcode = 2131493719;
        public static final int stocklist_stockname = 2131493718;
        public static final int stockmidline_top   = 2131493724;
        public static final int stockmidline_touch = 2131493725;
        public static final int stockshortline_top = 2131493738;
        public static final int stockshortline_touch = 2131493739;
        public static final int stockshowup_top    = 2131493751;
        public static final int stockshowup_touch  = 2131493752;
        public static final int stocktrain_top     = 2131493755;
        public static final int stocktrain_touch   = 2131493756;
        public static final int stockvideos_img_1  = 2131493760;
        public static final int stockvideos_item_img = 2131493762;
        public static final int stockvideos_item_videolong = 2131493764;
        public static final int stockvideos_item_videoname = 2131493763;
        public static final int stockvideos_list   = 2131493761;
        public static final int stockvideos_root   = 2131493758;
        public static final int stockvideos_warn   = 2131493759;
        public static final int swing_card         = 2131493142;
        public static final int tabhost            = 2131493765;
        public static final int telephone          = 2131493553;
        public static final int telephone_edit     = 2131493554;
        public static final int telephone_ll       = 2131493552;
        public static final int text1              = 2131493089;
        public static final int text2              = 2131493095;
        public static final int textView           = 2131493123;
        public static final int tipTextView        = 2131493385;
        public static final int title              = 2131492892;
        public static final int top                = 2131493802;
        public static final int topLayout          = 2131493138;
        public static final int top_bar            = 2131492871;
        public static final int topbar_btn         = 2131493801;
        public static final int topbar_btn_back    = 2131493796;
        public static final int topbar_img         = 2131493798;
        public static final int topbar_img_1       = 2131493797;
        public static final int topbar_img_line    = 2131493800;
        public static final int topbar_title       = 2131493799;
        public static final int topfriend_ask      = 2131493768;
        public static final int topfriend_cry      = 2131493771;
        public static final int topfriend_feedback = 2131493772;
        public static final int topfriend_laugh    = 2131493767;
        public static final int topfriend_listen   = 2131493770;
        public static final int topfriend_show     = 2131493766;
        public static final int topfriend_talk     = 2131493769;
        public static final int topgod_homepage    = 2131493777;
        public static final int topgod_stockforum  = 2131493773;
        public static final int topgod_stockmidline = 2131493775;
        public static final int topgod_stocksecret = 2131493776;
        public static final int topgod_stockshort  = 2131493774;
        public static final int tophelp_expertguide = 2131493784;
        public static final int tophelp_information = 2131493782;
        public static final int tophelp_login      = 2131493778;
        public static final int tophelp_myaccount  = 2131493781;
        public static final int tophelp_normalguide = 2131493783;
        public static final int tophelp_selfchoice = 2131493780;
        public static final int tophelp_share      = 2131493779;
        public static final int toplist_expertstock = 2131493789;
        public static final int toplist_expertsubscribe = 2131493788;
        public static final int toplist_middle     = 2131493786;
        public static final int toplist_short      = 2131493785;
        public static final int toplist_valueinvest = 2131493787;
        public static final int toptrain_book      = 2131493791;
        public static final int toptrain_phonesites = 2131493792;
        public static final int toptrain_stockcompany = 2131493794;
        public static final int toptrain_stockforum = 2131493793;
        public static final int toptrain_video     = 2131493790;
        public static final int tradestyle         = 2131493547;
        public static final int tradestyle_ll      = 2131493546;
        public static final int trainlist          = 2131493803;
        public static final int tutarial_banner    = 2131493124;
        public static final int tutarial_text_content = 2131493125;
        public static final int tv_call_state      = 2131493139;
        public static final int tv_calling_duration = 2131493141;
        public static final int tv_camera          = 2131493340;
        public static final int tv_contact_details = 2131493080;
        public static final int tv_location        = 2131493341;
        public static final int tv_message         = 2131493348;
        public static final int tv_nick            = 2131493143;
        public static final int tv_picture         = 2131493339;
        public static final int tv_send_status     = 2131493353;
        public static final int tv_text            = 2131493401;
        public static final int tv_time            = 2131493342;
        public static final int tv_version         = 2131492893;
        public static final int tv_voice_length    = 2131493351;
        public static final int tv_voice_tips      = 2131492879;
        public static final int txt_experthelp     = 2131493238;
        public static final int txt_userhelp       = 2131493944;
        public static final int umeng_common_icon_view = 2131493804;
        public static final int umeng_common_notification = 2131493808;
        public static final int umeng_common_notification_controller = 2131493805;
        public static final int umeng_common_progress_bar = 2131493811;
        public static final int umeng_common_progress_text = 2131493810;
        public static final int umeng_common_rich_notification_cancel = 2131493807;
        public static final int umeng_common_rich_notification_continue = 2131493806;
        public static final int umeng_common_title = 2131493809;
        public static final int umeng_socialize_action_comment_im = 2131493814;
        public static final int umeng_socialize_action_comment_tv = 2131493815;
        public static final int umeng_socialize_action_like_tv = 2131493819;
        public static final int umeng_socialize_action_pv_im = 2131493827;
        public static final int umeng_socialize_action_pv_tv = 2131493828;
        public static final int umeng_socialize_action_share_im = 2131493822;
        public static final int umeng_socialize_action_share_tv = 2131493823;
        public static final int umeng_socialize_action_user_center_im = 2131493825;
        public static final int umeng_socialize_action_user_center_tv = 2131493826;
        public static final int umeng_socialize_alert_body = 2131493838;
        public static final int umeng_socialize_alert_button = 2131493840;
        public static final int umeng_socialize_alert_footer = 2131493839;
        public static final int umeng_socialize_avatar_imv = 2131493830;
        public static final int umeng_socialize_bind_cancel = 2131493847;
        public static final int username=0x7f0c004b;
        public static final int userinfo_topbar=0x7f0c0106;
        public static final int userinfo_text_name=0x7f0c0107;
        public static final int userinfo_text_level=0x7f0c0108;
        public static final int userlist_top=0x7f0c0109;
        public static final int userlist_rl2=0x7f0c010a;
        public static final int userlist_list=0x7f0c010b;
        public static final int userlist_item_head=0x7f0c010c;
        public static final int userlist_item_name=0x7f0c010d;
        public static final int userlist_item_style=0x7f0c010e;
        public static final int userlist_item_write=0x7f0c010f;
        public static final int vip_btn_skip=0x7f0c0110;
        public static final int username_ll=0x7f0c02a0;
        public static final int username_edit=0x7f0c02a1;
        public static final int yaodian1=0x7f0c033a;
        public static final int yaodian2=0x7f0c033b;
        public static final int yaodian3=0x7f0c033c;
        public static final int yaodian4=0x7f0c033d;
        public static final int website_root=0x7f0c037a;
        public static final int websites_ll5=0x7f0c037d;
        public static final int umeng_socialize_funcation_area=0x7f0c03b4;
        public static final int umeng_socialize_comment_bt=0x7f0c03b5;
        public static final int umeng_socialize_like_bt=0x7f0c03b8;
        public static final int umeng_socialize_like_bt_show=0x7f0c03b9;
        public static final int umeng_socialize_like_icon=0x7f0c03ba;
        public static final int umeng_socialize_like_bt_progress=0x7f0c03bc;
        public static final int umeng_socialize_share_bt=0x7f0c03bd;
        public static final int umeng_socialize_user_center_bt=0x7f0c03c0;
        public static final int umeng_socialize_text_view=0x7f0c03c7;
        public static final int umeng_socialize_line_serach=0x7f0c03c8;
        public static final int umeng_socialize_progress=0x7f0c03cc;
        public static final int umeng_socialize_tipinfo=0x7f0c03cd;
        public static final int umeng_socialize_bind_qzone=0x7f0c03d1;
        public static final int umeng_socialize_bind_tel=0x7f0c03d2;
        public static final int umeng_socialize_bind_sina=0x7f0c03d3;
        public static final int umeng_socialize_bind_renren=0x7f0c03d4;
        public static final int umeng_socialize_bind_douban=0x7f0c03d5;
        public static final int umeng_socialize_bind_no_tip=0x7f0c03d6;
        /** Comment list item */
        public static final int umeng_socialize_comment_item=0x7f0c03d8;
        public static final int umeng_socialize_comment_item_profile_gp=0x7f0c03d9;
        public static final int umeng_socialize_comment_avatar=0x7f0c03da;
        public static final int umeng_socialize_comment_item_name=0x7f0c03db;
        public static final int umeng_socialize_comment_item_content=0x7f0c03dc;
        public static final int umeng_socialize_comment_item_time=0x7f0c03dd;
        public static final int umeng_socialize_comment_item_has_location=0x7f0c03de;
        public static final int umeng_socialize_map=0x7f0c03df;
        public static final int umeng_socialize_map_invisable=0x7f0c03e0;
        public static final int umeng_socialize_info=0x7f0c03e1;
        public static final int umeng_socialize_comment_more_root=0x7f0c03e2;
        public static final int umeng_socialize_content=0x7f0c03e3;
        public static final int umeng_socialize_text=0x7f0c03e4;
        public static final int umeng_socialize_pb=0x7f0c03e5;
        public static final int umeng_socialize_line_edit=0x7f0c03e6;
        public static final int umeng_socialize_comment_write=0x7f0c03e7;
        public static final int umeng_socialize_comment_list=0x7f0c03e8;
        public static final int umeng_socialize_comment_list_progress=0x7f0c03e9;
        public static final int umeng_socialize_title=0x7f0c03eb;
        public static final int umeng_xp_ScrollView=0x7f0c03ec;
        public static final int umeng_socialize_first_area_title=0x7f0c03ed;
        public static final int umeng_socialize_first_area=0x7f0c03ee;
        public static final int umeng_socialize_second_area_title=0x7f0c03ef;
        public static final int umeng_socialize_second_area=0x7f0c03f0;
        public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0c03f1;
        public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0c03f2;
        public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0c03f3;
        public static final int umeng_socialize_full_alert_dialog_divider=0x7f0c03f4;
        public static final int umeng_socialize_titlebar=0x7f0c03f5;
        public static final int umeng_socialize_follow=0x7f0c03f6;
        public static final int umeng_socialize_follow_check=0x7f0c03f7;
        public static final int webView=0x7f0c03f8;
        public static final int umeng_socialize_post_comment_titlebar=0x7f0c03fa;
        public static final int umeng_socialize_post_comment_bottom_area=0x7f0c03fb;
        public static final int umeng_socialize_post_comment_fetch_img=0x7f0c03fc;
        public static final int umeng_socialize_post_comment_location=0x7f0c03fd;
        public static final int umeng_socialize_post_comment_previewImg=0x7f0c03fe;
        public static final int umeng_socialize_location_ic=0x7f0c03ff;
        public static final int umeng_socialize_location_progressbar=0x7f0c0400;
        public static final int umeng_socialize_post_ws_area=0x7f0c0401;
        public static final int umeng_socialize_post_comment_edittext=0x7f0c0402;
        public static final int umeng_socialize_post_cws_ic=0x7f0c0403;
        public static final int umeng_socialize_post_cws_selected=0x7f0c0404;
        /** Share main layout */
        public static final int umeng_socialize_share_root=0x7f0c0405;
        public static final int umeng_socialize_share_titlebar=0x7f0c0406;
        public static final int umeng_socialize_share_bottom_area=0x7f0c0407;
        public static final int umeng_socialize_post_fetch_image=0x7f0c0408;
        /** Follow layout */
        public static final int umeng_socialize_follow_layout=0x7f0c0409;
        public static final int umeng_socialize_share_location=0x7f0c040a;
        public static final int umeng_socialize_share_at=0x7f0c040b;
        public static final int umeng_socialize_share_previewImg=0x7f0c040c;
        public static final int umeng_socialize_share_previewImg_remove=0x7f0c040d;
        public static final int umeng_socialize_share_previewImg_progressbar=0x7f0c040e;
        /** Share edittext */
        public static final int umeng_socialize_share_edittext=0x7f0c040f;
        public static final int umeng_socialize_share_word_num=0x7f0c0410;
        public static final int umeng_socialize_shareboard_image=0x7f0c0414;
        public static final int umeng_socialize_shareboard_pltform_name=0x7f0c0415;
        public static final int umeng_socialize_spinner_img=0x7f0c0416;
        public static final int umeng_socialize_spinner_txt=0x7f0c0417;
        /** title layout */
        public static final int umeng_socialize_title_bar_leftBt=0x7f0c0418;
        public static final int umeng_socialize_title_bar_middleTv=0x7f0c0419;
        public static final int umeng_socialize_title_bar_middle_tab=0x7f0c041a;
        public static final int umeng_socialize_title_middle_left=0x7f0c041b;
        public static final int umeng_socialize_title_middle_right=0x7f0c041c;
        public static final int umeng_socialize_title_bar_rightBt=0x7f0c041d;
        public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0c041e;
        public static final int umeng_socialize_load_error=0x7f0c041f;
        public static final int umeng_socialize_ucenter_info=0x7f0c0420;
        public static final int umeng_socialize_ic=0x7f0c0421;
        public static final int umeng_socialize_title_tv=0x7f0c0422;
        public static final int umeng_socialize_loginNm=0x7f0c0423;
        public static final int umeng_socialize_login_switch=0x7f0c0424;
        public static final int umeng_socialize_loginButton=0x7f0c0425;
        public static final int umeng_socialize_loginAddr=0x7f0c0426;
        public static final int umeng_socialize_share_area=0x7f0c0427;
        public static final int umeng_socialize_share_tv=0x7f0c0428;
        public static final int umeng_socialize_share_config_area=0x7f0c0429;
        public static final int umeng_socialize_icon=0x7f0c042a;
        public static final int umeng_socialize_msg=0x7f0c042b;
        public static final int umeng_socialize_toggle=0x7f0c042c;
        public static final int umeng_socialize_divider=0x7f0c042d;
        public static final int umeng_update_wifi_indicator=0x7f0c042e;
        public static final int umeng_update_id_close=0x7f0c042f;
        public static final int umeng_update_content=0x7f0c0430;
        public static final int umeng_update_id_check=0x7f0c0431;
        public static final int umeng_update_id_ok=0x7f0c0432;
        public static final int umeng_update_id_cancel=0x7f0c0433;
        public static final int umeng_update_id_ignore=0x7f0c0434;
        public static final int userhelp_top=0x7f0c0436;
        public static final int userhelp_ButtomBar=0x7f0c0437;
        public static final int userlist_item=0x7f0c0439;
        public static final int userlist_lay_1=0x7f0c043a;
        public static final int userlist_item_img_head=0x7f0c043b;
        public static final int userlist_item_username=0x7f0c043c;
        public static final int userlist_item_rank=0x7f0c043d;
        public static final int userlist_lay_2=0x7f0c043e;
        public static final int userlist_item_lookdetail=0x7f0c043f;
        public static final int valueinvest_top=0x7f0c0440;
        public static final int valueinvest_touch=0x7f0c0441;
        public static final int valueinvestlist_ll5=0x7f0c0442;
        public static final int valueinvestlist_day=0x7f0c0443;
        public static final int valueinvestlist_week=0x7f0c0444;
        public static final int valueinvestlist_month=0x7f0c0445;
        public static final int valueinvestlist_season=0x7f0c0446;
        public static final int valueinvestlist_refresh=0x7f0c0447;
        public static final int valueinvestlist_rl2=0x7f0c0448;
        public static final int valueinvestlist_ll25=0x7f0c0449;
        public static final int valueinvestlist_ll24=0x7f0c044a;
        public static final int valueinvestlist_namecode=0x7f0c044b;
        public static final int valueinvestlist_stockprice=0x7f0c044c;
        public static final int valueinvestlist_stockchange=0x7f0c044d;
        public static final int valueinvestlist_expertname=0x7f0c044e;
        public static final int valueinvestlist_stocktime=0x7f0c044f;
        public static final int waiting_lay_1=0x7f0c0453;
        public static final int waiting_img_1=0x7f0c0454;
        public static final int waiting_img_2=0x7f0c0455;
        public static final int waiting_img_3=0x7f0c0456;
        public static final int waiting_img_4=0x7f0c0457;
        public static final int waiting_img_5=0x7f0c0458;
        public static final int waiting_img_6=0x7f0c0459;
        public static final int waiting_img_7=0x7f0c045a;
        public static final int weblist_root=0x7f0c045b;
        public static final int websites_list=0x7f0c045c;
        public static final int web_logo=0x7f0c045d;
        public static final int websites_item_addr=0x7f0c045e;
        public static final int xlistview_footer_content=0x7f0c045f;
        public static final int xlistview_footer_progressbar=0x7f0c0460;
        public static final int xlistview_footer_hint_textview=0x7f0c0461;
        /** header views */
        public static final int xlistview_header_content=0x7f0c0462;
        public static final int xlistview_header_text=0x7f0c0463;
        public static final int xlistview_header_hint_textview=0x7f0c0464;
        public static final int xlistview_header_time_label=0x7f0c0465;
        public static final int xlistview_header_time=0x7f0c0466;
        public static final int xlistview_header_arrow=0x7f0c0467;
        public static final int xlistview_header_progressbar=0x7f0c0468;
    }
    public static final class raw {
        public static final int outgoing=0x7f050000;
        public static final int shaizi=0x7f050001;
        public static final int text1=0x7f050002;
        public static final int text2=0x7f050003;
        public static final int text3=0x7f050004;
        public static final int text4=0x7f050005;
        public static final int text5=0x7f050006;
        public static final int text6=0x7f050007;
        public static final int texta01=0x7f050008;
        public static final int texta02=0x7f050009;
        public static final int texta03=0x7f05000a;
        public static final int texta04=0x7f05000b;
        public static final int texta05=0x7f05000c;
        public static final int texta06=0x7f05000d;
        public static final int texta07=0x7f05000e;
        public static final int texta08=0x7f05000f;
        public static final int texta09=0x7f050010;
        public static final int texta10=0x7f050011;
        public static final int textb01=0x7f050012;
        public static final int textb02=0x7f050013;
        public static final int textb03=0x7f050014;
        public static final int textb04=0x7f050015;
        public static final int textb05=0x7f050016;
        public static final int textb06=0x7f050017;
        public static final int textb07=0x7f050018;
        public static final int textb08=0x7f050019;
        public static final int textc01=0x7f05001a;
        public static final int textc02=0x7f05001b;
        public static final int textc03=0x7f05001c;
        public static final int textc04=0x7f05001d;
        public static final int textc05=0x7f05001e;
        public static final int textc06=0x7f05001f;
        public static final int textc07=0x7f050020;
        public static final int textc08=0x7f050021;
        public static final int textc09=0x7f050022;
        public static final int textd01=0x7f050023;
        public static final int textd02=0x7f050024;
        public static final int textd03=0x7f050025;
        public static final int textd04=0x7f050026;
    }
    public static final class menu {
        public static final int context_contact_list=0x7f0b0000;
        public static final int delete_contact=0x7f0b0001;
        public static final int delete_message=0x7f0b0002;
        public static final int main=0x7f0b0003;
        public static final int remove_from_blacklist=0x7f0b0004;
    }
    public static final class layout {

        public static final int activity_auth=0x7f030000;
        public static final int activity_baidumap=0x7f030001;
        public static final int activity_black_list=0x7f030002;
        public static final int activity_chat=0x7f030003;
        public static final int activity_choosevideoactivity=0x7f030004;
        public static final int activity_diagnose=0x7f030005;
        public static final int activity_ebooks=0x7f030006;
        public static final int activity_inveatment=0x7f030007;
        public static final int activity_invest=0x7f030008;
        public static final int activity_investmentinfo=0x7f030009;
        public static final int activity_investorinfo=0x7f03000a;
        public static final int activity_login=0x7f03000b;
        public static final int activity_main2=0x7f03000c;
        public static final int activity_new_friends_msg=0x7f03000d;
        public static final int activity_new_group=0x7f03000e;
        public static final int activity_order=0x7f03000f;
        public static final int activity_pick_contact_no_checkbox=0x7f030010;
        public static final int activity_popup=0x7f030011;
        public static final int activity_private=0x7f030012;
        public static final int activity_question=0x7f030013;
        public static final int activity_search=0x7f030014;
        public static final int activity_show_big_image=0x7f030015;
        public static final int activity_show_file=0x7f030016;
        public static final int activity_tutarial=0x7f030017;
        public static final int activity_userinfo=0x7f030018;
        public static final int activity_userlist=0x7f030019;
        public static final int activity_userlist_item=0x7f03001a;
        public static final int activity_vip=0x7f03001b;
        public static final int activity_voice_call=0x7f03001c;
        /** Alert Dialog */
        public static final int alert_dialog=0x7f03001d;
        public static final int apprise_list_item=0x7f03001e;
        public static final int bookclassify=0x7f03001f;
        public static final int booklist_item=0x7f030020;
        public static final int bottom_dialog_balance=0x7f030021;
        public static final int bottom_dialog_category=0x7f030022;
        public static final int bottom_dialog_other=0x7f030023;
        public static final int bottom_dialog_style=0x7f030024;
        public static final int bottom_dialog_username=0x7f030025;
        public static final int bottombar=0x7f030026;
        public static final int buy=0x7f030027;
        public static final int buy_expert=0x7f030028;
        public static final int changepassword=0x7f030029;
        public static final int commom_back_btn=0x7f03002a;
        public static final int common_header=0x7f03002b;
        public static final int common_header_button=0x7f03002c;
        public static final int common_header_rightbutton=0x7f03002d;
        /** 长按菜单 */
        public static final int context_menu_for_image=0x7f03002e;
        public static final int context_menu_for_location=0x7f03002f;
        public static final int context_menu_for_text=0x7f030030;
        public static final int context_menu_for_video=0x7f030031;
        public static final int context_menu_for_voice=0x7f030032;
        /** Dialog for waiting */
        public static final int dialog_waiting=0x7f030033;
        public static final int expertdetail=0x7f030034;
        public static final int experthelp=0x7f030035;
        public static final int expertmyopinion=0x7f030036;
        public static final int expertopinion=0x7f030037;
        public static final int expertstock=0x7f030038;
        public static final int expertsubscribe=0x7f030039;
        public static final int expertsubscribe_item=0x7f03003a;
        public static final int expression_gridview=0x7f03003b;
        public static final int feedback=0x7f03003c;
        public static final int feedbacklist=0x7f03003d;
        public static final int feedbacklist_item=0x7f03003e;
        public static final int function=0x7f03003f;
        public static final int head=0x7f030040;
        public static final int head_pullrefresh=0x7f030041;
        public static final int hello_activity=0x7f030042;
        public static final int hide_list=0x7f030043;
        public static final int image_grid_fragment=0x7f030044;
        public static final int img=0x7f030045;
        public static final int include_chat_add=0x7f030046;
        /**
         * -------------------------chat item-------------------------
         */
        public static final int item_chat_received_image=0x7f030047;
        public static final int item_chat_received_location=0x7f030048;
        public static final int item_chat_received_message=0x7f030049;
        public static final int item_chat_received_voice=0x7f03004a;
        public static final int item_chat_sent_image=0x7f03004b;
        public static final int item_chat_sent_location=0x7f03004c;
        public static final int item_chat_sent_message=0x7f03004d;
        public static final int item_chat_sent_voice=0x7f03004e;
        public static final int list_hasnot_data=0x7f03004f;
        public static final int listitem=0x7f030050;
        public static final int listitem_investment_down=0x7f030051;
        public static final int listitem_investment_new=0x7f030052;
        public static final int listitem_investor=0x7f030053;
        public static final int listitem_tutarial=0x7f030054;
        public static final int load_more=0x7f030055;
        /** Dialog for loading */
        public static final int loading_dialog=0x7f030056;
        public static final int loginthirdth=0x7f030057;
        public static final int logout_actionsheet=0x7f030058;
        public static final int main=0x7f030059;
        public static final int map_popview=0x7f03005a;
        public static final int maplayout=0x7f03005b;
        public static final int midlinelist=0x7f03005c;
        public static final int moredata=0x7f03005d;
        public static final int myaccount=0x7f03005e;
        public static final int myopinion_item=0x7f03005f;
        public static final int network_error=0x7f030060;
        public static final int normal_list_item=0x7f030061;
        public static final int opinion_item=0x7f030062;
        public static final int pagerview_item=0x7f030063;
        public static final int people_list=0x7f030064;
        public static final int picture=0x7f030065;
        public static final int picture_item=0x7f030066;
        public static final int picture_land=0x7f030067;
        public static final int private_listitem=0x7f030068;
        public static final int pull_to_refresh_head=0x7f030069;
        public static final int register=0x7f03006a;
        public static final int selfchoice=0x7f03006b;
        public static final int selfchoice_experts_layout=0x7f03006c;
        public static final int selfchoice_expertsstock_layout=0x7f03006d;
        public static final int selfchoice_item=0x7f03006e;
        public static final int selfchoice_selfchoice_layout=0x7f03006f;
        public static final int sharefriend=0x7f030070;
        public static final int shortlinelist=0x7f030071;
        public static final int show_item=0x7f030072;
        public static final int show_list_item=0x7f030073;
        public static final int showupapprise=0x7f030074;
        public static final int showvideo_activity=0x7f030075;
        public static final int skilltrain=0x7f030076;
        public static final int spinnermy=0x7f030077;
        public static final int splash_activity=0x7f030078;
        public static final int stockbook=0x7f030079;
        public static final int stockbook_item=0x7f03007a;
        public static final int stockhistory=0x7f03007b;
        public static final int stockitem=0x7f03007c;
        public static final int stockmidline=0x7f03007d;
        public static final int stockshortline=0x7f03007e;
        public static final int stockshowup=0x7f03007f;
        public static final int stocktrain=0x7f030080;
        public static final int stockvideos=0x7f030081;
        public static final int stockvideos_item=0x7f030082;
        public static final int tab_text=0x7f030083;
        public static final int test=0x7f030084;
        public static final int top_friend=0x7f030085;
        public static final int top_god=0x7f030086;
        public static final int top_help=0x7f030087;
        public static final int top_list=0x7f030088;
        public static final int top_stocktrain=0x7f030089;
        public static final int topbar=0x7f03008a;
        public static final int train=0x7f03008b;
        public static final int umeng_common_download_notification=0x7f03008c;
        public static final int umeng_socialize_actionbar=0x7f03008d;
        public static final int umeng_socialize_at_item=0x7f03008e;
        public static final int umeng_socialize_at_overlay=0x7f03008f;
        public static final int umeng_socialize_at_view=0x7f030090;
        public static final int umeng_socialize_base_alert_dialog=0x7f030091;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f030092;
        public static final int umeng_socialize_bind_select_dialog=0x7f030093;
        public static final int umeng_socialize_comment_content=0x7f030094;
        public static final int umeng_socialize_comment_detail=0x7f030095;
        public static final int umeng_socialize_comment_detail_nomap=0x7f030096;
        public static final int umeng_socialize_comment_item=0x7f030097;
        public static final int umeng_socialize_comment_more=0x7f030098;
        public static final int umeng_socialize_comment_view=0x7f030099;
        public static final int umeng_socialize_composer_header=0x7f03009a;
        public static final int umeng_socialize_failed_load_page=0x7f03009b;
        public static final int umeng_socialize_full_alert_dialog=0x7f03009c;
        public static final int umeng_socialize_full_alert_dialog_item=0x7f03009d;
        public static final int umeng_socialize_full_curtain=0x7f03009e;
        public static final int umeng_socialize_oauth_dialog=0x7f03009f;
        public static final int umeng_socialize_post_comment=0x7f0300a0;
        public static final int umeng_socialize_post_comment_platform=0x7f0300a1;
        public static final int umeng_socialize_post_share=0x7f0300a2;
        public static final int umeng_socialize_pull_to_refresh_header=0x7f0300a3;
        public static final int umeng_socialize_shareboard_item=0x7f0300a4;
        public static final int umeng_socialize_simple_spinner_item=0x7f0300a5;
        public static final int umeng_socialize_titile_bar=0x7f0300a6;
        public static final int umeng_socialize_titile_bar_comment=0x7f0300a7;
        public static final int umeng_socialize_ucenter=0x7f0300a8;
        public static final int umeng_socialize_ucenter_platform_item=0x7f0300a9;
        public static final int umeng_update_dialog=0x7f0300aa;
        public static final int userhelp=0x7f0300ab;
        public static final int userlist_item=0x7f0300ac;
        public static final int valueinvestlist=0x7f0300ad;
        public static final int viewgroup_item=0x7f0300ae;
        public static final int viewpager_item=0x7f0300af;
        public static final int waiting=0x7f0300b0;
        public static final int weblist=0x7f0300b1;
        public static final int websites_item=0x7f0300b2;
        public static final int xlistview_footer=0x7f0300b3;
        public static final int xlistview_header=0x7f0300b4;
    }
    public static final class string {
        public static final int OAUTH_AccessToken_ACCESS=0x7f09002f;
		public static final int OAUTH_AccessToken_ERROR=0x7f090030;
		public static final int OAUTH_AccessToken_SXPIRED=0x7f090031;
		public static final int OAUTH_ERROR=0x7f09002c;
		public static final int OAUTH_RequestToken_ACCESS=0x7f09002d;
		public static final int OAUTH_RequestToken_ERROR=0x7f09002e;
		public static final int UMAppUpdate=0x7f0901b6;
		public static final int UMBreak_Network=0x7f0901ae;
		public static final int UMDialog_InstallAPK=0x7f0901ba;
		public static final int UMGprsCondition=0x7f0901b4;
		public static final int UMIgnore=0x7f0901b8;
		public static final int UMNewVersion=0x7f0901b0;
		public static final int UMNotNow=0x7f0901b7;
		public static final int UMTargetSize=0x7f0901b3;
		public static final int UMToast_IsUpdating=0x7f0901b9;
		public static final int UMUpdateCheck=0x7f0901bb;
		public static final int UMUpdateContent=0x7f0901b1;
		public static final int UMUpdateNow=0x7f0901b5;
		public static final int UMUpdateSize=0x7f0901b2;
		public static final int UMUpdateTitle=0x7f0901af;
		public static final int Weibo_Message_LONG=0x7f090033;
		public static final int Weibo_Message_NULL=0x7f090032;
		public static final int Weibo_Share_Error=0x7f090035;
		public static final int Weibo_Share_Repeat=0x7f090036;
		public static final int Weibo_Share_Success=0x7f090034;
		public static final int account=0x7f0900c8;
		public static final int account_msg=0x7f0900cb;
		public static final int action_settings=0x7f09015c;
		public static final int add=0x7f0900ed;
		public static final int add_ok=0x7f090127;
		public static final int add_values=0x7f0900e5;
		public static final int address_list=0x7f0900ae;
		public static final int adds=0x7f090105;
		public static final int addself=0x7f090111;
		public static final int addselfchoice=0x7f090107;
		public static final int app_error=0x7f09000b;
		public static final int app_error_message=0x7f09000c;
		public static final int app_menu_surelogout=0x7f090009;
		public static final int app_name=0x7f0900e3;
		public static final int app_name1=0x7f0900e4;
		public static final int app_run_code_error=0x7f090006;
		public static final int around=0x7f0900bf;
		public static final int ask_stock=0x7f0900b6;
		public static final int attach_file=0x7f09007e;
		public static final int attach_location=0x7f09007d;
		public static final int attach_picture=0x7f09007b;
		public static final int attach_smile=0x7f09007a;
		public static final int attach_take_pic=0x7f09007c;
		public static final int attach_voice_call=0x7f09007f;
		public static final int back=0x7f090106;
		public static final int back_exit_tips=0x7f090008;
		public static final int bond_company=0x7f0900c7;
		public static final int button_add=0x7f09009f;
		public static final int button_cancel=0x7f09009c;
		public static final int button_logout=0x7f09008e;
		public static final int button_pushtotalk=0x7f090078;
		public static final int button_save=0x7f09009d;
		public static final int button_search=0x7f09009e;
		public static final int button_send=0x7f090079;
		public static final int button_uploadlog=0x7f09008f;
		public static final int buy=0x7f0900f1;
		public static final int buy_100=0x7f0900d8;
		public static final int buy_300=0x7f0900d9;
		public static final int buy_string=0x7f0900ec;
		public static final int cancel=0x7f090037;
		public static final int cancle=0x7f090110;
		public static final int category=0x7f09010c;
		public static final int category_user=0x7f0900d4;
		public static final int cellphone_web=0x7f0900c5;
		public static final int chang_psw=0x7f090139;
		public static final int change=0x7f090101;
		public static final int change_self_info=0x7f09013e;
		public static final int chat_break=0x7f090150;
		public static final int chat_camera=0x7f090152;
		public static final int chat_hello=0x7f090151;
		public static final int chat_location=0x7f090154;
		public static final int chat_near=0x7f09014f;
		public static final int chat_picture=0x7f090153;
		public static final int chat_private=0x7f09014e;
		public static final int chat_rec=0x7f09014c;
		public static final int chat_search=0x7f09014d;
		public static final int chat_stock=0x7f0900b5;
		public static final int choose_image=0x7f090017;
		public static final int clear_all_records=0x7f090092;
		public static final int clear_records=0x7f090091;
		public static final int clearwords=0x7f09001c;
		public static final int click_to_refresh=0x7f09006c;
		public static final int code=0x7f0900fe;
		public static final int com_facebook_loading=0x7f0901ad;
		public static final int communion=0x7f0900be;
		public static final int company=0x7f0900ab;
		public static final int complement=0x7f09011e;
		public static final int config=0x7f09013d;
		public static final int confirm_forward_to=0x7f0900a4;
		public static final int confirm_resend=0x7f090089;
		public static final int connect_conflict=0x7f0900aa;
		public static final int connect_failuer_toast=0x7f09008a;
		public static final int copy=0x7f09008c;
		public static final int copy_message=0x7f090085;
		public static final int copyright_1=0x7f0900ac;
		public static final int copyright_2=0x7f0900ad;
		public static final int daykline=0x7f090122;
		public static final int daylist=0x7f09012b;
		public static final int db_error=0x7f090007;
		public static final int default_name=0x7f0900e0;
		public static final int delete=0x7f090114;
		public static final int delete_blog=0x7f09001a;
		public static final int delete_image=0x7f090018;
		public static final int delete_message=0x7f090084;
		public static final int delete_tweet=0x7f090019;
		public static final int delete_video=0x7f090087;
		public static final int delete_voice=0x7f090086;
		public static final int detail=0x7f09010d;
		public static final int dissolution_group_hint=0x7f0900a8;
		public static final int douban=0x7f090058;
		public static final int dropbox=0x7f090062;
		public static final int e_books=0x7f0900c4;
		public static final int email=0x7f090053;
		public static final int email_=0x7f09011d;
		public static final int evernote=0x7f09005a;
		public static final int exit_group=0x7f0900a9;
		public static final int exit_group_hint=0x7f0900a7;
		public static final int experthelp=0x7f0900d0;
		public static final int experthelp_detail=0x7f090141;
		public static final int expertmanage=0x7f090116;
		public static final int expertname=0x7f090109;
		public static final int expertstock=0x7f0900b4;
		public static final int expertsubscribe=0x7f0900fb;
		public static final int facebook=0x7f09004f;
		public static final int feedback=0x7f090126;
		public static final int feedback_tip=0x7f0900ea;
		public static final int feedbacklist=0x7f0900eb;
		public static final int file=0x7f09009a;
		public static final int finish=0x7f090038;
		public static final int flickr=0x7f090060;
		public static final int forward=0x7f09008d;
		public static final int foursquare=0x7f09005d;
		public static final int gap=0x7f0900f3;
		public static final int go=0x7f090067;
		public static final int google_plus_client_inavailable=0x7f090046;
		public static final int googleplus=0x7f09005c;
		public static final int has_no_registe=0x7f090069;
		public static final int head=0x7f09006d;
		public static final int hello=0x7f0900e2;
		public static final int help=0x7f0900d1;
		public static final int hide_buytext=0x7f090142;
		public static final int homepage=0x7f0900d2;
		public static final int http_exception_error=0x7f090004;
		public static final int http_status_code_error=0x7f090003;
		public static final int img_des=0x7f0900d3;
		public static final int instagram=0x7f090064;
		public static final int instagram_client_inavailable=0x7f090049;
		public static final int invest_banner=0x7f0900ce;
		public static final int investor=0x7f0900bd;
		public static final int investor_level=0x7f090160;
		public static final int investor_name=0x7f09015e;
		public static final int investor_phone=0x7f090162;
		public static final int investor_profile=0x7f090163;
		public static final int investor_sex=0x7f09015f;
		public static final int investor_style=0x7f090161;
		public static final int io_exception_error=0x7f090002;
		public static final int kaixin=0x7f090052;
		public static final int klinechart=0x7f09011f;
		public static final int laugh_stock=0x7f0900b8;
		public static final int linkedin=0x7f09005b;
		public static final int list=0x7f0900af;
		public static final int list_friends=0x7f090040;
		public static final int load_empty=0x7f090011;
		public static final int load_error=0x7f090012;
		public static final int load_full=0x7f090010;
		public static final int load_ing=0x7f09000f;
		public static final int load_more=0x7f09000e;
		public static final int loading_eg=0x7f09006a;
		public static final int loadmore=0x7f090073;
		public static final int location=0x7f090133;
		public static final int location_message=0x7f090094;
		public static final int location_prefix=0x7f090096;
		public static final int location_recv=0x7f090093;
		public static final int login=0x7f0900c9;
		public static final int loginthirdth_empower=0x7f09014b;
		public static final int loginthirdth_none=0x7f090148;
		public static final int loginthirdth_tengxun=0x7f090149;
		public static final int loginthirdth_xinlang=0x7f09014a;
		public static final int logout=0x7f0900a5;
		public static final int logout_hint=0x7f0900a6;
		public static final int longclick_speak=0x7f090155;
		public static final int look=0x7f09010e;
		public static final int lookdetail=0x7f09010f;
		public static final int looklist=0x7f0900e8;
		public static final int lookstockhistory=0x7f09011a;
		public static final int master=0x7f0900bc;
		public static final int menu_settings=0x7f0900ef;
		public static final int mid_list=0x7f0900b1;
		public static final int midlinelist=0x7f0900f9;
		public static final int milieu=0x7f0900bb;
		public static final int monthkline=0x7f090124;
		public static final int monthlist=0x7f09012d;
		public static final int move_up_to_cancel=0x7f090081;
		public static final int msg_load_audio_fail=0x7f09001e;
		public static final int msg_load_image_fail=0x7f090026;
		public static final int msg_load_is_null=0x7f09001d;
		public static final int msg_load_userface_fail=0x7f090025;
		public static final int msg_login_email_error=0x7f09001f;
		public static final int msg_login_email_null=0x7f090020;
		public static final int msg_login_error=0x7f090024;
		public static final int msg_login_fail=0x7f090023;
		public static final int msg_login_pwd_null=0x7f090021;
		public static final int msg_login_success=0x7f090022;
		public static final int msg_noaccess_delete=0x7f090028;
		public static final int msg_read_detail_fail=0x7f090027;
		public static final int multi_share=0x7f09003c;
		public static final int myaccount=0x7f0900f2;
		public static final int myaccount_myhead=0x7f090147;
		public static final int name=0x7f0900fd;
		public static final int namecode=0x7f0900fc;
		public static final int neteasemicroblog=0x7f090057;
		public static final int network_isnot_available=0x7f0900a1;
		public static final int network_not_connected=0x7f090000;
		public static final int network_unavailable=0x7f09008b;
		public static final int new_data_toast_message=0x7f090013;
		public static final int new_data_toast_none=0x7f090014;
		public static final int new_psw=0x7f09013b;
		public static final int new_psw_again=0x7f09013c;
		public static final int new_series=0x7f0900ee;
		public static final int not_yet_authorized=0x7f090065;
		public static final int notification1=0x7f090136;
		public static final int notification2=0x7f090137;
		public static final int number=0x7f0900ff;
		public static final int ok=0x7f0900e1;
		public static final int old_psw=0x7f09013a;
		public static final int operate=0x7f090104;
		public static final int opt=0x7f090113;
		public static final int order_banner=0x7f0900cd;
		public static final int other_product_expertoperator=0x7f0900df;
		public static final int other_product_expertoperator_2=0x7f0900dc;
		public static final int other_product_game=0x7f0900de;
		public static final int other_product_game_2=0x7f0900db;
		public static final int other_product_stock=0x7f0900dd;
		public static final int other_product_stock_2=0x7f0900da;
		public static final int peizi=0x7f0900cc;
		public static final int picture=0x7f090098;
		public static final int pinterest=0x7f09005f;
		public static final int pinterest_client_inavailable=0x7f090048;
		public static final int price=0x7f090100;
		public static final int prompt=0x7f090090;
		public static final int publishing=0x7f090016;
		public static final int pull_to_refresh=0x7f09006e;
		public static final int pull_to_refresh_pull_label=0x7f090173;
		public static final int pull_to_refresh_refreshing_label=0x7f090175;
		public static final int pull_to_refresh_release_label=0x7f090174;
		public static final int pull_to_refresh_tap_label=0x7f090176;
		public static final int pull_to_refresh_update=0x7f09006b;
		public static final int qq=0x7f09005e;
		public static final int qq_=0x7f09011b;
		public static final int qq_client_inavailable=0x7f090047;
		public static final int question_activity_answer=0x7f090146;
		public static final int question_activity_next=0x7f090145;
		public static final int question_activity_question=0x7f090144;
		public static final int question_activity_wrong=0x7f090143;
		public static final int qzone=0x7f09004c;
		public static final int recaddition=0x7f090103;
		public static final int recdate=0x7f090115;
		public static final int recinfo=0x7f090108;
		public static final int recoding_fail=0x7f0900a2;
		public static final int recommend=0x7f090118;
		public static final int recording_video=0x7f090095;
		public static final int recupsort=0x7f090130;
		public static final int refresh=0x7f090112;
		public static final int refresh_fail=0x7f090072;
		public static final int refresh_succeed=0x7f090071;
		public static final int refreshing=0x7f090070;
		public static final int register=0x7f0900f0;
		public static final int release_to_cancel=0x7f090082;
		public static final int release_to_refresh=0x7f09006f;
		public static final int renren=0x7f090051;
		public static final int republish_tweet=0x7f09001b;
		public static final int resend=0x7f090088;
		public static final int save=0x7f090077;
		public static final int score=0x7f09010a;
		public static final int search=0x7f090129;
		public static final int search_edittext=0x7f09012a;
		public static final int search_header=0x7f0900a0;
		public static final int search_hint=0x7f090068;
		public static final int seasonlist=0x7f09012e;
		public static final int select=0x7f090015;
		public static final int select_contacts=0x7f0900a3;
		public static final int select_one_plat_at_least=0x7f09003f;
		public static final int selfchoice=0x7f0900ca;
		public static final int selfchoicestock=0x7f090125;
		public static final int send_fail=0x7f090083;
		public static final int service=0x7f090135;
		public static final int share=0x7f09003b;
		public static final int share_canceled=0x7f09003e;
		public static final int share_completed=0x7f09003d;
		public static final int share_content=0x7f090066;
		public static final int share_failed=0x7f090041;
		public static final int share_to=0x7f09003a;
		public static final int sharefriend=0x7f090117;
		public static final int sharing=0x7f090039;
		public static final int short_list=0x7f0900b0;
		public static final int shortlinelist=0x7f0900f8;
		public static final int shortmessage=0x7f090054;
		public static final int show_stock=0x7f0900b9;
		public static final int sinalogin_check_account=0x7f090029;
		public static final int sinalogin_check_pass=0x7f09002a;
		public static final int sinalogin_check_server=0x7f09002b;
		public static final int sinaweibo=0x7f09004a;
		public static final int skilltrain=0x7f0900f7;
		public static final int socket_exception_error=0x7f090005;
		public static final int sohumicroblog=0x7f090055;
		public static final int sohusuishenkan=0x7f090056;
		public static final int spinner_text=0x7f09013f;
		public static final int sss=0x7f090138;
		public static final int stock_query=0x7f090119;
		public static final int stockcode=0x7f090131;
		public static final int stockforum=0x7f0900ba;
		public static final int stockforum_2=0x7f0900c6;
		public static final int stockhistory=0x7f0900f4;
		public static final int stockmidline=0x7f0900f6;
		public static final int stockname=0x7f090132;
		public static final int stocks_chosen=0x7f0900b3;
		public static final int stocks_strategy=0x7f0900c2;
		public static final int stocks_vip=0x7f0900c1;
		public static final int stockshortline=0x7f0900f5;
		public static final int stocktime=0x7f090102;
		public static final int style=0x7f09010b;
		public static final int style_firm=0x7f0900d6;
		public static final int style_keep=0x7f0900d5;
		public static final int style_redical=0x7f0900d7;
		public static final int submit=0x7f090128;
		public static final int submit_report=0x7f09000d;
		public static final int sure=0x7f09000a;
		public static final int talk_stock=0x7f0900b7;
		public static final int tel_=0x7f09011c;
		public static final int tencentweibo=0x7f09004b;
		public static final int text_ack_msg=0x7f090075;
		public static final int text_delivered_msg=0x7f090076;
		public static final int timechart=0x7f090120;
		public static final int timesort=0x7f09012f;
		public static final int tip1=0x7f090134;
		public static final int train=0x7f0900c0;
		public static final int tumblr=0x7f090061;
		public static final int twitter=0x7f090050;
		public static final int umeng_common_action_cancel=0x7f090168;
		public static final int umeng_common_action_continue=0x7f090167;
		public static final int umeng_common_action_info_exist=0x7f090164;
		public static final int umeng_common_action_pause=0x7f090166;
		public static final int umeng_common_download_failed=0x7f09016e;
		public static final int umeng_common_download_finish=0x7f09016f;
		public static final int umeng_common_download_notification_prefix=0x7f090169;
		public static final int umeng_common_icon=0x7f090172;
		public static final int umeng_common_info_interrupt=0x7f090165;
		public static final int umeng_common_network_break_alert=0x7f09016d;
		public static final int umeng_common_patch_finish=0x7f090170;
		public static final int umeng_common_pause_notification_prefix=0x7f09016a;
		public static final int umeng_common_silent_download_finish=0x7f090171;
		public static final int umeng_common_start_download_notification=0x7f09016b;
		public static final int umeng_common_start_patch_notification=0x7f09016c;
		public static final int umeng_example_home_btn_plus=0x7f0901a6;
		public static final int umeng_socialize_back=0x7f09017a;
		public static final int umeng_socialize_cancel_btn_str=0x7f0901a9;
		public static final int umeng_socialize_comment=0x7f090178;
		public static final int umeng_socialize_comment_detail=0x7f090179;
		public static final int umeng_socialize_content_hint=0x7f0901a8;
		public static final int umeng_socialize_friends=0x7f09017c;
		public static final int umeng_socialize_img_des=0x7f0901ab;
		public static final int umeng_socialize_login=0x7f090187;
		public static final int umeng_socialize_login_qq=0x7f090186;
		public static final int umeng_socialize_msg_hor=0x7f090182;
		public static final int umeng_socialize_msg_min=0x7f090181;
		public static final int umeng_socialize_msg_sec=0x7f090180;
		public static final int umeng_socialize_near_At=0x7f09017b;
		public static final int umeng_socialize_network_break_alert=0x7f090177;
		public static final int umeng_socialize_send=0x7f09017d;
		public static final int umeng_socialize_send_btn_str=0x7f0901aa;
		public static final int umeng_socialize_share=0x7f0901ac;
		public static final int umeng_socialize_share_content=0x7f090185;
		public static final int umeng_socialize_text_add_custom_platform=0x7f0901a5;
		public static final int umeng_socialize_text_authorize=0x7f090189;
		public static final int umeng_socialize_text_choose_account=0x7f090188;
		public static final int umeng_socialize_text_comment_hint=0x7f09018d;
		public static final int umeng_socialize_text_douban_key=0x7f0901a2;
		public static final int umeng_socialize_text_friend_list=0x7f09018e;
		public static final int umeng_socialize_text_loading_message=0x7f09019c;
		public static final int umeng_socialize_text_login_fail=0x7f09018c;
		public static final int umeng_socialize_text_qq_key=0x7f09019f;
		public static final int umeng_socialize_text_qq_zone_key=0x7f0901a0;
		public static final int umeng_socialize_text_renren_key=0x7f0901a1;
		public static final int umeng_socialize_text_sina_key=0x7f09019e;
		public static final int umeng_socialize_text_tencent_key=0x7f09019d;
		public static final int umeng_socialize_text_tencent_no_connection=0x7f090190;
		public static final int umeng_socialize_text_tencent_no_install=0x7f090193;
		public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f090191;
		public static final int umeng_socialize_text_tencent_version_no_match=0x7f090192;
		public static final int umeng_socialize_text_ucenter=0x7f09018b;
		public static final int umeng_socialize_text_unauthorize=0x7f09018a;
		public static final int umeng_socialize_text_visitor=0x7f09018f;
		public static final int umeng_socialize_text_waitting=0x7f090194;
		public static final int umeng_socialize_text_waitting_message=0x7f09019b;
		public static final int umeng_socialize_text_waitting_qq=0x7f090199;
		public static final int umeng_socialize_text_waitting_redirect=0x7f09019a;
		public static final int umeng_socialize_text_waitting_share=0x7f0901a7;
		public static final int umeng_socialize_text_waitting_weixin=0x7f090195;
		public static final int umeng_socialize_text_waitting_weixin_circle=0x7f090196;
		public static final int umeng_socialize_text_waitting_yixin=0x7f090197;
		public static final int umeng_socialize_text_waitting_yixin_circle=0x7f090198;
		public static final int umeng_socialize_text_weixin_circle_key=0x7f0901a4;
		public static final int umeng_socialize_text_weixin_key=0x7f0901a3;
		public static final int umeng_socialize_tip_blacklist=0x7f09017e;
		public static final int umeng_socialize_tip_loginfailed=0x7f09017f;
		public static final int umeng_socialize_ucenter_login_title_guide=0x7f090183;
		public static final int umeng_socialize_ucenter_login_title_platform=0x7f090184;
		public static final int update_now=0x7f090074;
		public static final int user_card=0x7f090080;
		public static final int userhelp=0x7f0900cf;
		public static final int userhelp_detail=0x7f090140;
		public static final int username=0x7f0900e9;
		public static final int value_list=0x7f0900b2;
		public static final int valueinvestlist=0x7f0900fa;
		public static final int video=0x7f090099;
		public static final int videos_train=0x7f0900c3;
		public static final int vkontakte=0x7f090063;
		public static final int voice=0x7f090097;
		public static final int voice_call=0x7f09009b;
		public static final int voice_up_tips=0x7f09015d;
		public static final int volumechart=0x7f090121;
		public static final int website=0x7f090043;
		public static final int wechat=0x7f09004d;
		public static final int wechat_client_inavailable=0x7f090045;
		public static final int wechatmoments=0x7f09004e;
		public static final int weekkline=0x7f090123;
		public static final int weeklist=0x7f09012c;
		public static final int weibo_oauth_regiseter=0x7f090042;
		public static final int weibo_upload_content=0x7f090044;
		public static final int x=0x7f0900e6;
		public static final int xlistview_footer_hint_normal=0x7f09015a;
		public static final int xlistview_footer_hint_ready=0x7f09015b;
		public static final int xlistview_header_hint_loading=0x7f090158;
		public static final int xlistview_header_hint_normal=0x7f090156;
		public static final int xlistview_header_hint_ready=0x7f090157;
		public static final int xlistview_header_last_time=0x7f090159;
		public static final int xml_parser_failed=0x7f090001;
		public static final int y=0x7f0900e7;
		public static final int youdao=0x7f090059;
    }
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
