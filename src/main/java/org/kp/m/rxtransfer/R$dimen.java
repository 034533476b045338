/*
 * Holds one Android dimension resource identifier, which code passes to resource lookups to get a
 * size.
 */
package org.kp.m.rxtransfer;

public final class R$dimen {
    public static int layout_dimen_58 = 2131165636;
}
