/*
 * Holds one mutable integer resource id for the module name string.
 */
package org.kp.m.configuration;

public final class R$string {
    public static int configuration_module_name = 2131952499;
}
