/*
 * Maps integer resource names to identifiers; each field holds an ID to look up, not the integer
 * value it names.
 */
package org.kp.m.appts;

public final class R$integer {
    public static int content_percentage = 2131427341;
    public static int content_standby_time = 2131427342;
    public static int content_standby_time_display = 2131427343;
    public static int horizontal_bias = 2131427365;
    public static int vertical_bias = 2131427449;
}
