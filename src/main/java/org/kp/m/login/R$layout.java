/*
 * Holds layout resource IDs for this package. Activity.setContentView or LayoutInflater.inflate
 * turns one into a view tree, and only views in that tree can then be found by R$id lookups on it.
 */
package org.kp.m.login;

public final class R$layout {
    public static int activity_care_away = 2131558460;
    public static int activity_generic_login_error = 2131558509;
    public static int activity_kpwa_call_member_services = 2131558525;
    public static int activity_kpwa_prompt = 2131558526;
    public static int activity_login = 2131558533;
    public static int activity_login_faq = 2131558534;
    public static int activity_login_forgot_user_id = 2131558535;
    public static int activity_member_access_blocker = 2131558548;
    public static int activity_pem = 2131558573;
    public static int activity_pem_dashboard = 2131558574;
    public static int fragment_login = 2131558853;
    /**
     * For the item_pem_ layouts, inflate(id, parent, false) applies the parent's layout params
     * without attaching the view, while passing true attaches it at once.
     */
    public static int item_pem_completed_gmw = 2131559561;
    public static int item_pem_coverage = 2131559562;
    public static int item_pem_error = 2131559563;
    public static int item_pem_error_view = 2131559564;
    public static int item_pem_footer = 2131559565;
    public static int item_pem_gmw = 2131559566;
    public static int item_pem_gmw_hub = 2131559567;
    public static int item_pem_greeting = 2131559568;
    public static int item_pem_header = 2131559569;
    public static int item_pem_killswitch_denied_entitlement = 2131559570;
    public static int item_pem_loading = 2131559571;
    public static int item_pem_medical_record = 2131559572;
    public static int item_pem_shimmer = 2131559573;
    public static int item_pem_sub_header = 2131559574;
    public static int kpca_progress_layout = 2131559813;
    public static int pem_header_list_item = 2131559979;
    public static int pem_subsection_list_item = 2131559980;
    /**
     * This layout ID is not R$id.sign_in_footer_layout: pass this one to inflate and that one to
     * findViewById.
     */
    public static int sign_in_footer = 2131560061;
}
