/*
 * One non-final static int, so readers see its value at runtime.
 */
package org.kp.designsystem;

public final class R$color {


    public static int spacings_block_color = 2131100830;
}
