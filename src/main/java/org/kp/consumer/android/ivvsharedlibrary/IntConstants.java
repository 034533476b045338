/*
 * Holds three named int compile-time constants: first, second and third.
 */
package org.kp.consumer.android.ivvsharedlibrary;

public abstract class IntConstants {

  public static final int first = 108;
  public static final int second = 130;
  public static final int third = 134;
}
