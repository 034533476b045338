/*
 * Android style resource identifiers that views and themes apply by key. The values carry no
 * meaning of their own.
 */
package org.kp.m.rxtransfer;

public final class R$style {
    public static int no_thanks_medium = 2132019077;
    public static int rxTransferProgressBarStyle = 2132019092;
    public static int rxTransferSpinnerStyle = 2132019093;
    public static int rx_transfer_edittext = 2132019094;
}
