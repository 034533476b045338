/*
 * Holds one static integer identifier for an array resource, nothing more.
 */
package org.kp.m.commons;

public final class R$array {
    public R$array() {
    }

    public static int regions = 2130903065;
}
