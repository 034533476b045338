/*
 * Maps eight style resource names to int ids in public static fields that are not final.
 * MMR_HeaderTitleStyle_H6 and MMR_HeaderTitleStyle_H6_white are two styles with two values, so
 * switching between them means switching the field.
 */
package org.kp.m.medicalrecords;

public final class R$style {

    public static int Kp_TextAppearance_LinkButton = 2132017660;
    public static int MMR_AdditionalDateText = 2132017729;
    public static int MMR_Background = 2132017730;
    public static int MMR_EmptyListView = 2132017731;
    public static int MMR_HeaderTitleStyle_H6 = 2132017732;
    public static int MMR_HeaderTitleStyle_H6_white = 2132017733;
    public static int MMR_ListViewBackground = 2132017734;
    public static int mmr_body_small_text_book_blue = 2132019075;
}
