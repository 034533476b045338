/*
 * Holds int identifiers for color resources of the pharmacy package. Each field is a handle to
 * pass to a resource lookup, not a color value itself, so it must not be drawn or blended
 * directly.
 */
package org.kp.m.pharmacy;

public final class R$color {
    /**
     * Fields run in ascending name and value order, with this uppercase name first because
     * capitals sort before lowercase letters.
     */
    public static int KP_CLASSIC_BLUE = 0x7f060025;
    public static int action_item_divider_color = 0x7f06004f;
    public static int available_to_fill_text_color = 0x7f060061;
    public static int background_button_selection = 0x7f060062;
    public static int black_text_emphasize = 0x7f060071;
    /**
     * The fields are static but not final, so reassigning one changes the id that every later
     * reader gets.
     */
    public static int button_text_color_selection = 0x7f06008e;
    public static int delivery_type_icon_selected = 0x7f0600c6;
    public static int delivery_type_icon_unselected = 0x7f0600c7;
    public static int dolphin_mid = 0x7f0600fd;
    public static int invalid_char_popup_background_color = 0x7f06013a;
    public static int invalid_text_red = 0x7f06013c;
    public static int light_grey_text_color = 0x7f060194;
    public static int link_color = 0x7f060198;
    public static int pharmacy_header_gradient_color = 0x7f060451;
    public static int pharmacy_link_color = 0x7f060454;
    public static int plum_opaque_5 = 0x7f060459;
    public static int prescription_drug_text_color = 0x7f060465;
    public static int reminder_channel_color_selection = 0x7f060482;
    public static int risk_mitigation_text_color = 0x7f060485;
    public static int save_cost_banner_bg = 0x7f06048c;
    public static int saving_banner_btn_color = 0x7f06048d;
    public static int tappable_text_color = 0x7f0604aa;
    public static int text_graphite_mid = 0x7f0604b5;
    public static int transparent = 0x7f0604c1;
}
