/*
 * Maps each layout resource name to the int ID that inflation calls take, such as
 * LayoutInflater.inflate or Activity.setContentView, which read the view hierarchy from the
 * packaged resource table. The class has only non-final static int fields and no methods. Callers
 * read a field at run time and pass its value on, and no field can serve as a switch case label.
 * Each value carries 0x7f in the top byte and the type byte 0x0d, with the entry index in the low
 * 16 bits.
 */
package org.kp.consumer.android.ivvsharedlibrary;

public final class R$layout {
  /**
   * Indexes here start at zero: 0x7f0d0000 has entry 0. The first 28 fields take indexes 0 through
   * 0x1b, that is 27, with no gap.
   */
  public static int abc_action_bar_title_item = 0x7f0d0000;

  public static int abc_action_bar_up_container = 0x7f0d0001;

  public static int abc_action_menu_item_layout = 0x7f0d0002;

  public static int abc_action_menu_layout = 0x7f0d0003;

  public static int abc_action_mode_bar = 0x7f0d0004;

  public static int abc_action_mode_close_item_material = 0x7f0d0005;

  public static int abc_activity_chooser_view = 0x7f0d0006;

  public static int abc_activity_chooser_view_list_item = 0x7f0d0007;

  public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;

  public static int abc_alert_dialog_material = 0x7f0d0009;

  public static int abc_alert_dialog_title_material = 0x7f0d000a;

  public static int abc_cascading_menu_item_layout = 0x7f0d000b;

  public static int abc_dialog_title_material = 0x7f0d000c;

  public static int abc_expanded_menu_layout = 0x7f0d000d;

  public static int abc_list_menu_item_checkbox = 0x7f0d000e;

  public static int abc_list_menu_item_icon = 0x7f0d000f;

  public static int abc_list_menu_item_layout = 0x7f0d0010;

  public static int abc_list_menu_item_radio = 0x7f0d0011;

  public static int abc_popup_menu_header_item_layout = 0x7f0d0012;

  public static int abc_popup_menu_item_layout = 0x7f0d0013;

  public static int abc_screen_content_include = 0x7f0d0014;

  public static int abc_screen_simple = 0x7f0d0015;

  public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;

  public static int abc_screen_toolbar = 0x7f0d0017;

  public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;

  public static int abc_search_view = 0x7f0d0019;

  public static int abc_select_dialog_material = 0x7f0d001a;

  public static int abc_tooltip = 0x7f0d001b;

  /**
   * The run breaks here: from 0x7f0d001b to 0x7f0d00e5 the values skip 0xe5 − 0x1b = 202 indexes.
   * So code must not step from one layout ID to the next by adding 1.
   */
  public static int activity_video = 0x7f0d00e5;

  public static int aem_item = 0x7f0d00ec;

  public static int audio_device_selector = 0x7f0d0113;

  public static int chat_participant_list_item = 0x7f0d011b;

  public static int custom_dialog = 0x7f0d013b;

  public static int custom_tool_bar = 0x7f0d013d;

  public static int custom_toolbar = 0x7f0d013e;

  public static int custom_toolbar_waiting_room = 0x7f0d013f;

  public static int design_bottom_navigation_item = 0x7f0d0149;

  public static int design_bottom_sheet_dialog = 0x7f0d014a;

  public static int design_layout_snackbar = 0x7f0d014b;

  public static int design_layout_snackbar_include = 0x7f0d014c;

  public static int design_layout_tab_icon = 0x7f0d014d;

  public static int design_layout_tab_text = 0x7f0d014e;

  public static int design_menu_item_action_area = 0x7f0d014f;

  public static int design_navigation_item = 0x7f0d0150;

  public static int design_navigation_item_header = 0x7f0d0151;

  public static int design_navigation_item_separator = 0x7f0d0152;

  public static int design_navigation_item_subheader = 0x7f0d0153;

  public static int design_navigation_menu = 0x7f0d0154;

  public static int design_navigation_menu_item = 0x7f0d0155;

  public static int design_text_input_end_icon = 0x7f0d0156;

  public static int design_text_input_start_icon = 0x7f0d0157;

  public static int dialout_fragment = 0x7f0d0160;

  public static int fingerprint_dialog_backup = 0x7f0d019e;

  public static int fingerprint_dialog_container = 0x7f0d019f;

  public static int fingerprint_dialog_content = 0x7f0d01a0;

  public static int fingerprint_dialog_layout = 0x7f0d01a1;

  public static int fragment_answer = 0x7f0d01a5;

  public static int fragment_chat = 0x7f0d01ac;

  public static int fragment_hca_decline_identity = 0x7f0d01bd;

  public static int fragment_hca_not_you = 0x7f0d01be;

  public static int fragment_hca_terms_and_conditions = 0x7f0d01bf;

  public static int fragment_hca_welcome = 0x7f0d01c0;

  public static int fragment_survey = 0x7f0d01ec;

  public static int help_fragment = 0x7f0d01f5;

  /**
   * This is the largest jump in the class, from help_fragment's 0x7f0d01f5 to 0x7f0d0591, which is
   * 0x591 − 0x1f5 = 924 indexes.
   */
  public static int layout_progress_dialog = 0x7f0d0591;

  public static int mtrl_alert_dialog = 0x7f0d05f1;

  public static int mtrl_alert_dialog_actions = 0x7f0d05f2;

  public static int mtrl_alert_dialog_title = 0x7f0d05f3;

  public static int mtrl_alert_select_dialog_item = 0x7f0d05f4;

  public static int mtrl_alert_select_dialog_multichoice = 0x7f0d05f5;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d05f6;

  public static int mtrl_calendar_day = 0x7f0d05f8;

  public static int mtrl_calendar_day_of_week = 0x7f0d05f9;

  public static int mtrl_calendar_days_of_week = 0x7f0d05fa;

  public static int mtrl_calendar_horizontal = 0x7f0d05fb;

  public static int mtrl_calendar_month = 0x7f0d05fc;

  public static int mtrl_calendar_month_labeled = 0x7f0d05fd;

  public static int mtrl_calendar_month_navigation = 0x7f0d05fe;

  public static int mtrl_calendar_months = 0x7f0d05ff;

  public static int mtrl_calendar_vertical = 0x7f0d0600;

  public static int mtrl_calendar_year = 0x7f0d0601;

  /**
   * Inflating a value that has no layout entry throws Resources.NotFoundException. So reassigning
   * one of these public fields to another number breaks every screen that inflates it.
   */
  public static int mtrl_layout_snackbar = 0x7f0d0602;

  public static int mtrl_layout_snackbar_include = 0x7f0d0603;

  public static int mtrl_picker_actions = 0x7f0d0605;

  public static int mtrl_picker_dialog = 0x7f0d0606;

  public static int mtrl_picker_fullscreen = 0x7f0d0607;

  public static int mtrl_picker_header_dialog = 0x7f0d0608;

  public static int mtrl_picker_header_fullscreen = 0x7f0d0609;

  public static int mtrl_picker_header_selection_text = 0x7f0d060a;

  public static int mtrl_picker_header_title_text = 0x7f0d060b;

  public static int mtrl_picker_header_toggle = 0x7f0d060c;

  public static int mtrl_picker_text_input_date = 0x7f0d060d;

  public static int mtrl_picker_text_input_date_range = 0x7f0d060e;

  /**
   * Indexes 0x614 through 0x622 form one unbroken run of 15 values across the 15 notification
   * fields that follow.
   */
  public static int notification_action = 0x7f0d0614;

  public static int notification_action_tombstone = 0x7f0d0615;

  public static int notification_media_action = 0x7f0d0616;

  public static int notification_media_cancel_action = 0x7f0d0617;

  public static int notification_template_big_media = 0x7f0d0618;

  public static int notification_template_big_media_custom = 0x7f0d0619;

  public static int notification_template_big_media_narrow = 0x7f0d061a;

  public static int notification_template_big_media_narrow_custom = 0x7f0d061b;

  public static int notification_template_custom_big = 0x7f0d061c;

  public static int notification_template_icon_group = 0x7f0d061d;

  public static int notification_template_lines_media = 0x7f0d061e;

  public static int notification_template_media = 0x7f0d061f;

  public static int notification_template_media_custom = 0x7f0d0620;

  public static int notification_template_part_chronometer = 0x7f0d0621;

  public static int notification_template_part_time = 0x7f0d0622;

  public static int participant_item = 0x7f0d0628;

  public static int participants_fragment = 0x7f0d0629;

  public static int preferred_name_fragment = 0x7f0d0650;

  public static int question_list_item = 0x7f0d065b;

  public static int received_chat_message_row = 0x7f0d065d;

  public static int select_dialog_item_material = 0x7f0d0674;

  public static int select_dialog_multichoice_material = 0x7f0d0675;

  public static int select_dialog_singlechoice_material = 0x7f0d0676;

  public static int sent_chat_message_row = 0x7f0d0678;

  public static int support_simple_spinner_dropdown_item = 0x7f0d0684;

  public static int test_layout = 0x7f0d0687;

  public static int toast_view = 0x7f0d068e;

  /**
   * (0x7f0d0695 >>> 16) & 0xff gives 0x0d, the type byte every field here shares. Checking that
   * byte separates a layout ID from a drawable ID, whose type byte is 0x08.
   */
  public static int video_content = 0x7f0d0695;

  public static int waiting_participant_item = 0x7f0d06a6;

  public static int waiting_provider_item = 0x7f0d06a7;

  /**
   * This is the last and highest ID. Its entry index 0x06a8 is 1704, far above the 124 fields in
   * this class, because the indexes are sparse.
   */
  public static int waiting_room_fragment = 0x7f0d06a8;
}
