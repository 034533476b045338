/*
 * Holds color resource IDs; ContextCompat.getColor turns one into an ARGB int for the context's
 * theme.
 */
package org.kp.m.login;

public final class R$color {
    public static int RED_BADGE = 2131099687;
    public static int TRANSPARENT = 2131099690;
    public static int bg_kill_switch_denied_entitlement = 2131099752;
    public static int body_text_color_primary = 2131099770;
    public static int pem_coverage_item_label = 2131100750;
}
