/*
 * Maps each layout resource name to the integer ID that Android's inflation calls take, such as
 * LayoutInflater.inflate or Activity.setContentView. No code runs here: callers read a field and
 * hand its value to the platform, which finds the layout in the packaged resource table at
 * runtime. The fields are public and static, so no instance is ever needed. They are not final, so
 * Java treats them as ordinary variables rather than compile-time constants.
 */
package com.deque.mobile.devtools;

/**
 * The dollar sign is a legal Java identifier character, so this top-level class is referred to by
 * its full name, R$layout, and its fields as R$layout.abc_tooltip and so on.
 */
public final class R$layout {
  /**
   * Every ID in this class shares the upper 16 bits 0x7f0d and differs only in the low 16 bits.
   * This entry is 0x7f0d0000, and abc_tooltip is 0x7f0d001b, which is index 27. Under Android's
   * resource ID scheme, the top byte 0x7f marks the application's own package, and the next byte
   * selects the resource type.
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
   * The values jump here from 0x7f0d001b to 0x7f0d013b, so IDs are not contiguous. Never derive
   * one layout's ID by adding an offset to another's; always read the named field.
   */
  public static int custom_dialog = 0x7f0d013b;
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
  /**
   * Like every entry here, this holds only an ID. Inflating it with a parent ViewGroup, or with
   * null, is decided by the caller's inflate arguments, not by this value.
   */
  public static int login_dialog = 0x7f0d05aa;
  public static int material_chip_input_combo = 0x7f0d05b5;
  public static int material_clock_display = 0x7f0d05b6;
  public static int material_clock_display_divider = 0x7f0d05b7;
  public static int material_clock_period_toggle = 0x7f0d05b8;
  public static int material_clock_period_toggle_land = 0x7f0d05b9;
  public static int material_clockface_textview = 0x7f0d05ba;
  public static int material_clockface_view = 0x7f0d05bb;
  public static int material_radial_view_group = 0x7f0d05bc;
  public static int material_textinput_timepicker = 0x7f0d05bd;
  public static int material_time_chip = 0x7f0d05be;
  public static int material_time_input = 0x7f0d05bf;
  public static int material_timepicker = 0x7f0d05c0;
  public static int material_timepicker_dialog = 0x7f0d05c1;
  public static int material_timepicker_textinput_display = 0x7f0d05c2;
  /**
   * The mtrl_ entries sit between 0x7f0d05f1 and 0x7f0d060e in name order, with a gap at
   * 0x7f0d05f7 between mtrl_alert_select_dialog_singlechoice and mtrl_calendar_day. That gap is
   * another reason to treat each value as opaque.
   */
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
  public static int mtrl_layout_snackbar = 0x7f0d0602;
  public static int mtrl_layout_snackbar_include = 0x7f0d0603;
  public static int mtrl_navigation_rail_item = 0x7f0d0604;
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
  public static int notification_action = 0x7f0d0614;
  public static int notification_action_tombstone = 0x7f0d0615;
  public static int notification_template_custom_big = 0x7f0d061c;
  public static int notification_template_icon_group = 0x7f0d061d;
  public static int notification_template_part_chronometer = 0x7f0d0621;
  public static int notification_template_part_time = 0x7f0d0622;
  /**
   * This and the _white entry below are two separate layouts with consecutive IDs, 0x7f0d0626 and
   * 0x7f0d0627. Switching between them means passing the other field, not changing the value.
   */
  public static int overlay_axe_devtools_android = 0x7f0d0626;
  public static int overlay_axe_devtools_android_white = 0x7f0d0627;
  public static int select_dialog_item_material = 0x7f0d0674;
  public static int select_dialog_multichoice_material = 0x7f0d0675;
  public static int select_dialog_singlechoice_material = 0x7f0d0676;
  /**
   * Because these fields are not compile-time constants, none of them can serve as a case label in
   * a switch statement. Compare the value with if/else instead. Since each field is a single
   * shared static, assigning to it changes the ID every later reader sees.
   */
  public static int support_simple_spinner_dropdown_item = 0x7f0d0684;
}
