/*
 * Holds the IDs of integer resources, not the integers themselves. Each field carries the 0x7f0b
 * prefix, and the number a caller actually wants comes from passing the field to
 * Resources.getInteger, which reads it from the packaged values.
 */
package org.kp.consumer.android.ivvsharedlibrary;

public final class R$integer {
  public static int abc_config_activityDefaultDur = 0x7f0b0000;

  public static int abc_config_activityShortDur = 0x7f0b0001;

  /**
   * The IDs skip from 0x7f0b0001 to 0x7f0b0004, so entries are not numbered by field position. The
   * last field sits at index 0x77, that is 119, although the class has only 21 fields.
   */
  public static int app_bar_elevation_anim_duration = 0x7f0b0004;

  public static int bottom_sheet_slide_duration = 0x7f0b0007;

  public static int cancel_button_image_alpha = 0x7f0b0009;

  public static int config_tooltipAnimTime = 0x7f0b000b;

  public static int design_snackbar_text_max_lines = 0x7f0b0013;

  public static int design_tab_indicator_anim_duration_ms = 0x7f0b0014;

  public static int hide_password_duration = 0x7f0b0024;

  public static int mtrl_badge_max_character_count = 0x7f0b005a;

  public static int mtrl_btn_anim_delay_ms = 0x7f0b005b;

  public static int mtrl_btn_anim_duration_ms = 0x7f0b005c;

  public static int mtrl_calendar_header_orientation = 0x7f0b005d;

  public static int mtrl_calendar_selection_text_lines = 0x7f0b005e;

  public static int mtrl_calendar_year_selector_span = 0x7f0b005f;

  public static int mtrl_card_anim_delay_ms = 0x7f0b0060;

  public static int mtrl_card_anim_duration_ms = 0x7f0b0061;

  public static int mtrl_chip_anim_duration = 0x7f0b0062;

  public static int mtrl_tab_indicator_anim_duration_ms = 0x7f0b006b;

  public static int show_password_duration = 0x7f0b0076;

  public static int status_bar_notification_info_maxnum = 0x7f0b0077;
}
