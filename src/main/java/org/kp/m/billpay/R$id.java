/*
 * Assigns an int identifier to each view and layout element name used by this package, which
 * lookups and click handling compare against. As in the other resource classes here, the fields
 * are non-final statics filled by one static initializer when the class is first used. The values
 * are therefore read at run time rather than inlined at compile time, and any code holding the
 * class could reassign them. Several names differ only by letter case, spelling or a suffix, and
 * each such name holds its own value. All identifiers are plain ints, so a value taken from
 * R$string or R$layout compiles wherever one from here is expected.
 */
package org.kp.m.billpay;

/**
 * Final so it cannot be subclassed. Java supplies a public no-argument constructor because none is
 * declared, but an instance carries no state because every field is static.
 */
public final class R$id {
  public static int about_payment_history_description_textview;
  public static int about_payment_history_header_textview;
  public static int account_number_textview;
  public static int account_number_title_textview;
  public static int action_textview;
  /**
   * action_textview (2131362143) and action_textview_action_textview (2131362144) are two separate
   * entries. Lookups must use the exact field, since finding one never finds the other.
   */
  public static int action_textview_action_textview;
  /**
   * The three bill-type buttons are far apart in value: all 2131362269, medical 2131365405 and
   * premium 2131366538. Code that maps a clicked id to a bill type has to compare against each
   * field rather than test a numeric range.
   */
  public static int all_bill_types_button;
  /**
   * The date-range buttons are scattered: all dates 2131362270, custom 2131363305, last 30 days
   * 2131365062, last 90 days 2131365063, last year 2131365077, year to date 2131370188. Only the
   * 30- and 90-day pair are adjacent. Selecting a range from an id therefore needs an explicit
   * comparison per field.
   */
  public static int all_dates_button;
  /**
   * The four sort buttons hold 2131362287 (highest amount), 2131362288 (lowest amount), 2131365956
   * (newest date) and 2131366072 (oldest date). The amount pair is adjacent and the date pair is
   * not, so no arithmetic relates them.
   */
  public static int amount_highest_button;
  public static int amount_lowest_button;
  /**
   * appbar (2131362330) is distinct from appbar_medical_bills_help (2131362333),
   * appbar_medical_bills_qna (2131362334), medical_bills_help_appbar (2131365418) and
   * medical_payment_history_appbar (2131365445). Each screen's bar must be found by its own field.
   */
  public static int appbar;
  public static int appbar_medical_bills_help;
  public static int appbar_medical_bills_qna;
  public static int apply_button;
  public static int autopay_schedule_date_textview;
  public static int bill_amount_textview;
  public static int bill_pay_contact_us;
  public static int bill_pay_my_chart_landing_container;
  public static int bill_type_filter_container;
  public static int bill_type_flow;
  public static int bill_type_separator;
  public static int bill_type_textview;
  public static int bill_types_title_textview;
  public static int billing_documents_textview;
  public static int billpay_plan_separator;
  public static int billpay_scrollview;
  public static int button_separator_view;
  /**
   * button_view_pay_bill here is 2131362747, while R$string.button_view_pay_bill with the same
   * name is 2131952361. Both are ints, so the class prefix is the only thing telling a view id
   * from a text id. view_pay_bill_button (2131368198) is yet another entry.
   */
  public static int button_view_pay_bill;
  /**
   * Three calendar image names use different spellings: calender_imageview 2131362763,
   * due_date_calendar_imageView 2131363663 and end_date_calender_imageview 2131363796. Name
   * matching is exact in case and spelling, so copying one name pattern to another field will not
   * compile or will reach the wrong view.
   */
  public static int calender_imageview;
  public static int chevron_imageview;
  public static int close_button;
  public static int contact_service_header_textview;
  public static int contact_service_imageview;
  public static int contact_service_root;
  public static int contact_service_view;
  public static int container;
  /**
   * container (2131363125) and container_picker (2131363126) are adjacent but separate. A lookup
   * for the generic name never returns the picker.
   */
  public static int container_picker;
  public static int coverage_info_divider_line;
  public static int coverage_info_recyclerview;
  public static int current_amount_textview;
  public static int current_amount_title_textview;
  public static int custom_date_container;
  public static int custom_date_description_textview;
  public static int custom_date_guideline;
  public static int custom_date_title_textview;
  public static int custom_range_button;
  public static int date_range_container;
  public static int date_range_separator;
  public static int date_range_title_textview;
  public static int description_textview;
  public static int divider_dualchoice;
  public static int divider_hospital_bill;
  /**
   * The due-date banner entries run 2131363662 (container), 2131363663 (calendar image), then
   * action, description, header and root at 2131363664 through 2131363667. They are contiguous
   * here only because of their assigned literals, not because anything in the class derives them.
   */
  public static int due_date_banner_container;
  public static int due_date_calendar_imageView;
  public static int due_date_reminder_banner_action_textview;
  public static int due_date_reminder_banner_description_textview;
  public static int due_date_reminder_banner_header_textview;
  public static int due_date_reminder_banner_root;
  /**
   * The end-date group has an end_date_calender_imageview field, but the start-date group below
   * has no calendar image field. Code that treats the two groups symmetrically must allow for that
   * extra member on the end side.
   */
  public static int end_date_calender_imageview;
  public static int end_date_container;
  public static int end_date_edittext;
  public static int end_date_error_imageview;
  public static int end_date_error_textView;
  /**
   * end_date_format_textview is 2131363802 and end_date_textview is 2131363804, two apart, so
   * stepping by one from a field does not reach the next-named field.
   */
  public static int end_date_format_textview;
  public static int end_date_textview;
  public static int end_guide_line;
  public static int error_description_textview;
  /**
   * error_textview (2131363953), error_description_textview (2131363919) and
   * payment_history_error_description_textview (2131366211) are three different entries. Error
   * text must be set through the field matching the layout in use.
   */
  public static int error_textview;
  public static int faq_error_view;
  public static int faq_loading_view;
  public static int faq_progressbar;
  public static int filter_end_guide_line;
  public static int filter_middle_guideline;
  /**
   * The group entries are spaced unevenly: dental 2131364481, divider 2131364484, hospital
   * 2131364485, professional 2131364492 and venture 2131364498, with gaps of 3, 1, 7 and 6.
   * Showing or hiding a bill group has to name its field.
   */
  public static int group_dental_bill;
  public static int group_divider_bills;
  public static int group_hospital_bill;
  public static int group_professional_bill;
  public static int group_venture_bill;
  /**
   * guest_pay_continue here is 2131364506, while R$string.guest_pay_continue is 2131953248. The
   * same name in two classes gives two unrelated ints.
   */
  public static int guest_pay_continue;
  /**
   * guest_pay_description (2131364507) and guest_pay_description_textview (2131364508) are
   * separate entries, and so are guest_pay_label and guest_pay_label_textview below. The suffix
   * decides which element is found.
   */
  public static int guest_pay_description;
  public static int guest_pay_description_textview;
  public static int guest_pay_label;
  public static int guest_pay_label_textview;
  public static int guest_pay_region_picker;
  public static int guest_pay_title_textview;
  public static int guest_payment_space;
  public static int guideline;
  public static int header_textview;
  public static int help_paying_your_bills_view;
  public static int help_textview;
  /**
   * The three include entries share their names with R$layout fields but not their values. Medical
   * is 2131364775 here against 2131559007 there, payment history 2131364777 against 2131559050,
   * and premium 2131364779 against 2131559059. Finding the included element needs the value from
   * this class, and inflating it needs the value from R$layout.
   */
  public static int include_medical_bill_payments_info;
  public static int include_payment_history_description;
  public static int include_premium_bill_payments_info;
  public static int info_icon_imageview;
  /**
   * info_imageView (2131364809) differs from info_icon_imageview (2131364808) and from
   * sbo_info_imageView (2131367128) by suffix or prefix only. Each is its own lookup key.
   */
  public static int info_imageView;
  public static int info_textview;
  public static int item_icon_imageview;
  public static int item_medical_bills_category_root;
  public static int item_medical_bills_help_root;
  public static int item_separator;
  public static int iv_icon;
  public static int last_30_days_button;
  public static int last_90_days_button;
  public static int last_payment_date_textview;
  public static int last_year_button;
  public static int layout_dualchoice;
  public static int load_failed_view;
  public static int loading_view;
  public static int make_a_guest_payment_button;
  public static int manage_payment_plans_button;
  public static int manual_payment_info_textview;
  public static int manual_payment_plan_recycler_view;
  public static int manual_payments_textview;
  public static int medical_bill_error_imageview;
  public static int medical_bill_error_root;
  public static int medical_bill_type_button;
  public static int medical_billpay_steps_view;
  public static int medical_bills_bottom_sheet_outer_viewgroup;
  public static int medical_bills_category_home_group;
  public static int medical_bills_category_imageview;
  public static int medical_bills_category_recycler_view;
  public static int medical_bills_category_scroll_view;
  public static int medical_bills_category_textview;
  public static int medical_bills_description_textview;
  public static int medical_bills_empty_textview;
  public static int medical_bills_faq_category_textview;
  public static int medical_bills_header_textview;
  public static int medical_bills_header_viewgroup;
  public static int medical_bills_help_appbar;
  public static int medical_bills_help_recycler_view;
  public static int medical_bills_help_title_textview;
  public static int medical_bills_help_toolbar;
  public static int medical_bills_info_icon_imageview;
  public static int medical_bills_label_textview;
  public static int medical_bills_qna_answer_textview;
  public static int medical_bills_qna_category_textview;
  public static int medical_bills_qna_home_group;
  public static int medical_bills_qna_question_textview;
  public static int medical_bills_qna_scroll_view;
  public static int medical_bills_question_textview;
  public static int medical_bills_recycler_view;
  public static int medical_bills_root;
  public static int medical_payment_description_textview;
  public static int medical_payment_header_textview;
  public static int medical_payment_history_appbar;
  public static int medical_payment_history_bottom_sheet_outer_viewgroup;
  public static int medical_payment_history_description_textview;
  public static int medical_payment_history_error_view;
  public static int medical_payment_history_sort_and_filter_textview;
  public static int medical_payment_history_toolbar;
  public static int member_billpay_button;
  public static int member_billpay_description_textview;
  public static int member_billpay_title_textview;
  public static int monthly_due_amount_textview;
  public static int more_information;
  public static int my_chart_ac_holder_name_divider_line;
  public static int my_chart_med_bills_divider_line;
  public static int my_chart_med_bills_gap;
  public static int my_chart_professional_bills_dental_divider_line;
  public static int my_chart_professional_bills_divider_line;
  public static int my_chart_professional_bills_venture_divider_line;
  public static int my_chart_sum_of_bill_divider_line;
  public static int newest_date_button;
  /**
   * non_guarantor_layout (2131366001), non_guarantor_view (2131366002) and
   * view_non_guarantor_my_chart (2131368194) are three entries with overlapping names. The word
   * order in the name picks the element.
   */
  public static int non_guarantor_layout;
  public static int non_guarantor_view;
  public static int non_sbo_container;
  public static int oldest_date_button;
  public static int one_time_payment_description_textview;
  public static int pay_bills_button;
  public static int payment_container;
  public static int payment_date_textview;
  public static int payment_date_title_textview;
  /**
   * payment_history_close_button (2131366209) is not close_button (2131362970). A handler
   * registered on one does not see clicks on the other.
   */
  public static int payment_history_close_button;
  public static int payment_history_end_guide_line;
  public static int payment_history_error_description_textview;
  public static int payment_history_error_imageview;
  public static int payment_history_error_view;
  public static int payment_history_info_header_viewgroup;
  public static int payment_history_info_icon_imageview;
  public static int payment_history_info_outer_viewgroup;
  public static int payment_history_info_scrollview;
  public static int payment_history_loading_view;
  public static int payment_history_progressbar;
  public static int payment_history_recyclerview;
  public static int payment_history_start_guide_line;
  public static int payment_history_textview;
  public static int payment_history_title_textview;
  public static int payment_method_textview;
  public static int payment_method_title_textview;
  /**
   * payment_plan_amount_balance_textview (2131366227) and payment_plan_balance_amount_textview
   * (2131366231) differ only in word order. The same pattern repeats with
   * remaining_balance_amount_balance_textview (2131366849) and remaining_balance_amount_textview
   * (2131366850), so a swapped word silently targets a different text view.
   */
  public static int payment_plan_amount_balance_textview;
  public static int payment_plan_amount_title_textview;
  public static int payment_plan_and_balance_include;
  public static int payment_plan_arrow_imageview;
  public static int payment_plan_balance_amount_textview;
  public static int payment_plan_balance_container;
  public static int payment_plan_balance_imageview;
  public static int payment_plan_cardview;
  public static int payment_plan_header_textview;
  public static int payment_plan_info_imageview;
  public static int payment_plan_recycler_view;
  public static int payment_remaining_balance_view_group;
  public static int premium_bill_type_button;
  public static int premium_payment_action_textview;
  public static int premium_payment_description_textview;
  public static int premium_payment_header_textview;
  /**
   * progressbar (2131366648) and progressbar_textview (2131366650) are separate from
   * faq_progressbar (2131364090) and payment_history_progressbar (2131366220). Showing loading on
   * one screen means naming that screen's field.
   */
  public static int progressbar;
  public static int progressbar_textview;
  public static int question_and_answer_viewgroup;
  /**
   * refresh_balance_button (2131366820) and refresh_payment_history_button (2131366823) are
   * distinct. R$string.refresh_balance (2131955023) is a text id, not a view.
   */
  public static int refresh_balance_button;
  public static int refresh_payment_history_button;
  public static int region_name_textview;
  public static int region_picker_space;
  public static int region_selection_container;
  public static int reload_textview;
  public static int remaining_balance_amount_balance_textview;
  public static int remaining_balance_amount_textview;
  public static int remaining_balance_amount_title_textview;
  public static int remaining_balance_arrow_imageview;
  public static int remaining_balance_cardview;
  public static int remaining_balance_container;
  public static int remaining_balance_header_textview;
  public static int remaining_balance_imageview;
  public static int remaining_balance_recycler_view;
  public static int remaining_balance_root;
  public static int reset_button;
  public static int review_billing_textview;
  public static int sbo_bill_pay_view_group;
  public static int sbo_container;
  public static int sbo_current_amount_title_textview;
  public static int sbo_info_imageView;
  public static int sbo_info_root;
  public static int sbo_medical_billpay_error_include;
  public static int sbo_medical_billpay_include;
  public static int sbo_medical_bills_empty_textview;
  public static int schedule_payments_textview;
  public static int scroll_layout;
  public static int scrollview_bill_pay;
  public static int selected_date_range_container;
  public static int selected_date_range_textview;
  public static int selected_date_range_value_textview;
  public static int selected_filter_view;
  public static int selected_sort_by_container;
  public static int selected_sort_by_textview;
  public static int selected_sort_by_value_textview;
  /**
   * separator (2131367339), seperator_view (2131367343), item_separator (2131364878) and
   * button_separator_view (2131362744) have different spellings and values. The spelling in the
   * field name must be kept exactly as written.
   */
  public static int separator;
  public static int seperator_view;
  public static int show_web_view;
  public static int sort_and_filter_label_button;
  public static int sort_and_filter_scrollview;
  public static int sort_by_close_imageview;
  public static int sort_by_date_range_imageview;
  public static int sort_by_separator;
  public static int sort_by_title_textview;
  public static int sort_filter_header_textview;
  public static int sort_filter_header_viewgroup;
  public static int start_date_container;
  public static int start_date_edittext;
  public static int start_date_error_imageview;
  public static int start_date_error_textView;
  public static int start_date_format_textview;
  public static int start_date_textview;
  public static int start_guide_line;
  public static int title_textview;
  public static int toolbar;
  public static int toolbar_medical_bills_category;
  public static int toolbar_medical_bills_qna;
  public static int total_amount_paid_textview;
  public static int total_balance_textview;
  public static int total_paid_from_view;
  public static int total_paid_textview;
  /**
   * The amount and label entries pair up at uneven distances. The hospital bill is 2131367960 with
   * its label at 2131367961, one apart, while the professional bill is 2131367963 with its label
   * at 2131367966, three apart. The medical bill has a label field (2131367962) but no amount
   * field. Labels must therefore be reached by name, not by offset from the amount.
   */
  public static int tv_bill_pay_my_chart_ac_holder_name;
  public static int tv_bill_pay_my_chart_hospital_bill;
  public static int tv_bill_pay_my_chart_hospital_bill_label;
  public static int tv_bill_pay_my_chart_medical_bill_label;
  public static int tv_bill_pay_my_chart_professional_bill;
  public static int tv_bill_pay_my_chart_professional_bill_dental;
  public static int tv_bill_pay_my_chart_professional_bill_dental_label;
  public static int tv_bill_pay_my_chart_professional_bill_label;
  public static int tv_bill_pay_my_chart_professional_bill_venture;
  public static int tv_bill_pay_my_chart_professional_bill_venture_label;
  public static int tv_bill_pay_my_chart_sum_of_bill;
  public static int tv_bill_pay_my_chart_sum_of_bill_label;
  public static int tv_bill_pay_my_chart_view_bill_history_label;
  public static int tv_coverage_info_subtext;
  public static int tv_coverage_info_title;
  public static int tv_mc_bill_pay_load_failed_view;
  public static int view_and_pay_bills_button;
  public static int view_and_pay_bills_space;
  public static int view_billpay_bff;
  public static int view_non_guarantor_my_chart;
  public static int view_pay_bill_button;
  public static int view_pay_bills_container;
  public static int view_switcher;
  /**
   * year_to_date_button is the largest value here at 2131370188, 1983 above view_switcher at
   * 2131368205. The values are neither dense nor zero-based, so an array indexed by id minus a
   * base would be mostly empty.
   */
  public static int year_to_date_button;
  static
  {
    // Every assignment in this block is an int literal that depends on no other field, so the
    // statement order affects no result.
    about_payment_history_description_textview = 2131362052;

    about_payment_history_header_textview = 2131362053;

    account_number_textview = 2131362111;

    account_number_title_textview = 2131362112;

    action_textview = 2131362143;

    action_textview_action_textview = 2131362144;

    all_bill_types_button = 2131362269;

    all_dates_button = 2131362270;

    amount_highest_button = 2131362287;

    amount_lowest_button = 2131362288;

    appbar = 2131362330;

    appbar_medical_bills_help = 2131362333;

    appbar_medical_bills_qna = 2131362334;

    apply_button = 2131362345;

    autopay_schedule_date_textview = 2131362559;

    bill_amount_textview = 2131362621;

    bill_pay_contact_us = 2131362625;

    bill_pay_my_chart_landing_container = 2131362626;

    bill_type_filter_container = 2131362627;

    bill_type_flow = 2131362628;

    bill_type_separator = 2131362629;

    bill_type_textview = 2131362630;

    bill_types_title_textview = 2131362631;

    billing_documents_textview = 2131362636;

    billpay_plan_separator = 2131362637;

    billpay_scrollview = 2131362638;

    button_separator_view = 2131362744;

    button_view_pay_bill = 2131362747;

    calender_imageview = 2131362763;

    chevron_imageview = 2131362905;

    close_button = 2131362970;

    contact_service_header_textview = 2131363119;

    contact_service_imageview = 2131363120;

    contact_service_root = 2131363121;

    contact_service_view = 2131363122;

    container = 2131363125;

    container_picker = 2131363126;

    coverage_info_divider_line = 2131363178;

    coverage_info_recyclerview = 2131363179;

    current_amount_textview = 2131363284;

    current_amount_title_textview = 2131363285;

    custom_date_container = 2131363299;

    custom_date_description_textview = 2131363300;

    custom_date_guideline = 2131363301;

    custom_date_title_textview = 2131363302;

    custom_range_button = 2131363305;

    date_range_container = 2131363335;

    date_range_separator = 2131363336;

    date_range_title_textview = 2131363337;

    description_textview = 2131363418;

    divider_dualchoice = 2131363512;

    divider_hospital_bill = 2131363516;

    due_date_banner_container = 2131363662;

    due_date_calendar_imageView = 2131363663;

    due_date_reminder_banner_action_textview = 2131363664;

    due_date_reminder_banner_description_textview = 2131363665;

    due_date_reminder_banner_header_textview = 2131363666;

    due_date_reminder_banner_root = 2131363667;

    end_date_calender_imageview = 2131363796;

    end_date_container = 2131363798;

    end_date_edittext = 2131363799;

    end_date_error_imageview = 2131363800;

    end_date_error_textView = 2131363801;

    end_date_format_textview = 2131363802;

    end_date_textview = 2131363804;

    end_guide_line = 2131363805;

    error_description_textview = 2131363919;

    error_textview = 2131363953;

    faq_error_view = 2131364086;

    faq_loading_view = 2131364089;

    faq_progressbar = 2131364090;

    filter_end_guide_line = 2131364127;

    filter_middle_guideline = 2131364139;

    group_dental_bill = 2131364481;

    group_divider_bills = 2131364484;

    group_hospital_bill = 2131364485;

    group_professional_bill = 2131364492;

    group_venture_bill = 2131364498;

    guest_pay_continue = 2131364506;

    guest_pay_description = 2131364507;

    guest_pay_description_textview = 2131364508;

    guest_pay_label = 2131364509;

    guest_pay_label_textview = 2131364510;

    guest_pay_region_picker = 2131364511;

    guest_pay_title_textview = 2131364512;

    guest_payment_space = 2131364513;

    guideline = 2131364517;

    header_textview = 2131364575;

    help_paying_your_bills_view = 2131364638;

    help_textview = 2131364641;

    include_medical_bill_payments_info = 2131364775;

    include_payment_history_description = 2131364777;

    include_premium_bill_payments_info = 2131364779;

    info_icon_imageview = 2131364808;

    info_imageView = 2131364809;

    info_textview = 2131364815;

    item_icon_imageview = 2131364872;

    item_medical_bills_category_root = 2131364875;

    item_medical_bills_help_root = 2131364876;

    item_separator = 2131364878;

    iv_icon = 2131364893;

    last_30_days_button = 2131365062;

    last_90_days_button = 2131365063;

    last_payment_date_textview = 2131365070;

    last_year_button = 2131365077;

    layout_dualchoice = 2131365091;

    load_failed_view = 2131365185;

    loading_view = 2131365200;

    make_a_guest_payment_button = 2131365327;

    manage_payment_plans_button = 2131365336;

    manual_payment_info_textview = 2131365344;

    manual_payment_plan_recycler_view = 2131365345;

    manual_payments_textview = 2131365346;

    medical_bill_error_imageview = 2131365403;

    medical_bill_error_root = 2131365404;

    medical_bill_type_button = 2131365405;

    medical_billpay_steps_view = 2131365406;

    medical_bills_bottom_sheet_outer_viewgroup = 2131365407;

    medical_bills_category_home_group = 2131365408;

    medical_bills_category_imageview = 2131365409;

    medical_bills_category_recycler_view = 2131365410;

    medical_bills_category_scroll_view = 2131365411;

    medical_bills_category_textview = 2131365412;

    medical_bills_description_textview = 2131365413;

    medical_bills_empty_textview = 2131365414;

    medical_bills_faq_category_textview = 2131365415;

    medical_bills_header_textview = 2131365416;

    medical_bills_header_viewgroup = 2131365417;

    medical_bills_help_appbar = 2131365418;

    medical_bills_help_recycler_view = 2131365419;

    medical_bills_help_title_textview = 2131365420;

    medical_bills_help_toolbar = 2131365421;

    medical_bills_info_icon_imageview = 2131365422;

    medical_bills_label_textview = 2131365423;

    medical_bills_qna_answer_textview = 2131365424;

    medical_bills_qna_category_textview = 2131365425;

    medical_bills_qna_home_group = 2131365426;

    medical_bills_qna_question_textview = 2131365427;

    medical_bills_qna_scroll_view = 2131365428;

    medical_bills_question_textview = 2131365429;

    medical_bills_recycler_view = 2131365430;

    medical_bills_root = 2131365431;

    medical_payment_description_textview = 2131365443;

    medical_payment_header_textview = 2131365444;

    medical_payment_history_appbar = 2131365445;

    medical_payment_history_bottom_sheet_outer_viewgroup = 2131365446;

    medical_payment_history_description_textview = 2131365447;

    medical_payment_history_error_view = 2131365448;

    medical_payment_history_sort_and_filter_textview = 2131365449;

    medical_payment_history_toolbar = 2131365450;

    member_billpay_button = 2131365524;

    member_billpay_description_textview = 2131365525;

    member_billpay_title_textview = 2131365526;

    monthly_due_amount_textview = 2131365695;

    more_information = 2131365698;

    my_chart_ac_holder_name_divider_line = 2131365809;

    my_chart_med_bills_divider_line = 2131365813;

    my_chart_med_bills_gap = 2131365814;

    my_chart_professional_bills_dental_divider_line = 2131365815;

    my_chart_professional_bills_divider_line = 2131365816;

    my_chart_professional_bills_venture_divider_line = 2131365817;

    my_chart_sum_of_bill_divider_line = 2131365818;

    newest_date_button = 2131365956;

    non_guarantor_layout = 2131366001;

    non_guarantor_view = 2131366002;

    non_sbo_container = 2131366006;

    oldest_date_button = 2131366072;

    one_time_payment_description_textview = 2131366080;

    pay_bills_button = 2131366204;

    payment_container = 2131366206;

    payment_date_textview = 2131366207;

    payment_date_title_textview = 2131366208;

    payment_history_close_button = 2131366209;

    payment_history_end_guide_line = 2131366210;

    payment_history_error_description_textview = 2131366211;

    payment_history_error_imageview = 2131366212;

    payment_history_error_view = 2131366213;

    payment_history_info_header_viewgroup = 2131366215;

    payment_history_info_icon_imageview = 2131366216;

    payment_history_info_outer_viewgroup = 2131366217;

    payment_history_info_scrollview = 2131366218;

    payment_history_loading_view = 2131366219;

    payment_history_progressbar = 2131366220;

    payment_history_recyclerview = 2131366221;

    payment_history_start_guide_line = 2131366222;

    payment_history_textview = 2131366223;

    payment_history_title_textview = 2131366224;

    payment_method_textview = 2131366225;

    payment_method_title_textview = 2131366226;

    payment_plan_amount_balance_textview = 2131366227;

    payment_plan_amount_title_textview = 2131366228;

    payment_plan_and_balance_include = 2131366229;

    payment_plan_arrow_imageview = 2131366230;

    payment_plan_balance_amount_textview = 2131366231;

    payment_plan_balance_container = 2131366232;

    payment_plan_balance_imageview = 2131366233;

    payment_plan_cardview = 2131366234;

    payment_plan_header_textview = 2131366235;

    payment_plan_info_imageview = 2131366236;

    payment_plan_recycler_view = 2131366237;

    payment_remaining_balance_view_group = 2131366238;

    premium_bill_type_button = 2131366538;

    premium_payment_action_textview = 2131366544;

    premium_payment_description_textview = 2131366545;

    premium_payment_header_textview = 2131366546;

    progressbar = 2131366648;

    progressbar_textview = 2131366650;

    question_and_answer_viewgroup = 2131366747;

    refresh_balance_button = 2131366820;

    refresh_payment_history_button = 2131366823;

    region_name_textview = 2131366830;

    region_picker_space = 2131366831;

    region_selection_container = 2131366833;

    reload_textview = 2131366848;

    remaining_balance_amount_balance_textview = 2131366849;

    remaining_balance_amount_textview = 2131366850;

    remaining_balance_amount_title_textview = 2131366851;

    remaining_balance_arrow_imageview = 2131366852;

    remaining_balance_cardview = 2131366853;

    remaining_balance_container = 2131366854;

    remaining_balance_header_textview = 2131366855;

    remaining_balance_imageview = 2131366856;

    remaining_balance_recycler_view = 2131366857;

    remaining_balance_root = 2131366858;

    reset_button = 2131366905;

    review_billing_textview = 2131366932;

    sbo_bill_pay_view_group = 2131367125;

    sbo_container = 2131367126;

    sbo_current_amount_title_textview = 2131367127;

    sbo_info_imageView = 2131367128;

    sbo_info_root = 2131367129;

    sbo_medical_billpay_error_include = 2131367130;

    sbo_medical_billpay_include = 2131367131;

    sbo_medical_bills_empty_textview = 2131367132;

    schedule_payments_textview = 2131367159;

    scroll_layout = 2131367169;

    scrollview_bill_pay = 2131367174;

    selected_date_range_container = 2131367297;

    selected_date_range_textview = 2131367298;

    selected_date_range_value_textview = 2131367299;

    selected_filter_view = 2131367309;

    selected_sort_by_container = 2131367312;

    selected_sort_by_textview = 2131367313;

    selected_sort_by_value_textview = 2131367314;

    separator = 2131367339;

    seperator_view = 2131367343;

    show_web_view = 2131367412;

    sort_and_filter_label_button = 2131367459;

    sort_and_filter_scrollview = 2131367460;

    sort_by_close_imageview = 2131367461;

    sort_by_date_range_imageview = 2131367462;

    sort_by_separator = 2131367464;

    sort_by_title_textview = 2131367465;

    sort_filter_header_textview = 2131367466;

    sort_filter_header_viewgroup = 2131367467;

    start_date_container = 2131367529;

    start_date_edittext = 2131367530;

    start_date_error_imageview = 2131367531;

    start_date_error_textView = 2131367532;

    start_date_format_textview = 2131367533;

    start_date_textview = 2131367535;

    start_guide_line = 2131367537;

    title_textview = 2131367841;

    toolbar = 2131367872;

    toolbar_medical_bills_category = 2131367882;

    toolbar_medical_bills_qna = 2131367883;

    total_amount_paid_textview = 2131367904;

    total_balance_textview = 2131367905;

    total_paid_from_view = 2131367908;

    total_paid_textview = 2131367909;

    tv_bill_pay_my_chart_ac_holder_name = 2131367959;

    tv_bill_pay_my_chart_hospital_bill = 2131367960;

    tv_bill_pay_my_chart_hospital_bill_label = 2131367961;

    tv_bill_pay_my_chart_medical_bill_label = 2131367962;

    tv_bill_pay_my_chart_professional_bill = 2131367963;

    tv_bill_pay_my_chart_professional_bill_dental = 2131367964;

    tv_bill_pay_my_chart_professional_bill_dental_label = 2131367965;

    tv_bill_pay_my_chart_professional_bill_label = 2131367966;

    tv_bill_pay_my_chart_professional_bill_venture = 2131367967;

    tv_bill_pay_my_chart_professional_bill_venture_label = 2131367968;

    tv_bill_pay_my_chart_sum_of_bill = 2131367969;

    tv_bill_pay_my_chart_sum_of_bill_label = 2131367970;

    tv_bill_pay_my_chart_view_bill_history_label = 2131367971;

    tv_coverage_info_subtext = 2131367981;

    tv_coverage_info_title = 2131367982;

    tv_mc_bill_pay_load_failed_view = 2131368007;

    view_and_pay_bills_button = 2131368176;

    view_and_pay_bills_space = 2131368177;

    view_billpay_bff = 2131368179;

    view_non_guarantor_my_chart = 2131368194;

    view_pay_bill_button = 2131368198;

    view_pay_bills_container = 2131368199;

    view_switcher = 2131368205;

    year_to_date_button = 2131370188;
  }
}
