/*
 * Maps animator resource names to integer ids for Android resource lookups, covering state-list
 * animators, motion specs and fragment transitions as the names indicate. The class only stores
 * static ints and holds no logic.
 */
package com.brivitra.patientengagement.mychartnow;

/**
 * Every id here starts with 0x7f02, while the anim class uses 0x7f01, so the two sets of ids never
 * collide.
 */
public final class R$animator {
  /**
   * Like the others, this field is static and not final, so it is not a compile-time constant and
   * cannot serve as a switch case label.
   */
  public static int design_appbar_state_list_animator = 0x7f020003;

  public static int design_fab_hide_motion_spec = 0x7f020004;

  public static int design_fab_show_motion_spec = 0x7f020005;

  public static int fragment_close_enter = 0x7f020008;

  public static int fragment_close_exit = 0x7f020009;

  public static int fragment_fade_enter = 0x7f02000a;

  public static int fragment_fade_exit = 0x7f02000b;

  public static int fragment_open_enter = 0x7f02000c;

  public static int fragment_open_exit = 0x7f02000d;

  public static int m3_btn_elevated_btn_state_list_anim = 0x7f02000f;

  public static int m3_btn_state_list_anim = 0x7f020010;

  public static int m3_card_elevated_state_list_anim = 0x7f020011;

  public static int m3_card_state_list_anim = 0x7f020012;

  public static int m3_chip_state_list_anim = 0x7f020013;

  public static int m3_elevated_chip_state_list_anim = 0x7f020014;

  public static int m3_extended_fab_hide_motion_spec = 0x7f020017;

  public static int m3_extended_fab_show_motion_spec = 0x7f020018;

  public static int m3_extended_fab_state_list_animator = 0x7f020019;

  public static int mtrl_btn_state_list_anim = 0x7f02001a;

  public static int mtrl_btn_unelevated_state_list_anim = 0x7f02001b;

  public static int mtrl_card_state_list_anim = 0x7f02001c;

  public static int mtrl_chip_state_list_anim = 0x7f02001d;

  /**
   * The collapse and expand specs have adjacent values, but gaps elsewhere, such as from
   * 0x7f020005 to 0x7f020008, mean each id must still be referenced by its own name.
   */
  public static int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f02001e;

  public static int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f02001f;

  public static int mtrl_extended_fab_hide_motion_spec = 0x7f020020;

  public static int mtrl_extended_fab_show_motion_spec = 0x7f020021;

  public static int mtrl_extended_fab_state_list_animator = 0x7f020022;

  public static int mtrl_fab_hide_motion_spec = 0x7f020023;

  public static int mtrl_fab_show_motion_spec = 0x7f020024;

  public static int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020025;

  public static int mtrl_fab_transformation_sheet_expand_spec = 0x7f020026;
}
