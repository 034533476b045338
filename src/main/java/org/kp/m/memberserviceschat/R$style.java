/*
 * Holds three named style identifiers as static, non-final int fields.
 */
package org.kp.m.memberserviceschat;

public final class R$style {
    public static int KP_Activity_Theme_RefreshPebble = 2132017564;
    public static int body_book_white = 2132018919;
    public static int body_small_text_book_white = 2132018931;
}
