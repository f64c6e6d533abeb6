/*
 * Holds integer view identifiers in the form of Android's generated R class for the id resource
 * type. Code names a view through one of these public static final int fields, and the value
 * travels into platform lookups such as findViewById. There are no methods and no mutable state,
 * so no call order matters and the fields can be read from any thread. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it. A changed value
 * here therefore reaches a caller only when that caller is recompiled as well.
 */
package com.android.droi.searchbox;

/**
 * The class is final and has only static members, so it is never subclassed and nothing needs an
 * instance of it. javac gives a class id nested inside R the binary name R$id, which is the same
 * name this top-level class carries. Compiled references to R.id fields and to this class
 * therefore resolve to one class.
 */
public final class R$id {
  /**
   * Under Android's resource id layout, 0x7f0904d8 splits into package byte 0x7f, type byte 0x09
   * and a 16-bit entry index of 0x04d8, which is 1240 in decimal. This field holds the lowest
   * entry index in the class, and all the others count upward from it.
   */
  public static final int ksad_download_progress_cover = 0x7f0904d8;

  /**
   * This value is one more than the field above: 0x7f0904d8 + 1 = 0x7f0904d9. The values follow
   * the sorted order of the names, so adding a name in the middle of the list shifts the values of
   * all the names after it. Callers should therefore refer to the field, never copy the hex
   * literal into their own code.
   */
  public static final int ksad_download_size = 0x7f0904d9;

  public static final int ksad_download_status = 0x7f0904da;

  public static final int ksad_download_tips_web_card_webView = 0x7f0904db;

  public static final int ksad_download_title_view = 0x7f0904dc;

  public static final int ksad_draw_h5_logo = 0x7f0904dd;

  public static final int ksad_draw_tailframe_logo = 0x7f0904de;

  /**
   * The field name is the only link between this value and the code that uses it. A lookup must
   * spell it exactly as ksad_empty_contaienr, and renaming the field breaks every reference until
   * each caller is changed to match.
   */
  public static final int ksad_empty_contaienr = 0x7f0904df;

  public static final int ksad_end_close_btn = 0x7f0904e0;

  public static final int ksad_end_left_call_btn = 0x7f0904e1;

  public static final int ksad_end_reward_icon = 0x7f0904e2;

  public static final int ksad_end_reward_icon_layout = 0x7f0904e3;

  public static final int ksad_end_reward_icon_new_left = 0x7f0904e4;

  public static final int ksad_end_reward_icon_new_right = 0x7f0904e5;

  public static final int ksad_end_right_call_btn = 0x7f0904e6;

  public static final int ksad_entry2_photoleft = 0x7f0904e7;

  public static final int ksad_entry2_photoright = 0x7f0904e8;

  public static final int ksad_entry_viewpager = 0x7f0904e9;

  /**
   * The sort is by character code, not by word. The '4' in ksad_entryitem4_background is 0x34 and
   * the '_' in ksad_entryitem_ad_app_icon is 0x5f. So the entryitem4 and entryitem5 fields
   * (0x7f0904ea to 0x7f0904f2) come before the entryitem_ fields, which start at 0x7f0904f3.
   */
  public static final int ksad_entryitem4_background = 0x7f0904ea;

  public static final int ksad_entryitem4_container = 0x7f0904eb;

  public static final int ksad_entryitem4_duration = 0x7f0904ec;

  public static final int ksad_entryitem4_thumb = 0x7f0904ed;

  public static final int ksad_entryitem4_title = 0x7f0904ee;

  public static final int ksad_entryitem5_container = 0x7f0904ef;

  public static final int ksad_entryitem5_like_count = 0x7f0904f0;

  public static final int ksad_entryitem5_thumb = 0x7f0904f1;

  public static final int ksad_entryitem5_title = 0x7f0904f2;

  public static final int ksad_entryitem_ad_app_icon = 0x7f0904f3;

  public static final int ksad_entryitem_ad_bottom_viewstub = 0x7f0904f4;

  public static final int ksad_entryitem_ad_btn = 0x7f0904f5;

  public static final int ksad_entryitem_ad_btn_container = 0x7f0904f6;

  public static final int ksad_entryitem_ad_layout = 0x7f0904f7;

  public static final int ksad_entryitem_ad_mark = 0x7f0904f8;

  public static final int ksad_entryitem_ad_text = 0x7f0904f9;

  public static final int ksad_entryitem_background = 0x7f0904fa;

  public static final int ksad_entryitem_lickcount = 0x7f0904fb;

  public static final int ksad_entryitem_lookmore = 0x7f0904fc;

  public static final int ksad_entryitem_photocover = 0x7f0904fd;

  public static final int ksad_entryitem_playbtn = 0x7f0904fe;

  public static final int ksad_entryitem_title = 0x7f0904ff;

  /**
   * The entry index carries over from 0x04ff to 0x0500 like any hexadecimal addition. The package
   * and type bytes stay 0x7f09 because the 16-bit entry field has room up to 0xffff.
   */
  public static final int ksad_error_container = 0x7f090500;

  public static final int ksad_error_img = 0x7f090501;

  public static final int ksad_error_retry_btn = 0x7f090502;

  public static final int ksad_error_sub_title = 0x7f090503;

  public static final int ksad_error_tip = 0x7f090504;

  public static final int ksad_error_title = 0x7f090505;

  public static final int ksad_exit_intercept_content_layout = 0x7f090506;

  public static final int ksad_exit_intercept_dialog_layout = 0x7f090507;

  public static final int ksad_feed_ad_label = 0x7f090508;

  public static final int ksad_feed_item_author_icon = 0x7f090509;

  public static final int ksad_feed_item_author_like_count = 0x7f09050a;

  public static final int ksad_feed_item_author_name = 0x7f09050b;

  public static final int ksad_feed_item_blur_bg = 0x7f09050c;

  public static final int ksad_feed_item_close = 0x7f09050d;

  public static final int ksad_feed_item_cover = 0x7f09050e;

  public static final int ksad_feed_item_photo_desc = 0x7f09050f;

  public static final int ksad_feed_item_root = 0x7f090510;

  public static final int ksad_feed_logo = 0x7f090511;

  public static final int ksad_feed_video_container = 0x7f090512;

  /**
   * The order follows character codes here too. After the shared prefix ksad_feed, the '_' (0x5f)
   * in ksad_feed_video_container sorts below the 'b' (0x62) in ksad_feedback_content_edit. That
   * puts 0x7f090512 right before this field's 0x7f090513.
   */
  public static final int ksad_feedback_content_edit = 0x7f090513;

  public static final int ksad_feedback_content_edit_counter = 0x7f090514;

  public static final int ksad_feedback_content_label = 0x7f090515;

  public static final int ksad_feedback_phone_num_edit = 0x7f090516;

  public static final int ksad_feedback_phone_num_label = 0x7f090517;

  public static final int ksad_feedback_submit_btn = 0x7f090518;

  public static final int ksad_feedback_titlebar_line = 0x7f090519;

  public static final int ksad_feekback_center_loading_anim = 0x7f09051a;

  public static final int ksad_feekback_loading_container = 0x7f09051b;

  public static final int ksad_foreground_cover = 0x7f09051c;

  public static final int ksad_fragment_container = 0x7f09051d;

  /**
   * These fields are static final ints with literal initializers, so they are constant
   * expressions. They can serve as case labels in a switch over a view's id, and javac rejects two
   * labels in one switch that hold the same value.
   */
  public static final int ksad_glide_custom_view_target_tag = 0x7f09051e;

  public static final int ksad_guider_left_anim = 0x7f09051f;

  public static final int ksad_guider_left_title = 0x7f090520;

  public static final int ksad_guider_mask = 0x7f090521;

  public static final int ksad_guider_up_anim = 0x7f090522;

  public static final int ksad_guider_up_title = 0x7f090523;

  public static final int ksad_h5_ad_desc = 0x7f090524;

  public static final int ksad_h5_container = 0x7f090525;

  public static final int ksad_h5_desc = 0x7f090526;

  public static final int ksad_h5_open = 0x7f090527;

  public static final int ksad_h5_open_btn = 0x7f090528;

  public static final int ksad_h5_open_cover = 0x7f090529;

  public static final int ksad_home_banner_ad_content = 0x7f09052a;

  public static final int ksad_home_banner_ad_img = 0x7f09052b;

  public static final int ksad_home_banner_ad_layout = 0x7f09052c;

  public static final int ksad_home_banner_ad_link_btn = 0x7f09052d;

  public static final int ksad_home_banner_ad_link_btn_layout = 0x7f09052e;

  public static final int ksad_home_banner_close_btn = 0x7f09052f;

  public static final int ksad_home_banner_layout = 0x7f090530;

  public static final int ksad_home_banner_layout_vs = 0x7f090531;

  public static final int ksad_home_bottom_ad_banner_web = 0x7f090532;

  public static final int ksad_home_bottom_banner_layout_vs = 0x7f090533;

  public static final int ksad_home_content_layout = 0x7f090534;

  public static final int ksad_home_interstitial_ad_container = 0x7f090535;

  public static final int ksad_home_interstitial_ad_web_view = 0x7f090536;

  public static final int ksad_home_open_coupon_web_view = 0x7f090537;

  public static final int ksad_home_open_coupon_webview_container = 0x7f090538;

  public static final int ksad_home_profile_author_icon = 0x7f090539;

  public static final int ksad_home_profile_author_name = 0x7f09053a;

  public static final int ksad_home_profile_author_photo_count = 0x7f09053b;

  public static final int ksad_home_profile_bottom_layout = 0x7f09053c;

  public static final int ksad_home_profile_layout = 0x7f09053d;

  public static final int ksad_home_profile_recycler_view = 0x7f09053e;

  public static final int ksad_home_profile_title = 0x7f09053f;

  /**
   * A field's position in the list can be worked out from its value. Subtract the first value,
   * 0x7f0904d8, from this one: 0x7f090540 − 0x7f0904d8 = 0x68, which is 104. So this field is 104
   * places after ksad_download_progress_cover.
   */
  public static final int ksad_home_root_container = 0x7f090540;

  public static final int ksad_horizontal_back_btn = 0x7f090541;

  public static final int ksad_horizontal_detail_bottom_bg = 0x7f090542;

  public static final int ksad_horizontal_detail_top_bg = 0x7f090543;

  public static final int ksad_horizontal_detail_total_bg = 0x7f090544;

  public static final int ksad_horizontal_detail_video_bottom_controller = 0x7f090545;

  public static final int ksad_horizontal_detail_video_bottom_controller_play = 0x7f090546;

  public static final int ksad_horizontal_detail_video_bottom_controller_play_time = 0x7f090547;

  public static final int ksad_horizontal_detail_video_bottom_controller_progress = 0x7f090548;

  public static final int ksad_horizontal_detail_video_bottom_controller_total_time = 0x7f090549;

  /**
   * All the values here begin with 0x7f, below 0x80, so the int sign bit is clear and each value
   * is positive. Sorting the values as plain signed ints therefore gives the same order as sorting
   * their names.
   */
  public static final int ksad_horizontal_detail_video_bottom_progress = 0x7f09054a;

  public static final int ksad_horizontal_detail_video_error_btn = 0x7f09054b;

  public static final int ksad_horizontal_detail_video_error_content = 0x7f09054c;

  public static final int ksad_horizontal_detail_video_error_layout = 0x7f09054d;

  public static final int ksad_horizontal_detail_video_related_bg_img = 0x7f09054e;

  public static final int ksad_horizontal_detail_video_related_header_arrow = 0x7f09054f;

  public static final int ksad_horizontal_detail_video_related_header_date = 0x7f090550;

  public static final int ksad_horizontal_detail_video_related_header_desc = 0x7f090551;

  public static final int ksad_horizontal_detail_video_related_header_desc_layout = 0x7f090552;

  public static final int ksad_horizontal_detail_video_related_header_layout = 0x7f090553;

  public static final int ksad_horizontal_detail_video_related_header_watch_time = 0x7f090554;

  public static final int ksad_horizontal_detail_video_related_item_author = 0x7f090555;

  public static final int ksad_horizontal_detail_video_related_item_cover = 0x7f090556;

  public static final int ksad_horizontal_detail_video_related_item_time = 0x7f090557;

  public static final int ksad_horizontal_detail_video_related_item_title = 0x7f090558;

  public static final int ksad_horizontal_detail_video_related_item_view = 0x7f090559;

  public static final int ksad_horizontal_detail_video_related_item_watch_count = 0x7f09055a;

  public static final int ksad_horizontal_detail_video_related_loading_bg = 0x7f09055b;

  public static final int ksad_horizontal_detail_video_related_page_loading = 0x7f09055c;

  public static final int ksad_horizontal_detail_video_related_recycler_view = 0x7f09055d;

  public static final int ksad_horizontal_detail_video_related_suggest_log_view = 0x7f09055e;

  public static final int ksad_horizontal_detail_video_replay_btn = 0x7f09055f;

  public static final int ksad_horizontal_detail_video_water_mark = 0x7f090560;

  public static final int ksad_horizontal_feed_item_author_name = 0x7f090561;

  public static final int ksad_horizontal_feed_item_close = 0x7f090562;

  public static final int ksad_horizontal_feed_item_cover = 0x7f090563;

  public static final int ksad_horizontal_feed_item_cover_1 = 0x7f090564;

  public static final int ksad_horizontal_feed_item_cover_2 = 0x7f090565;

  public static final int ksad_horizontal_feed_item_cover_3 = 0x7f090566;

  public static final int ksad_horizontal_feed_item_cover_bg = 0x7f090567;

  public static final int ksad_horizontal_feed_item_publish_date = 0x7f090568;

  public static final int ksad_horizontal_feed_item_root = 0x7f090569;

  public static final int ksad_horizontal_feed_item_suggest_log = 0x7f09056a;

  public static final int ksad_horizontal_feed_item_title = 0x7f09056b;

  public static final int ksad_horizontal_feed_item_video_author_icon = 0x7f09056c;

  public static final int ksad_horizontal_feed_item_video_author_name = 0x7f09056d;

  public static final int ksad_horizontal_feed_item_video_bg_img = 0x7f09056e;

  public static final int ksad_horizontal_feed_item_video_img = 0x7f09056f;

  public static final int ksad_horizontal_feed_item_video_like_count = 0x7f090570;

  public static final int ksad_horizontal_feed_item_video_time = 0x7f090571;

  public static final int ksad_horizontal_feed_item_video_video = 0x7f090572;

  public static final int ksad_horizontal_feed_item_video_watch_time = 0x7f090573;

  /**
   * The fields are public and static, so they can also be read by name through reflection, for
   * example R$id.class.getField("ksad_horizontal_feed_refresh_layout").getInt(null). A name that
   * matches no field throws NoSuchFieldException instead of returning a value.
   */
  public static final int ksad_horizontal_feed_refresh_layout = 0x7f090574;

  public static final int ksad_horizontal_fragment_container = 0x7f090575;

  public static final int ksad_horizontal_play_end_web_card = 0x7f090576;

  public static final int ksad_horizontal_refresh_lottie = 0x7f090577;

  public static final int ksad_horizontal_refresh_view = 0x7f090578;

  public static final int ksad_horizontal_video_center_play = 0x7f090579;

  public static final int ksad_horizontal_video_container = 0x7f09057a;

  public static final int ksad_horizontal_video_desc_author_icon = 0x7f09057b;

  public static final int ksad_horizontal_video_desc_author_name = 0x7f09057c;

  public static final int ksad_horizontal_video_desc_like_count = 0x7f09057d;

  public static final int ksad_horizontal_video_desc_view = 0x7f09057e;

  public static final int ksad_horizontal_video_first_frame = 0x7f09057f;

  public static final int ksad_horizontal_video_first_frame_bg_img = 0x7f090580;

  public static final int ksad_horizontal_video_player = 0x7f090581;

  public static final int ksad_horizontal_video_player_view = 0x7f090582;

  public static final int ksad_horizontal_video_related_fragment_container = 0x7f090583;

  /**
   * ksad_host_list and ksad_hot_list_item_cover_img first differ at 's' versus 't'. So
   * ksad_host_list (0x7f090584) comes first and the hot_list_item group starts at 0x7f090585. The
   * two names look alike but hold different values.
   */
  public static final int ksad_host_list = 0x7f090584;

  public static final int ksad_hot_list_item_cover_img = 0x7f090585;

  public static final int ksad_hot_list_item_icon = 0x7f090586;

  public static final int ksad_hot_list_item_rank = 0x7f090587;

  public static final int ksad_hot_list_item_rank_label = 0x7f090588;

  public static final int ksad_hot_list_item_title = 0x7f090589;

  public static final int ksad_hot_list_item_video_count = 0x7f09058a;

  public static final int ksad_hot_list_item_view_count = 0x7f09058b;

  public static final int ksad_image_container = 0x7f09058c;

  public static final int ksad_install_tips_close = 0x7f09058d;

  public static final int ksad_install_tips_content = 0x7f09058e;

  public static final int ksad_install_tips_icon = 0x7f09058f;

  public static final int ksad_install_tips_install = 0x7f090590;

  public static final int ksad_interactive_landing_page_container = 0x7f090591;

  public static final int ksad_interstitial_close = 0x7f090592;

  public static final int ksad_interstitial_count_down = 0x7f090593;

  public static final int ksad_interstitial_desc = 0x7f090594;

  public static final int ksad_interstitial_download_btn = 0x7f090595;

  public static final int ksad_interstitial_logo = 0x7f090596;

  public static final int ksad_interstitial_mute = 0x7f090597;

  public static final int ksad_interstitial_native = 0x7f090598;

  public static final int ksad_interstitial_play = 0x7f090599;

  public static final int ksad_interstitial_play_end = 0x7f09059a;

  public static final int ksad_interstitial_playing = 0x7f09059b;

  /**
   * All the values in this class start with 0x7f09, so none equals 0 or −1. An int id field in a
   * caller that still holds its default 0 can therefore never match a view id from this class.
   */
  public static final int ksad_item_touch_helper_previous_elevation = 0x7f09059c;

  public static final int ksad_js_bottom = 0x7f09059d;

  public static final int ksad_js_slide_black = 0x7f09059e;

  public static final int ksad_js_top = 0x7f09059f;

  public static final int ksad_kwad_active_webview = 0x7f0905a0;

  public static final int ksad_kwad_active_webview_container = 0x7f0905a1;

  public static final int ksad_kwad_adwebview = 0x7f0905a2;

  public static final int ksad_kwad_titlebar = 0x7f0905a3;

  public static final int ksad_kwad_titlebar_back_btn = 0x7f0905a4;

  public static final int ksad_kwad_titlebar_lefimg = 0x7f0905a5;

  public static final int ksad_kwad_titlebar_right_btn = 0x7f0905a6;

  public static final int ksad_kwad_titlebar_title = 0x7f0905a7;

  public static final int ksad_kwad_web_navi_back = 0x7f0905a8;

  public static final int ksad_kwad_web_navi_close = 0x7f0905a9;

  public static final int ksad_kwad_web_title_bar = 0x7f0905aa;

  public static final int ksad_kwad_web_titlebar = 0x7f0905ab;

  public static final int ksad_landing_page_container = 0x7f0905ac;

  public static final int ksad_landing_page_root = 0x7f0905ad;

  public static final int ksad_light_progress = 0x7f0905ae;

  public static final int ksad_live_border_anim = 0x7f0905af;

  public static final int ksad_live_entry_icon = 0x7f0905b0;

  public static final int ksad_live_tip_icon = 0x7f0905b1;

  public static final int ksad_load_error_img = 0x7f0905b2;

  public static final int ksad_load_error_tip = 0x7f0905b3;

  public static final int ksad_load_error_title = 0x7f0905b4;

  public static final int ksad_loading_anim = 0x7f0905b5;

  public static final int ksad_loading_lottie = 0x7f0905b6;

  public static final int ksad_loading_tip = 0x7f0905b7;

  public static final int ksad_loading_view = 0x7f0905b8;

  public static final int ksad_login_back = 0x7f0905b9;

  public static final int ksad_login_webview_container = 0x7f0905ba;

  public static final int ksad_logo_container = 0x7f0905bb;

  public static final int ksad_logo_icon = 0x7f0905bc;

  public static final int ksad_logo_text = 0x7f0905bd;

  public static final int ksad_message_toast_txt = 0x7f0905be;

  public static final int ksad_middle_end_card = 0x7f0905bf;

  public static final int ksad_middle_end_card_native = 0x7f0905c0;

  public static final int ksad_middle_end_card_webview_container = 0x7f0905c1;

  public static final int ksad_mini_web_card_container = 0x7f0905c2;

  public static final int ksad_mini_web_card_webView = 0x7f0905c3;

  public static final int ksad_more_btn = 0x7f0905c4;

  public static final int ksad_more_report_dislike_close_btn = 0x7f0905c5;

  public static final int ksad_more_report_dislike_commit_btn = 0x7f0905c6;

  public static final int ksad_more_report_dislike_content_layout = 0x7f0905c7;

  public static final int ksad_more_report_dislike_panel_layout = 0x7f0905c8;

  public static final int ksad_more_report_dislike_panel_tilte = 0x7f0905c9;

  public static final int ksad_more_report_dislike_title_layout = 0x7f0905ca;

  /**
   * findViewById returns null when no view in the searched tree carries the given id. Code that
   * looks up ksad_news_ad_container or any other id here must allow for a null result.
   */
  public static final int ksad_news_ad_container = 0x7f0905cb;

  public static final int ksad_news_expand_btn = 0x7f0905cc;

  public static final int ksad_news_expand_container = 0x7f0905cd;

  public static final int ksad_news_item_ad_label = 0x7f0905ce;

  public static final int ksad_news_item_author_name = 0x7f0905cf;

  public static final int ksad_news_item_close = 0x7f0905d0;

  public static final int ksad_news_item_convert_btn = 0x7f0905d1;

  public static final int ksad_news_item_convert_icon = 0x7f0905d2;

  public static final int ksad_news_item_cover = 0x7f0905d3;

  public static final int ksad_news_item_date = 0x7f0905d4;

  public static final int ksad_news_item_divider = 0x7f0905d5;

  public static final int ksad_news_item_root = 0x7f0905d6;

  public static final int ksad_news_item_title = 0x7f0905d7;

  public static final int ksad_news_suggest_log_view = 0x7f0905d8;

  public static final int ksad_news_web_view = 0x7f0905d9;

  public static final int ksad_no_more_tip = 0x7f0905da;

  public static final int ksad_normal_text = 0x7f0905db;

  public static final int ksad_other_loading_anim = 0x7f0905dc;

  public static final int ksad_page_close = 0x7f0905dd;

  public static final int ksad_page_content = 0x7f0905de;

  public static final int ksad_page_float_close = 0x7f0905df;

  public static final int ksad_page_loading = 0x7f0905e0;

  public static final int ksad_page_space = 0x7f0905e1;

  public static final int ksad_page_title_bar = 0x7f0905e2;

  public static final int ksad_patch_ad_app_status = 0x7f0905e3;

  public static final int ksad_patch_ad_close_btn = 0x7f0905e4;

  public static final int ksad_patch_ad_mark = 0x7f0905e5;

  public static final int ksad_patch_ad_mid_line = 0x7f0905e6;

  public static final int ksad_patch_ad_title = 0x7f0905e7;

  public static final int ksad_patch_ad_view_stub = 0x7f0905e8;

  public static final int ksad_patch_icon = 0x7f0905e9;

  /**
   * Logs and debuggers print these ints in decimal, so matching a logged number to a field takes a
   * conversion. For this field, 0x7f0905ea = 0x7f000000 (2130706432) + 0x0905ea (591338), which is
   * 2131297770.
   */
  public static final int ksad_photo_bottom_panel_buttons_layout = 0x7f0905ea;

  public static final int ksad_photo_bottom_panel_cancel_button = 0x7f0905eb;

  public static final int ksad_photo_comment_bottom_ad_panel = 0x7f0905ec;

  public static final int ksad_photo_comment_button = 0x7f0905ed;

  public static final int ksad_photo_comment_count_text = 0x7f0905ee;

  public static final int ksad_photo_comment_frame = 0x7f0905ef;

  public static final int ksad_photo_comment_item_avatar = 0x7f0905f0;

  public static final int ksad_photo_comment_item_comment = 0x7f0905f1;

  public static final int ksad_photo_comment_item_content_frame = 0x7f0905f2;

  public static final int ksad_photo_comment_item_created_time = 0x7f0905f3;

  public static final int ksad_photo_comment_item_flag_img = 0x7f0905f4;

  public static final int ksad_photo_comment_item_like_frame = 0x7f0905f5;

  public static final int ksad_photo_comment_item_name = 0x7f0905f6;

  public static final int ksad_photo_comment_item_self_img = 0x7f0905f7;

  public static final int ksad_photo_comment_like_animation_view = 0x7f0905f8;

  public static final int ksad_photo_comment_like_button_image = 0x7f0905f9;

  public static final int ksad_photo_comment_like_count_text = 0x7f0905fa;

  public static final int ksad_photo_comment_list_content = 0x7f0905fb;

  public static final int ksad_photo_comment_list_panel = 0x7f0905fc;

  public static final int ksad_photo_comment_list_panel_close = 0x7f0905fd;

  public static final int ksad_photo_comment_list_panel_layout = 0x7f0905fe;

  public static final int ksad_photo_comment_list_panel_title = 0x7f0905ff;

  /**
   * Another carry in the entry index, from 0x05ff to 0x0600, which is 1536 in decimal. That puts
   * this field 296 places after the first one (1536 − 1240).
   */
  public static final int ksad_photo_comment_list_space = 0x7f090600;

  public static final int ksad_photo_debug_view = 0x7f090601;

  public static final int ksad_photo_detail_bottom_toolbar = 0x7f090602;

  public static final int ksad_photo_detail_wallpaper_enter = 0x7f090603;

  public static final int ksad_photo_func_button_image = 0x7f090604;

  public static final int ksad_photo_func_button_text = 0x7f090605;

  public static final int ksad_photo_hot_enter_label = 0x7f090606;

  public static final int ksad_photo_hot_scroll_more_hot_label = 0x7f090607;

  public static final int ksad_photo_hot_up_arrow = 0x7f090608;

  public static final int ksad_photo_like_animation_view = 0x7f090609;

  public static final int ksad_photo_like_button_image = 0x7f09060a;

  public static final int ksad_photo_like_count_text = 0x7f09060b;

  public static final int ksad_photo_more_button = 0x7f09060c;

  public static final int ksad_photo_related_cover = 0x7f09060d;

  public static final int ksad_photo_related_cover_layout = 0x7f09060e;

  public static final int ksad_photo_related_look_layout = 0x7f09060f;

  public static final int ksad_photo_trend_container = 0x7f090610;

  public static final int ksad_photo_tube_title_container = 0x7f090611;

  public static final int ksad_photo_widget_ad_icon = 0x7f090612;

  public static final int ksad_photo_widget_ad_tips = 0x7f090613;

  public static final int ksad_photo_widget_download_bg = 0x7f090614;

  public static final int ksad_photo_widget_download_text = 0x7f090615;

  public static final int ksad_play_detail_top_toolbar = 0x7f090616;

  public static final int ksad_play_end_top_toolbar = 0x7f090617;

  public static final int ksad_play_end_web_card = 0x7f090618;

  public static final int ksad_play_end_web_card_container = 0x7f090619;

  public static final int ksad_play_web_card_webView = 0x7f09061a;

  public static final int ksad_playable_webview = 0x7f09061b;

  public static final int ksad_preload_container = 0x7f09061c;

  public static final int ksad_product_name = 0x7f09061d;

  public static final int ksad_profile_appbar = 0x7f09061e;

  public static final int ksad_profile_author_icon = 0x7f09061f;

  public static final int ksad_profile_author_name = 0x7f090620;

  public static final int ksad_profile_back = 0x7f090621;

  public static final int ksad_profile_fans = 0x7f090622;

  public static final int ksad_profile_fans_count = 0x7f090623;

  public static final int ksad_profile_follow = 0x7f090624;

  public static final int ksad_profile_follow_count = 0x7f090625;

  public static final int ksad_profile_header_bg = 0x7f090626;

  /**
   * This is the last and highest value. It runs 0x0627 − 0x04d8 = 0x14f, or 335 steps, above the
   * first value. That span matches the 336 fields declared, so the entry indices leave no gaps.
   */
  public static final int ksad_profile_item_root = 0x7f090627;
}
