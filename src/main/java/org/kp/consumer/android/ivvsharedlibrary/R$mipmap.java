/*
 * Holds four mipmap resource IDs under type byte 0x10, which are looked up the same way as
 * drawables.
 */
package org.kp.consumer.android.ivvsharedlibrary;

public final class R$mipmap {
  public static int call_end = 0x7f100001;

  public static int home = 0x7f100002;

  public static int home_selected = 0x7f100003;

  public static int ic_launcher = 0x7f100004;
}
