/*
 * Holds integer ids that Android code hands to resource lookups to select animation and
 * interpolator resources. The class has no methods and needs no instance, since every member is a
 * static int read directly by name. All ids here share the upper 16 bits 0x7f01 and differ only in
 * the low 16 bits, which keeps them unique within this class.
 */
package com.brivitra.patientengagement.mychartnow;

/**
 * The fields are static but not final, so Java does not treat them as compile-time constants: they
 * cannot be used as switch case labels, and callers read each value at run time.
 */
public final class R$anim {
  public static int abc_fade_in = 0x7f010000;

  public static int abc_fade_out = 0x7f010001;

  public static int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static int abc_popup_enter = 0x7f010003;

  public static int abc_popup_exit = 0x7f010004;

  public static int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static int abc_slide_in_bottom = 0x7f010006;

  public static int abc_slide_in_top = 0x7f010007;

  public static int abc_slide_out_bottom = 0x7f010008;

  public static int abc_slide_out_top = 0x7f010009;

  public static int abc_tooltip_enter = 0x7f01000a;

  public static int abc_tooltip_exit = 0x7f01000b;

  /**
   * Numbering jumps from 0x7f01000b to 0x7f010012 here, so the ids are not contiguous and one id
   * must never be derived from another by adding an offset.
   */
  public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010012;

  public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010013;

  public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010014;

  public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010015;

  public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010016;

  public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010017;

  public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010018;

  public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010019;

  public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001a;

  public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001b;

  public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001c;

  public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001d;

  public static int design_bottom_sheet_slide_in = 0x7f01001e;

  public static int design_bottom_sheet_slide_out = 0x7f01001f;

  public static int design_snackbar_in = 0x7f010020;

  public static int design_snackbar_out = 0x7f010021;

  public static int fragment_fast_out_extra_slow_in = 0x7f010023;

  /**
   * These four interpolator ids run consecutively from 0x7f010026 to 0x7f010029, but that
   * adjacency is only a property of the values, and nothing in the class links them.
   */
  public static int linear_indeterminate_line1_head_interpolator = 0x7f010026;

  public static int linear_indeterminate_line1_tail_interpolator = 0x7f010027;

  public static int linear_indeterminate_line2_head_interpolator = 0x7f010028;

  public static int linear_indeterminate_line2_tail_interpolator = 0x7f010029;

  public static int mtrl_bottom_sheet_slide_in = 0x7f010030;

  public static int mtrl_bottom_sheet_slide_out = 0x7f010031;

  public static int mtrl_card_lowers_interpolator = 0x7f010032;

  public static int slide_in = 0x7f010035;

  public static int slide_out = 0x7f010036;

  public static int wp_appear = 0x7f010039;

  public static int wp_bounce_overshoot_interpolator = 0x7f01003b;

  public static int wp_disappear = 0x7f01003d;

  public static int wp_down_in = 0x7f01003f;

  /**
   * Highest id in the class; a new entry needs its own unused low half under 0x7f01 to stay
   * unique.
   */
  public static int wp_list_layout_bottom_controller = 0x7f010047;
}
