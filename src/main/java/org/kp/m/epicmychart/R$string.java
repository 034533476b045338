/*
 * Holds the resource id of this library's name string.
 */
package org.kp.m.epicmychart;

public final class R$string {
    public static int lib_name = 2131953959;
}
