/*
 * Holds static int ids of boolean resources; each id is fixed, while the boolean it names is read
 * from resources at run time.
 */
package com.brivitra.patientengagement.mychartnow;

public final class R$bool {
  public static int abc_action_bar_embed_tabs = 0x7f050010;

  public static int abc_config_actionMenuItemAllCaps = 0x7f050011;

  public static int config_materialPreferenceIconSpaceReserved = 0x7f050014;

  public static int mtrl_btn_textappearance_all_caps = 0x7f05001a;

  public static int wp_is_right_to_left = 0x7f05001c;
}
