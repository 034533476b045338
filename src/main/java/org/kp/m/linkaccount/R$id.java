/*
 * Holds integer ids for named views, one field per name. The fields are static but not final, so
 * they are not compile-time constants and cannot be used as switch case labels.
 */
package org.kp.m.linkaccount;

public final class R$id {
  /**
   * Names run in alphabetical order and their values rise in the same order, from
   * area_of_care_app_bar to top_dummy_space.
   */
  public static int area_of_care_app_bar=0x7f0a02a7;

  public static int bottom_dummy_space=0x7f0a036e;

  public static int cancel_textview=0x7f0a03ec;

  public static int desc_bg_view=0x7f0a0653;

  public static int dummy_line_view=0x7f0a0759;

  public static int end_guideline=0x7f0a07de;

  public static int footer_cell=0x7f0a09eb;

  public static int footer_container=0x7f0a09ec;

  public static int heading_desc=0x7f0a0ae7;

  public static int heading_desc_textview=0x7f0a0ae8;

  public static int heading_subtext=0x7f0a0ae9;

  public static int heading_textview=0x7f0a0aea;

  public static int link_account_progress=0x7f0a0d33;

  public static int padding_end_guideline=0x7f0a1111;

  public static int padding_start_guideline=0x7f0a1113;

  public static int region_bg_view=0x7f0a13aa;

  public static int region_desc_textview=0x7f0a13ab;

  public static int region_recyclerview=0x7f0a13b0;

  public static int region_textview=0x7f0a13b6;

  public static int start_guideline=0x7f0a1673;

  public static int tick_image=0x7f0a1777;

  public static int toolbar_link_account=0x7f0a17c9;

  public static int top_dummy_space=0x7f0a17db;
}
