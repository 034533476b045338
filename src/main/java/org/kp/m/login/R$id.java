/*
 * Holds the view IDs for this package's layouts, one public static int per name. The fields are
 * not final, so any code can reassign them, and none is a constant expression, which rules them
 * out as switch case labels. findViewById with one of these returns null when the searched
 * hierarchy has no view with that ID, and returns the first match it meets when several views
 * share it.
 */
package org.kp.m.login;

public final class R$id {
    public static int HttpBitmapLoadId = 2131361844;
    public static int and = 2131362292;
    /**
     * Because these two values are resource IDs, View.setTag(int, Object) accepts them as keys; it
     * throws IllegalArgumentException for an int that is not a resource ID.
     */
    public static int appointments_list_appointment_tag = 2131362426;
    public static int appointments_list_position_tag = 2131362427;
    public static int assistance_layout = 2131362517;
    public static int btn_signout = 2131362713;
    public static int business_error_textview = 2131362725;
    /**
     * The cafh_ IDs resolve only inside a hierarchy whose layout declares them. cafh_description
     * and cafh_title here are not the same-named R$string fields: cafh_description is 2131362752
     * here and 2131952365 there.
     */
    public static int cafh_content_group = 2131362751;
    public static int cafh_description = 2131362752;
    public static int cafh_next = 2131362753;
    public static int cafh_pin_icon = 2131362754;
    public static int cafh_root = 2131362755;
    public static int cafh_scrollview = 2131362756;
    public static int cafh_signout = 2131362757;
    public static int cafh_subroot = 2131362758;
    public static int cafh_title = 2131362759;
    public static int call_assistance_button = 2131362775;
    /**
     * container, description, header and title are short names that any layout may reuse. When
     * more than one view in a hierarchy carries one, findViewById returns the first it meets, not
     * the one nearest the caller.
     */
    public static int container = 2131363125;
    public static int continue_button = 2131363141;
    public static int coverage_content = 2131363172;
    public static int coverage_header = 2131363176;
    public static int coverage_icon = 2131363177;
    public static int date_of_birth_text = 2131363330;
    public static int description = 2131363412;
    /**
     * The error_ and error_view_ IDs are separate values, so error_title and error_view_title can
     * mark two different views in one hierarchy.
     */
    public static int error_action = 2131363908;
    public static int error_description = 2131363918;
    public static int error_image_view = 2131363931;
    public static int error_title = 2131363954;
    public static int error_view_sub_text = 2131363960;
    public static int error_view_title = 2131363963;
    /**
     * These faq_ IDs are view IDs, not string IDs. faq_call_assistance_textview is 2131364085,
     * while R$string.faq_call_assistance_button is 2131952985, and getString on the first throws
     * Resources.NotFoundException.
     */
    public static int faq_call_assistance_textview = 2131364085;
    public static int faq_forgot_password_textview = 2131364087;
    public static int faq_forgot_user_id_textview = 2131364088;
    public static int fingerprint_sensor = 2131364287;
    public static int forgot_user_id_linear_layout = 2131364355;
    /**
     * Three of these forgot_user_id_text_edit_ IDs share names with R$string fields but not
     * values; the last-name one is 2131364357 here and 2131953185 there.
     */
    public static int forgot_user_id_text_edit_date_of_birth = 2131364356;
    public static int forgot_user_id_text_edit_last_name = 2131364357;
    public static int forgot_user_id_text_edit_medical_record_number = 2131364358;
    public static int forgot_user_id_text_edit_select_a_region = 2131364359;
    public static int generic_business_error_container = 2131364400;
    /**
     * The gmw_ and gmw_hub_ IDs are distinct, so gmw_task_progress_bar and
     * gmw_hub_task_progress_bar name different views.
     */
    public static int gmw_button = 2131364431;
    public static int gmw_hub_description_textview = 2131364441;
    public static int gmw_hub_header_text_view = 2131364442;
    public static int gmw_hub_task_header_text_view = 2131364443;
    public static int gmw_hub_task_progress_bar = 2131364444;
    public static int gmw_item_view_group = 2131364445;
    public static int gmw_line_view = 2131364446;
    public static int gmw_task_description = 2131364456;
    public static int gmw_task_header_text_view = 2131364457;
    public static int gmw_task_progress_bar = 2131364458;
    public static int group_hub_in_complete = 2131364486;
    public static int header = 2131364533;
    public static int header_cell = 2131364545;
    public static int header_icon = 2131364551;
    public static int header_title = 2131364576;
    public static int interim_header_layout = 2131364836;
    public static int interim_sign_in_help = 2131364837;
    public static int interrupt_progress_bar = 2131364838;
    public static int iv_error = 2131364890;
    public static int kaiser_layout_main = 2131364908;
    public static int kp_logo = 2131364927;
    public static int kpwa_app_image = 2131365044;
    public static int last_name_text = 2131365067;
    public static int located_back_member_card = 2131365201;
    public static int login_container = 2131365294;
    public static int login_fragment_layout = 2131365295;
    public static int medical_record_text = 2131365461;
    /**
     * findViewById finds these member_access_blocker_ IDs only after a layout that declares them
     * has been inflated into the hierarchy being searched.
     */
    public static int member_access_blocker_description = 2131365519;
    public static int member_access_blocker_icon = 2131365520;
    public static int member_access_blocker_root = 2131365521;
    public static int member_access_blocker_subroot = 2131365522;
    public static int member_access_blocker_title = 2131365523;
    public static int not_a_member = 2131366014;
    public static int password_layout = 2131366194;
    /**
     * pem_coverage_icon and coverage_icon are different IDs, 2131366305 and 2131363177, so a
     * lookup with one will not find a view marked with the other.
     */
    public static int pem_content_coverage_group = 2131366302;
    public static int pem_content_group = 2131366303;
    public static int pem_coverage_date = 2131366304;
    public static int pem_coverage_icon = 2131366305;
    public static int pem_coverage_item_view_group = 2131366306;
    public static int pem_coverage_label = 2131366307;
    public static int pem_error_content_group = 2131366308;
    public static int pem_greeting_textview = 2131366309;
    public static int pem_item_view_group = 2131366310;
    public static int pem_medical_record_title = 2131366311;
    public static int pem_mmr_button = 2131366312;
    public static int pem_mmr_description = 2131366313;
    public static int pem_section_list = 2131366314;
    public static int play_store_image = 2131366419;
    public static int preferred_name = 2131366526;
    public static int prompt_action = 2131366652;
    public static int recyclerview_pem = 2131366801;
    public static int region_text = 2131366836;
    public static int register_view = 2131366846;
    public static int reset_password_button = 2131366908;
    public static int retrieve_user_id_button = 2131366919;
    public static int root_error_container = 2131366981;
    public static int root_kill_switch_container = 2131366985;
    public static int scrolling_container = 2131367172;
    public static int scrollview = 2131367173;
    public static int section_header_cell = 2131367256;
    public static int shimmer = 2131367379;
    /**
     * sign_in_agreement_statement, sign_in_button, sign_in_contact_us, sign_in_find_doctor,
     * sign_in_fingerprint, sign_in_help, sign_in_password_label and sign_in_remember_me also exist
     * in R$string with other values; sign_in_button is 2131367415 here and 2131955212 there.
     */
    public static int sign_in_agreement_statement = 2131367414;
    public static int sign_in_button = 2131367415;
    public static int sign_in_contact_us = 2131367416;
    public static int sign_in_contactus_layout = 2131367417;
    public static int sign_in_content = 2131367418;
    public static int sign_in_facility_locator = 2131367419;
    public static int sign_in_find_doctor = 2131367420;
    public static int sign_in_fingerprint = 2131367421;
    public static int sign_in_footer_layout = 2131367422;
    public static int sign_in_header_layout = 2131367423;
    public static int sign_in_help = 2131367424;
    public static int sign_in_help_register_layout = 2131367425;
    public static int sign_in_kp_logo = 2131367426;
    public static int sign_in_legal_info = 2131367427;
    public static int sign_in_main_layout = 2131367428;
    public static int sign_in_password = 2131367429;
    public static int sign_in_password_label = 2131367430;
    public static int sign_in_privacy_statement = 2131367431;
    public static int sign_in_remember_me = 2131367432;
    public static int sign_in_terms_and_conditions = 2131367433;
    /**
     * sign_in_user_id and sign_in_user_id_label are separate views. R$string spells its label name
     * sign_in_userid_label, without the second underscore.
     */
    public static int sign_in_user_id = 2131367435;
    public static int sign_in_user_id_label = 2131367436;
    public static int static_display_container = 2131367547;
    public static int sub_header_text_view = 2131367595;
    public static int subsection_description = 2131367628;
    public static int subsection_icon = 2131367629;
    public static int subsection_parent = 2131367630;
    public static int subsection_title = 2131367631;
    public static int title = 2131367825;
    public static int toolbar_pem = 2131367884;
    public static int urgent_alert_banner_textview = 2131368083;
    public static int welcome = 2131368280;
}
