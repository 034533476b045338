/*
 * Holds integer resource ids for thirteen strings, one static field per string name; as in the
 * other resource holders here, the fields are not final.
 */
package org.kp.m.linkaccount;

public final class R$string {
  public static int access_label_success=0x7f130057;

  public static int done=0x7f130478;

  public static int link_acc_browser_kpwa_desc=0x7f13092e;

  public static int link_account_account_msg_desc=0x7f13092f;

  public static int link_account_account_msg_descr_area_of_care=0x7f130930;

  public static int link_account_msg_header=0x7f130931;

  public static int link_my_accounts_button_lbl=0x7f130932;

  public static int link_your_accounts=0x7f130933;

  public static int loading_label=0x7f13093a;

  public static int success_link_browser=0x7f130e54;

  public static int successfully_linked=0x7f130e57;

  public static int successfully_linked_area_of_care=0x7f130e58;

  public static int successfully_linked_msg=0x7f130e59;
}
