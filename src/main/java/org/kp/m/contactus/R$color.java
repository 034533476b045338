/*
 * Holds static int color resource ids for the contact-us category and dropdown selectors, the
 * phone border and the chat text.
 */
package org.kp.m.contactus;

public final class R$color {

    public static int contact_us_category_item_selector_bkg_thrive = 2131099838;
    public static int contact_us_dropdown_selector_bkg_thrive = 2131099839;
    public static int contact_us_phone_border_common = 2131099840;
    public static int kaiser_blue = 2131099966;
    public static int kp_vv_chat_text = 2131099999;
}
