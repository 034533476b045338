/*
 * Holds int identifiers for animator resources in this package, one public static field per enter
 * or exit transition.
 */
package org.kp.m.pharmacy;

public final class R$animator {
    public static int animation_no_transition = 0x7f020000;
    public static int animation_slide_in_up = 0x7f020001;
    public static int animation_slide_out_up = 0x7f020002;
    public static int fade_in_slide_up = 0x7f020006;
    public static int fade_out_slide_down = 0x7f020007;
    public static int slide_in_up = 0x7f020027;
    public static int slide_out_up = 0x7f020028;
}
