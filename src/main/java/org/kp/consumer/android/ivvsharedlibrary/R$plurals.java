/*
 * Holds one plurals resource ID, type byte 0x11, which is read through Resources.getQuantityString
 * together with a count.
 */
package org.kp.consumer.android.ivvsharedlibrary;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f110007;
}
