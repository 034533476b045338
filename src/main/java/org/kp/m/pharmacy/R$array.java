/*
 * Holds int identifiers for two array resources of this package.
 */
package org.kp.m.pharmacy;

public final class R$array {
    public static int frequency_array = 0x7f03000e;
    public static int region_id_array = 0x7f030018;
}
