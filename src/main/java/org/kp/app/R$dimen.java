/*
 * Maps dimension resource names to integer IDs in non-final static fields, so code that reads them
 * gets the current field value at run time rather than a value inlined at compile time. Names are
 * in alphabetical order and the values increase with them.
 */
package org.kp.app;

public final class R$dimen {
    public static int alert_right_arrow_vertical_spacing = 2131165274;
    /**
     * Holds an ID, not the alpha amount itself: 2131165284 has to be looked up to get the value
     * the name describes.
     */
    public static int appointment_itinerary_separator_alpha_value = 2131165284;
    public static int appointment_itinerary_separator_height = 2131165285;
    public static int appointment_type_icon_size = 2131165286;
    public static int badge_text_size = 2131165296;
    public static int care_team_top_margin_of_view_all_button = 2131165317;
    public static int custom_alert_dialog_button_horizontal_spacing = 2131165346;
    public static int custom_alert_dialog_button_min_height = 2131165347;
    public static int custom_alert_dialog_corner_radius = 2131165348;
    public static int custom_alert_dialog_elevation = 2131165349;
    public static int dashboard_card_sub_header_padding_adjusted = 2131165351;
    public static int divider_view_width = 2131165467;
    /**
     * The dynamic_care_gaps entries run consecutively from 2131165478 to 2131165484, seven IDs
     * with no gaps between them.
     */
    public static int dynamic_care_gaps_bottom_margin = 2131165478;
    public static int dynamic_care_gaps_error_state_margin_bottom = 2131165479;
    public static int dynamic_care_gaps_footer_height = 2131165480;
    public static int dynamic_care_gaps_header_state_margin_top = 2131165481;
    public static int dynamic_care_gaps_loader_size = 2131165482;
    public static int dynamic_care_gaps_permission_hub_margin_top = 2131165483;
    public static int dynamic_care_gaps_small_text_single_line_height = 2131165484;
    public static int flushot_image_gap = 2131165504;
    public static int get_care_background_corner = 2131165506;
    public static int get_care_container_height = 2131165507;
    public static int get_care_icon_height = 2131165508;
    public static int get_care_icon_width = 2131165509;
    public static int get_care_shimmer_big = 2131165510;
    public static int get_care_shimmer_medium = 2131165511;
    public static int get_care_shimmer_small = 2131165512;
    public static int get_care_shimmer_vertical_spacing = 2131165513;
    /**
     * Like the other entries, guide_percentage_25 and guide_percentage_75 store IDs (2131165528
     * and 2131165529), so the 25 and 75 in their names are not the field values.
     */
    public static int guide_percentage_25 = 2131165528;
    public static int guide_percentage_75 = 2131165529;
    public static int header_baseline = 2131165531;
    public static int health_assessment_background_radius = 2131165532;
    public static int home_item_min_height = 2131165541;
    public static int home_section_image = 2131165542;
    /**
     * mtrl_badge_text_size sits at 2131166130, far from its alphabetical neighbours 2131165542 and
     * 2131166327, so neighbouring names do not imply neighbouring IDs.
     */
    public static int mtrl_badge_text_size = 2131166130;
    public static int next_available_appointment_right_arrow_margin = 2131166327;
    public static int next_available_appointment_type_start_margin = 2131166328;
    public static int offprem_caregap_list_footer_height = 2131166351;
    public static int other_action_separator_height = 2131166352;
    public static int profile_badge_text_size = 2131166381;
    public static int proxy_label_round_edge = 2131166387;
    public static int proxy_name_padding = 2131166388;
    public static int separator_height = 2131166412;
    public static int settings_badge_width = 2131166414;
    public static int settings_item_separator_height = 2131166415;
    public static int settings_padding_separator_height = 2131166416;
    public static int settings_section_separator_height = 2131166417;
    public static int settings_signout_button_height = 2131166418;
    public static int surgical_procedure_item_icon_height = 2131166440;
    public static int surgical_procedure_item_icon_width = 2131166441;
    /**
     * swipe_refresh_indicator_position_end_offset is an ID like the rest; 2131166442 is not a
     * pixel offset to add to a position.
     */
    public static int swipe_refresh_indicator_position_end_offset = 2131166442;
    public static int tool_tip_popup_window_width = 2131166488;
    public static int urgent_care_warning_icon_height = 2131166502;
    public static int urgent_care_warning_icon_width = 2131166503;
    public static int view_all_care_team_padding = 2131166508;
    public static int view_next_available_appointment_label_margin = 2131166509;
    /**
     * Nothing in these declarations prevents writes, so reassigning any field at run time changes
     * what every later reader gets.
     */
    public static int warning_message_link_spacing = 2131166511;
}
