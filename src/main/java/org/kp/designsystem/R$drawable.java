/*
 * One non-final static int id, for the snack bar background.
 */
package org.kp.designsystem;

public final class R$drawable {


    public static int snack_bar_background = 2131233070;
}
