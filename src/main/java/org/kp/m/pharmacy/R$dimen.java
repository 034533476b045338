/*
 * Holds int identifiers for dimension resources. A field only names a dimension; the size in
 * pixels comes from resolving it against the current display.
 */
package org.kp.m.pharmacy;

public final class R$dimen {
    /**
     * Like every field here, this is a mutable static int, so code that copied the value keeps the
     * old id if the field is later reassigned.
     */
    public static int bottom_entry_icon_size = 0x7f070071;
    public static int checkout_elevation_actionbar = 0x7f070089;
    public static int checkout_toolbar_height = 0x7f07008a;
    public static int chevron_height = 0x7f07008b;
    public static int chevron_width = 0x7f07008c;
    public static int chipview_horizontal_padding = 0x7f07008d;
    public static int close_icon_height = 0x7f070090;
    public static int close_icon_width = 0x7f070091;
    public static int delivery_address_vertical_padding = 0x7f0700af;
    public static int delivery_options_indicator_height = 0x7f0700b0;
    public static int divider_height_3 = 0x7f070119;
    public static int drug_image_width_l = 0x7f070123;
    public static int drug_image_width_xl = 0x7f070124;
    public static int edit_address_icon_padding = 0x7f07012d;
    public static int error_content_translation_y = 0x7f070133;
    /**
     * Despite the percentage in its name, this field is an int id like the others, not a
     * percentage value.
     */
    public static int guide_percentage_20 = 0x7f070157;
    public static int line_spacing_4 = 0x7f0701d2;
    public static int line_spacing_5 = 0x7f0701d3;
    public static int map_fragment_height = 0x7f070344;
    public static int medication_drug_image_height = 0x7f070388;
    public static int medication_drug_image_width = 0x7f070389;
    public static int pharmacy_search_edit_text_height = 0x7f07049a;
    public static int reminder_button_height = 0x7f0704bb;
    public static int rounded_button_height = 0x7f0704c3;
    public static int vertical_spacing_12 = 0x7f07052b;
}
