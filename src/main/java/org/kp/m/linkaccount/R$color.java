/*
 * Holds the integer resource id of the single color this package names.
 */
package org.kp.m.linkaccount;

public final class R$color {
  public static int kaiser_blue_link=0x7f06013f;
}
