/*
 * Maps view identifier names to fixed int resource IDs, one public static final int per name,
 * which other code reads as R$id.menu_add and so on. The class holds no state and no methods, so
 * there is no call order to keep; its only rules are in the values. The constants run in
 * character-code order of their names, and their values climb by exactly one from 0x7f0907aa to
 * 0x7f09092c, giving 387 distinct IDs with no gaps. Because both orders hold together, a name's
 * position fixes its value, so inserting a name while keeping both orders would shift every ID
 * after it.
 */
package com.android.droi.searchbox;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but an instance would carry nothing because every member is static. Each field is
 * an int constant variable in the Java language sense, so classes that reference it embed the
 * value itself rather than reading this field at run time. A changed value here therefore reaches
 * only the callers that are rebuilt against the new class.
 */
public final class R$id {
        /**
         * Values follow the platform's packed resource-ID layout. The top byte, 0x7f, marks the
         * app's own package, and the second byte, 0x09 here, is the resource type shared by every
         * entry, which leaves the low 16 bits as the entry index. For menu_add that index is
         * 0x07aa, or 1962 in decimal, and each following line adds one.
         */
        public static final int menu_add = 0x7f0907aa;
        public static final int menu_cancel = 0x7f0907ab;
        public static final int menu_clean = 0x7f0907ac;
        public static final int menu_copy = 0x7f0907ad;
        public static final int menu_download = 0x7f0907ae;
        public static final int menu_exit = 0x7f0907af;
        public static final int menu_favorite_center = 0x7f0907b0;
        public static final int menu_history = 0x7f0907b1;
        public static final int menu_layout = 0x7f0907b2;
        public static final int menu_linear = 0x7f0907b3;
        public static final int menu_loading_view = 0x7f0907b4;
        public static final int menu_refresh = 0x7f0907b5;
        public static final int menu_scrollview = 0x7f0907b6;
        public static final int menu_settings = 0x7f0907b7;
        public static final int menu_top_view = 0x7f0907b8;
        /**
         * message sorts after menu_top_view because the third characters compare 'n' before 's'.
         * Its value continues the run at 0x7f0907b9, one above 0x7f0907b8.
         */
        public static final int message = 0x7f0907b9;
        public static final int message_scrollview = 0x7f0907ba;
        public static final int message_tv = 0x7f0907bb;
        public static final int middle = 0x7f0907bc;
        public static final int mini = 0x7f0907bd;
        public static final int mode_fixed = 0x7f0907be;
        public static final int mode_scrollable = 0x7f0907bf;
        /**
         * more_* names come before morepic_* names because, after the shared "more", the
         * underscore (0x5F) sorts below 'p' (0x70). more_setting_btn and more_setting_btn_bg show
         * that a name which is a prefix of another sorts first.
         */
        public static final int more_indicator = 0x7f0907c0;
        public static final int more_layout = 0x7f0907c1;
        public static final int more_recycleview = 0x7f0907c2;
        public static final int more_setting_btn = 0x7f0907c3;
        public static final int more_setting_btn_bg = 0x7f0907c4;
        public static final int morepic_iv_arrow = 0x7f0907c5;
        public static final int morepic_iv_close = 0x7f0907c6;
        public static final int morepic_iv_cover_center = 0x7f0907c7;
        public static final int morepic_iv_cover_left = 0x7f0907c8;
        public static final int morepic_iv_cover_right = 0x7f0907c9;
        public static final int morepic_layout_container = 0x7f0907ca;
        public static final int morepic_tv_content = 0x7f0907cb;
        public static final int morepic_view_bg = 0x7f0907cc;
        public static final int morepic_view_guide = 0x7f0907cd;
        public static final int motion_base = 0x7f0907ce;
        public static final int msg = 0x7f0907cf;
        public static final int msg_center_tab_title_id = 0x7f0907d0;
        /**
         * The mtrl_ names sit between msg_ and multi_ purely by spelling ('s' < 't' < 'u'). They
         * therefore share the single numbering run rather than having a separate range.
         */
        public static final int mtrl_child_content_container = 0x7f0907d1;
        public static final int mtrl_internal_children_alpha_tag = 0x7f0907d2;
        public static final int multi_role_view = 0x7f0907d3;
        public static final int multi_window_add = 0x7f0907d4;
        public static final int multi_window_back = 0x7f0907d5;
        public static final int multi_window_close = 0x7f0907d6;
        public static final int multi_window_content = 0x7f0907d7;
        public static final int multi_window_delete = 0x7f0907d8;
        public static final int multi_window_icon = 0x7f0907d9;
        public static final int multi_window_img = 0x7f0907da;
        public static final int multi_window_item_head = 0x7f0907db;
        public static final int multi_window_tile = 0x7f0907dc;
        /**
         * multiply follows multi_window_tile because, after "multi", the underscore sorts below
         * 'p'. Its ID 0x7f0907dd is one above the tile entry at 0x7f0907dc.
         */
        public static final int multiply = 0x7f0907dd;
        public static final int mute_btn = 0x7f0907de;
        public static final int my_choice_view = 0x7f0907df;
        /**
         * The na_ block runs from 0x7f0907e0 to 0x7f09080a. 0x080a minus 0x07e0 is 0x2a, or 42, so
         * the block holds 43 constants, matching its 43 lines.
         */
        public static final int na_chapter_change_seekbar = 0x7f0907e0;
        public static final int na_chapter_directory_bottom = 0x7f0907e1;
        public static final int na_chapter_directory_bottom_divider = 0x7f0907e2;
        public static final int na_chapter_group_list_view = 0x7f0907e3;
        public static final int na_chapter_list_view = 0x7f0907e4;
        public static final int na_chapter_menu_close = 0x7f0907e5;
        public static final int na_chapter_menu_directory = 0x7f0907e6;
        public static final int na_chapter_menu_list_sort_text = 0x7f0907e7;
        public static final int na_chapter_menu_sort_image = 0x7f0907e8;
        public static final int na_chapter_name = 0x7f0907e9;
        public static final int na_chapter_total_sum = 0x7f0907ea;
        public static final int na_day_night_change_button = 0x7f0907eb;
        public static final int na_error_hint_text = 0x7f0907ec;
        public static final int na_error_jump = 0x7f0907ed;
        public static final int na_error_view = 0x7f0907ee;
        public static final int na_fast_scroller_bar = 0x7f0907ef;
        public static final int na_more_settings_brightness = 0x7f0907f0;
        public static final int na_more_settings_button = 0x7f0907f1;
        public static final int na_more_settings_container = 0x7f0907f2;
        public static final int na_more_settings_iv_turn_page = 0x7f0907f3;
        public static final int na_more_settings_text_size = 0x7f0907f4;
        public static final int na_more_settings_tv_turn_page = 0x7f0907f5;
        public static final int na_next_chap_button = 0x7f0907f6;
        public static final int na_novel_basic_button = 0x7f0907f7;
        public static final int na_novel_bottom_bar_container = 0x7f0907f8;
        public static final int na_novel_bottom_bar_return = 0x7f0907f9;
        public static final int na_novel_bottom_bar_share = 0x7f0907fa;
        public static final int na_novel_bottom_bar_star = 0x7f0907fb;
        public static final int na_novel_chapter_control = 0x7f0907fc;
        public static final int na_novel_chapter_list_item_text = 0x7f0907fd;
        public static final int na_novel_chapter_list_item_text_postfix = 0x7f0907fe;
        public static final int na_novel_directory = 0x7f0907ff;
        /**
         * The low bits carry here from 0x07ff to 0x0800, which is 2047 to 2048 in decimal. The hex
         * digits look like a jump, but the ID is still exactly one above na_novel_directory.
         */
        public static final int na_novel_goback = 0x7f090800;
        public static final int na_novel_seekbar_bubble_back = 0x7f090801;
        public static final int na_novel_seekbar_bubble_chapter = 0x7f090802;
        public static final int na_novel_seekbar_bubble_progress = 0x7f090803;
        public static final int na_novel_seekbar_indicator = 0x7f090804;
        public static final int na_novel_seekbar_vertical_divider = 0x7f090805;
        public static final int na_prev_chap_button = 0x7f090806;
        public static final int na_source_website_button = 0x7f090807;
        public static final int na_top_search_bd_icon = 0x7f090808;
        public static final int na_top_search_input = 0x7f090809;
        public static final int na_top_search_photo = 0x7f09080a;
        /**
         * nameEdit lands after every na_ name because the underscore (0x5F) sorts before 'm'
         * (0x6D). Mixed-case names keep their exact spelling and are ordered by raw character
         * code, not case-folded.
         */
        public static final int nameEdit = 0x7f09080b;
        public static final int native_ad_brand = 0x7f09080c;
        public static final int native_ad_dislike = 0x7f09080d;
        public static final int native_ad_divider = 0x7f09080e;
        public static final int native_ad_image = 0x7f09080f;
        public static final int native_ad_title = 0x7f090810;
        /**
         * native_ads follows native_ad_title because, after "native_ad", one name has '_' and the
         * other has 's', and '_' is the lower code.
         */
        public static final int native_ads = 0x7f090811;
        public static final int native_layout = 0x7f090812;
        public static final int navigation_dashboard = 0x7f090813;
        public static final int navigation_header_container = 0x7f090814;
        public static final int navigation_home = 0x7f090815;
        public static final int navigation_notifications = 0x7f090816;
        public static final int negative_button = 0x7f090817;
        public static final int nestedScrollView = 0x7f090818;
        /**
         * network_err_imv precedes network_error_view because, after "network_err", the underscore
         * sorts below 'o'. nestedScrollView sits before both because 's' is below 't'.
         */
        public static final int network_err_imv = 0x7f090819;
        public static final int network_error_view = 0x7f09081a;
        public static final int network_tip = 0x7f09081b;
        public static final int neutral_button = 0x7f09081c;
        public static final int never = 0x7f09081d;
        public static final int new_act_div_line = 0x7f09081e;
        public static final int new_act_div_line_ver = 0x7f09081f;
        public static final int new_act_dlg_root = 0x7f090820;
        public static final int new_act_list_gradient_bottom = 0x7f090821;
        public static final int new_act_list_gradient_top = 0x7f090822;
        public static final int new_act_reward_known = 0x7f090823;
        public static final int new_act_reward_list = 0x7f090824;
        public static final int new_act_reward_more = 0x7f090825;
        public static final int new_act_subtitle = 0x7f090826;
        public static final int new_act_title = 0x7f090827;
        public static final int new_tip_img = 0x7f090828;
        public static final int new_user_task_bonus = 0x7f090829;
        public static final int new_user_task_image = 0x7f09082a;
        public static final int new_user_task_next = 0x7f09082b;
        public static final int new_user_task_title = 0x7f09082c;
        /**
         * news_frame follows the new_* names because, after "new", the underscore precedes 's'.
         * The new_ run therefore ends at new_user_task_title, 0x7f09082c.
         */
        public static final int news_frame = 0x7f09082d;
        public static final int news_image = 0x7f09082e;
        public static final int news_iv_1 = 0x7f09082f;
        public static final int news_iv_2 = 0x7f090830;
        public static final int news_iv_3 = 0x7f090831;
        public static final int news_title = 0x7f090832;
        /**
         * noRing precedes no_data_error_view because uppercase 'R' (0x52) sorts below '_' (0x5F).
         * A case-folded comparison would place it elsewhere, so raw code order is what a new name
         * here has to follow.
         */
        public static final int noRing = 0x7f090833;
        public static final int no_data_error_view = 0x7f090834;
        public static final int no_dislike_description = 0x7f090835;
        public static final int no_dislike_icon = 0x7f090836;
        public static final int no_dislike_item = 0x7f090837;
        public static final int no_dislike_text = 0x7f090838;
        /**
         * none sorts after the no_ names because '_' is below 'n'. nonwifi follows none because
         * 'e' is below 'w', and normal follows nonwifi because 'n' is below 'r'.
         */
        public static final int none = 0x7f090839;
        public static final int nonwifi = 0x7f09083a;
        public static final int normal = 0x7f09083b;
        public static final int normal_toast_text = 0x7f09083c;
        public static final int notification_background = 0x7f09083d;
        public static final int notification_container = 0x7f09083e;
        public static final int notification_main_column = 0x7f09083f;
        public static final int notification_main_column_container = 0x7f090840;
        public static final int notification_title = 0x7f090841;
        /**
         * The novel_ block is the largest run, from 0x7f090842 to 0x7f090929. The difference,
         * 0xe7, is 231, so the block holds 232 constants. novel_7days_reclaim_btn opens it because
         * the digit '7' (0x37) sorts before any lowercase letter.
         */
        public static final int novel_7days_reclaim_btn = 0x7f090842;
        public static final int novel_ad_banner_download_icon = 0x7f090843;
        public static final int novel_ad_end_frame_stub = 0x7f090844;
        public static final int novel_ad_force_time_view = 0x7f090845;
        public static final int novel_ad_hv_blur_bg_view = 0x7f090846;
        public static final int novel_ad_hv_blur_bg_view_bitmap = 0x7f090847;
        public static final int novel_ad_jili_video_guide_view = 0x7f090848;
        public static final int novel_ad_jili_video_view = 0x7f090849;
        public static final int novel_ad_jv_remain_time_view = 0x7f09084a;
        public static final int novel_ad_video_layer = 0x7f09084b;
        public static final int novel_ad_video_view = 0x7f09084c;
        public static final int novel_add_to_book_shelf_root_layout = 0x7f09084d;
        public static final int novel_add_to_book_shelf_text_view = 0x7f09084e;
        public static final int novel_add_to_shelf_image = 0x7f09084f;
        public static final int novel_arc_image_view = 0x7f090850;
        public static final int novel_bg_center = 0x7f090851;
        public static final int novel_bonus_bg = 0x7f090852;
        public static final int novel_bottom_vip_area = 0x7f090853;
        public static final int novel_bottom_vip_banner_button = 0x7f090854;
        public static final int novel_bottom_vip_banner_icon = 0x7f090855;
        public static final int novel_bottom_vip_banner_layout = 0x7f090856;
        public static final int novel_bottom_vip_banner_night_mask = 0x7f090857;
        public static final int novel_bottom_vip_banner_text = 0x7f090858;
        public static final int novel_boylove = 0x7f090859;
        public static final int novel_brief = 0x7f09085a;
        public static final int novel_btn = 0x7f09085b;
        public static final int novel_btn_4_illegal = 0x7f09085c;
        public static final int novel_cancel_btn = 0x7f09085d;
        public static final int novel_category = 0x7f09085e;
        public static final int novel_categorytop = 0x7f09085f;
        public static final int novel_center_guide = 0x7f090860;
        public static final int novel_chapter_detail_riv_poster = 0x7f090861;
        public static final int novel_chapter_detail_tv_author = 0x7f090862;
        public static final int novel_chapter_detail_tv_title = 0x7f090863;
        public static final int novel_chapter_detail_tv_update_chapter = 0x7f090864;
        public static final int novel_chapter_detail_tv_update_time = 0x7f090865;
        public static final int novel_chapter_detail_view_cover = 0x7f090866;
        public static final int novel_cloud_sync_close = 0x7f090867;
        public static final int novel_cloud_sync_hint = 0x7f090868;
        public static final int novel_cloud_sync_login = 0x7f090869;
        public static final int novel_comment_container = 0x7f09086a;
        public static final int novel_comment_edit_text = 0x7f09086b;
        public static final int novel_comment_id = 0x7f09086c;
        public static final int novel_comment_reply_icon = 0x7f09086d;
        public static final int novel_comment_reply_root = 0x7f09086e;
        public static final int novel_comment_up_root = 0x7f09086f;
        public static final int novel_confirm_btn = 0x7f090870;
        public static final int novel_container = 0x7f090871;
        /**
         * novel_cover comes before novel_cover1 through novel_cover4 because a prefix sorts first.
         * Those four come before novel_cover_container because the digits (0x31 to 0x34) sort
         * below the underscore.
         */
        public static final int novel_cover = 0x7f090872;
        public static final int novel_cover1 = 0x7f090873;
        public static final int novel_cover2 = 0x7f090874;
        public static final int novel_cover3 = 0x7f090875;
        public static final int novel_cover4 = 0x7f090876;
        public static final int novel_cover_container = 0x7f090877;
        public static final int novel_detail_iv_close = 0x7f090878;
        public static final int novel_detail_webview = 0x7f090879;
        public static final int novel_download_header_item = 0x7f09087a;
        /**
         * The double underscore in this name is kept as spelled. It puts this constant before
         * novel_download_interval_cell_container because the second '_' sorts below 'c'.
         */
        public static final int novel_download_interval_cell__dividing_line = 0x7f09087b;
        public static final int novel_download_interval_cell_container = 0x7f09087c;
        public static final int novel_download_list_cover_view = 0x7f09087d;
        public static final int novel_download_list_root = 0x7f09087e;
        public static final int novel_download_network_error_view = 0x7f09087f;
        public static final int novel_download_shimmer_view = 0x7f090880;
        public static final int novel_female = 0x7f090881;
        public static final int novel_followyourheart = 0x7f090882;
        public static final int novel_girllove = 0x7f090883;
        public static final int novel_icon_clock = 0x7f090884;
        public static final int novel_image = 0x7f090885;
        public static final int novel_lastpage_comments = 0x7f090886;
        public static final int novel_lastpage_header = 0x7f090887;
        public static final int novel_lastpage_recomments = 0x7f090888;
        public static final int novel_layout_buy_free_ad_auth_new_tips_container = 0x7f090889;
        public static final int novel_layout_buy_free_ad_auth_tips_root = 0x7f09088a;
        public static final int novel_line_one = 0x7f09088b;
        public static final int novel_line_three = 0x7f09088c;
        public static final int novel_line_two = 0x7f09088d;
        public static final int novel_male = 0x7f09088e;
        public static final int novel_menu_item_red_point = 0x7f09088f;
        public static final int novel_name = 0x7f090890;
        public static final int novel_native_bubble_container = 0x7f090891;
        public static final int novel_new_user_bonus_close = 0x7f090892;
        public static final int novel_new_user_bonus_desc_area = 0x7f090893;
        public static final int novel_new_user_bonus_desc_text = 0x7f090894;
        public static final int novel_new_user_bonus_image = 0x7f090895;
        public static final int novel_new_user_bonus_reclaim_btn = 0x7f090896;
        public static final int novel_new_user_bonus_sub_title = 0x7f090897;
        public static final int novel_new_user_bonus_title = 0x7f090898;
        public static final int novel_new_user_logo = 0x7f090899;
        /**
         * novel_newrank follows the novel_new_user_* names because, after "novel_new", the
         * underscore sorts below 'r'. novel_next_page_btn follows it because 'w' is below 'x'.
         */
        public static final int novel_newrank = 0x7f09089a;
        public static final int novel_next_page_btn = 0x7f09089b;
        public static final int novel_one_day_free_bottom_btn = 0x7f09089c;
        public static final int novel_one_day_free_upper_btn = 0x7f09089d;
        public static final int novel_pay_pop_vip_button = 0x7f09089e;
        public static final int novel_pay_pop_vip_container = 0x7f09089f;
        public static final int novel_pay_pop_vip_content = 0x7f0908a0;
        public static final int novel_pay_pop_vip_icon = 0x7f0908a1;
        public static final int novel_pay_preview_loading = 0x7f0908a2;
        public static final int novel_pirated_dig_desc = 0x7f0908a3;
        public static final int novel_pirated_dig_title = 0x7f0908a4;
        public static final int novel_pirated_guide_bg = 0x7f0908a5;
        public static final int novel_pirated_website_view = 0x7f0908a6;
        public static final int novel_prompt_update_face = 0x7f0908a7;
        public static final int novel_rank = 0x7f0908a8;
        public static final int novel_read_activity_background = 0x7f0908a9;
        public static final int novel_read_current_position = 0x7f0908aa;
        public static final int novel_read_flow_coupon = 0x7f0908ab;
        public static final int novel_reader_activity_content = 0x7f0908ac;
        public static final int novel_reader_activity_icon = 0x7f0908ad;
        public static final int novel_reader_activity_title = 0x7f0908ae;
        public static final int novel_reason = 0x7f0908af;
        public static final int novel_recommend_title = 0x7f0908b0;
        public static final int novel_replay_btn = 0x7f0908b1;
        public static final int novel_second_webview = 0x7f0908b2;
        public static final int novel_seven_free_share_img = 0x7f0908b3;
        public static final int novel_share_close = 0x7f0908b4;
        public static final int novel_share_confirm = 0x7f0908b5;
        public static final int novel_shelf_cloud_sync_layout = 0x7f0908b6;
        public static final int novel_shelf_headview_root = 0x7f0908b7;
        public static final int novel_shelf_position_guide_close_btn = 0x7f0908b8;
        public static final int novel_shelf_position_guide_image = 0x7f0908b9;
        public static final int novel_shelf_position_space_line = 0x7f0908ba;
        public static final int novel_shelf_shortcut_guide_close_btn = 0x7f0908bb;
        public static final int novel_shelf_shortcut_guide_unknown_reason = 0x7f0908bc;
        public static final int novel_shelf_shortcut_image = 0x7f0908bd;
        public static final int novel_shelf_shortcut_space_line = 0x7f0908be;
        public static final int novel_shelf_shortcut_unknown_guide_close_btn = 0x7f0908bf;
        public static final int novel_shelf_shortcut_unknown_image = 0x7f0908c0;
        public static final int novel_shelf_shortcut_unknown_space_line = 0x7f0908c1;
        public static final int novel_sign_in_root_container = 0x7f0908c2;
        public static final int novel_sort = 0x7f0908c3;
        public static final int novel_source = 0x7f0908c4;
        public static final int novel_space_line_hor = 0x7f0908c5;
        public static final int novel_space_line_hor_layout = 0x7f0908c6;
        public static final int novel_space_line_hor_night_mask = 0x7f0908c7;
        public static final int novel_space_line_ver = 0x7f0908c8;
        public static final int novel_space_line_ver_night_mask = 0x7f0908c9;
        public static final int novel_tab_introduce_dots = 0x7f0908ca;
        public static final int novel_tab_introduce_sign_in_bg = 0x7f0908cb;
        /**
         * novel_tab_introduce_viewPager keeps its capital P. Its order against
         * novel_tab_introduce_sign_in_bg is settled earlier, at 's' against 'v', so the letter
         * case never comes into play.
         */
        public static final int novel_tab_introduce_viewPager = 0x7f0908cc;
        public static final int novel_tab_under_line = 0x7f0908cd;
        public static final int novel_tag = 0x7f0908ce;
        public static final int novel_temp_free_text = 0x7f0908cf;
        /**
         * The novel_template_header_* names follow novel_temp_free_text because, after
         * "novel_temp", the underscore sorts below 'l'.
         */
        public static final int novel_template_header_tag_text = 0x7f0908d0;
        public static final int novel_template_header_title_text = 0x7f0908d1;
        public static final int novel_tip_bar = 0x7f0908d2;
        public static final int novel_title = 0x7f0908d3;
        public static final int novel_top_download_list_area = 0x7f0908d4;
        public static final int novel_top_download_list_layout = 0x7f0908d5;
        public static final int novel_top_tip = 0x7f0908d6;
        public static final int novel_top_tip_tv = 0x7f0908d7;
        public static final int novel_top_title_all_select_im = 0x7f0908d8;
        public static final int novel_top_title_all_select_ll = 0x7f0908d9;
        public static final int novel_top_title_all_select_tv = 0x7f0908da;
        public static final int novel_top_title_area = 0x7f0908db;
        public static final int novel_top_title_bottom_divide = 0x7f0908dc;
        public static final int novel_top_title_close = 0x7f0908dd;
        public static final int novel_top_title_title = 0x7f0908de;
        public static final int novel_view_ad_inner_vv_download_app_info = 0x7f0908df;
        public static final int novel_view_book_bg = 0x7f0908e0;
        public static final int novel_vip_balance = 0x7f0908e1;
        public static final int novel_vip_balance_container = 0x7f0908e2;
        public static final int novel_vip_charge = 0x7f0908e3;
        public static final int novel_vip_coupon_detail_arrow = 0x7f0908e4;
        public static final int novel_vip_need_pay = 0x7f0908e5;
        public static final int novel_vip_price = 0x7f0908e6;
        public static final int novel_vip_price_coupon = 0x7f0908e7;
        public static final int novel_vip_selected_chapter = 0x7f0908e8;
        public static final int novel_vip_submit = 0x7f0908e9;
        public static final int novel_vip_tip = 0x7f0908ea;
        public static final int novel_vip_tip_declaration = 0x7f0908eb;
        public static final int novel_vip_tip_download = 0x7f0908ec;
        /**
         * The novel_voice_ names run from 0x7f0908ed to 0x7f090928, a span of 0x3b, or 59, so
         * there are 60 of them. They share the numbering run with their neighbours rather than
         * owning a range, so a voice name inserted here under the same orders would shift every
         * later ID, from novel_write_comment_icon onward.
         */
        public static final int novel_voice_ad_cl_bookinfos = 0x7f0908ed;
        public static final int novel_voice_ad_iv_change = 0x7f0908ee;
        public static final int novel_voice_ad_ll_change = 0x7f0908ef;
        public static final int novel_voice_ad_rcv_book_image_bg = 0x7f0908f0;
        public static final int novel_voice_ad_rl_bookinfo1 = 0x7f0908f1;
        public static final int novel_voice_ad_rl_bookinfo2 = 0x7f0908f2;
        public static final int novel_voice_ad_rl_bookinfo3 = 0x7f0908f3;
        public static final int novel_voice_ad_rl_bookinfo4 = 0x7f0908f4;
        public static final int novel_voice_ad_rl_root = 0x7f0908f5;
        public static final int novel_voice_ad_rl_title = 0x7f0908f6;
        public static final int novel_voice_ad_sdv_book_image = 0x7f0908f7;
        public static final int novel_voice_ad_tv_book_name = 0x7f0908f8;
        public static final int novel_voice_ad_tv_change = 0x7f0908f9;
        public static final int novel_voice_ad_tv_guess_like = 0x7f0908fa;
        public static final int novel_voice_adview_container = 0x7f0908fb;
        public static final int novel_voice_bdv_root_bg = 0x7f0908fc;
        public static final int novel_voice_cl_controller_layer = 0x7f0908fd;
        public static final int novel_voice_fl_play_wrapper = 0x7f0908fe;
        public static final int novel_voice_fl_root_container = 0x7f0908ff;
        public static final int novel_voice_float_menu_root = 0x7f090900;
        public static final int novel_voice_iv_back = 0x7f090901;
        public static final int novel_voice_lav_play = 0x7f090902;
        public static final int novel_voice_ll_back = 0x7f090903;
        public static final int novel_voice_middle_operation_content = 0x7f090904;
        public static final int novel_voice_play_notification_id = 0x7f090905;
        public static final int novel_voice_rl_bookshelf = 0x7f090906;
        public static final int novel_voice_rl_catalog = 0x7f090907;
        public static final int novel_voice_rl_open_vip = 0x7f090908;
        public static final int novel_voice_rl_play_container = 0x7f090909;
        public static final int novel_voice_rl_seekbar_container = 0x7f09090a;
        public static final int novel_voice_rl_seekbar_tip_container = 0x7f09090b;
        public static final int novel_voice_rl_speed = 0x7f09090c;
        public static final int novel_voice_rl_timbre = 0x7f09090d;
        public static final int novel_voice_sb_seekbar = 0x7f09090e;
        public static final int novel_voice_sbtv_tip = 0x7f09090f;
        public static final int novel_voice_sdv_book = 0x7f090910;
        public static final int novel_voice_sib_book_city = 0x7f090911;
        public static final int novel_voice_sib_bookshelf = 0x7f090912;
        public static final int novel_voice_sib_catalog = 0x7f090913;
        public static final int novel_voice_sib_float_menu = 0x7f090914;
        public static final int novel_voice_sib_next = 0x7f090915;
        public static final int novel_voice_sib_previous = 0x7f090916;
        public static final int novel_voice_sib_speed = 0x7f090917;
        public static final int novel_voice_sib_timbre = 0x7f090918;
        public static final int novel_voice_sib_timer = 0x7f090919;
        public static final int novel_voice_sv_background = 0x7f09091a;
        public static final int novel_voice_tv_book_city = 0x7f09091b;
        public static final int novel_voice_tv_book_name = 0x7f09091c;
        public static final int novel_voice_tv_bookshelf = 0x7f09091d;
        public static final int novel_voice_tv_catalog = 0x7f09091e;
        public static final int novel_voice_tv_chapter_name = 0x7f09091f;
        public static final int novel_voice_tv_current_time = 0x7f090920;
        public static final int novel_voice_tv_open_vip = 0x7f090921;
        public static final int novel_voice_tv_open_vip_info = 0x7f090922;
        public static final int novel_voice_tv_seekbar_tip = 0x7f090923;
        public static final int novel_voice_tv_speed = 0x7f090924;
        public static final int novel_voice_tv_text_content = 0x7f090925;
        public static final int novel_voice_tv_timbre = 0x7f090926;
        public static final int novel_voice_tv_timer = 0x7f090927;
        public static final int novel_voice_tv_total_time = 0x7f090928;
        public static final int novel_write_comment_icon = 0x7f090929;
        /**
         * After the novel_ block, the run resumes with nrs_grade_star at 0x7f09092a, because "no"
         * sorts before "nr" and "nr" sorts before "nu".
         */
        public static final int nrs_grade_star = 0x7f09092a;
        public static final int num_text = 0x7f09092b;
        /**
         * off is the last constant, at 0x7f09092c. Its index, 0x092c, is 2348, and 2348 minus
         * menu_add's 1962 is 386, which confirms 387 consecutive values with no gap or repeat.
         * Under the orders the file keeps, a name sorting after off would sit last and continue
         * the run at 0x7f09092d without moving any existing ID.
         */
        public static final int off = 0x7f09092c;
    }
