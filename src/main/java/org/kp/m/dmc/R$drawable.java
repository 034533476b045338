/*
 * Holds integer drawable resource IDs. Pass them to image or background setters, or to Resources
 * lookups, which resolve each ID to a Drawable.
 */
package org.kp.m.dmc;

public final class R$drawable {
    public static int dmc_card_bg = 2131231329;
    public static int dmc_flip_back = 2131231330;
    public static int dmc_flip_front = 2131231331;
    public static int dmc_icon_flip = 2131231332;
    public static int dmc_member_photo_avatar = 2131231333;
    public static int dmc_member_unsupported_placeholder_icon = 2131231334;
    public static int dmc_phone_item_pressed_thrive = 2131231335;
    public static int dmc_phone_item_selector_thrive = 2131231336;
    public static int dmc_qrcode_checkin_button_bkg_states = 2131231337;
    public static int dmc_qrcode_checkin_rounded_btn_normal = 2131231338;
    public static int dmc_share_icon = 2131231339;
    public static int dmc_share_icon_pressed = 2131231340;
    /**
     * The three tablayout_ entries are not consecutive: 2131233110, 2131233112 and 2131233114.
     * Code must never reach one of them by adding an offset to another.
     */
    public static int tablayout_indicator_background_member_card_details = 2131233110;
    public static int tablayout_indicator_normal_member_card_details = 2131233112;
    public static int tablayout_indicator_selected_member_card_details = 2131233114;
}
