/*
 * Holds integer resource IDs, read with Resources.getInteger.
 */
package org.kp.m.login;

public final class R$integer {
    public static int pem_icon_xxxl = 2131427439;
    public static int pem_shimmer_alpha = 2131427440;
}
