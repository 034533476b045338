/*
 * Maps each drawable resource name to the int ID that Android drawable calls take, such as
 * Resources.getDrawable or ImageView.setImageResource, so code can name an image by field instead
 * of by raw number. The class has only static int fields and no methods. Callers read a field and
 * pass its value to the platform, which finds the drawable in the packaged resource table. The
 * values follow the standard 0xPPTTEEEE resource ID layout: 0x7f in the top byte, the type byte
 * 0x08 on every field here, and an entry index in the low 16 bits. No field is final, so each read
 * returns the value the field holds at run time rather than a copy fixed into the caller when it
 * was compiled.
 */
package org.kp.consumer.android.ivvsharedlibrary;

/**
 * The class is final and has only static members, so it works as a namespace. Because the fields
 * are plain static ints and not constant expressions, none can be a case label in a switch, so
 * code that branches on a drawable ID must compare with if/else. Every field is public and
 * writable, so an assignment anywhere in the process changes what all later reads return.
 */
public final class R$drawable {
  /**
   * The first entry has index 0x003e, that is 62, so indexes in this class do not start at zero.
   * An ID is the 0x7f08 prefix in the top 16 bits plus the index: 0x7f080000 + 0x3e = 0x7f08003e.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08003e;

  public static int abc_action_bar_item_background_material = 0x7f08003f;

  public static int abc_btn_borderless_material = 0x7f080040;

  public static int abc_btn_check_material = 0x7f080041;

  public static int abc_btn_check_material_anim = 0x7f080042;

  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080043;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080044;

  public static int abc_btn_colored_material = 0x7f080045;

  public static int abc_btn_default_mtrl_shape = 0x7f080046;

  public static int abc_btn_radio_material = 0x7f080047;

  public static int abc_btn_radio_material_anim = 0x7f080048;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080049;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08004a;

  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08004b;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08004c;

  public static int abc_cab_background_internal_bg = 0x7f08004d;

  public static int abc_cab_background_top_material = 0x7f08004e;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f08004f;

  public static int abc_control_background_material = 0x7f080050;

  public static int abc_dialog_material_background = 0x7f080051;

  public static int abc_edit_text_material = 0x7f080052;

  public static int abc_ic_ab_back_material = 0x7f080053;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080054;

  public static int abc_ic_clear_material = 0x7f080055;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080056;

  public static int abc_ic_go_search_api_material = 0x7f080057;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080058;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080059;

  public static int abc_ic_menu_overflow_material = 0x7f08005a;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08005b;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08005c;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f08005d;

  public static int abc_ic_search_api_material = 0x7f08005e;

  public static int abc_ic_voice_search_api_material = 0x7f08005f;

  public static int abc_item_background_holo_dark = 0x7f080060;

  public static int abc_item_background_holo_light = 0x7f080061;

  public static int abc_list_divider_material = 0x7f080062;

  public static int abc_list_divider_mtrl_alpha = 0x7f080063;

  public static int abc_list_focused_holo = 0x7f080064;

  public static int abc_list_longpressed_holo = 0x7f080065;

  public static int abc_list_pressed_holo_dark = 0x7f080066;

  public static int abc_list_pressed_holo_light = 0x7f080067;

  public static int abc_list_selector_background_transition_holo_dark = 0x7f080068;

  public static int abc_list_selector_background_transition_holo_light = 0x7f080069;

  public static int abc_list_selector_disabled_holo_dark = 0x7f08006a;

  public static int abc_list_selector_disabled_holo_light = 0x7f08006b;

  public static int abc_list_selector_holo_dark = 0x7f08006c;

  public static int abc_list_selector_holo_light = 0x7f08006d;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08006e;

  public static int abc_popup_background_mtrl_mult = 0x7f08006f;

  public static int abc_ratingbar_indicator_material = 0x7f080070;

  public static int abc_ratingbar_material = 0x7f080071;

  public static int abc_ratingbar_small_material = 0x7f080072;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080073;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080074;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080075;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080076;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f080077;

  public static int abc_seekbar_thumb_material = 0x7f080078;

  public static int abc_seekbar_tick_mark_material = 0x7f080079;

  public static int abc_seekbar_track_material = 0x7f08007a;

  public static int abc_spinner_mtrl_am_alpha = 0x7f08007b;

  public static int abc_spinner_textfield_background_material = 0x7f08007c;

  public static int abc_star_black_48dp = 0x7f08007d;

  public static int abc_star_half_black_48dp = 0x7f08007e;

  public static int abc_switch_thumb_material = 0x7f08007f;

  public static int abc_switch_track_mtrl_alpha = 0x7f080080;

  public static int abc_tab_indicator_material = 0x7f080081;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f080082;

  public static int abc_text_cursor_material = 0x7f080083;

  public static int abc_text_select_handle_left_mtrl = 0x7f080084;

  public static int abc_text_select_handle_middle_mtrl = 0x7f080085;

  public static int abc_text_select_handle_right_mtrl = 0x7f080086;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f080087;

  public static int abc_textfield_default_mtrl_alpha = 0x7f080088;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080089;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f08008a;

  public static int abc_textfield_search_material = 0x7f08008b;

  public static int abc_vector_test = 0x7f08008c;

  /**
   * The values skip here: abc_vector_test is 0x7f08008c and this field is 0x7f0800ba, a gap of
   * 0xba − 0x8c = 46. So no code should derive one drawable ID from another by adding a fixed
   * offset.
   */
  public static int audio_selector = 0x7f0800ba;

  public static int avd_hide_password = 0x7f0800bb;

  public static int avd_show_password = 0x7f0800bc;

  public static int back_btn = 0x7f0800be;

  /**
   * Another jump, from back_btn's 0x7f0800be to 0x7f0801a0, a gap of 0x1a0 − 0xbe = 226. The IDs
   * rise from field to field all through this class, but only the exact field values are valid
   * lookups.
   */
  public static int blue = 0x7f0801a0;

  public static int blue_background_rounded = 0x7f0801a2;

  public static int blue_border = 0x7f0801a3;

  public static int border = 0x7f0801a8;

  public static int btn_checkbox_checked_mtrl = 0x7f0801cf;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801d0;

  public static int btn_checkbox_unchecked_mtrl = 0x7f0801d1;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801d2;

  public static int btn_filled = 0x7f0801d3;

  /**
   * btn_filled is 0x7f0801d3 and this field is 0x7f0801d5, so even a run of similarly named
   * entries has holes in its numbering.
   */
  public static int btn_radio_off_mtrl = 0x7f0801d5;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0801d6;

  public static int btn_radio_on_mtrl = 0x7f0801d7;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0801d8;

  public static int call_in_user = 0x7f0801e1;

  public static int chack_notification_mark = 0x7f080210;

  public static int chat_bubble_24dp = 0x7f080211;

  public static int chat_bubble_selected = 0x7f080212;

  public static int chat_selector = 0x7f080213;

  public static int chat_tab_blue_notification = 0x7f080214;

  public static int chat_tab_blue_plain = 0x7f080215;

  public static int controls_button_audio_bluetooth = 0x7f080245;

  public static int controls_button_audio_headphones = 0x7f080246;

  public static int controls_button_audio_speaker = 0x7f080247;

  public static int design_fab_background = 0x7f080257;

  public static int design_ic_visibility = 0x7f080258;

  public static int design_ic_visibility_off = 0x7f080259;

  public static int design_password_eye = 0x7f08025a;

  public static int design_snackbar_background = 0x7f08025b;

  public static int directory = 0x7f08025f;

  public static int doctor_icon = 0x7f08026e;

  public static int errorborder = 0x7f080284;

  public static int flipcamera = 0x7f0802aa;

  public static int fullscreen = 0x7f0802bf;

  public static int fullscreen_exit = 0x7f0802c0;

  public static int fullscreen_open = 0x7f0802c1;

  public static int function_chat = 0x7f0802c2;

  public static int function_check = 0x7f0802c3;

  public static int gray_background_rounded = 0x7f0802d1;

  public static int headset_mic_24_px = 0x7f0802d9;

  public static int help = 0x7f080326;

  public static int help_selected = 0x7f080327;

  public static int help_selector = 0x7f080328;

  public static int home_selector = 0x7f08032a;

  public static int ic_add_participants_white = 0x7f08032f;

  public static int ic_baseline_access_time_24_px = 0x7f08037a;

  public static int ic_baseline_arrow_forward_ios_24 = 0x7f08037b;

  public static int ic_baseline_check_24 = 0x7f08037c;

  public static int ic_baseline_expand_more_24 = 0x7f08037d;

  public static int ic_baseline_keyboard_backspace_24 = 0x7f08037e;

  /**
   * A lookup such as Resources.getDrawable throws Resources.NotFoundException when the value has
   * no drawable entry in the packaged table. So if one of these writable fields is reassigned to
   * another number, every view that loads it fails.
   */
  public static int ic_camera_off = 0x7f0803a2;

  public static int ic_cancel = 0x7f0803a3;

  public static int ic_chat_notification = 0x7f0803ad;

  public static int ic_fingerprint_error = 0x7f08046d;

  public static int ic_fingerprint_success = 0x7f08046f;

  public static int ic_fp_40px = 0x7f080477;

  public static int ic_iconfinder_idea_4177619 = 0x7f0804d8;

  public static int ic_kp_close = 0x7f0804ef;

  public static int ic_mtrl_checked_circle = 0x7f0805cd;

  public static int ic_mtrl_chip_checked_black = 0x7f0805ce;

  public static int ic_mtrl_chip_checked_circle = 0x7f0805cf;

  public static int ic_mtrl_chip_close_circle = 0x7f0805d0;

  public static int ic_secondary_sa_patient = 0x7f08066a;

  public static int ic_self_view_chevron_close = 0x7f08066d;

  public static int ic_self_view_chevron_open = 0x7f08066e;

  public static int ic_stat_notification_icon_above_lolipop = 0x7f080694;

  public static int icon_bluetooth = 0x7f0806f6;

  public static int icon_close = 0x7f0806fb;

  public static int inlineerror = 0x7f080710;

  public static int interpreter = 0x7f080711;

  public static int kp_ic_info = 0x7f08071d;

  public static int kpvideovisitwhite_logo = 0x7f080756;

  public static int lowbandwith_white = 0x7f080770;

  public static int material_ic_calendar_black_24dp = 0x7f080791;

  public static int material_ic_clear_black_24dp = 0x7f080792;

  public static int material_ic_edit_black_24dp = 0x7f080793;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080794;

  /**
   * The left arrow is 0x7f080794 and this right arrow is 0x7f080797, so fields that sit next to
   * each other by name are not necessarily one index apart.
   */
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080797;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f080798;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f080799;

  public static int minimize = 0x7f0807f1;

  public static int mtrl_dialog_background = 0x7f080830;

  public static int mtrl_dropdown_arrow = 0x7f080831;

  public static int mtrl_ic_arrow_drop_down = 0x7f080832;

  public static int mtrl_ic_arrow_drop_up = 0x7f080833;

  public static int mtrl_ic_cancel = 0x7f080834;

  public static int mtrl_ic_error = 0x7f080838;

  public static int mtrl_popupmenu_background = 0x7f08083b;

  public static int mtrl_tabs_default_indicator = 0x7f080849;

  public static int mute = 0x7f08084a;

  public static int mute_on = 0x7f08084b;

  public static int navigation_empty_icon = 0x7f080854;

  public static int notification_action_background = 0x7f080859;

  public static int notification_bg = 0x7f08085a;

  public static int notification_bg_low = 0x7f08085b;

  public static int notification_bg_low_normal = 0x7f08085c;

  public static int notification_bg_low_pressed = 0x7f08085d;

  public static int notification_bg_normal = 0x7f08085e;

  public static int notification_bg_normal_pressed = 0x7f08085f;

  public static int notification_icon = 0x7f080860;

  public static int notification_icon_background = 0x7f080861;

  /**
   * Indexes 0x85a through 0x861 run without a gap across the notification fields above, then 0x862
   * is skipped before this entry at 0x863.
   */
  public static int notification_template_icon_bg = 0x7f080863;

  public static int notification_template_icon_low_bg = 0x7f080864;

  public static int notification_tile_bg = 0x7f080865;

  public static int notify_panel_notification_icon_bg = 0x7f080866;

  public static int participants = 0x7f080874;

  public static int participants_host = 0x7f080875;

  public static int participants_selected = 0x7f080876;

  public static int participants_selector = 0x7f080877;

  public static int phone_android_24_px = 0x7f080882;

  public static int primary_patient = 0x7f0808c6;

  public static int prl_baseline_access_time_24_px = 0x7f0808c8;

  public static int quality_selector = 0x7f0808cd;

  public static int right_arrow_black = 0x7f0808eb;

  public static int rounded_rectangle_2dp = 0x7f080903;

  public static int rounded_rectangle_6dp = 0x7f080904;

  public static int rounded_selected = 0x7f080907;

  public static int rounded_unselected = 0x7f080909;

  public static int secondary_patient = 0x7f080912;

  public static int speaker_phone_24_px = 0x7f080934;

  public static int submit_selector = 0x7f080942;

  public static int tab_text_selector = 0x7f080950;

  public static int test_level_drawable = 0x7f08095d;

  public static int toast_box = 0x7f080968;

  public static int tooltip_frame_dark = 0x7f080969;

  public static int tooltip_frame_light = 0x7f08096a;

  /**
   * The type byte can be read back from any value here: (0x7f080977 >>> 16) & 0xff gives 0x08.
   * Every field in this class yields the same result.
   */
  public static int video = 0x7f080977;

  public static int video_mute_on = 0x7f080979;

  public static int video_selector = 0x7f08097a;

  public static int video_visit_monitor = 0x7f08097b;

  /**
   * This is the last and highest ID. Its entry index 0x097c is 2428, while the class has only 213
   * fields, which shows the indexes are sparse and not a count of the fields above.
   */
  public static int video_visit_monitor_unselected = 0x7f08097c;
}
