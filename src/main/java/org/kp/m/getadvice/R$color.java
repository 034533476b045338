/*
 * Generated resource id for this module's tappable text colour.
 */
package org.kp.m.getadvice;

public final class R$color {
  public static int tappable_text_color = 2131100842;
}
