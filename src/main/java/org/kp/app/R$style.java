/*
 * Maps style and theme names to integer IDs held in non-final static fields. Fields are ordered by
 * name in character-code order, which does not match numeric order, so a field's position in the
 * list says nothing about the relative size of its ID.
 */
package org.kp.app;

public final class R$style {
    public static int AppIntroTheme = 2132017168;
    public static int CareGapsSurveyProgressBarStyle = 2132017502;
    public static int CareTeamAddress = 2132017503;
    public static int CustomAlertDialog = 2132017522;
    public static int DashboardCardStyleFooter = 2132017525;
    public static int DashboardCardStyleHeader = 2132017526;
    public static int KpAppTheme = 2132017691;
    /**
     * Kp_Alert (2132017585) follows KpAppTheme (2132017691) because 'A' sorts before '_', yet its
     * ID is 106 lower.
     */
    public static int Kp_Alert = 2132017585;
    public static int Kp_ButtonBlue = 2132017599;
    public static int Kp_Dialog_Message = 2132017605;
    public static int Kp_Dialog_Title = 2132017606;
    public static int Kp_ErrorHeader = 2132017608;
    public static int Kp_KillSwitchDeniedEntitlementHeader = 2132017609;
    public static int Kp_MainHeader = 2132017610;
    public static int Kp_MainHeaderWithIcon = 2132017611;
    public static int Kp_SubHeader = 2132017613;
    public static int Kp_SubHeaderRightAligned = 2132017615;
    /**
     * Kp_SubHeader_Dark is 2132017614, one below Kp_SubHeaderRightAligned at 2132017615, although
     * it is declared after it.
     */
    public static int Kp_SubHeader_Dark = 2132017614;
    public static int Kp_TextAppearance_ButtonDisplay4 = 2132017617;
    public static int Kp_TextAppearance_ButtonLink_AllCaps = 2132017619;
    public static int Kp_TextAppearance_ButtonLink_BlueMild_Caps_NoBackground = 2132017620;
    public static int Kp_TextAppearance_health_assessment_text = 2132017688;
    public static int Kp_TextAppearance_schedule_health_assessment_text = 2132017689;
    public static int Kp_Transparent = 2132017690;
    public static int PreventiveCareDashboardCardFooter = 2132017896;
    public static int PreventiveCareDashboardCardHeader = 2132017897;
    public static int SettingsBadge = 2132017965;
    public static int SettingsText = 2132017967;
    public static int Theme_App_Starting = 2132018187;
    /**
     * The lowercase app_intro names come last in code-point order and have the highest IDs here,
     * 2132018900 and 2132018901.
     */
    public static int app_intro_body_book = 2132018900;
    public static int app_intro_header = 2132018901;
}
