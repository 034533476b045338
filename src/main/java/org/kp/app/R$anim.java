/*
 * Maps animation names to integer resource IDs in mutable static fields; because none is final, a
 * read is not a constant expression and cannot be a switch case label.
 */
package org.kp.app;

public final class R$anim {
    public static int animation_greeting = 2130771980;
    public static int animation_layout_greeting = 2130771981;
    public static int animation_slide_in_left = 2130771982;
    public static int animation_slide_in_right = 2130771983;
    public static int animation_slide_out_left = 2130771984;
    public static int animation_slide_out_right = 2130771985;
    public static int fade_pop_in = 2130772002;
    public static int item_animation_from_bottom = 2130772004;
    public static int layout_animation_from_bottom = 2130772005;
}
