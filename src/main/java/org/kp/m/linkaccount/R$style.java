/*
 * Holds integer resource ids for four text appearance styles, each field named after its style.
 */
package org.kp.m.linkaccount;

public final class R$style {
  public static int Kp_TextAppearance_LinkHeader_Value=0x7f1401fd;

  public static int Kp_TextAppearance_LinkParagraphHeader_Value=0x7f1401fe;

  public static int Kp_TextAppearance_LinkSubHeader_Value=0x7f1401ff;

  public static int Kp_TextAppearance_TextSubHeader_Value=0x7f140216;
}
