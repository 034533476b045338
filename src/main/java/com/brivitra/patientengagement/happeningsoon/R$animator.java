/*
 * Maps named animator resources to integer ids, with one public static int per resource, in the
 * same pattern as the animation table: callers read a field and hand its value to code that loads
 * the resource.
 */
package com.brivitra.patientengagement.happeningsoon;

/**
 * These fields are non-final, so they cannot serve as switch case labels and can be reassigned at
 * runtime.
 */
public final class R$animator {
    public static int design_appbar_state_list_animator = 2130837507;
    public static int design_fab_hide_motion_spec = 2130837508;
    public static int design_fab_show_motion_spec = 2130837509;
    /**
     * The ids jump from 2130837509 to 2130837512 here, so the values do not form a gap-free run.
     */
    public static int fragment_close_enter = 2130837512;
    public static int fragment_close_exit = 2130837513;
    public static int fragment_fade_enter = 2130837514;
    public static int fragment_fade_exit = 2130837515;
    public static int fragment_open_enter = 2130837516;
    public static int fragment_open_exit = 2130837517;
    public static int m3_btn_elevated_btn_state_list_anim = 2130837519;
    public static int m3_btn_state_list_anim = 2130837520;
    public static int m3_card_elevated_state_list_anim = 2130837521;
    public static int m3_card_state_list_anim = 2130837522;
    public static int m3_chip_state_list_anim = 2130837523;
    public static int m3_elevated_chip_state_list_anim = 2130837524;
    /**
     * There is another gap here: 2130837524 is followed by 2130837527.
     */
    public static int m3_extended_fab_hide_motion_spec = 2130837527;
    public static int m3_extended_fab_show_motion_spec = 2130837528;
    public static int m3_extended_fab_state_list_animator = 2130837529;
    public static int mtrl_btn_state_list_anim = 2130837530;
    public static int mtrl_btn_unelevated_state_list_anim = 2130837531;
    public static int mtrl_card_state_list_anim = 2130837532;
    public static int mtrl_chip_state_list_anim = 2130837533;
    public static int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837534;
    public static int mtrl_extended_fab_change_size_expand_motion_spec = 2130837535;
    public static int mtrl_extended_fab_hide_motion_spec = 2130837536;
    public static int mtrl_extended_fab_show_motion_spec = 2130837537;
    public static int mtrl_extended_fab_state_list_animator = 2130837538;
    public static int mtrl_fab_hide_motion_spec = 2130837539;
    public static int mtrl_fab_show_motion_spec = 2130837540;
    public static int mtrl_fab_transformation_sheet_collapse_spec = 2130837541;
    public static int mtrl_fab_transformation_sheet_expand_spec = 2130837542;

    /**
     * The constructor is empty, because all data lives in the static fields.
     */
    public R$animator() {
    }
}
