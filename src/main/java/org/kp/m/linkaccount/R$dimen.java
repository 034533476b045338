/*
 * Holds the integer resource id of the divider line height dimension.
 */
package org.kp.m.linkaccount;

public final class R$dimen {
  public static int divider_line_height=0x7f07011a;
}
