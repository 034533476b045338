/*
 * Holds integer layout resource IDs. Pass them to setContentView or LayoutInflater.inflate to
 * build view trees; each int names a layout resource, not a view.
 */
package org.kp.m.dmc;

public final class R$layout {
    /**
     * Passing this ID to setContentView replaces the activity's current content view with a fresh
     * tree built from the layout.
     */
    public static int activity_email_card = 2131558494;
    public static int activity_member_card_id = 2131558549;
    public static int activity_member_checkin = 2131558550;
    public static int fragment_dmc_back_card = 2131558833;
    public static int fragment_dmc_front_card = 2131558834;
    public static int fragment_tool_tip_bottom_sheet = 2131558894;
    public static int include_check_in_error = 2131558924;
    public static int include_dmc_card_details_view = 2131558947;
    public static int include_dmc_card_error_view = 2131558948;
    public static int include_dmc_empty_textview = 2131558949;
    public static int include_member_card_detail_error_view = 2131559014;
    public static int include_member_id_card_front_details_bottom = 2131559016;
    public static int include_member_id_card_front_details_middle = 2131559017;
    public static int include_member_id_card_front_details_top = 2131559018;
    /**
     * Each inflate call with one of these IDs builds a new, independent view tree. Inflating the
     * same ID for many rows gives separate views that share no state.
     */
    public static int item_co_brand_logo = 2131559209;
    public static int item_dmc_back_card_address = 2131559251;
    public static int item_dmc_back_card_cigna_image = 2131559252;
    public static int item_dmc_back_card_contact_info = 2131559253;
    public static int item_dmc_back_card_contact_info_styled = 2131559254;
    public static int item_dmc_back_card_disclaimer = 2131559255;
    public static int item_dmc_back_card_header = 2131559256;
    public static int item_dmc_back_card_label = 2131559257;
    public static int item_dmc_back_card_payer_id = 2131559258;
    public static int item_dmc_back_card_pcp_info = 2131559259;
    public static int item_dmc_back_card_pcp_label = 2131559260;
    public static int item_dmc_back_card_phone = 2131559261;
    public static int item_dmc_back_card_web_url = 2131559262;
    public static int item_dmc_front_card_header = 2131559263;
    public static int item_dmc_front_card_label = 2131559264;
    public static int item_dmc_front_card_value = 2131559265;
    public static int item_email_card = 2131559309;
    public static int item_email_client = 2131559310;
    /**
     * The fields are public and not final, so callers read the value from the field at run time
     * rather than having it copied into their own code.
     */
    public static int item_footer_details = 2131559343;
}
