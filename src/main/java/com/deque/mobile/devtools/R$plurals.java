/*
 * Holds one plurals resource ID, resolved with a quantity count.
 */
package com.deque.mobile.devtools;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f110007;
}
