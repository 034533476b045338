/*
 * Holds integer resource ids for four drawables, with one public static field for each drawable
 * name.
 */
package org.kp.m.linkaccount;

public final class R$drawable {
  public static int background_bottom_rounded_corner_white=0x7f0800d5;

  public static int background_rectangle_white_no_rounded_corners=0x7f080127;

  public static int background_top_rounded_corner_white=0x7f08015c;

  public static int ic_check_circle_illustrative=0x7f0803b1;
}
