/*
 * Maps four color resource names to int ids. The fields are public and not final, so each read
 * gets the current value rather than a constant inlined at compile time.
 */
package org.kp.m.medicalrecords;

public final class R$color {

    public static int kp_mmr_cell_text = 2131099991;
    public static int kp_mmr_divider = 2131099992;
    public static int kp_mmr_dolphin_gray = 2131099993;
    public static int mmr_background_headers_pretext_midnight = 2131100652;
}
