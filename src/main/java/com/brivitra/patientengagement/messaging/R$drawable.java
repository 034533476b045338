/*
 * Maps 285 names to distinct int values held in public static fields and has no logic of its own.
 * The fields are declared in name order and their values rise with that order, from 2131230782 to
 * 2131233550. That span covers 2769 integers of which only 285 are used, so a value can't be found
 * by counting fields. The fields are not final, so they are not compile-time constants: other
 * classes read them at run time, and an assignment anywhere changes the value every reader sees.
 * The class is final, which blocks subclasses but still leaves each field assignable.
 */
package com.brivitra.patientengagement.messaging;

public final class R$drawable
{

    /**
     * The first 79 fields form one unbroken run from 2131230782 through 2131230860; each value is
     * the previous plus one, so the last is 2131230782 + 78.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230782;
    public static int abc_action_bar_item_background_material = 2131230783;
    public static int abc_btn_borderless_material = 2131230784;
    public static int abc_btn_check_material = 2131230785;
    public static int abc_btn_check_material_anim = 2131230786;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230787;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230788;
    public static int abc_btn_colored_material = 2131230789;
    public static int abc_btn_default_mtrl_shape = 2131230790;
    public static int abc_btn_radio_material = 2131230791;
    public static int abc_btn_radio_material_anim = 2131230792;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230793;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230794;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230795;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230796;
    public static int abc_cab_background_internal_bg = 2131230797;
    public static int abc_cab_background_top_material = 2131230798;
    public static int abc_cab_background_top_mtrl_alpha = 2131230799;
    public static int abc_control_background_material = 2131230800;
    public static int abc_dialog_material_background = 2131230801;
    public static int abc_edit_text_material = 2131230802;
    public static int abc_ic_ab_back_material = 2131230803;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230804;
    public static int abc_ic_clear_material = 2131230805;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230806;
    public static int abc_ic_go_search_api_material = 2131230807;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230808;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230809;
    public static int abc_ic_menu_overflow_material = 2131230810;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230811;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230812;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230813;
    public static int abc_ic_search_api_material = 2131230814;
    public static int abc_ic_voice_search_api_material = 2131230815;
    public static int abc_item_background_holo_dark = 2131230816;
    public static int abc_item_background_holo_light = 2131230817;
    public static int abc_list_divider_material = 2131230818;
    public static int abc_list_divider_mtrl_alpha = 2131230819;
    public static int abc_list_focused_holo = 2131230820;
    public static int abc_list_longpressed_holo = 2131230821;
    public static int abc_list_pressed_holo_dark = 2131230822;
    public static int abc_list_pressed_holo_light = 2131230823;
    public static int abc_list_selector_background_transition_holo_dark = 2131230824;
    public static int abc_list_selector_background_transition_holo_light = 2131230825;
    public static int abc_list_selector_disabled_holo_dark = 2131230826;
    public static int abc_list_selector_disabled_holo_light = 2131230827;
    public static int abc_list_selector_holo_dark = 2131230828;
    public static int abc_list_selector_holo_light = 2131230829;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230830;
    public static int abc_popup_background_mtrl_mult = 2131230831;
    public static int abc_ratingbar_indicator_material = 2131230832;
    public static int abc_ratingbar_material = 2131230833;
    public static int abc_ratingbar_small_material = 2131230834;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230835;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230836;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230837;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230838;
    public static int abc_scrubber_track_mtrl_alpha = 2131230839;
    public static int abc_seekbar_thumb_material = 2131230840;
    public static int abc_seekbar_tick_mark_material = 2131230841;
    public static int abc_seekbar_track_material = 2131230842;
    public static int abc_spinner_mtrl_am_alpha = 2131230843;
    public static int abc_spinner_textfield_background_material = 2131230844;
    public static int abc_star_black_48dp = 2131230845;
    public static int abc_star_half_black_48dp = 2131230846;
    public static int abc_switch_thumb_material = 2131230847;
    public static int abc_switch_track_mtrl_alpha = 2131230848;
    public static int abc_tab_indicator_material = 2131230849;
    public static int abc_tab_indicator_mtrl_alpha = 2131230850;
    public static int abc_text_cursor_material = 2131230851;
    public static int abc_text_select_handle_left_mtrl = 2131230852;
    public static int abc_text_select_handle_middle_mtrl = 2131230853;
    public static int abc_text_select_handle_right_mtrl = 2131230854;
    public static int abc_textfield_activated_mtrl_alpha = 2131230855;
    public static int abc_textfield_default_mtrl_alpha = 2131230856;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230857;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230858;
    public static int abc_textfield_search_material = 2131230859;
    public static int abc_vector_test = 2131230860;
    /**
     * Eleven values, 2131230861 through 2131230871, lie between the end of the run above and this
     * field, and no field here holds them.
     */
    public static int action_x = 2131230872;
    /**
     * Thirty-two values, 2131230873 through 2131230904, are skipped before this field.
     */
    public static int arrowrightsmall = 2131230905;
    /**
     * One value, 2131230906, is skipped before this pair, and the pair itself is consecutive.
     */
    public static int avd_hide_password = 2131230907;
    public static int avd_show_password = 2131230908;
    /**
     * The step from 2131230908 to 2131231145 skips 236 values; only the gaps before two later
     * fields are wider.
     */
    public static int bordered_banner = 2131231145;
    /**
     * Four consecutive values run from 2131231183 through 2131231186; two values are then skipped
     * before the next run of four, 2131231189 through 2131231192.
     */
    public static int btn_checkbox_checked_mtrl = 2131231183;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231184;
    public static int btn_checkbox_unchecked_mtrl = 2131231185;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231186;
    public static int btn_radio_off_mtrl = 2131231189;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231190;
    public static int btn_radio_on_mtrl = 2131231191;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231192;
    /**
     * Sixty-six values are skipped before this field.
     */
    public static int chevrondown = 2131231259;
    /**
     * Nineteen consecutive values start here and run through 2131231289.
     */
    public static int common_full_open_on_phone = 2131231271;
    public static int common_google_signin_btn_icon_dark = 2131231272;
    public static int common_google_signin_btn_icon_dark_focused = 2131231273;
    public static int common_google_signin_btn_icon_dark_normal = 2131231274;
    public static int common_google_signin_btn_icon_dark_normal_background = 2131231275;
    public static int common_google_signin_btn_icon_disabled = 2131231276;
    public static int common_google_signin_btn_icon_light = 2131231277;
    public static int common_google_signin_btn_icon_light_focused = 2131231278;
    public static int common_google_signin_btn_icon_light_normal = 2131231279;
    public static int common_google_signin_btn_icon_light_normal_background = 2131231280;
    public static int common_google_signin_btn_text_dark = 2131231281;
    public static int common_google_signin_btn_text_dark_focused = 2131231282;
    public static int common_google_signin_btn_text_dark_normal = 2131231283;
    public static int common_google_signin_btn_text_dark_normal_background = 2131231284;
    public static int common_google_signin_btn_text_disabled = 2131231285;
    public static int common_google_signin_btn_text_light = 2131231286;
    public static int common_google_signin_btn_text_light_focused = 2131231287;
    public static int common_google_signin_btn_text_light_normal = 2131231288;
    public static int common_google_signin_btn_text_light_normal_background = 2131231289;
    /**
     * The next two values, 2131231306 and 2131231308, differ by two, so 2131231307 is skipped.
     */
    public static int covid_quick_access_icon = 2131231306;
    public static int covid_status_white_circle_background = 2131231308;
    /**
     * Ten values, 2131231309 through 2131231318, are skipped before this field; after it, five
     * values run unbroken through 2131231323.
     */
    public static int design_fab_background = 2131231319;
    public static int design_ic_visibility = 2131231320;
    public static int design_ic_visibility_off = 2131231321;
    public static int design_password_eye = 2131231322;
    public static int design_snackbar_background = 2131231323;
    /**
     * Seventy-six values are skipped before this field, and it and the next field hold consecutive
     * values.
     */
    public static int fingerprint_dialog_error = 2131231400;
    public static int fingerprint_dialog_fp_icon = 2131231401;
    public static int googleg_disabled_color_18 = 2131231439;
    public static int googleg_standard_color_18 = 2131231440;
    /**
     * The values jump by 141 here, from 2131231440 to 2131231581, which skips 140.
     */
    public static int ic_arrow_down_24dp = 2131231581;
    /**
     * The step here is 148, from 2131231581 to 2131231729, which skips 147 values.
     */
    public static int ic_clock_black_24dp = 2131231729;
    /**
     * The step of 252 from 2131231729 to 2131231981 skips 251 values, the second-widest gap in the
     * class.
     */
    public static int ic_keyboard_black_24dp = 2131231981;
    /**
     * Forty-eight values are skipped before this field, and the three fields starting here are
     * consecutive.
     */
    public static int ic_m3_chip_check = 2131232030;
    public static int ic_m3_chip_checked_circle = 2131232031;
    public static int ic_m3_chip_close = 2131232032;
    /**
     * After 172 skipped values, four consecutive values run from 2131232205 through 2131232208.
     */
    public static int ic_mtrl_checked_circle = 2131232205;
    public static int ic_mtrl_chip_checked_black = 2131232206;
    public static int ic_mtrl_chip_checked_circle = 2131232207;
    public static int ic_mtrl_chip_close_circle = 2131232208;
    /**
     * The widest gap in the class comes before this field: the step from 2131232208 to 2131232523
     * is 315, so 314 values are skipped.
     */
    public static int info_button = 2131232523;
    public static int information_circle_with_outline = 2131232527;
    /**
     * Ninety-seven values, 2131232528 through 2131232624, are skipped before this field.
     */
    public static int m3_appbar_background = 2131232625;
    /**
     * Seven consecutive values follow, from 2131232629 through 2131232635, after three skipped
     * ones.
     */
    public static int m3_popupmenu_background_overlay = 2131232629;
    public static int m3_radiobutton_ripple = 2131232630;
    public static int m3_selection_control_ripple = 2131232631;
    public static int m3_tabs_background = 2131232632;
    public static int m3_tabs_line_indicator = 2131232633;
    public static int m3_tabs_rounded_line_indicator = 2131232634;
    public static int m3_tabs_transparent_background = 2131232635;
    /**
     * Twenty values are skipped before this field; then ten values run unbroken from 2131232656
     * through 2131232665.
     */
    public static int material_cursor_drawable = 2131232656;
    public static int material_ic_calendar_black_24dp = 2131232657;
    public static int material_ic_clear_black_24dp = 2131232658;
    public static int material_ic_edit_black_24dp = 2131232659;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131232660;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131232661;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131232662;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131232663;
    public static int material_ic_menu_arrow_down_black_24dp = 2131232664;
    public static int material_ic_menu_arrow_up_black_24dp = 2131232665;
    /**
     * After 139 skipped values, 37 fields hold one unbroken run from 2131232805 through
     * 2131232841, the longest run after the opening one.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131232805;
    public static int mtrl_checkbox_button = 2131232806;
    public static int mtrl_checkbox_button_checked_unchecked = 2131232807;
    public static int mtrl_checkbox_button_icon = 2131232808;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131232809;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131232810;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131232811;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232812;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131232813;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232814;
    public static int mtrl_checkbox_button_unchecked_checked = 2131232815;
    public static int mtrl_dialog_background = 2131232816;
    public static int mtrl_dropdown_arrow = 2131232817;
    public static int mtrl_ic_arrow_drop_down = 2131232818;
    public static int mtrl_ic_arrow_drop_up = 2131232819;
    public static int mtrl_ic_cancel = 2131232820;
    public static int mtrl_ic_check_mark = 2131232821;
    public static int mtrl_ic_checkbox_checked = 2131232822;
    public static int mtrl_ic_checkbox_unchecked = 2131232823;
    public static int mtrl_ic_error = 2131232824;
    public static int mtrl_ic_indeterminate = 2131232825;
    public static int mtrl_navigation_bar_item_background = 2131232826;
    public static int mtrl_popupmenu_background = 2131232827;
    public static int mtrl_popupmenu_background_overlay = 2131232828;
    public static int mtrl_switch_thumb = 2131232829;
    public static int mtrl_switch_thumb_checked = 2131232830;
    public static int mtrl_switch_thumb_checked_pressed = 2131232831;
    public static int mtrl_switch_thumb_checked_unchecked = 2131232832;
    public static int mtrl_switch_thumb_pressed = 2131232833;
    public static int mtrl_switch_thumb_pressed_checked = 2131232834;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131232835;
    public static int mtrl_switch_thumb_unchecked = 2131232836;
    public static int mtrl_switch_thumb_unchecked_checked = 2131232837;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131232838;
    public static int mtrl_switch_track = 2131232839;
    public static int mtrl_switch_track_decoration = 2131232840;
    public static int mtrl_tabs_default_indicator = 2131232841;
    /**
     * Three consecutive values follow, after the three skipped values 2131232842 through
     * 2131232844.
     */
    public static int mychart_epiclogoblack = 2131232845;
    public static int mychart_epiclogoblack_inline = 2131232846;
    public static int mychart_epiclogowhite = 2131232847;
    /**
     * Two values are skipped before this field, and the three fields starting here run unbroken to
     * 2131232852.
     */
    public static int nav_epiclogoblack = 2131232850;
    public static int nav_epiclogowhite = 2131232851;
    public static int navigation_empty_icon = 2131232852;
    /**
     * Seven consecutive values follow, from 2131232857 through 2131232863, with four skipped
     * before them.
     */
    public static int notification_action_background = 2131232857;
    public static int notification_bg = 2131232858;
    public static int notification_bg_low = 2131232859;
    public static int notification_bg_low_normal = 2131232860;
    public static int notification_bg_low_pressed = 2131232861;
    public static int notification_bg_normal = 2131232862;
    public static int notification_bg_normal_pressed = 2131232863;
    /**
     * From here a single value is skipped between fields: 2131232864 before this one and
     * 2131232866 before the next.
     */
    public static int notification_icon_background = 2131232865;
    public static int notification_template_icon_bg = 2131232867;
    public static int notification_template_icon_low_bg = 2131232868;
    public static int notification_tile_bg = 2131232869;
    public static int notify_panel_notification_icon_bg = 2131232870;
    /**
     * Thirty-five values are skipped before this field, and sixty more before the next one.
     */
    public static int preference_list_divider_material = 2131232906;
    public static int print_onboarding_image_android = 2131232967;
    public static int qr_code = 2131232972;
    /**
     * Six consecutive values run from 2131232986 through 2131232991, after 13 skipped ones.
     */
    public static int read_indicator_beaker = 2131232986;
    public static int read_indicator_document = 2131232987;
    public static int read_indicator_envelope = 2131232988;
    public static int read_indicator_medkit = 2131232989;
    public static int read_indicator_note = 2131232990;
    public static int read_indicator_xray = 2131232991;
    /**
     * One hundred twenty-five values, 2131232992 through 2131233116, are skipped before this
     * field.
     */
    public static int test_level_drawable = 2131233117;
    public static int thumbnail_covidcredentials = 2131233121;
    public static int thumbnail_shareeverywhere = 2131233122;
    public static int thumbnail_videovisit = 2131233123;
    public static int tooltip_frame_dark = 2131233129;
    public static int tooltip_frame_light = 2131233130;
    /**
     * Seven consecutive values run from 2131233132 through 2131233138, after the single skipped
     * value 2131233131.
     */
    public static int unread_indicator_beaker = 2131233132;
    public static int unread_indicator_document = 2131233133;
    public static int unread_indicator_dot = 2131233134;
    public static int unread_indicator_envelope = 2131233135;
    public static int unread_indicator_medkit = 2131233136;
    public static int unread_indicator_note = 2131233137;
    public static int unread_indicator_xray = 2131233138;
    public static int video_icon = 2131233144;
    public static int warning_banner_icon = 2131233156;
    public static int wp_abnormal = 2131233162;
    public static int wp_allergies_icon = 2131233171;
    public static int wp_banner_background_default = 2131233185;
    public static int wp_brokenlink_badge = 2131233187;
    public static int wp_button_flat_disabled = 2131233190;
    public static int wp_calendar = 2131233193;
    public static int wp_checkmark = 2131233212;
    public static int wp_circle_with_question_mark = 2131233214;
    public static int wp_core_circle_background = 2131233219;
    /**
     * This value directly follows the one above, 2131233219 then 2131233220, with no value
     * skipped.
     */
    public static int wp_data_loading_error = 2131233220;
    public static int wp_dot_indicator_empty = 2131233222;
    public static int wp_dot_indicator_full = 2131233224;
    public static int wp_empty_divider = 2131233232;
    /**
     * Seven consecutive values run from 2131233233 through 2131233239, and then 41 values are
     * skipped before the next field.
     */
    public static int wp_envelope_filled = 2131233233;
    public static int wp_external_data = 2131233234;
    public static int wp_external_data_badge = 2131233235;
    public static int wp_external_data_error = 2131233236;
    public static int wp_external_h2g_organization = 2131233237;
    public static int wp_eye = 2131233238;
    public static int wp_eye_crossed_out = 2131233239;
    public static int wp_h2g_error = 2131233281;
    public static int wp_health_issues_icon = 2131233283;
    public static int wp_ic_chevron_end = 2131233287;
    public static int wp_icon_action_save = 2131233304;
    public static int wp_icon_call = 2131233317;
    public static int wp_icon_cancel = 2131233319;
    public static int wp_icon_check_in_online = 2131233323;
    public static int wp_icon_circle_check = 2131233325;
    public static int wp_icon_circle_check_outline = 2131233326;
    public static int wp_icon_confirm = 2131233330;
    public static int wp_icon_info = 2131233349;
    public static int wp_icon_more_info = 2131233358;
    public static int wp_icon_questionnaire = 2131233373;
    public static int wp_icon_share = 2131233377;
    public static int wp_immunizations_icon = 2131233394;
    public static int wp_information_circle_outline = 2131233399;
    public static int wp_magnifying_glass = 2131233408;
    public static int wp_medications_icon = 2131233410;
    public static int wp_notification_background = 2131233429;
    /**
     * Forty-four values are skipped before this field, the widest gap among the fields from the
     * abnormal-result entry onward.
     */
    public static int wp_onboarding_circle = 2131233474;
    public static int wp_pdf_page_number_background = 2131233482;
    public static int wp_progress_bar = 2131233488;
    public static int wp_pulsing_heard_fg = 2131233491;
    public static int wp_pulsing_heart_bg = 2131233492;
    public static int wp_refresh_icon = 2131233495;
    public static int wp_share_everywhere_logo = 2131233508;
    public static int wp_simple_globe = 2131233511;
    /**
     * Five consecutive values run from 2131233531 through 2131233535.
     */
    public static int wp_tutorial_back = 2131233531;
    public static int wp_tutorial_forward = 2131233532;
    public static int wp_tutorial_page_indicator = 2131233533;
    public static int wp_tutorial_page_indicator_default = 2131233534;
    public static int wp_tutorial_page_indicator_selected = 2131233535;
    /**
     * The last value, 2131233550, comes after 14 skipped ones; 2131233550 − 2131230782 = 2768, so
     * the class spans 2769 integers.
     */
    public static int yield_yellow = 2131233550;


    /**
     * No instance fields are declared, so an instance carries nothing and the fields are reached
     * through the class.
     */
    public R$drawable()
    {
    }
}
