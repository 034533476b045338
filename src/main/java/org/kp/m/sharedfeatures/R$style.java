package org.kp.m.sharedfeatures;

/**
 * Integer resource ids for styles and text appearances; any dot in a style's resource name appears
 * as an underscore in its field name, as in Kp_TextAppearance_ButtonLink.
 */
public final class R$style {
  public static int DashboardCardStyle = 2132017524;

  public static int Kp_EmergencyLink = 2132017607;

  public static int Kp_TextAppearance_ButtonLink = 2132017618;

  public static int Kp_TextAppearance_Display5_BlueDeep = 2132017646;

  public static int Kp_TextAppearance_RoundedBlueBorderedButton = 2132017676;

  public static int appts_risk_mitigation_text_style = 2132018912;

  public static int appts_small_text_book_inky = 2132018913;
}
