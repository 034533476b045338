/*
 * Holds a single integer id, for the raw resource named keep.
 */
package org.kp.m.carecompanion;

public final class R$raw {
    public static int keep = 2131886107;
}
