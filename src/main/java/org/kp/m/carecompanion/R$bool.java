/*
 * Integer ids for nine Branding_ boolean resources. The fields are static but not final, so each
 * use reads the field's current value rather than a constant fixed at compile time.
 */
package org.kp.m.carecompanion;

public final class R$bool {
    public static int Branding_Disable_Secondary_Login = 2131034112;
    public static int Branding_Enable_App_Preferences = 2131034114;
    public static int Branding_Enable_Idle_Timer = 2131034115;
    public static int Branding_Enable_Logout_Button = 2131034116;
    public static int Branding_Load_Homepage_Menus = 2131034118;
    public static int Branding_Suppress_Homepage_Onboarding = 2131034124;
    public static int Branding_Turn_Off_Mobile_App_Review_Card = 2131034125;
    public static int Branding_Turn_Off_Todo_Theme = 2131034126;
    public static int Branding_Use_New_Homepage = 2131034127;
}
