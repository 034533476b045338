/*
 * Holds two static integer identifiers for animator resources, nothing more.
 */
package org.kp.m.commons;

public final class R$animator {
    public R$animator() {
    }

    public static int fade_in_slide_up = 2130837510;
    public static int fade_out_slide_down = 2130837511;
}
