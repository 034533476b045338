/*
 * Holds one static integer identifier for an XML resource, nothing more.
 */
package org.kp.m.commons;

public final class R$xml {
    public static int common_fileprovider = 2132148225;

    public R$xml() {
    }
}
