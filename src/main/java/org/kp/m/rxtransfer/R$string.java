/*
 * Holds one Android string resource identifier, a lookup key rather than the text itself.
 */
package org.kp.m.rxtransfer;

public final class R$string {
    public static int back_button = 2131952272;
}
