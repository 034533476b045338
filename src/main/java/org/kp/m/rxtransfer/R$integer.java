/*
 * Android integer resource identifiers, each a lookup key and not the integer value itself.
 */
package org.kp.m.rxtransfer;

public final class R$integer {
    public static int content_percentage = 2131427341;
    public static int ems_value = 2131427349;
    public static int phone_focused_max = 2131427441;
    public static int section_weight_4 = 2131427444;
    public static int section_weight_6 = 2131427445;
}
