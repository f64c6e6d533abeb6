/*
 * Declares one holder class of 386 public int constants, each bound to a fixed hexadecimal
 * literal, with no methods, no instance fields and no state that changes. The values climb by one
 * per declaration, from 0x7f090628 for the first constant to 0x7f0907a9 for the last, so no two
 * constants share a value. Every field is static, final and set from a literal, which makes each a
 * compile-time constant that Java copies into any class reading it. A changed value therefore only
 * reaches callers that are compiled again against this table. Nothing here runs or needs a call
 * order; other code can only read these names, since none can be assigned.
 */
package com.android.droi.searchbox;

/**
 * Marked final so no subclass can add or hide constants. It declares no constructor, so the
 * language supplies an implicit public no-argument one. An instance would still hold nothing,
 * because every member is static and is read through the class name, for example
 * R$id.ksad_retry_btn, which yields 0x7f090649.
 */
public final class R$id {
        /**
         * Lowest value in the table. Any later constant equals this value plus its distance in
         * declarations. For example, ksad_profile_title sits seven declarations below and holds
         * 0x7f090628 + 7 = 0x7f09062f. The _normal and _shadow variants that follow take the next
         * two values, 0x7f090629 and 0x7f09062a.
         */
        public static final int ksad_profile_left_back                                                  = 0x7f090628;
        public static final int ksad_profile_left_back_normal                                           = 0x7f090629;
        public static final int ksad_profile_left_back_shadow                                           = 0x7f09062a;
        public static final int ksad_profile_like_count                                                 = 0x7f09062b;
        public static final int ksad_profile_like_icon                                                  = 0x7f09062c;
        public static final int ksad_profile_net_error_tips_layout                                      = 0x7f09062d;
        public static final int ksad_profile_right_btn                                                  = 0x7f09062e;
        public static final int ksad_profile_title                                                      = 0x7f09062f;
        public static final int ksad_profile_title_bar                                                  = 0x7f090630;
        public static final int ksad_profile_video_img                                                  = 0x7f090631;
        public static final int ksad_profile_view_pager                                                 = 0x7f090632;
        public static final int ksad_profile_watched_tip                                                = 0x7f090633;
        /**
         * Each of these is a constant expression, so it may stand as a case label in a switch over
         * an int. Because all values in the table are distinct, any mix of them can share one
         * switch without the duplicate-label compile error that two equal values would cause.
         */
        public static final int ksad_progress_bar                                                       = 0x7f090634;
        public static final int ksad_progress_bg                                                        = 0x7f090635;
        public static final int ksad_progress_container                                                 = 0x7f090636;
        public static final int ksad_progress_panel_progress                                            = 0x7f090637;
        public static final int ksad_progress_panel_text                                                = 0x7f090638;
        public static final int ksad_pull_to_refresh_animation_view                                     = 0x7f090639;
        public static final int ksad_pull_to_refresh_text                                               = 0x7f09063a;
        public static final int ksad_recycler_container                                                 = 0x7f09063b;
        public static final int ksad_recycler_view                                                      = 0x7f09063c;
        public static final int ksad_refresh_layout                                                     = 0x7f09063d;
        /**
         * The eleven ksad_related_ constants run without a gap from 0x7f09063e to 0x7f090648.
         * Their order here follows the character codes of the names, with close_button before
         * container before like_count.
         */
        public static final int ksad_related_close_button                                               = 0x7f09063e;
        public static final int ksad_related_container                                                  = 0x7f09063f;
        public static final int ksad_related_like_count                                                 = 0x7f090640;
        public static final int ksad_related_like_icon                                                  = 0x7f090641;
        /**
         * A name that is a prefix of another is still its own field. ksad_related_panel holds
         * 0x7f090642 and ksad_related_panel_view_stub holds 0x7f090643, and reading one never
         * yields the other's value.
         */
        public static final int ksad_related_panel                                                      = 0x7f090642;
        public static final int ksad_related_panel_view_stub                                            = 0x7f090643;
        public static final int ksad_related_recycler_view                                              = 0x7f090644;
        public static final int ksad_related_space                                                      = 0x7f090645;
        public static final int ksad_related_title                                                      = 0x7f090646;
        public static final int ksad_related_video_cover                                                = 0x7f090647;
        public static final int ksad_related_video_item_root                                            = 0x7f090648;
        /**
         * Reading a constant variable like this one does not trigger initialization of the class,
         * because the Java language treats access to a static final field with a constant
         * initializer as a use of the inlined value. The class has no static initializer whose
         * effects could depend on that anyway.
         */
        public static final int ksad_retry_btn                                                          = 0x7f090649;
        public static final int ksad_reward_container_new                                               = 0x7f09064a;
        public static final int ksad_reward_mini_card_close                                             = 0x7f09064b;
        public static final int ksad_reward_preview_skip_time                                           = 0x7f09064c;
        public static final int ksad_root_container                                                     = 0x7f09064d;
        /**
         * Declaration order follows spelling, not ordinal meaning: ksad_score_fifth gets
         * 0x7f09064e and ksad_score_fourth gets 0x7f09064f, because 'i' sorts before 'o'. Code
         * that ranks scores by comparing these ints would put fifth below fourth.
         */
        public static final int ksad_score_fifth                                                        = 0x7f09064e;
        public static final int ksad_score_fourth                                                       = 0x7f09064f;
        public static final int ksad_shoot_refresh_view                                                 = 0x7f090650;
        public static final int ksad_skip_icon                                                          = 0x7f090651;
        public static final int ksad_skip_view_divider                                                  = 0x7f090652;
        public static final int ksad_skip_view_skip                                                     = 0x7f090653;
        public static final int ksad_skip_view_timer                                                    = 0x7f090654;
        /**
         * Each base name here is followed at once by its _view_stub twin, since the longer name
         * sorts right after the shorter one. That gives the pairs 0x7f090655/0x7f090656 for the
         * left guide and 0x7f09065e/0x7f09065f further down for the up guide.
         */
        public static final int ksad_slide_left_guide                                                   = 0x7f090655;
        public static final int ksad_slide_left_guide_view_stub                                         = 0x7f090656;
        public static final int ksad_slide_play_like_image                                              = 0x7f090657;
        public static final int ksad_slide_play_view_pager                                              = 0x7f090658;
        public static final int ksad_slide_profile_container                                            = 0x7f090659;
        public static final int ksad_slide_profile_cover                                                = 0x7f09065a;
        public static final int ksad_slide_profile_selected                                             = 0x7f09065b;
        public static final int ksad_slide_profile_video_play_btn                                       = 0x7f09065c;
        public static final int ksad_slide_shoot_refresh_view                                           = 0x7f09065d;
        public static final int ksad_slide_up_guide                                                     = 0x7f09065e;
        public static final int ksad_slide_up_guide_view_stub                                           = 0x7f09065f;
        public static final int ksad_space                                                              = 0x7f090660;
        /**
         * The thirteen ksad_splash_ constants take 0x7f090661 through 0x7f09066d in one unbroken
         * run. background comes first and web_card_webView comes last by character order.
         */
        public static final int ksad_splash_background                                                  = 0x7f090661;
        public static final int ksad_splash_close_btn                                                   = 0x7f090662;
        public static final int ksad_splash_foreground                                                  = 0x7f090663;
        public static final int ksad_splash_frame                                                       = 0x7f090664;
        public static final int ksad_splash_logo_container                                              = 0x7f090665;
        public static final int ksad_splash_preload_tips                                                = 0x7f090666;
        public static final int ksad_splash_root_container                                              = 0x7f090667;
        public static final int ksad_splash_skip_view                                                   = 0x7f090668;
        public static final int ksad_splash_sound                                                       = 0x7f090669;
        public static final int ksad_splash_texture                                                     = 0x7f09066a;
        public static final int ksad_splash_v_plus                                                      = 0x7f09066b;
        public static final int ksad_splash_video_player                                                = 0x7f09066c;
        /**
         * This name ends in a capital V. The related field ksad_web_card_webView, 0x7f0906f3, is a
         * different constant with a different value, so a splash web card and a plain web card
         * each have their own number.
         */
        public static final int ksad_splash_web_card_webView                                            = 0x7f09066d;
        public static final int ksad_status_tv                                                          = 0x7f09066e;
        public static final int ksad_swipe                                                              = 0x7f09066f;
        public static final int ksad_tab_strip                                                          = 0x7f090670;
        public static final int ksad_tab_text                                                           = 0x7f090671;
        public static final int ksad_tf_h5_ad_desc                                                      = 0x7f090672;
        public static final int ksad_tf_h5_open_btn                                                     = 0x7f090673;
        public static final int ksad_title                                                              = 0x7f090674;
        public static final int ksad_title_bar                                                          = 0x7f090675;
        public static final int ksad_title_look_related                                                 = 0x7f090676;
        public static final int ksad_titlebar_back_btn                                                  = 0x7f090677;
        public static final int ksad_top_container                                                      = 0x7f090678;
        public static final int ksad_top_container_product                                              = 0x7f090679;
        public static final int ksad_top_outer                                                          = 0x7f09067a;
        public static final int ksad_top_toolbar_close_tip                                              = 0x7f09067b;
        public static final int ksad_translate_progress                                                 = 0x7f09067c;
        public static final int ksad_trend_feed_margin                                                  = 0x7f09067d;
        public static final int ksad_trend_list_panel                                                   = 0x7f09067e;
        public static final int ksad_trend_list_panel_close_button                                      = 0x7f09067f;
        public static final int ksad_trend_list_panel_layout                                            = 0x7f090680;
        public static final int ksad_trend_list_panel_space                                             = 0x7f090681;
        public static final int ksad_trend_panel_title                                                  = 0x7f090682;
        public static final int ksad_trends_feed_info_text                                              = 0x7f090683;
        public static final int ksad_trends_feed_title                                                  = 0x7f090684;
        public static final int ksad_trends_feed_title_info                                             = 0x7f090685;
        public static final int ksad_trends_rolling_container                                           = 0x7f090686;
        /**
         * The numbered pair name1 and name2 hold 0x7f090687 and 0x7f090688. name_layout follows at
         * 0x7f090689, because the digits '1' and '2' sort before the underscore.
         */
        public static final int ksad_trends_rolling_trend_name1                                         = 0x7f090687;
        public static final int ksad_trends_rolling_trend_name2                                         = 0x7f090688;
        public static final int ksad_trends_rolling_trend_name_layout                                   = 0x7f090689;
        /**
         * The ksad_tube_ group spans 41 constants, from appbar at 0x7f09068a to update_info at
         * 0x7f0906b2. The arithmetic checks out: 0x6b2 − 0x68a = 0x28 = 40 steps, so there are 41
         * values.
         */
        public static final int ksad_tube_appbar                                                        = 0x7f09068a;
        public static final int ksad_tube_author_info                                                   = 0x7f09068b;
        public static final int ksad_tube_author_info_area                                              = 0x7f09068c;
        public static final int ksad_tube_author_name                                                   = 0x7f09068d;
        public static final int ksad_tube_author_name_label                                             = 0x7f09068e;
        public static final int ksad_tube_description                                                   = 0x7f09068f;
        public static final int ksad_tube_detail_back_button                                            = 0x7f090690;
        public static final int ksad_tube_detail_back_button_shadow                                     = 0x7f090691;
        public static final int ksad_tube_detail_grid_loading                                           = 0x7f090692;
        public static final int ksad_tube_detail_grid_no_more_tip                                       = 0x7f090693;
        public static final int ksad_tube_detail_header                                                 = 0x7f090694;
        public static final int ksad_tube_divider_line                                                  = 0x7f090695;
        public static final int ksad_tube_enter_arrow                                                   = 0x7f090696;
        public static final int ksad_tube_enter_container                                               = 0x7f090697;
        public static final int ksad_tube_enter_episode_name                                            = 0x7f090698;
        public static final int ksad_tube_enter_name                                                    = 0x7f090699;
        public static final int ksad_tube_enter_play_count                                              = 0x7f09069a;
        public static final int ksad_tube_episode_detail_back                                           = 0x7f09069b;
        public static final int ksad_tube_fragment_loading                                              = 0x7f09069c;
        public static final int ksad_tube_grid                                                          = 0x7f09069d;
        public static final int ksad_tube_hot_list_label                                                = 0x7f09069e;
        public static final int ksad_tube_hot_tube_item_author_name                                     = 0x7f09069f;
        public static final int ksad_tube_hot_tube_item_name                                            = 0x7f0906a0;
        public static final int ksad_tube_hot_tube_item_name_arrow                                      = 0x7f0906a1;
        public static final int ksad_tube_hot_tube_item_scroll_view                                     = 0x7f0906a2;
        public static final int ksad_tube_hot_tube_item_tag                                             = 0x7f0906a3;
        public static final int ksad_tube_hot_tube_item_title_area                                      = 0x7f0906a4;
        public static final int ksad_tube_hot_tube_item_update_info                                     = 0x7f0906a5;
        public static final int ksad_tube_left_back                                                     = 0x7f0906a6;
        public static final int ksad_tube_loading_mask_view                                             = 0x7f0906a7;
        public static final int ksad_tube_name                                                          = 0x7f0906a8;
        public static final int ksad_tube_profile_no_more_tip_tv                                        = 0x7f0906a9;
        public static final int ksad_tube_recycler_view                                                 = 0x7f0906aa;
        public static final int ksad_tube_tag_list_container                                            = 0x7f0906ab;
        public static final int ksad_tube_title                                                         = 0x7f0906ac;
        public static final int ksad_tube_title_bar                                                     = 0x7f0906ad;
        public static final int ksad_tube_trend_episode_cover                                           = 0x7f0906ae;
        public static final int ksad_tube_trend_episode_more                                            = 0x7f0906af;
        public static final int ksad_tube_trend_episode_name                                            = 0x7f0906b0;
        public static final int ksad_tube_trend_item_viewpager                                          = 0x7f0906b1;
        public static final int ksad_tube_update_info                                                   = 0x7f0906b2;
        /**
         * The ksad_video_ group is the largest run in the table, with 60 constants from
         * app_tail_frame at 0x7f0906b3 to webview at 0x7f0906ee. That is 0x3b = 59 steps apart.
         */
        public static final int ksad_video_app_tail_frame                                               = 0x7f0906b3;
        public static final int ksad_video_blur_bg                                                      = 0x7f0906b4;
        public static final int ksad_video_bottom_container                                             = 0x7f0906b5;
        public static final int ksad_video_complete_app_container                                       = 0x7f0906b6;
        public static final int ksad_video_complete_app_icon                                            = 0x7f0906b7;
        public static final int ksad_video_complete_h5_container                                        = 0x7f0906b8;
        public static final int ksad_video_container                                                   = 0x7f0906b9;
        public static final int ksad_video_control_button                                               = 0x7f0906ba;
        public static final int ksad_video_control_container                                            = 0x7f0906bb;
        public static final int ksad_video_control_fullscreen                                           = 0x7f0906bc;
        public static final int ksad_video_control_fullscreen_container                                 = 0x7f0906bd;
        public static final int ksad_video_control_fullscreen_title                                     = 0x7f0906be;
        public static final int ksad_video_control_play_button                                          = 0x7f0906bf;
        public static final int ksad_video_control_play_duration                                        = 0x7f0906c0;
        public static final int ksad_video_control_play_status                                          = 0x7f0906c1;
        public static final int ksad_video_control_play_total                                           = 0x7f0906c2;
        /**
         * ksad_video_count_down at 0x7f0906c3 and ksad_video_count_down_new at 0x7f0906c4 are
         * separate constants. Code reading one does not get the other's value, even though one
         * name extends the other.
         */
        public static final int ksad_video_count_down                                                   = 0x7f0906c3;
        public static final int ksad_video_count_down_new                                               = 0x7f0906c4;
        public static final int ksad_video_cover                                                        = 0x7f0906c5;
        public static final int ksad_video_cover_image                                                  = 0x7f0906c6;
        public static final int ksad_video_duration                                                     = 0x7f0906c7;
        public static final int ksad_video_error_container                                              = 0x7f0906c8;
        public static final int ksad_video_fail_tip                                                     = 0x7f0906c9;
        public static final int ksad_video_first_frame                                                  = 0x7f0906ca;
        public static final int ksad_video_first_frame_container                                        = 0x7f0906cb;
        public static final int ksad_video_h5_tail_frame                                                = 0x7f0906cc;
        /**
         * The four orientation constants split into two pairs set apart by other names.
         * landscape_horizontal and landscape_vertical hold 0x7f0906cd and 0x7f0906ce.
         * portrait_horizontal and portrait_vertical hold 0x7f0906d6 and 0x7f0906d7, nine steps
         * later.
         */
        public static final int ksad_video_landscape_horizontal                                         = 0x7f0906cd;
        public static final int ksad_video_landscape_vertical                                           = 0x7f0906ce;
        public static final int ksad_video_network_unavailable                                          = 0x7f0906cf;
        public static final int ksad_video_place_holder                                                 = 0x7f0906d0;
        public static final int ksad_video_play_bar_app_landscape                                       = 0x7f0906d1;
        public static final int ksad_video_play_bar_app_portrait                                        = 0x7f0906d2;
        public static final int ksad_video_play_bar_h5                                                  = 0x7f0906d3;
        public static final int ksad_video_play_btn                                                     = 0x7f0906d4;
        public static final int ksad_video_player                                                       = 0x7f0906d5;
        public static final int ksad_video_portrait_horizontal                                          = 0x7f0906d6;
        public static final int ksad_video_portrait_vertical                                            = 0x7f0906d7;
        public static final int ksad_video_progress                                                     = 0x7f0906d8;
        public static final int ksad_video_root_container                                               = 0x7f0906d9;
        public static final int ksad_video_seek_bar                                                     = 0x7f0906da;
        public static final int ksad_video_seek_duration                                                = 0x7f0906db;
        public static final int ksad_video_seek_progress                                                = 0x7f0906dc;
        public static final int ksad_video_seek_tip_layout                                              = 0x7f0906dd;
        public static final int ksad_video_sound_switch                                                 = 0x7f0906de;
        public static final int ksad_video_tail_frame                                                   = 0x7f0906df;
        public static final int ksad_video_tail_frame_container                                         = 0x7f0906e0;
        public static final int ksad_video_text_below                                                   = 0x7f0906e1;
        public static final int ksad_video_tf_logo                                                      = 0x7f0906e2;
        public static final int ksad_video_thumb_container                                              = 0x7f0906e3;
        /**
         * ksad_video_thumb_image at 0x7f0906e4 and ksad_video_thumb_img at 0x7f0906e5 are two
         * distinct fields despite their near-identical names. Choosing the wrong one compiles
         * without complaint and yields the other number.
         */
        public static final int ksad_video_thumb_image                                                  = 0x7f0906e4;
        public static final int ksad_video_thumb_img                                                    = 0x7f0906e5;
        /**
         * left, mid and right take 0x7f0906e6, 0x7f0906e7 and 0x7f0906e8. These are consecutive
         * here only because the three names also sort in that order.
         */
        public static final int ksad_video_thumb_left                                                   = 0x7f0906e6;
        public static final int ksad_video_thumb_mid                                                    = 0x7f0906e7;
        public static final int ksad_video_thumb_right                                                  = 0x7f0906e8;
        public static final int ksad_video_top_container                                                = 0x7f0906e9;
        public static final int ksad_video_water_mark                                                   = 0x7f0906ea;
        public static final int ksad_video_water_mark_logo                                              = 0x7f0906eb;
        public static final int ksad_video_water_mark_text                                              = 0x7f0906ec;
        /**
         * Java identifiers are case-sensitive, so ksad_video_webView at 0x7f0906ed and
         * ksad_video_webview at 0x7f0906ee are separate fields. A reflective lookup such as
         * getField must match the exact case, or it throws NoSuchFieldException.
         */
        public static final int ksad_video_webView                                                      = 0x7f0906ed;
        public static final int ksad_video_webview                                                      = 0x7f0906ee;
        public static final int ksad_view_pager                                                         = 0x7f0906ef;
        public static final int ksad_wallpaper_dismiss_layout                                           = 0x7f0906f0;
        public static final int ksad_web_card_container                                                 = 0x7f0906f1;
        public static final int ksad_web_card_frame                                                     = 0x7f0906f2;
        public static final int ksad_web_card_webView                                                   = 0x7f0906f3;
        public static final int ksad_web_close_btn                                                      = 0x7f0906f4;
        public static final int ksad_web_download_container                                             = 0x7f0906f5;
        public static final int ksad_web_download_progress                                              = 0x7f0906f6;
        /**
         * The negative button constant at 0x7f0906f7 sits just before the positive one at
         * 0x7f0906f8, because 'n' sorts before 'p'.
         */
        public static final int ksad_web_exit_intercept_negative_btn                                    = 0x7f0906f7;
        public static final int ksad_web_exit_intercept_positive_btn                                    = 0x7f0906f8;
        public static final int ksad_web_tip_bar                                                        = 0x7f0906f9;
        public static final int ksad_web_tip_bar_textview                                               = 0x7f0906fa;
        public static final int ksad_web_tip_close_btn                                                  = 0x7f0906fb;
        public static final int ksad_web_video_seek_bar                                                 = 0x7f0906fc;
        public static final int ksad_web_view                                                           = 0x7f0906fd;
        /**
         * Last of the ksad_ constants, at 0x7f0906fe. That block runs 215 values from 0x7f090628,
         * since 0x6fe − 0x628 = 0xd6 = 214 steps.
         */
        public static final int ksad_web_view_container                                                 = 0x7f0906fe;
        /**
         * The next two values cross a hex boundary: 0x7f0906ff here, then 0x7f090700 on the
         * following field. The run carries into the third digit with no gap, so the
         * one-per-declaration step holds across it.
         */
        public static final int kuaishou_container                                                      = 0x7f0906ff;
        public static final int kuaishou_img                                                            = 0x7f090700;
        public static final int label_icon                                                              = 0x7f090701;
        public static final int labeled                                                                 = 0x7f090702;
        /**
         * A camelCase name among snake_case ones. Its place follows character codes: 'r' in
         * largeLabel sorts before 's' in last_page_prompt_update_button, giving 0x7f090703 before
         * 0x7f090704.
         */
        public static final int largeLabel                                                              = 0x7f090703;
        public static final int last_page_prompt_update_button                                          = 0x7f090704;
        /**
         * The bare name layout comes first at 0x7f090705. Next are layoutLoadingContainer and
         * layoutSearchBox at 0x7f090706 and 0x7f090707, ahead of every layout_ name, because
         * capital 'L' (0x4C) and 'S' (0x53) sort before the underscore (0x5F).
         */
        public static final int layout                                                                  = 0x7f090705;
        public static final int layoutLoadingContainer                                                  = 0x7f090706;
        public static final int layoutSearchBox                                                         = 0x7f090707;
        public static final int layout_ad_video_root                                                    = 0x7f090708;
        public static final int layout_charge_vip                                                       = 0x7f090709;
        public static final int layout_content                                                          = 0x7f09070a;
        /**
         * layout_cover at 0x7f09070b is followed by layout_cover_1 through _4 at 0x7f09070c to
         * 0x7f09070f. So cover_n holds 0x7f09070b + n; for example, cover_3 gives 0x7f09070e.
         */
        public static final int layout_cover                                                            = 0x7f09070b;
        public static final int layout_cover_1                                                          = 0x7f09070c;
        public static final int layout_cover_2                                                          = 0x7f09070d;
        public static final int layout_cover_3                                                          = 0x7f09070e;
        public static final int layout_cover_4                                                          = 0x7f09070f;
        public static final int layout_mrt_root                                                         = 0x7f090710;
        public static final int layout_multy_tts                                                        = 0x7f090711;
        public static final int layout_night_mask                                                       = 0x7f090712;
        public static final int layout_player                                                           = 0x7f090713;
        public static final int layout_privacy_set_network                                              = 0x7f090714;
        public static final int layout_root                                                             = 0x7f090715;
        public static final int layout_title                                                            = 0x7f090716;
        /**
         * Very short names such as left, line, layout and mask are full field names here. If this
         * class's members are brought in with a static import, a local variable or parameter of
         * the same name in that scope shadows the constant.
         */
        public static final int left                                                                    = 0x7f090717;
        public static final int left_back                                                               = 0x7f090718;
        /**
         * left_btn at 0x7f090719 and left_button at 0x7f09071a are two fields with two values.
         * "btn" sorts first because 't' comes before 'u' at the fifth character after the
         * underscore.
         */
        public static final int left_btn                                                                = 0x7f090719;
        public static final int left_button                                                             = 0x7f09071a;
        public static final int left_button_text                                                        = 0x7f09071b;
        public static final int left_first_view                                                         = 0x7f09071c;
        public static final int left_guideline                                                          = 0x7f09071d;
        public static final int left_icon                                                               = 0x7f09071e;
        public static final int left_icon_fresco                                                        = 0x7f09071f;
        public static final int left_images                                                             = 0x7f090720;
        public static final int left_img                                                                = 0x7f090721;
        public static final int left_order_img                                                          = 0x7f090722;
        public static final int left_second_view                                                        = 0x7f090723;
        public static final int left_separater                                                          = 0x7f090724;
        public static final int left_toast_info_view                                                    = 0x7f090725;
        public static final int left_zone                                                               = 0x7f090726;
        /**
         * leftimage at 0x7f090727 comes after every left_ name, ending with left_zone at
         * 0x7f090726, because the underscore (0x5F) sorts below 'i' (0x69).
         */
        public static final int leftimage                                                               = 0x7f090727;
        public static final int legal_network_fail                                                      = 0x7f090728;
        public static final int legal_reload                                                            = 0x7f090729;
        public static final int legal_text                                                              = 0x7f09072a;
        public static final int lfet                                                                    = 0x7f09072b;
        public static final int lightningView                                                           = 0x7f09072c;
        /**
         * linBanner at 0x7f09072d precedes line because capital 'B' sorts below 'e'. line1 at
         * 0x7f09072f then precedes line_view at 0x7f090731, because the digit '1' sorts below the
         * underscore.
         */
        public static final int linBanner                                                               = 0x7f09072d;
        public static final int line                                                                    = 0x7f09072e;
        public static final int line1                                                                   = 0x7f09072f;
        public static final int line3                                                                   = 0x7f090730;
        public static final int line_view                                                               = 0x7f090731;
        public static final int linear                                                                  = 0x7f090732;
        public static final int linked_app_download_btn                                                 = 0x7f090733;
        public static final int linked_app_icon                                                         = 0x7f090734;
        public static final int linked_app_name                                                         = 0x7f090735;
        public static final int linked_download_box                                                     = 0x7f090736;
        public static final int linked_native_view                                                      = 0x7f090737;
        public static final int linked_pps_web_view                                                     = 0x7f090738;
        /**
         * listMode at 0x7f090739 comes before list_item and list_top. Those two come before listen
         * at 0x7f09073c, because 'M' < '_' < 'e' by character code.
         */
        public static final int listMode                                                                = 0x7f090739;
        public static final int list_item                                                               = 0x7f09073a;
        public static final int list_top                                                                = 0x7f09073b;
        public static final int listen                                                                  = 0x7f09073c;
        public static final int listview                                                                = 0x7f09073d;
        public static final int listview_group                                                          = 0x7f09073e;
        public static final int lite_bottom_menu_divider                                                = 0x7f09073f;
        public static final int lite_bottom_menu_view                                                   = 0x7f090740;
        public static final int lite_bottom_tts_menu_panel                                              = 0x7f090741;
        public static final int lite_bubble_view                                                        = 0x7f090742;
        public static final int lite_error_container                                                    = 0x7f090743;
        /**
         * The ll_ block holds 69 constants, from 0x7f090744 to 0x7f090788. Its members keep the
         * same one-step spacing as the rest of the table.
         */
        public static final int ll_ad_shelf_download_layout                                             = 0x7f090744;
        public static final int ll_auto_buy_contrainer                                                  = 0x7f090745;
        public static final int ll_auto_buy_more_container                                              = 0x7f090746;
        public static final int ll_book_area                                                            = 0x7f090747;
        public static final int ll_book_area_container                                                  = 0x7f090748;
        public static final int ll_bottom                                                               = 0x7f090749;
        public static final int ll_btn                                                                  = 0x7f09074a;
        /**
         * The numbered cells follow back at 0x7f09074b, so cell_n holds 0x7f09074c + n for n from
         * 0 to 5. For example, cell_3 is 0x7f09074f. Code that builds a cell id by adding an index
         * to cell_0 depends on this exact ordering and spacing.
         */
        public static final int ll_buy_muti_chapters_back                                               = 0x7f09074b;
        public static final int ll_buy_muti_chapters_cell_0                                             = 0x7f09074c;
        public static final int ll_buy_muti_chapters_cell_1                                             = 0x7f09074d;
        public static final int ll_buy_muti_chapters_cell_2                                             = 0x7f09074e;
        public static final int ll_buy_muti_chapters_cell_3                                             = 0x7f09074f;
        public static final int ll_buy_muti_chapters_cell_4                                             = 0x7f090750;
        public static final int ll_buy_muti_chapters_cell_5                                             = 0x7f090751;
        /**
         * The names without the underscore, ll_buy_mutichapters_ (0x7f090752 to 0x7f090754), come
         * after all ll_buy_muti_chapters_ ones, because '_' sorts below 'c'. The two spellings are
         * unrelated fields.
         */
        public static final int ll_buy_mutichapters_pricearea                                           = 0x7f090752;
        public static final int ll_buy_mutichapters_selected_item_area                                  = 0x7f090753;
        public static final int ll_buy_mutichapters_self_bean_area                                      = 0x7f090754;
        public static final int ll_category_baidu                                                       = 0x7f090755;
        public static final int ll_category_menu                                                        = 0x7f090756;
        public static final int ll_category_more_widow                                                  = 0x7f090757;
        public static final int ll_category_small_video                                                 = 0x7f090758;
        public static final int ll_category_video                                                       = 0x7f090759;
        public static final int ll_category_voice                                                       = 0x7f09075a;
        public static final int ll_chapter_finish                                                       = 0x7f09075b;
        public static final int ll_close                                                                = 0x7f09075c;
        public static final int ll_container                                                            = 0x7f09075d;
        public static final int ll_content_root                                                         = 0x7f09075e;
        public static final int ll_download                                                             = 0x7f09075f;
        public static final int ll_expand_arrow                                                         = 0x7f090760;
        public static final int ll_go_back_to_bookstore_home                                            = 0x7f090761;
        public static final int ll_goto_next_page_layout                                                = 0x7f090762;
        public static final int ll_grade                                                                = 0x7f090763;
        public static final int ll_group_name_edit_lay                                                  = 0x7f090764;
        public static final int ll_half_buy_back                                                        = 0x7f090765;
        public static final int ll_half_buy_bottom_operation_container                                  = 0x7f090766;
        public static final int ll_half_buy_selected_item_area                                          = 0x7f090767;
        public static final int ll_half_buy_top_operation                                               = 0x7f090768;
        public static final int ll_lite_reader_top_menu                                                 = 0x7f090769;
        public static final int ll_litereader_bookrecommend_book_class1                                 = 0x7f09076a;
        public static final int ll_litereader_bookrecommend_book_class2                                 = 0x7f09076b;
        public static final int ll_litereader_bookrecommend_top_contrainer                              = 0x7f09076c;
        /**
         * Values follow text order, not numeric order. _120 gets 0x7f09076d, before _15 at
         * 0x7f09076e, because '2' < '5'. _30 and _60 follow at 0x7f09076f and 0x7f090770, and _no
         * comes last at 0x7f090771. Comparing these ints does not rank the minutes they name.
         */
        public static final int ll_minutes_120                                                          = 0x7f09076d;
        public static final int ll_minutes_15                                                           = 0x7f09076e;
        public static final int ll_minutes_30                                                           = 0x7f09076f;
        public static final int ll_minutes_60                                                           = 0x7f090770;
        public static final int ll_minutes_no                                                           = 0x7f090771;
        public static final int ll_na_novel_chapter_list_item_bg                                        = 0x7f090772;
        public static final int ll_na_to_start_tts_button                                               = 0x7f090773;
        public static final int ll_nobook_layout                                                        = 0x7f090774;
        public static final int ll_pay_preview_bottom_banner_contrainer                                 = 0x7f090775;
        public static final int ll_pay_preview_buy_more                                                 = 0x7f090776;
        public static final int ll_recommend_group                                                      = 0x7f090777;
        public static final int ll_remain_play_time_layout                                              = 0x7f090778;
        public static final int ll_right                                                                = 0x7f090779;
        public static final int ll_root_container                                                       = 0x7f09077a;
        public static final int ll_send_layout                                                          = 0x7f09077b;
        /**
         * quality_high at 0x7f09077c precedes quality_normal at 0x7f09077d. The four tune
         * constants then run from 0x7f09077e for tune_1 to 0x7f090781 for tune_4, so tune_n equals
         * 0x7f09077d + n.
         */
        public static final int ll_speech_quality_high                                                  = 0x7f09077c;
        public static final int ll_speech_quality_normal                                                = 0x7f09077d;
        public static final int ll_speech_tune_1                                                        = 0x7f09077e;
        public static final int ll_speech_tune_2                                                        = 0x7f09077f;
        public static final int ll_speech_tune_3                                                        = 0x7f090780;
        public static final int ll_speech_tune_4                                                        = 0x7f090781;
        public static final int ll_speed_container                                                      = 0x7f090782;
        public static final int ll_tap                                                                  = 0x7f090783;
        public static final int ll_third_img                                                            = 0x7f090784;
        public static final int ll_time_2_layout                                                        = 0x7f090785;
        public static final int ll_version                                                              = 0x7f090786;
        public static final int ll_video_force_time_layout                                              = 0x7f090787;
        public static final int ll_xlistview_header                                                     = 0x7f090788;
        /**
         * load_ names come before loading, at 0x7f09078e, because '_' sorts below 'i'. loading_bar
         * and loading_progress follow at 0x7f09078f and 0x7f090790.
         */
        public static final int load_error_view                                                         = 0x7f090789;
        public static final int load_fail_view                                                          = 0x7f09078a;
        public static final int load_more_circle_view                                                   = 0x7f09078b;
        public static final int load_more_container                                                     = 0x7f09078c;
        public static final int load_retry                                                              = 0x7f09078d;
        public static final int loading                                                                 = 0x7f09078e;
        public static final int loading_bar                                                             = 0x7f09078f;
        public static final int loading_progress                                                        = 0x7f090790;
        public static final int loginButton                                                             = 0x7f090791;
        public static final int logo_icon_image                                                         = 0x7f090792;
        public static final int logo_iv_bg                                                              = 0x7f090793;
        public static final int logo_version_name                                                       = 0x7f090794;
        public static final int lottie_layer_name                                                       = 0x7f090795;
        public static final int low_precision                                                           = 0x7f090796;
        public static final int lv_dislike_custom                                                       = 0x7f090797;
        public static final int lv_group_novel_list                                                     = 0x7f090798;
        public static final int main_layout                                                             = 0x7f090799;
        /**
         * The six main_menu_ constants occupy 0x7f09079a to 0x7f09079f. root_view comes last
         * because 'r' sorts after the 'b', 'd' and 'p' of the others.
         */
        public static final int main_menu_back_button                                                   = 0x7f09079a;
        public static final int main_menu_background_button                                             = 0x7f09079b;
        public static final int main_menu_brightness_button                                             = 0x7f09079c;
        public static final int main_menu_day_night_button                                              = 0x7f09079d;
        public static final int main_menu_paragraph_button                                              = 0x7f09079e;
        public static final int main_menu_root_view                                                     = 0x7f09079f;
        public static final int main_view                                                               = 0x7f0907a0;
        /**
         * mask at 0x7f0907a1 and masked at 0x7f0907a6 are five steps apart, with the four
         * mask_bottom_ names between them, since '_' sorts below 'e'.
         */
        public static final int mask                                                                    = 0x7f0907a1;
        public static final int mask_bottom_card                                                        = 0x7f0907a2;
        public static final int mask_bottom_card_layout                                                 = 0x7f0907a3;
        public static final int mask_bottom_view                                                        = 0x7f0907a4;
        public static final int mask_bottom_view_bitmap                                                 = 0x7f0907a5;
        public static final int masked                                                                  = 0x7f0907a6;
        public static final int matchPosition                                                           = 0x7f0907a7;
        /**
         * max_99 and max_999 close the table at 0x7f0907a8 and 0x7f0907a9. The latter is the
         * highest value declared, 385 steps above the first constant, 0x7f090628.
         */
        public static final int max_99                                                                  = 0x7f0907a8;
        public static final int max_999                                                                 = 0x7f0907a9;
}
