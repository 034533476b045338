/*
 * Holds the integer resource id of the max_lines_3 integer value.
 */
package org.kp.m.linkaccount;

public final class R$integer {
  public static int max_lines_3=0x7f0b0053;
}
