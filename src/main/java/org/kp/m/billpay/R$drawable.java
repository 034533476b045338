/*
 * Gives each drawable resource name used by this package an int identifier that callers pass to
 * resource-loading calls. The fields are public static but not final, so they are not compile-time
 * constants. Callers read them from this class at run time rather than copying them in. A read
 * from outside the class first triggers the static block, so it sees the assigned value and not
 * Java's default 0. There are no methods, and the only shared state is these fields.
 */
package org.kp.m.billpay;

public final class R$drawable {
  public static int background_due_date_banner;
  public static int background_help_paying_your_bill_rounded_corner;
  public static int background_pebble_rectangle_rounded_bottom_sheet;
  /**
   * The enabled and disabled rounded blue rectangles are separate entries, 2131231005 and
   * 2131231007, two apart. A disabled look has to be chosen by naming
   * background_rectangle_blue_rounded_disabled, not by adding an offset to the enabled value.
   */
  public static int background_rectangle_blue_rounded;
  public static int background_rectangle_blue_rounded_disabled;
  public static int background_rectangle_border;
  /**
   * The plain and error borders sit next to each other, 2131231008 and 2131231009, but nothing in
   * the class links them. Code that switches a field between normal and error state must name both
   * fields.
   */
  public static int background_rectangle_error_border;
  public static int background_rectangle_pebble;
  public static int background_sbo_rounded_corner;
  public static int background_selected_filter;
  public static int background_white_rectangle_rounded_bottom_sheet;
  public static int background_white_rounded_corner_normal;
  public static int bill_pay_header_gradient;
  public static int billpay_generic_load_failed;
  public static int blue_round_button_selector;
  public static int filter_apply_round_button_disable;
  public static int guest_pay_round_button_selector;
  public static int ic_calendar_due_date;
  /**
   * ic_calender (2131231641) and ic_calendar_due_date (2131231638) are spelled differently and
   * hold different values. Java names are exact, so picking the wrong spelling still compiles but
   * yields the other drawable.
   */
  public static int ic_calender;
  public static int ic_circle_benefit_summary;
  public static int ic_circle_claim_summary;
  public static int ic_circle_member_id_card;
  public static int ic_contact_service;
  public static int ic_dental_bill_round;
  public static int ic_due_date_banner_orchid;
  public static int ic_filter_check;
  public static int ic_filter_close;
  public static int ic_guest_pay_round;
  public static int ic_header_filter;
  public static int ic_heart_illustrative;
  public static int ic_help_paying_bill_background;
  public static int ic_hospitial_bill_round;
  public static int ic_info_background;
  public static int ic_info_info_circle_outline;
  public static int ic_medical_bill_balance;
  public static int ic_medical_billpay_error;
  public static int ic_medical_billpay_round;
  public static int ic_medical_bills_doc;
  public static int ic_payment_history_error;
  public static int ic_professional_bill_round;
  public static int ic_red_error;
  public static int ic_small_info;
  public static int ic_sort_filter;
  public static int ic_venture_bill_round;
  public static int view_background_blue_border_rect;
  public static int view_blue_round_rect;
  static
  {
    // Every assignment in this block is an int literal that depends on no other field, so
    // reordering the statements changes no value.
    background_due_date_banner = 2131230967;

    background_help_paying_your_bill_rounded_corner = 2131230978;

    background_pebble_rectangle_rounded_bottom_sheet = 2131230995;

    background_rectangle_blue_rounded = 2131231005;

    background_rectangle_blue_rounded_disabled = 2131231007;

    background_rectangle_border = 2131231008;

    background_rectangle_error_border = 2131231009;

    background_rectangle_pebble = 2131231012;

    background_sbo_rounded_corner = 2131231058;

    background_selected_filter = 2131231059;

    background_white_rectangle_rounded_bottom_sheet = 2131231084;

    background_white_rounded_corner_normal = 2131231092;

    bill_pay_header_gradient = 2131231134;

    billpay_generic_load_failed = 2131231135;

    blue_round_button_selector = 2131231142;

    filter_apply_round_button_disable = 2131231390;

    guest_pay_round_button_selector = 2131231443;

    ic_calendar_due_date = 2131231638;

    ic_calender = 2131231641;

    ic_circle_benefit_summary = 2131231706;

    ic_circle_claim_summary = 2131231710;

    ic_circle_member_id_card = 2131231715;

    ic_contact_service = 2131231744;

    ic_dental_bill_round = 2131231766;

    ic_due_date_banner_orchid = 2131231803;

    ic_filter_check = 2131231843;

    ic_filter_close = 2131231844;

    ic_guest_pay_round = 2131231911;

    ic_header_filter = 2131231916;

    ic_heart_illustrative = 2131231924;

    ic_help_paying_bill_background = 2131231927;

    ic_hospitial_bill_round = 2131231938;

    ic_info_background = 2131231968;

    ic_info_info_circle_outline = 2131231976;

    ic_medical_bill_balance = 2131232045;

    ic_medical_billpay_error = 2131232046;

    ic_medical_billpay_round = 2131232047;

    ic_medical_bills_doc = 2131232048;

    ic_payment_history_error = 2131232245;

    ic_professional_bill_round = 2131232293;

    ic_red_error = 2131232325;

    ic_small_info = 2131232390;

    ic_sort_filter = 2131232393;

    ic_venture_bill_round = 2131232452;

    view_background_blue_border_rect = 2131233149;

    view_blue_round_rect = 2131233150;
  }
}
