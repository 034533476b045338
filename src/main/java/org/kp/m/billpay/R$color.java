/*
 * Four color resource identifiers held as non-final static ints and set by the static block on
 * first use, so callers read them at run time instead of having them inlined.
 */
package org.kp.m.billpay;

public final class R$color {
  public static int billpay_background_headers_pretext_burntsiena;
  public static int billpay_header_gradient_color;
  public static int billpay_primary_section_burntsiena;
  public static int billpay_statusbar_color;
  static
  {
    billpay_background_headers_pretext_burntsiena = 2131099753;

    billpay_header_gradient_color = 2131099754;

    billpay_primary_section_burntsiena = 2131099755;

    billpay_statusbar_color = 2131099756;
  }
}
