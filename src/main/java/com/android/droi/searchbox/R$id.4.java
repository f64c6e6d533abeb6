/*
 * Declares a flat table of 411 named int constants in this package, each a public static final
 * field set from a hexadecimal literal. There are no methods, no mutable state and no required
 * call order; code only reads these fields. Values rise by exactly one from field to field, in the
 * same order as the names, which are sorted by character code. Because every field is a
 * compile-time constant, javac copies its value into each class that reads it, so a changed value
 * reaches those classes only when they are recompiled.
 */
package com.android.droi.searchbox;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one; an instance would carry no state, since every field is static.
 */
public final class R$id {
    /**
     * This field holds the lowest value in the table, 0x7f09092d, and each later field adds one,
     * so a field's distance from here is its value minus 0x7f09092d; ok, the next field, is
     * 0x7f09092e, one step on.
     */
    public static final int offline_mark=0x7f09092d;
    /**
     * Being compile-time constants, these fields can serve as case labels in a switch over an int,
     * and two fields here never share a value, so such labels cannot collide.
     */
    public static final int ok=0x7f09092e;
    public static final int on=0x7f09092f;
    public static final int one_line_text=0x7f090930;
    public static final int only_ks=0x7f090931;
    /**
     * The opendevice_ names sort together and form one unbroken run of 23 values, from 0x7f090932
     * for this field to 0x7f090948 for opendevice_view_ad_ll.
     */
    public static final int opendevice_all_advertisers_tv=0x7f090932;
    public static final int opendevice_collection_ly=0x7f090933;
    public static final int opendevice_disable_collection_desc_tv=0x7f090934;
    public static final int opendevice_disable_collection_switch=0x7f090935;
    public static final int opendevice_disable_collection_tv=0x7f090936;
    public static final int opendevice_fat_item_divider=0x7f090937;
    /**
     * The two numbered dividers sit next to each other, 0x7f090938 and 0x7f090939; the trailing
     * digit in a name has no arithmetic link to the value.
     */
    public static final int opendevice_item_divider1=0x7f090938;
    public static final int opendevice_item_divider2=0x7f090939;
    public static final int opendevice_limit_tracking_desc_tv=0x7f09093a;
    public static final int opendevice_limit_tracking_switch=0x7f09093b;
    public static final int opendevice_limit_tracking_tv=0x7f09093c;
    public static final int opendevice_more_setting_arrow_iv=0x7f09093d;
    public static final int opendevice_oaid_desc_tv=0x7f09093e;
    public static final int opendevice_oaid_more_rl=0x7f09093f;
    public static final int opendevice_oaid_more_tv=0x7f090940;
    public static final int opendevice_oaid_name_tv=0x7f090941;
    public static final int opendevice_oaid_privacy_tv=0x7f090942;
    public static final int opendevice_oaid_reset_rl=0x7f090943;
    public static final int opendevice_oaid_reset_tv=0x7f090944;
    public static final int opendevice_oaid_value_tv=0x7f090945;
    public static final int opendevice_reset_arrow_iv=0x7f090946;
    public static final int opendevice_view_ad_arrow_iv=0x7f090947;
    public static final int opendevice_view_ad_ll=0x7f090948;
    public static final int operation_layout=0x7f090949;
    public static final int order=0x7f09094a;
    public static final int origin=0x7f09094b;
    public static final int outline=0x7f09094c;
    public static final int outter_anim=0x7f09094d;
    public static final int packed=0x7f09094e;
    /**
     * Uppercase letters have lower character codes than lowercase ones, so pageBindId ('B', 66)
     * sorts before pageEdit ('E', 69), which sorts before pager ('r', 114), giving 0x7f09094f,
     * 0x7f090950 and 0x7f090951.
     */
    public static final int pageBindId=0x7f09094f;
    public static final int pageEdit=0x7f090950;
    public static final int pager=0x7f090951;
    public static final int pager_tab_bar=0x7f090952;
    public static final int pager_tab_bar_container=0x7f090953;
    public static final int pager_tab_bar_header=0x7f090954;
    public static final int pager_tab_bar_rl_all_container=0x7f090955;
    public static final int pager_tab_rl_container=0x7f090956;
    public static final int panel_root=0x7f090957;
    public static final int parallax=0x7f090958;
    public static final int parent=0x7f090959;
    /**
     * The underscore (95) sorts after uppercase and before lowercase letters, so parentPanel and
     * parentRelative come first, parent_matrix follows at 0x7f09095c, and parentview comes last at
     * 0x7f09095d.
     */
    public static final int parentPanel=0x7f09095a;
    public static final int parentRelative=0x7f09095b;
    public static final int parent_matrix=0x7f09095c;
    public static final int parentview=0x7f09095d;
    public static final int path=0x7f09095e;
    public static final int pathRelative=0x7f09095f;
    public static final int pause_btn=0x7f090960;
    public static final int paused_text=0x7f090961;
    public static final int pay_popup_activity_container=0x7f090962;
    public static final int pay_preview_content=0x7f090963;
    public static final int pay_preview_root=0x7f090964;
    public static final int pay_preview_title=0x7f090965;
    public static final int pay_under_line=0x7f090966;
    public static final int pb_loading=0x7f090967;
    /**
     * The _day and _night fields are adjacent, 0x7f090968 and 0x7f090969; telling them apart rests
     * entirely on which of the two constants a caller picks.
     */
    public static final int pb_progress_bar_day=0x7f090968;
    public static final int pb_progress_bar_night=0x7f090969;
    public static final int percent=0x7f09096a;
    public static final int permission_list=0x7f09096b;
    public static final int permission_setting_cancel=0x7f09096c;
    public static final int permission_setting_go=0x7f09096d;
    public static final int permission_setting_title=0x7f09096e;
    public static final int pin=0x7f09096f;
    public static final int place_holder=0x7f090970;
    public static final int playBtn=0x7f090971;
    public static final int play_error_layout_retry=0x7f090972;
    public static final int play_icon_view=0x7f090973;
    public static final int posSwitch=0x7f090974;
    public static final int position=0x7f090975;
    public static final int positive_button=0x7f090976;
    public static final int postLayout=0x7f090977;
    public static final int poster=0x7f090978;
    public static final int pps_ar_view=0x7f090979;
    public static final int pps_interstitial_view=0x7f09097a;
    public static final int pps_interstitial_view_half=0x7f09097b;
    public static final int preview_view=0x7f09097c;
    public static final int privacy_set_network=0x7f09097d;
    public static final int privacy_webview=0x7f09097e;
    public static final int progress=0x7f09097f;
    /**
     * progressBarLayout precedes progress_bar because 'B' (66) sorts before '_' (95), so its value
     * is one lower, 0x7f090980 against 0x7f090981.
     */
    public static final int progressBarLayout=0x7f090980;
    public static final int progress_bar=0x7f090981;
    public static final int progress_circular=0x7f090982;
    public static final int progress_container=0x7f090983;
    public static final int progress_horizontal=0x7f090984;
    public static final int progress_text=0x7f090985;
    public static final int progressbar1=0x7f090986;
    public static final int prompt_update_add_one=0x7f090987;
    public static final int prompt_update_button=0x7f090988;
    public static final int prompt_update_container=0x7f090989;
    public static final int prompt_update_num=0x7f09098a;
    public static final int protocol_webview=0x7f09098b;
    public static final int publish_time=0x7f09098c;
    /**
     * The pull_to_load_footer_ names take three consecutive values, 0x7f09098d to 0x7f09098f, and
     * the pull_to_refresh_ names that follow take the next seven, up to 0x7f090996.
     */
    public static final int pull_to_load_footer_content=0x7f09098d;
    public static final int pull_to_load_footer_hint_textview=0x7f09098e;
    public static final int pull_to_load_footer_progressbar=0x7f09098f;
    public static final int pull_to_refresh_header_arrow=0x7f090990;
    public static final int pull_to_refresh_header_content=0x7f090991;
    public static final int pull_to_refresh_header_hint_textview=0x7f090992;
    public static final int pull_to_refresh_header_progressbar=0x7f090993;
    public static final int pull_to_refresh_header_text=0x7f090994;
    public static final int pull_to_refresh_header_time=0x7f090995;
    public static final int pull_to_refresh_last_update_time_text=0x7f090996;
    public static final int pwdEdit=0x7f090997;
    public static final int quality_text=0x7f090998;
    public static final int radial=0x7f090999;
    public static final int radio=0x7f09099a;
    public static final int rcv_root_view=0x7f09099b;
    public static final int reader_act_layout=0x7f09099c;
    /**
     * The reader_action_bar names form a run of 15 values, 0x7f09099d for reader_action_bar to
     * 0x7f0909ab for reader_action_bar_vip, and the base name comes first because it is a prefix
     * of the others.
     */
    public static final int reader_action_bar=0x7f09099d;
    public static final int reader_action_bar_add_shelf_container=0x7f09099e;
    public static final int reader_action_bar_award=0x7f09099f;
    public static final int reader_action_bar_bookstore=0x7f0909a0;
    public static final int reader_action_bar_iv_back=0x7f0909a1;
    public static final int reader_action_bar_iv_bookstore=0x7f0909a2;
    public static final int reader_action_bar_mark=0x7f0909a3;
    public static final int reader_action_bar_more=0x7f0909a4;
    public static final int reader_action_bar_right_container=0x7f0909a5;
    public static final int reader_action_bar_shadow=0x7f0909a6;
    public static final int reader_action_bar_tts=0x7f0909a7;
    public static final int reader_action_bar_tts_container=0x7f0909a8;
    public static final int reader_action_bar_tts_red_point=0x7f0909a9;
    public static final int reader_action_bar_tv_bookstore=0x7f0909aa;
    public static final int reader_action_bar_vip=0x7f0909ab;
    public static final int reader_ad_layout=0x7f0909ac;
    public static final int reader_banner_ad_layout=0x7f0909ad;
    public static final int reader_book_tail_thanks_layout=0x7f0909ae;
    public static final int reader_change_page_menu_paragraph_name=0x7f0909af;
    public static final int reader_change_page_menu_position=0x7f0909b0;
    public static final int reader_chapter_tail_ad_layout=0x7f0909b1;
    public static final int reader_danmu_guide_arrow=0x7f0909b2;
    public static final int reader_danmu_guide_background=0x7f0909b3;
    public static final int reader_danmu_guide_close_icon=0x7f0909b4;
    public static final int reader_danmu_guide_icon=0x7f0909b5;
    public static final int reader_danmu_guide_text=0x7f0909b6;
    public static final int reader_danmu_send_layout=0x7f0909b7;
    public static final int reader_danmu_show_layout=0x7f0909b8;
    public static final int reader_hot_area_user_edu_framelayout=0x7f0909b9;
    public static final int reader_main_menu_header_bar=0x7f0909ba;
    public static final int reader_menu_layout=0x7f0909bb;
    public static final int reader_menu_layout_background=0x7f0909bc;
    public static final int reader_menu_satutsbar_view=0x7f0909bd;
    public static final int reader_pagescroll_layout=0x7f0909be;
    public static final int reader_sub_layout=0x7f0909bf;
    public static final int reader_user_edu_stub=0x7f0909c0;
    public static final int recommend=0x7f0909c1;
    public static final int recommend_container=0x7f0909c2;
    public static final int recommend_mark=0x7f0909c3;
    public static final int recommend_pic=0x7f0909c4;
    public static final int rectangles=0x7f0909c5;
    /**
     * Java identifiers are case sensitive, so recyclerView (0x7f0909c6) and recyclerview
     * (0x7f0909c8) are separate fields with separate values; using one in place of the other still
     * compiles but yields a different number.
     */
    public static final int recyclerView=0x7f0909c6;
    public static final int recyclerView_parent=0x7f0909c7;
    public static final int recyclerview=0x7f0909c8;
    public static final int redtip_dot=0x7f0909c9;
    public static final int redtip_icon=0x7f0909ca;
    public static final int redtip_icon_copy=0x7f0909cb;
    public static final int redtip_text=0x7f0909cc;
    public static final int refreshLayout=0x7f0909cd;
    public static final int refresh_over_tip=0x7f0909ce;
    public static final int refresh_successed_view=0x7f0909cf;
    /**
     * refresh_view (0x7f0909d0) and refreshview (0x7f0909d2) differ only by an underscore yet hold
     * distinct values, with refreshing_anim_view between them because '_' (95) sorts before 'i'
     * (105), which sorts before 'v' (118).
     */
    public static final int refresh_view=0x7f0909d0;
    public static final int refreshing_anim_view=0x7f0909d1;
    public static final int refreshview=0x7f0909d2;
    public static final int relative_novel_bonus_root=0x7f0909d3;
    public static final int relative_novel_pay_login_root=0x7f0909d4;
    public static final int relative_novel_pay_preview_root=0x7f0909d5;
    public static final int relative_shelf_book=0x7f0909d6;
    public static final int res_searchbox_background=0x7f0909d7;
    public static final int rest_progressbar=0x7f0909d8;
    public static final int rest_remind=0x7f0909d9;
    public static final int rest_remind_layout=0x7f0909da;
    public static final int restart=0x7f0909db;
    public static final int resume_btn=0x7f0909dc;
    public static final int retry_btn=0x7f0909dd;
    public static final int reverse=0x7f0909de;
    public static final int reverseSawtooth=0x7f0909df;
    public static final int reward_ad_attribution=0x7f0909e0;
    public static final int reward_ad_label=0x7f0909e1;
    public static final int reward_close=0x7f0909e2;
    public static final int reward_content_area=0x7f0909e3;
    public static final int reward_count_down=0x7f0909e4;
    public static final int reward_download_area=0x7f0909e5;
    public static final int reward_download_container=0x7f0909e6;
    public static final int reward_expand_button_download_area=0x7f0909e7;
    public static final int reward_item_subtitle=0x7f0909e8;
    public static final int reward_item_title=0x7f0909e9;
    public static final int reward_mute_icon=0x7f0909ea;
    public static final int reward_progress=0x7f0909eb;
    public static final int reward_video_view=0x7f0909ec;
    public static final int reward_webview=0x7f0909ed;
    public static final int reward_why_this_ad=0x7f0909ee;
    /**
     * The right_ names precede rightbutton because '_' (95) sorts before 'b' (98).
     */
    public static final int right=0x7f0909ef;
    public static final int right_btn=0x7f0909f0;
    public static final int right_button=0x7f0909f1;
    public static final int right_button_text=0x7f0909f2;
    public static final int right_button_toast_btn_view=0x7f0909f3;
    public static final int right_button_toast_info_view=0x7f0909f4;
    public static final int right_close_bt=0x7f0909f5;
    public static final int right_icon=0x7f0909f6;
    public static final int right_jump_img=0x7f0909f7;
    public static final int right_separater=0x7f0909f8;
    public static final int right_side=0x7f0909f9;
    public static final int right_text=0x7f0909fa;
    public static final int right_toast_click_area=0x7f0909fb;
    public static final int right_toast_jump_text=0x7f0909fc;
    public static final int right_toast_vertical_line=0x7f0909fd;
    public static final int right_txt=0x7f0909fe;
    public static final int right_zone=0x7f0909ff;
    /**
     * The value here rolls from 0x7f0909ff for right_zone to 0x7f090a00, a carry in the hex digits
     * that still keeps the step of one.
     */
    public static final int rightbutton=0x7f090a00;
    public static final int rightimage=0x7f090a01;
    public static final int righttext=0x7f090a02;
    public static final int rlSearchBar=0x7f090a03;
    public static final int rlSearchBarCover=0x7f090a04;
    public static final int rlSearchBarCoverLayout=0x7f090a05;
    public static final int rl_app_info=0x7f090a06;
    public static final int rl_banner_layout=0x7f090a07;
    /**
     * The six buy cells follow the pattern 0x7f090a08 + k for the digit k in the name; for
     * example, cell_4 is 0x7f090a08 + 4 = 0x7f090a0c.
     */
    public static final int rl_buy_muti_chapter_cell_0=0x7f090a08;
    public static final int rl_buy_muti_chapter_cell_1=0x7f090a09;
    public static final int rl_buy_muti_chapter_cell_2=0x7f090a0a;
    public static final int rl_buy_muti_chapter_cell_3=0x7f090a0b;
    public static final int rl_buy_muti_chapter_cell_4=0x7f090a0c;
    public static final int rl_buy_muti_chapter_cell_5=0x7f090a0d;
    public static final int rl_group_desc_edit_lay=0x7f090a0e;
    public static final int rl_group_info_container=0x7f090a0f;
    /**
     * The half-buy cells follow the same pattern from their own base: rl_half_buy_cell_k equals
     * 0x7f090a10 + k, so cell_5 is 0x7f090a15.
     */
    public static final int rl_half_buy_cell_0=0x7f090a10;
    public static final int rl_half_buy_cell_1=0x7f090a11;
    public static final int rl_half_buy_cell_2=0x7f090a12;
    public static final int rl_half_buy_cell_3=0x7f090a13;
    public static final int rl_half_buy_cell_4=0x7f090a14;
    public static final int rl_half_buy_cell_5=0x7f090a15;
    public static final int rl_image_layout=0x7f090a16;
    public static final int rl_input_layout=0x7f090a17;
    public static final int rl_novel_cover=0x7f090a18;
    public static final int rl_oprate_area_contrainer=0x7f090a19;
    public static final int rl_pay_preview_buy_account_container=0x7f090a1a;
    public static final int rl_root=0x7f090a1b;
    public static final int rl_root_container=0x7f090a1c;
    public static final int rl_root_layout=0x7f090a1d;
    public static final int rl_send_icon_layout=0x7f090a1e;
    public static final int rl_send_layout=0x7f090a1f;
    public static final int rl_send_text_layout=0x7f090a20;
    public static final int rl_splash_container=0x7f090a21;
    public static final int rl_splash_rl=0x7f090a22;
    public static final int rl_splash_root=0x7f090a23;
    /**
     * The eight rl_tone_ names fill 0x7f090a24 to 0x7f090a2b, and each _low name comes directly
     * after its shorter partner because that partner is a prefix of it; high_male is 0x7f090a26
     * and high_male_low is 0x7f090a27.
     */
    public static final int rl_tone_high_female=0x7f090a24;
    public static final int rl_tone_high_female_low=0x7f090a25;
    public static final int rl_tone_high_male=0x7f090a26;
    public static final int rl_tone_high_male_low=0x7f090a27;
    public static final int rl_tone_normal_female=0x7f090a28;
    public static final int rl_tone_normal_female_low=0x7f090a29;
    public static final int rl_tone_normal_male=0x7f090a2a;
    public static final int rl_tone_normal_male_low=0x7f090a2b;
    public static final int rl_video_container=0x7f090a2c;
    public static final int rl_view_line_layout=0x7f090a2d;
    /**
     * The root names run from root at 0x7f090a2e through rootview at 0x7f090a34; root_view
     * (0x7f090a33) and rootview are two different fields, one value apart.
     */
    public static final int root=0x7f090a2e;
    public static final int root_container=0x7f090a2f;
    public static final int root_layout=0x7f090a30;
    public static final int root_progress_bar=0x7f090a31;
    public static final int root_scroll_container=0x7f090a32;
    public static final int root_view=0x7f090a33;
    public static final int rootview=0x7f090a34;
    public static final int rtv_msg_tip=0x7f090a35;
    public static final int s_search_camera=0x7f090a36;
    public static final int s_search_delete=0x7f090a37;
    public static final int s_split_view=0x7f090a38;
    public static final int s_tv_tip=0x7f090a39;
    public static final int safety_download_button=0x7f090a3a;
    /**
     * The sailor_ names fill 29 consecutive values, 0x7f090a3b to 0x7f090a57, and most appear as a
     * plain name followed at once by the same name with _header; sailor_address is 0x7f090a3b and
     * sailor_address_header is 0x7f090a3c.
     */
    public static final int sailor_address=0x7f090a3b;
    public static final int sailor_address_header=0x7f090a3c;
    public static final int sailor_by_common=0x7f090a3d;
    public static final int sailor_by_common_header=0x7f090a3e;
    public static final int sailor_by_org=0x7f090a3f;
    public static final int sailor_by_org_header=0x7f090a40;
    public static final int sailor_by_org_unit=0x7f090a41;
    public static final int sailor_by_org_unit_header=0x7f090a42;
    public static final int sailor_error_page_tip=0x7f090a43;
    public static final int sailor_expires_on=0x7f090a44;
    public static final int sailor_expires_on_header=0x7f090a45;
    public static final int sailor_issued_by_header=0x7f090a46;
    public static final int sailor_issued_on=0x7f090a47;
    public static final int sailor_issued_on_header=0x7f090a48;
    public static final int sailor_issued_to_header=0x7f090a49;
    public static final int sailor_noapp_support_warnings_header=0x7f090a4a;
    public static final int sailor_noapp_support_warnings_text=0x7f090a4b;
    public static final int sailor_placeholder=0x7f090a4c;
    public static final int sailor_title=0x7f090a4d;
    public static final int sailor_title_separator=0x7f090a4e;
    public static final int sailor_to_common=0x7f090a4f;
    public static final int sailor_to_common_header=0x7f090a50;
    public static final int sailor_to_org=0x7f090a51;
    public static final int sailor_to_org_header=0x7f090a52;
    public static final int sailor_to_org_unit=0x7f090a53;
    public static final int sailor_to_org_unit_header=0x7f090a54;
    public static final int sailor_validity_header=0x7f090a55;
    public static final int sailor_warning=0x7f090a56;
    public static final int sailor_warnings_header=0x7f090a57;
    /**
     * The three save_ names that follow saveButton sort after it because 'B' (66) comes before '_'
     * (95), so saveButton is 0x7f090a58 and save_image_matrix is 0x7f090a59.
     */
    public static final int saveButton=0x7f090a58;
    public static final int save_image_matrix=0x7f090a59;
    public static final int save_non_transition_alpha=0x7f090a5a;
    public static final int save_scale_type=0x7f090a5b;
    public static final int sawtooth=0x7f090a5c;
    public static final int screen=0x7f090a5d;
    public static final int scroll=0x7f090a5e;
    public static final int scrollIndicatorDown=0x7f090a5f;
    public static final int scrollIndicatorUp=0x7f090a60;
    public static final int scrollItemLayout=0x7f090a61;
    public static final int scrollView=0x7f090a62;
    public static final int scroll_footer=0x7f090a63;
    public static final int scroll_header=0x7f090a64;
    public static final int scroll_view_text_view=0x7f090a65;
    public static final int scrollable=0x7f090a66;
    public static final int sd_background=0x7f090a67;
    public static final int sd_button_bg=0x7f090a68;
    public static final int sd_icon=0x7f090a69;
    public static final int sd_img=0x7f090a6a;
    public static final int sdv_blur_bg=0x7f090a6b;
    /**
     * Each cell has a tag container and a tag icon, so the values alternate: the container for
     * cell k is 0x7f090a6c + 2k and its icon is one higher; for k = 3 that gives 0x7f090a72 and
     * 0x7f090a73.
     */
    public static final int sdv_buy_muti_chapters_cell_0_tag_contanier=0x7f090a6c;
    public static final int sdv_buy_muti_chapters_cell_0_tag_icon=0x7f090a6d;
    public static final int sdv_buy_muti_chapters_cell_1_tag_contanier=0x7f090a6e;
    public static final int sdv_buy_muti_chapters_cell_1_tag_icon=0x7f090a6f;
    public static final int sdv_buy_muti_chapters_cell_2_tag_contanier=0x7f090a70;
    public static final int sdv_buy_muti_chapters_cell_2_tag_icon=0x7f090a71;
    public static final int sdv_buy_muti_chapters_cell_3_tag_contanier=0x7f090a72;
    public static final int sdv_buy_muti_chapters_cell_3_tag_icon=0x7f090a73;
    public static final int sdv_buy_muti_chapters_cell_4_tag_contanier=0x7f090a74;
    public static final int sdv_buy_muti_chapters_cell_4_tag_icon=0x7f090a75;
    public static final int sdv_buy_muti_chapters_cell_5_tag_contanier=0x7f090a76;
    public static final int sdv_buy_muti_chapters_cell_5_tag_icon=0x7f090a77;
    public static final int sdv_buy_preview_bonus_video_tip=0x7f090a78;
    /**
     * The half-buy tag icons sit one apart, sdv_half_buy_cell_k_tag_icon being 0x7f090a79 + k;
     * cell_5 works out to 0x7f090a7e.
     */
    public static final int sdv_half_buy_cell_0_tag_icon=0x7f090a79;
    public static final int sdv_half_buy_cell_1_tag_icon=0x7f090a7a;
    public static final int sdv_half_buy_cell_2_tag_icon=0x7f090a7b;
    public static final int sdv_half_buy_cell_3_tag_icon=0x7f090a7c;
    public static final int sdv_half_buy_cell_4_tag_icon=0x7f090a7d;
    public static final int sdv_half_buy_cell_5_tag_icon=0x7f090a7e;
    public static final int sdv_half_buy_goback=0x7f090a7f;
    public static final int sdv_icon=0x7f090a80;
    public static final int sdv_image_view=0x7f090a81;
    public static final int sdv_litereader_bookrecommend_item_cover=0x7f090a82;
    /**
     * The search_ names fill one long run from 0x7f090a83 to 0x7f090ac1; a name's place in the run
     * depends only on its characters, so search_iv_ and search_tv_ entries with the same suffix
     * are not next to each other.
     */
    public static final int search_badge=0x7f090a83;
    public static final int search_bar=0x7f090a84;
    public static final int search_bottom_14dp=0x7f090a85;
    public static final int search_box_bg=0x7f090a86;
    public static final int search_box_bg_white=0x7f090a87;
    public static final int search_box_head=0x7f090a88;
    public static final int search_box_text=0x7f090a89;
    public static final int search_button=0x7f090a8a;
    public static final int search_camera=0x7f090a8b;
    public static final int search_close_btn=0x7f090a8c;
    public static final int search_divider=0x7f090a8d;
    public static final int search_edit_frame=0x7f090a8e;
    /**
     * search_edt_input_key sits between search_edit_frame and search_go_btn because "edi" sorts
     * before "edt", which sorts before "go".
     */
    public static final int search_edt_input_key=0x7f090a8f;
    public static final int search_go_btn=0x7f090a90;
    public static final int search_history_item=0x7f090a91;
    public static final int search_icon_baidu=0x7f090a92;
    public static final int search_id_iv_icon1=0x7f090a93;
    public static final int search_id_iv_icon2=0x7f090a94;
    public static final int search_image=0x7f090a95;
    public static final int search_image_phone=0x7f090a96;
    public static final int search_image_sms=0x7f090a97;
    public static final int search_item_bannerad=0x7f090a98;
    public static final int search_item_footer=0x7f090a99;
    public static final int search_item_header=0x7f090a9a;
    public static final int search_item_header_more=0x7f090a9b;
    public static final int search_item_layout=0x7f090a9c;
    public static final int search_iv_back=0x7f090a9d;
    public static final int search_iv_baidu=0x7f090a9e;
    public static final int search_iv_home=0x7f090a9f;
    public static final int search_iv_menu=0x7f090aa0;
    public static final int search_iv_more_widow=0x7f090aa1;
    public static final int search_iv_save=0x7f090aa2;
    public static final int search_iv_share=0x7f090aa3;
    public static final int search_iv_small_video=0x7f090aa4;
    public static final int search_iv_video=0x7f090aa5;
    public static final int search_iv_voice=0x7f090aa6;
    public static final int search_ll_add_channel=0x7f090aa7;
    public static final int search_ll_root=0x7f090aa8;
    public static final int search_mag_icon=0x7f090aa9;
    public static final int search_nav_close=0x7f090aaa;
    public static final int search_plate=0x7f090aab;
    public static final int search_qr=0x7f090aac;
    public static final int search_rl_bg=0x7f090aad;
    public static final int search_rl_root=0x7f090aae;
    public static final int search_root=0x7f090aaf;
    public static final int search_setting=0x7f090ab0;
    public static final int search_skin_bg=0x7f090ab1;
    public static final int search_sms_image=0x7f090ab2;
    public static final int search_src_text=0x7f090ab3;
    public static final int search_summary=0x7f090ab4;
    public static final int search_time=0x7f090ab5;
    public static final int search_tip_url=0x7f090ab6;
    public static final int search_title=0x7f090ab7;
    public static final int search_title_bar=0x7f090ab8;
    public static final int search_tv_baidu=0x7f090ab9;
    public static final int search_tv_menu=0x7f090aba;
    public static final int search_tv_more_widow=0x7f090abb;
    public static final int search_tv_small_video=0x7f090abc;
    public static final int search_tv_video=0x7f090abd;
    public static final int search_voice=0x7f090abe;
    public static final int search_voice_btn=0x7f090abf;
    public static final int search_website_description=0x7f090ac0;
    public static final int search_website_title=0x7f090ac1;
    /**
     * Every search_ name sorts ahead of searchbox_alert_dialog because '_' (95) sorts before 'b'
     * (98); the later searchcontentview (0x7f090ac3) and searchconview (0x7f090ac4) are ordered by
     * 't' before 'v'.
     */
    public static final int searchbox_alert_dialog=0x7f090ac2;
    public static final int searchcontentview=0x7f090ac3;
    public static final int searchconview=0x7f090ac4;
    public static final int searcheditview=0x7f090ac5;
    /**
     * second_book_list sorts after all search names because "sec" follows "sea".
     */
    public static final int second_book_list=0x7f090ac6;
    /**
     * This field holds the highest value, 0x7f090ac7, which is offline_mark plus 410, so the 411
     * fields leave no gaps. Every value lies below 0x80000000, so each one is a positive int.
     */
    public static final int second_line_menu_item_view=0x7f090ac7;
}
