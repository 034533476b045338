/*
 * Integer resource ids for this module's layouts. Seven of them are the layouts
 * DataBinderMapperImpl registers in layoutIds, while include_dual_choice and
 * include_dual_choice_card have no entry there.
 */
package org.kp.m.sharedfeatures;

public final class R$layout {
  public static int activity_shared_proxy_picker = 2131558615;

  public static int fragment_dual_choice = 2131558837;

  public static int fragment_permission_banner = 2131558871;

  public static int include_dual_choice = 2131558951;

  public static int include_dual_choice_card = 2131558953;

  public static int include_empty_textview = 2131558954;

  public static int include_shared_proxy_go_button = 2131559084;

  public static int item_share_proxy_picker = 2131559683;

  public static int permission_banner_custom_view = 2131559982;
}
