/*
 * Holds the resource id of the analytics module's name string.
 */
package org.kp.m.analytics;

public final class R$string {
  public static int analytics_module_name = 2131951941;
}
