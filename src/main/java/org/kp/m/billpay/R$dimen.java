/*
 * Two dimension resource identifiers, assigned in a static block at class initialization.
 */
package org.kp.m.billpay;

public final class R$dimen {
  public static int non_guarantor_text_top_margin;
  public static int separator_height;
  static
  {
    non_guarantor_text_top_margin = 2131166330;

    separator_height = 2131166412;
  }
}
