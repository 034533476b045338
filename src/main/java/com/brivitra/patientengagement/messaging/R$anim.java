/*
 * Maps 41 names to distinct int values held in public static fields, for other code to look up by
 * name; nothing here computes or reads anything. The fields are declared in name order, and their
 * values rise with that order from 2130771968 to 2130772039. The fields are not final, so they are
 * not compile-time constants: other classes read the current value at run time instead of having
 * it copied in, and any assignment changes the value every reader sees.
 */
package com.brivitra.patientengagement.messaging;

public final class R$anim
{

    /**
     * The first twelve values run without a break, from 2130771968 through 2130771979, so each one
     * is the previous value plus one.
     */
    public static int abc_fade_in = 2130771968;
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;
    /**
     * Six values, 2130771980 through 2130771985, are skipped before this field, and no name in
     * this class holds them.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130771988;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;
    public static int design_bottom_sheet_slide_in = 2130771998;
    public static int design_bottom_sheet_slide_out = 2130771999;
    public static int design_snackbar_in = 2130772000;
    public static int design_snackbar_out = 2130772001;
    public static int fragment_fast_out_extra_slow_in = 2130772003;
    public static int linear_indeterminate_line1_head_interpolator = 2130772006;
    public static int linear_indeterminate_line1_tail_interpolator = 2130772007;
    public static int linear_indeterminate_line2_head_interpolator = 2130772008;
    public static int linear_indeterminate_line2_tail_interpolator = 2130772009;
    /**
     * From here the values grow by uneven steps: six are skipped before this field and seven
     * before the last one.
     */
    public static int mtrl_bottom_sheet_slide_in = 2130772016;
    public static int mtrl_bottom_sheet_slide_out = 2130772017;
    public static int mtrl_card_lowers_interpolator = 2130772018;
    public static int wp_appear = 2130772025;
    public static int wp_bounce_overshoot_interpolator = 2130772027;
    public static int wp_disappear = 2130772029;
    public static int wp_down_in = 2130772031;
    public static int wp_list_layout_bottom_controller = 2130772039;


    /**
     * No instance fields are declared, so an instance carries nothing and the fields are reached
     * through the class itself.
     */
    public R$anim()
    {
    }
}
