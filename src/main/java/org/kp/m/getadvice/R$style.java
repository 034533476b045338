/*
 * Generated resource id for the blue label text style.
 */
package org.kp.m.getadvice;

public final class R$style {
  public static int labels_kp_blue_text = 2132019061;
}
