/*
 * Holds int identifiers for integer resources. Each field names an integer resource rather than
 * holding that integer itself.
 */
package org.kp.m.pharmacy;

public final class R$integer {
    public static int cart_id = 0x7f0b000a;
    public static int constraint_width_percent = 0x7f0b000c;
    public static int delete_id = 0x7f0b0012;
    public static int layout_weight_2 = 0x7f0b002b;
    public static int layout_weight_7 = 0x7f0b002c;
    public static int layout_weight_8 = 0x7f0b002d;
    public static int max_lines_1 = 0x7f0b0052;
    public static int phone_focused_max = 0x7f0b0071;
    /**
     * Read the named resource to get the length limit; the 10 in the field name is not the field's
     * value.
     */
    public static int phone_number_max_length_10 = 0x7f0b0072;
    public static int phone_number_max_length_14 = 0x7f0b0073;
    public static int text_line_spacing = 0x7f0b0078;
}
