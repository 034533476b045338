/*
 * Generated resource ids for the module's strings, including the three toolbar titles chosen by
 * GetAdviceActivity.
 */
package org.kp.m.getadvice;

public final class R$string {
  public static int getadvice_by_phone = 2131953217;
  public static int getadvice_title = 2131953218;
  public static int kaiser_permanente = 2131953408;
  public static int or = 2131954690;
  public static int talk_with_doctor_title = 2131955319;
}
