/*
 * Maps each string resource name to the integer ID passed to Context.getString,
 * Resources.getString, TextView.setText and similar calls, which resolve the text for the current
 * locale and configuration at runtime. The fields hold IDs only, never the text, so reading one
 * yields a number, not a message. Entries are sorted by name, and their IDs rise in the same
 * order, all sharing the upper 16 bits 0x7f13. As in the other resource classes, the fields are
 * public, static and not final, so they are shared mutable state and not constant expressions.
 */
package com.deque.mobile.devtools;

/**
 * Callers use the literal name R$string, since the dollar sign is part of this top-level class's
 * identifier.
 */
public final class R$string {
  /**
   * Low-16-bit values here start at 0x0029, not zero, and skip ahead between entries. For example,
   * 0x7f130043 is followed by 0x7f130148 at api_key, so no ID can be computed from another.
   */
  public static int abc_action_bar_home_description = 0x7f130029;
  public static int abc_action_bar_up_description = 0x7f13002a;
  public static int abc_action_menu_overflow_description = 0x7f13002b;
  public static int abc_action_mode_done = 0x7f13002c;
  public static int abc_activity_chooser_view_see_all = 0x7f13002d;
  public static int abc_activitychooserview_choose_application = 0x7f13002e;
  public static int abc_capital_off = 0x7f13002f;
  public static int abc_capital_on = 0x7f130030;
  public static int abc_menu_alt_shortcut_label = 0x7f130031;
  public static int abc_menu_ctrl_shortcut_label = 0x7f130032;
  public static int abc_menu_delete_shortcut_label = 0x7f130033;
  public static int abc_menu_enter_shortcut_label = 0x7f130034;
  public static int abc_menu_function_shortcut_label = 0x7f130035;
  public static int abc_menu_meta_shortcut_label = 0x7f130036;
  public static int abc_menu_shift_shortcut_label = 0x7f130037;
  public static int abc_menu_space_shortcut_label = 0x7f130038;
  public static int abc_menu_sym_shortcut_label = 0x7f130039;
  public static int abc_prepend_shortcut_label = 0x7f13003a;
  public static int abc_search_hint = 0x7f13003b;
  public static int abc_searchview_description_clear = 0x7f13003c;
  public static int abc_searchview_description_query = 0x7f13003d;
  public static int abc_searchview_description_search = 0x7f13003e;
  public static int abc_searchview_description_submit = 0x7f13003f;
  public static int abc_searchview_description_voice = 0x7f130040;
  public static int abc_shareactionprovider_share_with = 0x7f130041;
  public static int abc_shareactionprovider_share_with_application = 0x7f130042;
  public static int abc_toolbar_collapse_description = 0x7f130043;
  /**
   * This is the string resource's ID, 0x7f130148, not any key text. Whatever text it maps to comes
   * from the packaged resources via getString and may differ by locale.
   */
  public static int api_key = 0x7f130148;
  public static int api_visibility_toggle = 0x7f13014b;
  public static int app_name = 0x7f130153;
  public static int appbar_scrolling_view_behavior = 0x7f130155;
  public static int appium_test_started = 0x7f130156;
  /**
   * The jump from 0x7f130156 to 0x7f13028d shows again that neighbouring names need not have
   * neighbouring IDs.
   */
  public static int axe = 0x7f13028d;
  public static int bottom_sheet_behavior = 0x7f1302d5;
  public static int bottomsheet_action_expand_halfway = 0x7f1302d8;
  public static int character_counter_content_description = 0x7f13031b;
  public static int character_counter_overflowed_content_description = 0x7f13031c;
  /**
   * Which arguments, if any, this string expects is set by the resource text, not by this field.
   * Passing format arguments is the caller's concern when calling getString(id, args).
   */
  public static int character_counter_pattern = 0x7f13031d;
  public static int clear_text_end_icon_content_description = 0x7f130346;
  public static int common_google_play_services_enable_button = 0x7f13035a;
  public static int common_google_play_services_enable_text = 0x7f13035b;
  public static int common_google_play_services_enable_title = 0x7f13035c;
  public static int common_google_play_services_install_button = 0x7f13035d;
  public static int common_google_play_services_install_text = 0x7f13035e;
  public static int common_google_play_services_install_title = 0x7f13035f;
  public static int common_google_play_services_notification_channel_name = 0x7f130360;
  public static int common_google_play_services_notification_ticker = 0x7f130361;
  public static int common_google_play_services_unknown_issue = 0x7f130362;
  public static int common_google_play_services_unsupported_text = 0x7f130363;
  public static int common_google_play_services_update_button = 0x7f130364;
  public static int common_google_play_services_update_text = 0x7f130365;
  public static int common_google_play_services_update_title = 0x7f130366;
  public static int common_google_play_services_updating_text = 0x7f130367;
  public static int common_google_play_services_wear_update_text = 0x7f130368;
  public static int common_open_on_phone = 0x7f130369;
  public static int common_signin_button_text = 0x7f13036a;
  public static int common_signin_button_text_long = 0x7f13036b;
  /**
   * A single-word name like this one still refers to a resource entry, so it must be read through
   * getString, not used as text directly.
   */
  public static int complete = 0x7f13036c;
  public static int error_icon_content_description = 0x7f130513;
  public static int exposed_dropdown_menu_content_description = 0x7f13053e;
  public static int fab_transformation_scrim_behavior = 0x7f130546;
  public static int fab_transformation_sheet_behavior = 0x7f130547;
  public static int hide_bottom_view_on_scroll_behavior = 0x7f13068d;
  public static int icon_content_description = 0x7f1306ba;
  /**
   * This and invalid_userpass are distinct entries, 0x7f1306de and 0x7f1306e2. Which one is shown
   * is decided entirely by the field the caller passes.
   */
  public static int invalid_apikey = 0x7f1306de;
  public static int invalid_userpass = 0x7f1306e2;
  public static int item_view_role_description = 0x7f1306f8;
  /**
   * The same name exists in R$layout with the value 0x7f0d05b7, while here it is 0x7f1309f3. The
   * class chosen decides whether a layout or a string is meant, and passing the wrong one to
   * getString or inflate looks up a different resource.
   */
  public static int material_clock_display_divider = 0x7f1309f3;
  public static int material_clock_toggle_content_description = 0x7f1309f4;
  public static int material_hour_selection = 0x7f1309f6;
  public static int material_hour_suffix = 0x7f1309f7;
  public static int material_minute_selection = 0x7f1309f8;
  public static int material_minute_suffix = 0x7f1309f9;
  public static int material_motion_easing_accelerated = 0x7f1309fa;
  public static int material_motion_easing_decelerated = 0x7f1309fb;
  public static int material_motion_easing_emphasized = 0x7f1309fc;
  public static int material_motion_easing_linear = 0x7f1309fd;
  public static int material_motion_easing_standard = 0x7f1309fe;
  public static int material_slider_range_end = 0x7f1309ff;
  public static int material_slider_range_start = 0x7f130a00;
  public static int material_timepicker_am = 0x7f130a03;
  public static int material_timepicker_clock_mode_description = 0x7f130a04;
  public static int material_timepicker_hour = 0x7f130a05;
  public static int material_timepicker_minute = 0x7f130a06;
  public static int material_timepicker_pm = 0x7f130a07;
  public static int material_timepicker_select_time = 0x7f130a08;
  public static int material_timepicker_text_input_mode_description = 0x7f130a09;
  /**
   * The plurals entry mtrl_badge_content_description lives in R$plurals. This
   * mtrl_badge_numberless_content_description is a plain string and is read with getString, with
   * no quantity argument.
   */
  public static int mtrl_badge_numberless_content_description = 0x7f130b22;
  public static int mtrl_chip_close_icon_content_description = 0x7f130b2e;
  public static int mtrl_exceed_max_badge_number_content_description = 0x7f130b2f;
  public static int mtrl_exceed_max_badge_number_suffix = 0x7f130b30;
  public static int mtrl_picker_a11y_next_month = 0x7f130b31;
  public static int mtrl_picker_a11y_prev_month = 0x7f130b32;
  public static int mtrl_picker_announce_current_selection = 0x7f130b34;
  public static int mtrl_picker_cancel = 0x7f130b36;
  public static int mtrl_picker_confirm = 0x7f130b37;
  public static int mtrl_picker_date_header_selected = 0x7f130b38;
  public static int mtrl_picker_date_header_title = 0x7f130b39;
  public static int mtrl_picker_date_header_unselected = 0x7f130b3a;
  public static int mtrl_picker_day_of_week_column_header = 0x7f130b3b;
  public static int mtrl_picker_invalid_format = 0x7f130b3d;
  public static int mtrl_picker_invalid_format_example = 0x7f130b3e;
  public static int mtrl_picker_invalid_format_use = 0x7f130b3f;
  public static int mtrl_picker_invalid_range = 0x7f130b40;
  public static int mtrl_picker_navigate_to_year_description = 0x7f130b42;
  public static int mtrl_picker_out_of_range = 0x7f130b43;
  public static int mtrl_picker_range_header_only_end_selected = 0x7f130b44;
  public static int mtrl_picker_range_header_only_start_selected = 0x7f130b45;
  public static int mtrl_picker_range_header_selected = 0x7f130b46;
  public static int mtrl_picker_range_header_title = 0x7f130b47;
  public static int mtrl_picker_range_header_unselected = 0x7f130b48;
  public static int mtrl_picker_save = 0x7f130b49;
  public static int mtrl_picker_text_input_date_hint = 0x7f130b4b;
  public static int mtrl_picker_text_input_date_range_end_hint = 0x7f130b4c;
  public static int mtrl_picker_text_input_date_range_start_hint = 0x7f130b4d;
  public static int mtrl_picker_text_input_day_abbr = 0x7f130b4e;
  public static int mtrl_picker_text_input_month_abbr = 0x7f130b4f;
  public static int mtrl_picker_text_input_year_abbr = 0x7f130b50;
  public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130b52;
  public static int mtrl_picker_toggle_to_day_selection = 0x7f130b53;
  public static int mtrl_picker_toggle_to_text_input_mode = 0x7f130b54;
  public static int mtrl_picker_toggle_to_year_selection = 0x7f130b55;
  public static int or = 0x7f130c02;
  public static int password = 0x7f130c1f;
  /**
   * password_toggle_content_description and password_visibility_toggle below have close names but
   * separate IDs, 0x7f130c22 and 0x7f130c23. Picking the wrong field changes which text appears,
   * with no error raised.
   */
  public static int password_toggle_content_description = 0x7f130c22;
  public static int password_visibility_toggle = 0x7f130c23;
  /**
   * Although these four names begin with path_, they are declared in the string class. They are
   * fetched as strings with getString, like every other field here.
   */
  public static int path_password_eye = 0x7f130c27;
  public static int path_password_eye_mask_strike_through = 0x7f130c28;
  public static int path_password_eye_mask_visible = 0x7f130c29;
  public static int path_password_strike_through = 0x7f130c2a;
  /**
   * scan and scanning sit next to each other in both name order and value, 0x7f130dae and
   * 0x7f130daf. They remain separate resources, each resolved independently.
   */
  public static int scan = 0x7f130dae;
  public static int scanning = 0x7f130daf;
  public static int search_menu_title = 0x7f130dc1;
  /**
   * sign_in, sign_in_help_message and sign_in_subtitle share a prefix, but their IDs are
   * 0x7f130e0a, 0x7f130e14 and 0x7f130e1c. The prefix implies no numeric grouping a caller could
   * rely on.
   */
  public static int sign_in = 0x7f130e0a;
  public static int sign_in_help_message = 0x7f130e14;
  public static int sign_in_subtitle = 0x7f130e1c;
  public static int status_bar_notification_info_overflow = 0x7f130e41;
  public static int user_not_authenticated = 0x7f130f06;
  /**
   * The last entry, 0x7f130f07, is the highest ID in this class, as name order and ID order agree
   * throughout. Assigning to any of these static fields at runtime would change the ID that every
   * later reader in the process gets.
   */
  public static int username = 0x7f130f07;
}
