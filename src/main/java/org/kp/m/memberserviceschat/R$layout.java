/*
 * Holds named layout identifiers as static non-final ints, sorted by name with increasing values.
 * The activity_, include_ and item_ prefixes are plain naming that the class does not enforce.
 */
package org.kp.m.memberserviceschat;

public final class R$layout {
    public static int activity_chat = 2131558463;
    public static int activity_chat_proxy_picker = 2131558464;
    public static int activity_click_to_chat = 2131558466;
    public static int activity_connect_to_chat = 2131558472;
    public static int activity_disclaimer_message = 2131558485;
    public static int activity_dnp_environment_selector = 2131558486;
    public static int activity_enlarge_image_view = 2131558496;
    public static int activity_environment_selector = 2131558501;
    /**
     * The include_ names fall between activity_ and item_ only through alphabetical order. Their
     * values, from 2131559043, jump well past activity_environment_selector at 2131558501.
     */
    public static int include_next_button = 2131559043;
    public static int include_notification_preference = 2131559046;
    public static int include_push_notifications_settings_banner = 2131559065;
    public static int include_start_chat_button = 2131559089;
    public static int item_chat_agent_joined_message = 2131559167;
    /**
     * This name and item_chat_incoming_text_file_attachment spell the same word differently, so
     * every reference must copy the declared name exactly.
     */
    public static int item_chat_incoming_file_attachement_message = 2131559168;
    public static int item_chat_incoming_image_attachment_message = 2131559169;
    public static int item_chat_incoming_message = 2131559170;
    public static int item_chat_incoming_text_file_attachment = 2131559171;
    public static int item_chat_intent_question = 2131559172;
    public static int item_chat_outgoing_file_attachement = 2131559173;
    public static int item_chat_outgoing_image_attachment_message = 2131559174;
    public static int item_chat_outgoing_message = 2131559175;
    public static int item_chat_outgoing_text_file_attachement = 2131559176;
    public static int item_chat_proxy_picker = 2131559177;
    public static int item_click_to_chat_intent_option = 2131559205;
    public static int item_intent_option = 2131559422;
    public static int item_participant_type_change_event = 2131559548;
}
