/*
 * Gives each font resource an int ID with type byte 0x09, for lookups such as Resources.getFont.
 * The fields are non-final statics read at run time, and their values skip from 0x7f090004 to
 * 0x7f090008.
 */
package org.kp.consumer.android.ivvsharedlibrary;

public final class R$font {
  public static int gotham_bold = 0x7f090000;

  public static int gotham_book = 0x7f090001;

  public static int gotham_family = 0x7f090002;

  public static int gotham_light = 0x7f090003;

  public static int gotham_medium_regular = 0x7f090004;

  public static int roboto_bold = 0x7f090008;

  public static int roboto_medium = 0x7f090009;

  public static int roboto_regular = 0x7f09000a;

  public static int sf_prodisplay_bold = 0x7f09000b;

  public static int sf_prodisplay_light = 0x7f09000c;

  public static int sf_prodisplay_semibold = 0x7f09000d;

  public static int sf_protext_regular = 0x7f09000e;
}
