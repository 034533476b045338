/*
 * Holds integer ids for boolean resources; each field's value identifies a resource rather than
 * the boolean itself, so it must be resolved before use.
 */
package com.brivitra.patientengagement.happeningsoon;

public final class R$bool {
    public static int abc_action_bar_embed_tabs = 2131034128;
    public static int abc_config_actionMenuItemAllCaps = 2131034129;
    public static int config_materialPreferenceIconSpaceReserved = 2131034132;
    public static int mtrl_btn_textappearance_all_caps = 2131034138;
    public static int wp_is_right_to_left = 2131034140;

    public R$bool() {
    }
}
