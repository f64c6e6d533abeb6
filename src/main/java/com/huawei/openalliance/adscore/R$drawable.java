/*
 * Holds int identifiers for drawable resources, one public static final field per drawable, so
 * other code refers to each drawable by name instead of by its raw number. Most fields carry a
 * constant initializer. The rest are blank finals that the static block assigns when the class is
 * initialized, so every read of them goes through this class at run time. There are no methods,
 * and the values rise strictly in declaration order, which is also the alphabetical order of the
 * names, so no two fields share an identifier.
 */
package com.huawei.openalliance.adscore;

/**
 * The final modifier blocks subclassing, and with only static fields there is no instance state.
 * Callers reach each identifier through the class name, and the class is initialized on the first
 * read of one of its non-constant fields.
 */
public final class R$drawable {
    /**
     * A field with a literal initializer is a constant variable in Java, so the compiler copies
     * the number into each class that reads it. A changed value only reaches those readers once
     * they are recompiled. In decimal this one is 2131230728, which is 0x7f080000 (2131230720)
     * plus 8.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f080008;
    public static final int abc_action_bar_item_background_material=0x7f080009;
    public static final int abc_btn_borderless_material=0x7f08000a;
    public static final int abc_btn_check_material=0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f08000d;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f08000e;
    public static final int abc_btn_colored_material=0x7f08000f;
    public static final int abc_btn_default_mtrl_shape=0x7f080010;
    public static final int abc_btn_radio_material=0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f080013;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080015;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080016;
    public static final int abc_cab_background_internal_bg=0x7f080017;
    public static final int abc_cab_background_top_material=0x7f080018;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f080019;
    public static final int abc_control_background_material=0x7f08001a;
    public static final int abc_dialog_material_background=0x7f08001b;
    public static final int abc_edit_text_material=0x7f08001c;
    public static final int abc_ic_ab_back_material=0x7f08001d;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001e;
    public static final int abc_ic_clear_material=0x7f08001f;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080020;
    public static final int abc_ic_go_search_api_material=0x7f080021;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080022;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080023;
    public static final int abc_ic_menu_overflow_material=0x7f080024;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080025;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080026;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f080027;
    public static final int abc_ic_search_api_material=0x7f080028;
    public static final int abc_ic_star_black_16dp=0x7f080029;
    public static final int abc_ic_star_black_36dp=0x7f08002a;
    public static final int abc_ic_star_black_48dp=0x7f08002b;
    public static final int abc_ic_star_half_black_16dp=0x7f08002c;
    public static final int abc_ic_star_half_black_36dp=0x7f08002d;
    public static final int abc_ic_star_half_black_48dp=0x7f08002e;
    public static final int abc_ic_voice_search_api_material=0x7f08002f;
    public static final int abc_item_background_holo_dark=0x7f080030;
    public static final int abc_item_background_holo_light=0x7f080031;
    public static final int abc_list_divider_material=0x7f080032;
    public static final int abc_list_divider_mtrl_alpha=0x7f080033;
    public static final int abc_list_focused_holo=0x7f080034;
    public static final int abc_list_longpressed_holo=0x7f080035;
    public static final int abc_list_pressed_holo_dark=0x7f080036;
    public static final int abc_list_pressed_holo_light=0x7f080037;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f080038;
    public static final int abc_list_selector_background_transition_holo_light=0x7f080039;
    public static final int abc_list_selector_disabled_holo_dark=0x7f08003a;
    public static final int abc_list_selector_disabled_holo_light=0x7f08003b;
    public static final int abc_list_selector_holo_dark=0x7f08003c;
    public static final int abc_list_selector_holo_light=0x7f08003d;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003e;
    public static final int abc_popup_background_mtrl_mult=0x7f08003f;
    public static final int abc_ratingbar_indicator_material=0x7f080040;
    public static final int abc_ratingbar_material=0x7f080041;
    public static final int abc_ratingbar_small_material=0x7f080042;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080044;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080045;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f080046;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f080047;
    public static final int abc_seekbar_thumb_material=0x7f080048;
    public static final int abc_seekbar_tick_mark_material=0x7f080049;
    public static final int abc_seekbar_track_material=0x7f08004a;
    public static final int abc_spinner_mtrl_am_alpha=0x7f08004b;
    public static final int abc_spinner_textfield_background_material=0x7f08004c;
    public static final int abc_switch_thumb_material=0x7f08004f;
    public static final int abc_switch_track_mtrl_alpha=0x7f080050;
    public static final int abc_tab_indicator_material=0x7f080051;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f080052;
    public static final int abc_text_cursor_material=0x7f080053;
    public static final int abc_text_select_handle_left_mtrl_dark=0x7f080055;
    public static final int abc_text_select_handle_left_mtrl_light=0x7f080056;
    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080058;
    public static final int abc_text_select_handle_middle_mtrl_light=0x7f080059;
    public static final int abc_text_select_handle_right_mtrl_dark=0x7f08005b;
    public static final int abc_text_select_handle_right_mtrl_light=0x7f08005c;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f08005d;
    public static final int abc_textfield_default_mtrl_alpha=0x7f08005e;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f08005f;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f080060;
    public static final int abc_textfield_search_material=0x7f080061;
    public static final int abc_vector_test=0x7f080062;
    /**
     * The value jumps well past the abc group, but the ordering still holds: each field's value is
     * larger than the one declared before it, down to the last field.
     */
    public static final int dialog_bg=0x7f0801d5;
    /**
     * With no initializer this is a blank final, and Java requires the static block to assign it
     * exactly once. Adding such a field without a matching assignment there, or assigning it
     * twice, fails to compile. Because it is not a constant expression, it cannot be used as a
     * switch case label, and readers see the value held in this class at run time rather than a
     * copied literal.
     */
    public static final int hiad_ad_adchoice;
    public static final int hiad_ad_whythisad_i;
    public static final int hiad_app_down_btn_installing;
    public static final int hiad_app_down_btn_normal;
    public static final int hiad_app_down_btn_processing;
    public static final int hiad_ar_btn_3d_chosen=0x7f08023a;
    public static final int hiad_ar_btn_3d_unchosen=0x7f08023b;
    public static final int hiad_ar_btn_ar_chosen=0x7f08023c;
    public static final int hiad_ar_btn_ar_unchosen=0x7f08023d;
    public static final int hiad_ar_detail_card=0x7f08023e;
    public static final int hiad_ar_detail_card_button=0x7f08023f;
    /**
     * Blank finals sit between constant fields in name order, so how a field is declared says
     * nothing about its neighbours. Its value, 0x7f080240, is set near the top of the static block
     * and still falls between 0x7f08023f above and 0x7f080243 below.
     */
    public static final int hiad_ar_detail_card_button_hm;
    public static final int hiad_bg_ad_label=0x7f080243;
    public static final int hiad_bg_ad_label_half=0x7f080244;
    public static final int hiad_bg_permission_circle=0x7f080245;
    public static final int hiad_bg_reward_mute_button=0x7f080246;
    public static final int hiad_btn_bg_selector=0x7f080248;
    public static final int hiad_btn_open_normal=0x7f08024b;
    public static final int hiad_btn_open_pressed=0x7f08024c;
    public static final int hiad_close_btn=0x7f080256;
    public static final int hiad_close_button=0x7f080257;
    /**
     * If code read this field while the class was still running its static initializer, it would
     * see 0, the int default, because the assignment has not happened yet. After initialization it
     * holds 0x7f080258.
     */
    public static final int hiad_default_app_icon;
    public static final int hiad_default_endcard_bg=0x7f080259;
    /**
     * The twelve extand fields, plain, elderly, hm and hm_elderly for installing, processing and
     * landing normal, get twelve consecutive values from 0x7f08025b to 0x7f080266 in the static
     * block.
     */
    public static final int hiad_extand_app_down_btn_installing;
    public static final int hiad_extand_app_down_btn_installing_elderly;
    public static final int hiad_extand_app_down_btn_installing_hm;
    public static final int hiad_extand_app_down_btn_installing_hm_elderly;
    public static final int hiad_extand_app_down_btn_processing;
    public static final int hiad_extand_app_down_btn_processing_elderly;
    public static final int hiad_extand_app_down_btn_processing_hm;
    public static final int hiad_extand_app_down_btn_processing_hm_elderly;
    public static final int hiad_extand_landing_app_down_btn_normal;
    public static final int hiad_extand_landing_app_down_btn_normal_elderly;
    public static final int hiad_extand_landing_app_down_btn_normal_hm;
    public static final int hiad_extand_landing_app_down_btn_normal_hm_elderly;
    public static final int hiad_ic_details_more_normal=0x7f08026b;
    public static final int hiad_ic_load_fail=0x7f08026c;
    public static final int hiad_landing_app_down_btn_normal;
    public static final int hiad_linked_app_down_btn_installing;
    public static final int hiad_linked_app_down_btn_installing_elderly;
    /**
     * This constant field, 0x7f080271, sits between two blank finals:
     * hiad_linked_app_down_btn_installing_elderly (0x7f080270) and hiad_linked_video_pause
     * (0x7f080272).
     */
    public static final int hiad_linked_video_fullscreen=0x7f080271;
    public static final int hiad_linked_video_pause;
    public static final int hiad_linked_video_play;
    public static final int hiad_linked_video_refresh;
    public static final int hiad_linked_voice_off;
    public static final int hiad_linked_voice_on;
    public static final int hiad_loading_image;
    public static final int hiad_opendevice_arrow_hm;
    public static final int hiad_play=0x7f08027a;
    public static final int hiad_selector_3d_btn=0x7f08027b;
    public static final int hiad_selector_ar_btn=0x7f08027c;
    public static final int hiad_switch_selector;
    public static final int hiad_video_buffer_progress=0x7f080281;
    public static final int hiad_video_mute;
    public static final int hiad_video_progress_horizontal=0x7f080283;
    public static final int hiad_video_progress_horizontal_hm=0x7f080284;
    public static final int hiad_video_seekbar_thumb=0x7f080285;
    public static final int hiad_video_unmute;
    /**
     * hw_button_bg_emui10 sorts before hwbutton_text_normal_emui because the underscore character
     * comes before the letter b, which matches their ascending values 0x7f080288 and 0x7f080289.
     */
    public static final int hw_button_bg_emui10=0x7f080288;
    public static final int hwbutton_text_normal_emui=0x7f080289;
    public static final int ic_opendevice_ic_public_arrow_right_emui10;
    /**
     * Twelve constant fields run from 0x7f08043a to 0x7f080445, taking consecutive values with no
     * gaps.
     */
    public static final int notification_action_background=0x7f08043a;
    public static final int notification_bg=0x7f08043b;
    public static final int notification_bg_low=0x7f08043c;
    public static final int notification_bg_low_normal=0x7f08043d;
    public static final int notification_bg_low_pressed=0x7f08043e;
    public static final int notification_bg_normal=0x7f08043f;
    public static final int notification_bg_normal_pressed=0x7f080440;
    public static final int notification_icon_background=0x7f080441;
    public static final int notification_template_icon_bg=0x7f080442;
    public static final int notification_template_icon_low_bg=0x7f080443;
    public static final int notification_tile_bg=0x7f080444;
    public static final int notify_panel_notification_icon_bg=0x7f080445;
    /**
     * Three blank finals in a row, assigned 0x7f0806b0, 0x7f0806b1 and 0x7f0806b2 at the end of
     * the static block, directly ahead of the constant 0x7f0806b3 on
     * opendevice_item_normal_selector.
     */
    public static final int opendevice_ic_public_arrow_right;
    public static final int opendevice_ic_wlan;
    public static final int opendevice_ic_wlan_emui10;
    public static final int opendevice_item_normal_selector=0x7f0806b3;
    public static final int tooltip_frame_dark=0x7f08071a;
    public static final int tooltip_frame_light=0x7f08071b;
    /**
     * This is the last and largest identifier in the class: in decimal 0x7f08071e is 2131232542,
     * which is 2131230720 plus 1822.
     */
    public static final int transparent_icon=0x7f08071e;

    // Assigned here rather than inline so the values are not compile-time constants.
    static {
        // The block runs once, when the JVM initializes the class. The assignments follow
        // declaration order, though any order would give the same result because none of them
        // reads another field.
        hiad_ad_adchoice=0x7f080232;
        hiad_ad_whythisad_i=0x7f080233;
        hiad_app_down_btn_installing=0x7f080234;
        hiad_app_down_btn_normal=0x7f080236;
        hiad_app_down_btn_processing=0x7f080238;
        // This is the only hiad_ar field assigned here; its constant neighbours
        // hiad_ar_detail_card_button and hiad_bg_ad_label get 0x7f08023f and 0x7f080243 at their
        // declarations.
        hiad_ar_detail_card_button_hm=0x7f080240;
        hiad_default_app_icon=0x7f080258;
        hiad_extand_app_down_btn_installing=0x7f08025b;
        hiad_extand_app_down_btn_installing_elderly=0x7f08025c;
        hiad_extand_app_down_btn_installing_hm=0x7f08025d;
        hiad_extand_app_down_btn_installing_hm_elderly=0x7f08025e;
        hiad_extand_app_down_btn_processing=0x7f08025f;
        hiad_extand_app_down_btn_processing_elderly=0x7f080260;
        hiad_extand_app_down_btn_processing_hm=0x7f080261;
        hiad_extand_app_down_btn_processing_hm_elderly=0x7f080262;
        hiad_extand_landing_app_down_btn_normal=0x7f080263;
        hiad_extand_landing_app_down_btn_normal_elderly=0x7f080264;
        hiad_extand_landing_app_down_btn_normal_hm=0x7f080265;
        hiad_extand_landing_app_down_btn_normal_hm_elderly=0x7f080266;
        // The landing and linked entries continue the run with the consecutive values 0x7f08026e,
        // 0x7f08026f and 0x7f080270. The constant hiad_linked_video_fullscreen takes 0x7f080271,
        // between this group and the video controls.
        hiad_landing_app_down_btn_normal=0x7f08026e;
        hiad_linked_app_down_btn_installing=0x7f08026f;
        hiad_linked_app_down_btn_installing_elderly=0x7f080270;
        hiad_linked_video_pause=0x7f080272;
        hiad_linked_video_play=0x7f080273;
        hiad_linked_video_refresh=0x7f080274;
        hiad_linked_voice_off=0x7f080275;
        hiad_linked_voice_on=0x7f080276;
        hiad_loading_image=0x7f080277;
        hiad_opendevice_arrow_hm=0x7f080278;
        hiad_switch_selector=0x7f080280;
        hiad_video_mute=0x7f080282;
        hiad_video_unmute=0x7f080286;
        // The ic_ and opendevice_ identifiers close the block. Changing any value here alters it
        // for every reader without recompiling those readers, unlike the constant fields above.
        ic_opendevice_ic_public_arrow_right_emui10=0x7f080296;
        opendevice_ic_public_arrow_right=0x7f0806b0;
        opendevice_ic_wlan=0x7f0806b1;
        opendevice_ic_wlan_emui10=0x7f0806b2;
    }
}
