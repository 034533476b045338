/*
 * Supplies the navigation launchers for the hospital stay screen and the proxy picker screen, each
 * being the Companion object of the matching activity. The factories use the single INSTANCE.
 */
package org.kp.m.carecompanion.hospitalstay.di;

import org.kp.m.carecompanion.bedsideproxypicker.view.BedsideProxyPickerActivity;
import org.kp.m.carecompanion.hospitalstay.view.HospitalStayActivity;
import org.kp.m.navigation.di.NavigationLauncher;

public final class HospitalStayNavigationModule {

    public static final HospitalStayNavigationModule INSTANCE = new HospitalStayNavigationModule();

    public final NavigationLauncher providesNavigationToHospitalStay() {
        return HospitalStayActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToProxyListScreen() {
        return BedsideProxyPickerActivity.Companion;
    }
}
