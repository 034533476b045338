/*
 * Holds raw resource IDs; read their bytes with Resources.openRawResource.
 */
package org.kp.m.dmc;

public final class R$raw {
    public static int deductible_info = 2131886095;
    public static int out_of_pocket_info = 2131886116;
}
