/*
 * Maps layout resource names to int ids used to inflate views. Each name has its own value, and
 * names that look alike, such as the item_mmr_ and mmr_item_ forms, are still separate layouts.
 * The fields are public static and not final, so any assignment changes which layout a later
 * inflate loads.
 */
package org.kp.m.medicalrecords;

public final class R$layout {

    public static int activity_immunization = 2131558519;
    public static int activity_medical_record_items = 2131558545;
    public static int activity_medical_record_proxy_list = 2131558546;
    public static int activity_mmr_items = 2131558556;
    public static int activity_past_visit_proxy_picker = 2131558571;
    public static int activity_romi_items = 2131558602;
    public static int activity_vaccination_record = 2131558628;
    public static int fragment_medical_record_items_list = 2131558857;
    public static int fragment_medical_record_proxy_list = 2131558858;
    public static int fragment_privacy_sheet = 2131558875;
    /**
     * The empty item layouts exist as two entries, one for immunization and one for mmr, each with
     * its own id.
     */
    public static int item_empty_immunization_item = 2131559311;
    public static int item_empty_mmr_item = 2131559312;
    public static int item_immunization_item = 2131559413;
    public static int item_immunization_loading = 2131559414;
    public static int item_medical_information_request = 2131559447;
    /**
     * item_mmr_allergry_row must be referenced with exactly this spelling, because the field name
     * has to agree with the layout resource name.
     */
    public static int item_mmr_allergry_row = 2131559474;
    public static int item_mmr_denied_entitlement = 2131559475;
    public static int item_mmr_deprecated = 2131559476;
    public static int item_mmr_details_error = 2131559477;
    /**
     * item_mmr_health_care_reminders_row and mmr_item_health_care_reminders_row, the last entry,
     * hold different values, so they load different layouts.
     */
    public static int item_mmr_health_care_reminders_row = 2131559478;
    public static int item_mmr_health_condition_row = 2131559479;
    /**
     * item_mmr_loading and item_mmr_loading_state are likewise two layouts.
     */
    public static int item_mmr_loading = 2131559480;
    public static int item_mmr_loading_state = 2131559481;
    public static int item_my_medical_record_info = 2131559489;
    public static int item_my_medical_record_section_header = 2131559490;
    public static int item_mychart_divider = 2131559491;
    public static int item_mychart_medical_record_details = 2131559492;
    public static int item_mychart_medical_record_header = 2131559493;
    public static int item_pvi_proxy = 2131559618;
    public static int item_pvi_proxy_subheader = 2131559619;
    public static int item_restricted_header = 2131559633;
    public static int item_romi_info = 2131559642;
    public static int item_romi_loading = 2131559643;
    public static int item_romi_section_header = 2131559644;
    public static int item_subscriber_proxy = 2131559751;
    public static int item_three_tier_choice_plan = 2131559760;
    public static int item_vaccination_error = 2131559767;
    public static int item_vaccination_record_details = 2131559768;
    public static int item_vaccination_record_loading = 2131559769;
    public static int item_vaccination_user_detail = 2131559770;
    /**
     * mmr_activity_mmritem and mmr_activity_mmritem_row are two layouts with two values.
     */
    public static int mmr_activity_mmritem = 2131559876;
    public static int mmr_activity_mmritem_row = 2131559877;
    public static int mmr_immunization_additional_date = 2131559878;
    public static int mmr_immunization_row = 2131559879;
    public static int mmr_item_generic_row = 2131559880;
    public static int mmr_item_health_care_reminders_row = 2131559881;
}
