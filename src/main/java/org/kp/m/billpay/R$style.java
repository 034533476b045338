/*
 * Eight style resource identifiers held as non-final static ints and set by the static block on
 * first use. Names keep their mixed case, so BillPayLoadFailedStyle and FsuxBillPayLoadFailedStyle
 * are distinct entries.
 */
package org.kp.m.billpay;

public final class R$style {
  public static int BillPayLoadFailedStyle;
  public static int BillPaySubTheme;
  public static int FsuxBillPayLoadFailedStyle;
  public static int KpLinkSmall;
  public static int KpMediumDescPebble;
  public static int MaterialCalendarTheme;
  public static int sub_header_error;
  public static int sub_header_inky;
  static
  {
    BillPayLoadFailedStyle = 2132017470;

    BillPaySubTheme = 2132017471;

    FsuxBillPayLoadFailedStyle = 2132017552;

    KpLinkSmall = 2132017699;

    KpMediumDescPebble = 2132017703;

    MaterialCalendarTheme = 2132017757;

    sub_header_error = 2132019105;

    sub_header_inky = 2132019108;
  }
}
