/*
 * Generated resource ids for the module's layouts: the screen, contact rows, section headers and
 * footer.
 */
package org.kp.m.getadvice;

public final class R$layout {
  public static int call_nurse_activity = 2131558682;
  public static int contact_list_row = 2131558690;
  public static int contact_list_section_header = 2131558691;
  public static int footer_layout = 2131558818;
}
