/*
 * Resource id for the section_separator color, read as R.color.section_separator.
 */
package org.kp.m.sharedfeatures;

public final class R$color {
  public static int section_separator = 2131100824;
}
