/*
 * Maps one integer resource name to an ID, not to the count itself.
 */
package org.kp.app;

public final class R$integer {
    public static int greeting_max_lines = 2131427363;
}
