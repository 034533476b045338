/*
 * Holds static int view ids for the contact-us screens: category and phone rows, the
 * chat-with-member-services block (header, timing, indicator, dividers, chevron, unread text), the
 * region spinner and the hours text. ActivityContactUsBindingImpl puts several of these in
 * sViewsWithIds to find views that have ids but no bound expressions.
 */
package org.kp.m.contactus;

public final class R$id {

    /**
     * ActivityContactUsBindingImpl maps category_parent to binding slot 14, which becomes the
     * categoryParent field.
     */
    public static int category_parent = 2131362826;
    public static int category_text = 2131362829;
    /**
     * The chevron id uses the singular chat_with_member_service prefix, unlike most of its
     * siblings; sViewsWithIds refers to it by this exact name.
     */
    public static int chat_with_member_service_chevron_imageview = 2131362876;
    public static int chat_with_member_service_image = 2131362877;
    public static int chat_with_member_services_bottom_divider = 2131362878;
    public static int chat_with_member_services_end_divider = 2131362879;
    public static int chat_with_member_services_filler = 2131362880;
    public static int chat_with_member_services_header_text_view = 2131362881;
    public static int chat_with_member_services_indicator = 2131362882;
    public static int chat_with_member_services_timing_text_view = 2131362883;
    public static int chat_with_member_services_top_divider = 2131362884;
    public static int chat_with_member_services_unread_message_text_view = 2131362885;
    /**
     * The binding maps the region spinner id to slot 8, which becomes contSpRegion.
     */
    public static int cont_SpRegion = 2131363091;
    public static int hours_text = 2131364669;
    public static int member_service_contact_us_view = 2131365560;
    public static int phone_label = 2131366368;
    public static int phone_parent = 2131366387;
    public static int phone_text = 2131366388;
    public static int sub_divider_bottom_border = 2131367590;
    public static int sub_divider_top_border = 2131367592;
    public static int text1 = 2131367736;
}
