/*
 * Maps three menu resource names to integer IDs in mutable static fields.
 */
package org.kp.app;

public final class R$menu {
    public static int menu_care_gaps = 2131689476;
    public static int menu_dashboard_navigation = 2131689477;
    public static int menu_profile = 2131689483;
}
