/*
 * Holds sixteen layout ids as public static non-final int fields, one per layout name, listed in
 * name order with rising values.
 */
package org.kp.designsystem;

public final class R$layout {


    public static int activity_design_home = 2131558482;


    public static int custom_snackbar_layout = 2131558716;


    /**
     * The data binding mapper's tables name the other thirteen layouts, but none of
     * fragment_buttons, fragment_recycler_view or fragment_spacings_showcasing_landing_page.
     */
    public static int fragment_buttons = 2131558827;


    public static int fragment_landing_page = 2131558852;


    public static int fragment_recycler_view = 2131558879;


    public static int fragment_spacings_showcasing_landing_page = 2131558888;


    public static int item_color = 2131559210;


    public static int item_corner_radius = 2131559222;


    public static int item_dialog = 2131559250;


    public static int item_horizontal_spacing = 2131559400;


    public static int item_line_spacing = 2131559432;


    public static int item_line_stroke_width = 2131559433;


    public static int item_page_item = 2131559545;


    public static int item_surrounding_spacing = 2131559756;


    public static int item_text_appearance = 2131559758;


    public static int item_vertical_spacing = 2131559771;
}
