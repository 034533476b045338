/*
 * Holds resource ids for eight layouts, the same eight names that DataBinderMapperImpl maps to
 * binding classes and tags.
 */
package org.kp.m.linkaccount;

public final class R$layout {
  public static int activity_link_account_screen=0x7f0d0081;

  public static int activity_link_account_success_screen=0x7f0d0082;

  public static int include_link_my_account_submit_footer=0x7f0d0255;

  public static int item_linked_account_header=0x7f0d040b;

  public static int item_linked_account_region=0x7f0d040c;

  public static int item_linked_account_region_browser=0x7f0d040d;

  public static int item_unlink_account_heading=0x7f0d0555;

  public static int item_unlink_account_region=0x7f0d0556;
}
