/*
 * Gives each layout name used in this package an integer identifier in a public static int field;
 * values rise in declaration order.
 */
package org.kp.m.commons;

public final class R$layout {
    public static int activity_app_feedback_form = 2131558437;
    public static int activity_app_feedback_risk_mitigation = 2131558438;
    public static int activity_app_information = 2131558439;
    public static int activity_kp_webview = 2131558524;
    public static int activity_medical_emergency = 2131558543;
    public static int activity_terms_and_conditions = 2131558620;
    public static int app_bar_main = 2131558640;
    /**
     * app_bar_main_refresh (2131558642) is a separate identifier from app_bar_main (2131558640);
     * choosing one does not select the other.
     */
    public static int app_bar_main_refresh = 2131558642;
    public static int dialog_calendar_date_picker = 2131558747;
    public static int include_error = 2131558968;
    public static int layout_loading_indicator = 2131559823;
    public static int toolbar_layout = 2131560079;
    public static int toolbar_layout_refresh = 2131560081;

    public R$layout() {
    }
}
