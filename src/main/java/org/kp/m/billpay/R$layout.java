/*
 * Assigns an int identifier to each layout resource name used by this package, for passing to
 * inflation or content-view calls. Values come from one static block that runs when the class is
 * first initialized. Because the fields are not final, callers read the ints from this class at
 * run time rather than having them copied in at compile time. Like the other resource classes
 * here, the class has no methods.
 */
package org.kp.m.billpay;

public final class R$layout {
  /**
   * activity_bill_pay_my_chart (2131558456) and activity_bill_pay_my_chart_landing (2131558457)
   * are separate layouts with adjacent values. R$id.bill_pay_my_chart_landing_container
   * (2131362626) is a view id, not a layout.
   */
  public static int activity_bill_pay_my_chart;
  public static int activity_bill_pay_my_chart_landing;
  public static int activity_coverage_information;
  public static int activity_front_door_pay_bills;
  public static int activity_medical_bills_help;
  public static int activity_medical_bills_help_category;
  public static int activity_medical_bills_question_and_answer;
  public static int activity_medical_payment_history;
  public static int activity_payment_plan_balance;
  public static int activity_region_selector;
  public static int activity_remaining_balance;
  public static int bill_pay_non_guarantor_view;
  /**
   * The current and _old non-guarantor layouts hold 2131558676 and 2131558677. Each is a literal
   * of its own, so dropping or changing one field leaves the other's value untouched.
   */
  public static int bill_pay_non_guarantor_view_old;
  public static int bill_pay_webview;
  public static int due_date_reminder_banner;
  public static int fragment_get_more_info_bottom_sheet;
  public static int fragment_medical_bills_bottom_sheet;
  public static int fragment_my_chart_bill_pay;
  public static int fragment_payment_history_bottom_sheet;
  public static int include_amount_history_paid_with_duration;
  public static int include_bill_type_filter;
  public static int include_contact_member_service;
  public static int include_custom_date_range;
  public static int include_date_ranges;
  public static int include_help_paying_your_bills;
  public static int include_item_separator_graphite_view;
  public static int include_medical_bill_error;
  /**
   * The include_medical_bill_payments_info, include_payment_history_description and
   * include_premium_bill_payments_info names also appear in R$id with different values
   * (2131364775, 2131364777, 2131364779). Using the R$id value for inflation passes the wrong kind
   * of identifier and still compiles.
   */
  public static int include_medical_bill_payments_info;
  public static int include_medical_billpay_steps;
  /**
   * The error and loading includes are separate layouts with values that do not line up: medical
   * bill error 2131559006, help error 2131559009, help loading 2131559010, payment history loading
   * 2131559012, medical payment error 2131559011 and payment history error 2131559051.
   */
  public static int include_medical_bills_help_error;
  public static int include_medical_bills_help_loading;
  public static int include_medical_payment_error;
  public static int include_medical_payment_history_loading;
  public static int include_non_sbo;
  public static int include_payment_history_description;
  public static int include_payment_history_error;
  public static int include_payment_plan_and_balance;
  public static int include_premium_bill_payments_info;
  public static int include_sbo_medical_billpay;
  public static int include_selected_filter;
  public static int item_coverage_info;
  /**
   * item_medical_bills, item_medical_bills_help and item_medical_bills_help_category hold
   * 2131559442 through 2131559444. Each adapter row type must name its own field.
   */
  public static int item_medical_bills;
  public static int item_medical_bills_help;
  public static int item_medical_bills_help_category;
  public static int item_pay_bills_region_dropdown;
  /**
   * item_pay_bills_region_dropdown (2131559551) and item_pay_bills_region_select (2131559552) are
   * two row layouts. Whichever is passed decides how each region row is drawn.
   */
  public static int item_pay_bills_region_select;
  public static int item_payment_history;
  public static int item_payment_plan_balance;
  public static int item_remaining_balance;
  public static int item_sort_and_filter;
  /**
   * sbo_info as a layout is 2131560048, the last and largest value here. R$id.sbo_info_root
   * (2131367129) is the id of an element, a different kind of identifier.
   */
  public static int sbo_info;
  static
  {
    activity_bill_pay_my_chart = 2131558456;

    activity_bill_pay_my_chart_landing = 2131558457;

    activity_coverage_information = 2131558476;

    activity_front_door_pay_bills = 2131558508;

    activity_medical_bills_help = 2131558540;

    activity_medical_bills_help_category = 2131558541;

    activity_medical_bills_question_and_answer = 2131558542;

    activity_medical_payment_history = 2131558544;

    activity_payment_plan_balance = 2131558572;

    activity_region_selector = 2131558599;

    activity_remaining_balance = 2131558600;

    bill_pay_non_guarantor_view = 2131558676;

    bill_pay_non_guarantor_view_old = 2131558677;

    bill_pay_webview = 2131558678;

    due_date_reminder_banner = 2131558754;

    fragment_get_more_info_bottom_sheet = 2131558840;

    fragment_medical_bills_bottom_sheet = 2131558856;

    fragment_my_chart_bill_pay = 2131558867;

    fragment_payment_history_bottom_sheet = 2131558870;

    include_amount_history_paid_with_duration = 2131558907;

    include_bill_type_filter = 2131558916;

    include_contact_member_service = 2131558940;

    include_custom_date_range = 2131558944;

    include_date_ranges = 2131558945;

    include_help_paying_your_bills = 2131558982;

    include_item_separator_graphite_view = 2131558992;

    include_medical_bill_error = 2131559006;

    include_medical_bill_payments_info = 2131559007;

    include_medical_billpay_steps = 2131559008;

    include_medical_bills_help_error = 2131559009;

    include_medical_bills_help_loading = 2131559010;

    include_medical_payment_error = 2131559011;

    include_medical_payment_history_loading = 2131559012;

    include_non_sbo = 2131559045;

    include_payment_history_description = 2131559050;

    include_payment_history_error = 2131559051;

    include_payment_plan_and_balance = 2131559052;

    include_premium_bill_payments_info = 2131559059;

    include_sbo_medical_billpay = 2131559075;

    include_selected_filter = 2131559081;

    item_coverage_info = 2131559231;

    item_medical_bills = 2131559442;

    item_medical_bills_help = 2131559443;

    item_medical_bills_help_category = 2131559444;

    item_pay_bills_region_dropdown = 2131559551;

    item_pay_bills_region_select = 2131559552;

    item_payment_history = 2131559558;

    item_payment_plan_balance = 2131559560;

    item_remaining_balance = 2131559629;

    item_sort_and_filter = 2131559698;

    sbo_info = 2131560048;
  }
}
