/*
 * Maps color resource names to integer IDs, listed alphabetically by name with values rising in
 * the same order.
 */
package org.kp.app;

public final class R$color {
    public static int background_nav_menu_item = 2131099751;
    public static int button_blue = 2131099787;
    public static int get_care_background = 2131099919;
    public static int get_care_shimmer_blue = 2131099920;
    public static int get_care_shimmer_grey = 2131099921;
    public static int get_care_title_color = 2131099922;
    public static int grey_light = 2131099949;
    public static int ic_launcher_background = 2131099956;
    public static int important_p1_alert = 2131099957;
    public static int important_p2_alert = 2131099958;
    /**
     * The two nav entries differ by exactly 1 (2131100730 and 2131100731), but gaps elsewhere,
     * such as 2131099958 to 2131100730, show that no ID can be computed from a neighbour.
     */
    public static int navSelected = 2131100730;
    public static int navUnSelected = 2131100731;
    public static int other_action_separator_color = 2131100746;
    public static int refresh_loading_color = 2131100801;
    public static int section_separator = 2131100824;
    public static int semi_transparent_blue_light = 2131100826;
    public static int separator_color = 2131100827;
    public static int transparent_deep_blue = 2131100871;
}
