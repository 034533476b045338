/*
 * Generated resource id for the divider drawable used by this module.
 */
package org.kp.m.getadvice;

public final class R$drawable {
  public static int divider = 2131231328;
}
