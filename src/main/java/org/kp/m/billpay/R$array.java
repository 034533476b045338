/*
 * Two mutable int array resource identifiers, assigned when the class initializes.
 */
package org.kp.m.billpay;

public final class R$array {
  public static int guest_regions;
  public static int guest_regions_values;
  static
  {
    guest_regions = 2130903055;

    guest_regions_values = 2130903056;
  }
}
