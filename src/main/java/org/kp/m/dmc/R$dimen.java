/*
 * Holds integer dimension resource IDs. Pass them to Resources.getDimension or
 * getDimensionPixelSize to get sizes, because each int is an identifier, not a measurement.
 */
package org.kp.m.dmc;

public final class R$dimen {
    public static int divider_height = 2131165464;
    public static int landscape_member_photo_height = 2131165616;
    public static int landscape_member_photo_width = 2131165617;
    public static int negative_xs_layout_size = 2131166322;
    public static int portrait_member_photo_height = 2131166371;
    public static int portrait_member_photo_width = 2131166372;
    public static int xxs_layout_size = 2131166760;
}
