/*
 * Assigns an int identifier to each string resource name this package uses, for text lookups and
 * for setting text on views. The fields are public non-final statics filled by one static
 * initializer on first use. Callers therefore read the values at run time, and any code could
 * reassign them. Several names here also appear in R$id with different values. Every identifier is
 * a plain int, so the compiler cannot catch a value taken from the wrong class.
 */
package org.kp.m.billpay;

public final class R$string {
  public static int access_label_goto;
  public static int access_label_payment_plan;
  public static int access_label_remaining_balance;
  public static int account_number;
  public static int account_payment_type;
  /**
   * ada_button_view_pay_bill (2131951759) is a separate string from button_view_pay_bill
   * (2131952361). Spoken and visible text for the same button come from two fields.
   */
  public static int ada_button_view_pay_bill;
  public static int all_dates;
  public static int amount_highest;
  public static int amount_lowest;
  /**
   * apply is text at 2131951960, while R$id.apply_button at 2131362345 is the view showing it.
   * Swapping the two still compiles.
   */
  public static int apply;
  public static int auto_payment_due;
  public static int automatic_payment;
  public static int balance_due;
  public static int benefit_claims_close_accesslabel;
  public static int bill_filter_contact_member_label;
  public static int bill_pay_action_bar_filter;
  public static int bill_pay_action_bar_help;
  public static int bill_pay_action_bar_help_description;
  public static int bill_pay_faq;
  public static int bill_pay_non_guarantor_info;
  public static int bill_pay_non_guarantor_message;
  public static int bill_pay_viewbill_label;
  public static int bill_type_medical;
  public static int bill_type_premium;
  public static int bill_types_all;
  public static int bill_types_title;
  public static int billing_documents;
  public static int button_view_pay_bill;
  /**
   * calendar_label (2131952369) is spelled differently from calender_end_date_label (2131952370)
   * and calender_start_date_label (2131952371). The exact spelling is required to reach each one.
   */
  public static int calendar_label;
  public static int calender_end_date_label;
  public static int calender_start_date_label;
  public static int contact_member_service;
  public static int current_amount_due;
  public static int custom_date_format;
  public static int custom_date_range;
  public static int custom_dates_description;
  public static int date_label;
  public static int date_newest;
  public static int date_of_payment;
  public static int date_oldest;
  public static int date_range;
  public static int date_range_title;
  public static int dental_balance;
  public static int dental_bill_type_label;
  public static int dental_bills_icon_label;
  public static int dental_bills_label;
  public static int dollar_label;
  public static int due_date_label;
  public static int empty_string_for_ada;
  /**
   * end_date (2131952863) and end_date_error_label (2131952864) are adjacent, as are start_date
   * and start_date_error_label (2131955260, 2131955261). The error text is still a separate field
   * and is not derived from the plain label.
   */
  public static int end_date;
  public static int end_date_error_label;
  public static int enter_start_end_dates;
  public static int enterprise_bill_label;
  public static int enterprise_billing_label;
  public static int filter_reset;
  /**
   * guest_pay_continue here is 2131953248, while R$id.guest_pay_continue is 2131364506. Text and
   * view share the name but not the value.
   */
  public static int guest_pay_continue;
  public static int guest_pay_region_label;
  public static int guest_pay_region_select_description;
  public static int guest_pay_screen_title;
  /**
   * The eight guest_region fields, from guest_region_default through guest_region_kpscal, hold the
   * consecutive values 2131953252 to 2131953259. Each is still an independent literal, so code
   * should name the field it wants rather than add an index to guest_region_default.
   */
  public static int guest_region_default;
  public static int guest_region_kpco;
  public static int guest_region_kpga;
  public static int guest_region_kphi;
  public static int guest_region_kpmas;
  public static int guest_region_kpncal;
  public static int guest_region_kpnw;
  public static int guest_region_kpscal;
  public static int help_paying_your_bills_button;
  public static int help_paying_your_bills_desc;
  public static int help_paying_your_bills_image_label;
  public static int help_paying_your_bills_title;
  /**
   * The seven hospital_ strings occupy 2131953306 to 2131953312, and each suffix (bill,
   * bill_label, bill_type_label, billing_label, bills_icon_label, bills_label, label) is its own
   * text. Picking the wrong suffix compiles and shows different wording.
   */
  public static int hospital_bill;
  public static int hospital_bill_label;
  public static int hospital_bill_type_label;
  public static int hospital_billing_label;
  public static int hospital_bills_icon_label;
  public static int hospital_bills_label;
  public static int hospital_label;
  public static int info_label;
  public static int kaiser_permanente;
  public static int last_30_days;
  public static int last_90_days;
  public static int last_payment_on;
  public static int last_year;
  public static int latest_charges;
  public static int loading_access_label;
  public static int make_guest_payment_disable_ada_label;
  public static int manage_payment_plans;
  public static int manual_payment_description;
  /**
   * medical_balance (2131954202) and dental_balance (2131952622) are unrelated values, so a
   * balance label must be chosen by bill type through an explicit branch.
   */
  public static int medical_balance;
  public static int medical_bill_error_description;
  public static int medical_bill_payments_action;
  public static int medical_bill_payments_description;
  public static int medical_bill_payments_header;
  public static int medical_bills;
  public static int medical_bills_date_failure;
  public static int medical_bills_disable_ada_label;
  public static int medical_bills_empty_label;
  public static int medical_bills_help;
  public static int medical_bills_help_content_failure;
  public static int medical_bills_help_loading;
  public static int medical_bills_help_refresh;
  public static int medical_bills_help_title;
  public static int medical_bills_info_label;
  public static int medical_bills_title;
  public static int medical_bills_type_description;
  public static int medical_bills_type_header;
  public static int medical_document_label;
  public static int medical_payment_history;
  public static int medical_payment_history_date_range;
  public static int medical_payment_history_description;
  public static int medical_payment_history_image_label;
  public static int medical_payment_history_no_results;
  public static int medical_payment_history_sort;
  public static int medical_payment_history_total_paid;
  public static int member_assisted_payment;
  public static int member_billpay_button_label;
  public static int member_billpay_description_label;
  public static int member_billpay_label;
  public static int member_service;
  public static int mobile_benefit_summary;
  public static int mobile_bill_pay_title;
  public static int mobile_claim_summary;
  public static int mobile_coverage_information_title;
  public static int mobile_member_id_card;
  public static int mobile_review_benefit_summary;
  public static int mobile_review_claim_summary;
  public static int mobile_review_id_card_info;
  public static int no_payment_record;
  public static int one_time_guest_payment_button_label;
  public static int one_time_guest_payment_description;
  public static int one_time_guest_payment_label;
  public static int past_due;
  /**
   * pay_bills (2131954740) and pay_by (2131954741) are adjacent but unrelated texts. The names
   * differ in their last letters only, so a mistyped name can still resolve to the other field.
   */
  public static int pay_bills;
  public static int pay_by;
  public static int payment_history_amount_label;
  public static int payment_history_bill_type;
  public static int payment_history_description;
  public static int payment_history_error;
  public static int payment_history_info_title;
  public static int payment_history_no_payment;
  public static int payment_history_payment_description;
  public static int payment_method;
  public static int payment_on;
  public static int payment_plan_info;
  public static int payment_plan_title;
  public static int premium_bill_payments_action;
  public static int premium_bill_payments_description;
  public static int premium_bill_payments_header;
  public static int premium_payment_history_webview_label;
  /**
   * The nine professional_ strings occupy 2131954924 to 2131954932, including the dental and
   * venture variants at 2131954925 and 2131954928. Each variant is a separate field, not the base
   * string with an added suffix.
   */
  public static int professional_bill;
  public static int professional_bill_dental;
  public static int professional_bill_label;
  public static int professional_bill_type_label;
  public static int professional_bill_venture;
  public static int professional_billing_label;
  public static int professional_bills_icon_label;
  public static int professional_bills_label;
  public static int professional_label;
  public static int refresh_access_label;
  /**
   * refresh_balance (2131955023) and refresh_access_label (2131955021) are two separate texts.
   * R$id.refresh_balance_button is the view they would be applied to.
   */
  public static int refresh_balance;
  public static int remaining_balance_due;
  public static int remove_date_filter_selection;
  public static int remove_sort_filter_selection;
  public static int review_billings;
  public static int sbo_ada_pay_bills;
  public static int sbo_due_date_label;
  public static int sbo_faq;
  public static int sbo_review_billings;
  public static int sbo_venture_bills_label;
  public static int selected_label;
  public static int single_billing_office_bill_type_label;
  public static int sort_by;
  public static int sort_by_title;
  public static int sort_filter_title;
  public static int start_date;
  public static int start_date_error_label;
  /**
   * step_1 and step_2 hold 2131955267 and 2131955268. They are separate literals, so any further
   * step needs its own field here.
   */
  public static int step_1;
  public static int step_2;
  /**
   * total_balance, total_balance_due, total_balance_payment_plan_label and
   * total_remaining_balance_due run from 2131955387 to 2131955390. The wording shown depends
   * entirely on which of these four fields is passed.
   */
  public static int total_balance;
  public static int total_balance_due;
  public static int total_balance_payment_plan_label;
  public static int total_remaining_balance_due;
  public static int unselected_label;
  public static int venture_bill_type_label;
  public static int venture_bills_icon_label;
  public static int venture_bills_label;
  public static int view_bill_history;
  /**
   * year_to_date (2131959125) is text, while R$id.year_to_date_button (2131370188) is the view.
   * last_year (2131953942) is another text entry nowhere near it in value.
   */
  public static int year_to_date;
  /**
   * The three zero_ strings hold 2131959137 to 2131959139 and are the last values assigned in this
   * class.
   */
  public static int zero_balance_description;
  public static int zero_payment_balance;
  public static int zero_remaining_balance_amount;
  static
  {
    // Each assignment in this block is an int literal independent of the others, so the statement
    // order changes no value.
    access_label_goto = 2131951700;

    access_label_payment_plan = 2131951701;

    access_label_remaining_balance = 2131951702;

    account_number = 2131951711;

    account_payment_type = 2131951712;

    ada_button_view_pay_bill = 2131951759;

    all_dates = 2131951929;

    amount_highest = 2131951938;

    amount_lowest = 2131951939;

    apply = 2131951960;

    auto_payment_due = 2131952262;

    automatic_payment = 2131952265;

    balance_due = 2131952277;

    benefit_claims_close_accesslabel = 2131952282;

    bill_filter_contact_member_label = 2131952305;

    bill_pay_action_bar_filter = 2131952306;

    bill_pay_action_bar_help = 2131952307;

    bill_pay_action_bar_help_description = 2131952308;

    bill_pay_faq = 2131952310;

    bill_pay_non_guarantor_info = 2131952315;

    bill_pay_non_guarantor_message = 2131952316;

    bill_pay_viewbill_label = 2131952320;

    bill_type_medical = 2131952321;

    bill_type_premium = 2131952322;

    bill_types_all = 2131952323;

    bill_types_title = 2131952324;

    billing_documents = 2131952330;

    button_view_pay_bill = 2131952361;

    calendar_label = 2131952369;

    calender_end_date_label = 2131952370;

    calender_start_date_label = 2131952371;

    contact_member_service = 2131952516;

    current_amount_due = 2131952559;

    custom_date_format = 2131952562;

    custom_date_range = 2131952563;

    custom_dates_description = 2131952564;

    date_label = 2131952575;

    date_newest = 2131952576;

    date_of_payment = 2131952579;

    date_oldest = 2131952581;

    date_range = 2131952582;

    date_range_title = 2131952583;

    dental_balance = 2131952622;

    dental_bill_type_label = 2131952623;

    dental_bills_icon_label = 2131952624;

    dental_bills_label = 2131952625;

    dollar_label = 2131952757;

    due_date_label = 2131952788;

    empty_string_for_ada = 2131952856;

    end_date = 2131952863;

    end_date_error_label = 2131952864;

    enter_start_end_dates = 2131952874;

    enterprise_bill_label = 2131952877;

    enterprise_billing_label = 2131952878;

    filter_reset = 2131953020;

    guest_pay_continue = 2131953248;

    guest_pay_region_label = 2131953249;

    guest_pay_region_select_description = 2131953250;

    guest_pay_screen_title = 2131953251;

    guest_region_default = 2131953252;

    guest_region_kpco = 2131953253;

    guest_region_kpga = 2131953254;

    guest_region_kphi = 2131953255;

    guest_region_kpmas = 2131953256;

    guest_region_kpncal = 2131953257;

    guest_region_kpnw = 2131953258;

    guest_region_kpscal = 2131953259;

    help_paying_your_bills_button = 2131953284;

    help_paying_your_bills_desc = 2131953285;

    help_paying_your_bills_image_label = 2131953286;

    help_paying_your_bills_title = 2131953287;

    hospital_bill = 2131953306;

    hospital_bill_label = 2131953307;

    hospital_bill_type_label = 2131953308;

    hospital_billing_label = 2131953309;

    hospital_bills_icon_label = 2131953310;

    hospital_bills_label = 2131953311;

    hospital_label = 2131953312;

    info_label = 2131953355;

    kaiser_permanente = 2131953408;

    last_30_days = 2131953936;

    last_90_days = 2131953937;

    last_payment_on = 2131953939;

    last_year = 2131953942;

    latest_charges = 2131953945;

    loading_access_label = 2131953975;

    make_guest_payment_disable_ada_label = 2131954121;

    manage_payment_plans = 2131954123;

    manual_payment_description = 2131954128;

    medical_balance = 2131954202;

    medical_bill_error_description = 2131954204;

    medical_bill_payments_action = 2131954206;

    medical_bill_payments_description = 2131954207;

    medical_bill_payments_header = 2131954208;

    medical_bills = 2131954210;

    medical_bills_date_failure = 2131954211;

    medical_bills_disable_ada_label = 2131954212;

    medical_bills_empty_label = 2131954213;

    medical_bills_help = 2131954214;

    medical_bills_help_content_failure = 2131954215;

    medical_bills_help_loading = 2131954216;

    medical_bills_help_refresh = 2131954217;

    medical_bills_help_title = 2131954218;

    medical_bills_info_label = 2131954219;

    medical_bills_title = 2131954220;

    medical_bills_type_description = 2131954221;

    medical_bills_type_header = 2131954222;

    medical_document_label = 2131954225;

    medical_payment_history = 2131954233;

    medical_payment_history_date_range = 2131954234;

    medical_payment_history_description = 2131954235;

    medical_payment_history_image_label = 2131954236;

    medical_payment_history_no_results = 2131954237;

    medical_payment_history_sort = 2131954238;

    medical_payment_history_total_paid = 2131954239;

    member_assisted_payment = 2131954254;

    member_billpay_button_label = 2131954255;

    member_billpay_description_label = 2131954256;

    member_billpay_label = 2131954257;

    member_service = 2131954262;

    mobile_benefit_summary = 2131954416;

    mobile_bill_pay_title = 2131954417;

    mobile_claim_summary = 2131954418;

    mobile_coverage_information_title = 2131954419;

    mobile_member_id_card = 2131954420;

    mobile_review_benefit_summary = 2131954425;

    mobile_review_claim_summary = 2131954426;

    mobile_review_id_card_info = 2131954427;

    no_payment_record = 2131954616;

    one_time_guest_payment_button_label = 2131954675;

    one_time_guest_payment_description = 2131954676;

    one_time_guest_payment_label = 2131954677;

    past_due = 2131954724;

    pay_bills = 2131954740;

    pay_by = 2131954741;

    payment_history_amount_label = 2131954743;

    payment_history_bill_type = 2131954744;

    payment_history_description = 2131954745;

    payment_history_error = 2131954746;

    payment_history_info_title = 2131954748;

    payment_history_no_payment = 2131954749;

    payment_history_payment_description = 2131954750;

    payment_method = 2131954752;

    payment_on = 2131954755;

    payment_plan_info = 2131954756;

    payment_plan_title = 2131954757;

    premium_bill_payments_action = 2131954885;

    premium_bill_payments_description = 2131954886;

    premium_bill_payments_header = 2131954887;

    premium_payment_history_webview_label = 2131954895;

    professional_bill = 2131954924;

    professional_bill_dental = 2131954925;

    professional_bill_label = 2131954926;

    professional_bill_type_label = 2131954927;

    professional_bill_venture = 2131954928;

    professional_billing_label = 2131954929;

    professional_bills_icon_label = 2131954930;

    professional_bills_label = 2131954931;

    professional_label = 2131954932;

    refresh_access_label = 2131955021;

    refresh_balance = 2131955023;

    remaining_balance_due = 2131955044;

    remove_date_filter_selection = 2131955050;

    remove_sort_filter_selection = 2131955053;

    review_billings = 2131955076;

    sbo_ada_pay_bills = 2131955109;

    sbo_due_date_label = 2131955110;

    sbo_faq = 2131955111;

    sbo_review_billings = 2131955112;

    sbo_venture_bills_label = 2131955113;

    selected_label = 2131955159;

    single_billing_office_bill_type_label = 2131955232;

    sort_by = 2131955247;

    sort_by_title = 2131955248;

    sort_filter_title = 2131955249;

    start_date = 2131955260;

    start_date_error_label = 2131955261;

    step_1 = 2131955267;

    step_2 = 2131955268;

    total_balance = 2131955387;

    total_balance_due = 2131955388;

    total_balance_payment_plan_label = 2131955389;

    total_remaining_balance_due = 2131955390;

    unselected_label = 2131955429;

    venture_bill_type_label = 2131955476;

    venture_bills_icon_label = 2131955477;

    venture_bills_label = 2131955478;

    view_bill_history = 2131955497;

    year_to_date = 2131959125;

    zero_balance_description = 2131959137;

    zero_payment_balance = 2131959138;

    zero_remaining_balance_amount = 2131959139;
  }
}
