/*
 * Lists the view identifiers this package refers to, one public static int per name, with no
 * methods. Values rise with declaration order, which compares names by character code, so
 * camelCase names fall among lowercase ones by their letters.
 */
package org.kp.m.commons;

public final class R$id {
    public static int accept_tnc_container = 2131362065;
    public static int activity_content_frame = 2131362149;
    public static int appInfo_webview = 2131362317;
    public static int button1 = 2131362727;
    public static int calendarView1 = 2131362760;
    public static int callButtonsLayout = 2131362770;
    public static int callNurse = 2131362773;
    public static int callTTY = 2131362774;
    public static int content_webview = 2131363139;
    public static int ctl_main = 2131363282;
    /**
     * error_content here (2131363915) differs from the R$string field of the same name
     * (2131952904); the two are not interchangeable, so the class prefix must match the kind of
     * lookup.
     */
    public static int error_content = 2131363915;
    public static int error_icon = 2131363926;
    public static int error_layout = 2131363933;
    public static int error_title = 2131363954;
    public static int expanded_title_textview = 2131364040;
    public static int feedback_text = 2131364107;
    public static int feedback_text_length = 2131364108;
    public static int form_layout = 2131364361;
    public static int hamburger_educational_tip = 2131364530;
    public static int image_view_layout = 2131364723;
    public static int invalid_character_view = 2131364844;
    public static int kaiser_image_view = 2131364907;
    public static int kp_app_bar = 2131364925;
    public static int kp_progress_loading = 2131364931;
    public static int kp_web_view = 2131364932;
    public static int kp_web_view_layout = 2131364933;
    public static int loading_indicator_frame = 2131365196;
    public static int medical_emergency_call = 2131365432;
    public static int medical_emergency_container = 2131365433;
    public static int medical_emergency_web_view = 2131365434;
    public static int message_text = 2131365624;
    public static int notice_layout = 2131366032;
    public static int notice_text = 2131366033;
    public static int progressBar = 2131366637;
    /**
     * Code-point order puts riskMitigationSymptoms (2131366959) and riskMitigationText
     * (2131366960) before risk_mitigation_container (2131366961), since M sorts below the
     * underscore.
     */
    public static int riskMitigationSymptoms = 2131366959;
    public static int riskMitigationText = 2131366960;
    public static int risk_mitigation_container = 2131366961;
    public static int static_info_display_web_view = 2131367548;
    public static int success_layout = 2131367635;
    /**
     * text0 to text3 hold consecutive values 2131367735 to 2131367738 only because their names
     * sort next to each other; nothing in the class ties them together as a set.
     */
    public static int text0 = 2131367735;
    public static int text1 = 2131367736;
    public static int text2 = 2131367737;
    public static int text3 = 2131367738;
    public static int toolbar = 2131367872;
    public static int view_switcher = 2131368205;
    public static int viewswitcher1 = 2131368219;

    public R$id() {
    }
}
