/*
 * Integer ids for four style resources: the proxy names, spinner item, refresh theme and subheader
 * styles.
 */
package org.kp.m.carecompanion;

public final class R$style {
    public static int KP_CareCompanion_ProxyNamesBlue = 2132017566;
    public static int KP_CareCompanion_SpinnerItem = 2132017567;
    public static int KP_CareCompanion_Theme_Refresh = 2132017568;
    public static int Kp_CareCompanion_SubHeader = 2132017600;
}
