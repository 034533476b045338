/*
 * Generated resource ids for views in this module's layouts, including the advice list, post text
 * and risk-mitigation header that GetAdviceActivity looks up.
 */
package org.kp.m.getadvice;

public final class R$id {
  public static int contact_number = 2131363118;
  public static int contact_title = 2131363123;
  public static int footer_text = 2131364336;
  public static int get_advice_Listview = 2131364402;
  public static int header_title = 2131364576;
  public static int linearLayout2 = 2131365166;
  public static int postText = 2131366512;
  public static int risk_mitigation_textview = 2131366962;
}
