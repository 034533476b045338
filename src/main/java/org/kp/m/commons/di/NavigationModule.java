/*
 * Binds each navigation entry to the INSTANCE field of a navigator class. One shared module
 * instance serves the navigation factories, and neither method takes input or keeps state.
 */
package org.kp.m.commons.di;

import org.kp.m.commons.MedicalEmergencyNavigator;
import org.kp.m.commons.activity.GenericWebViewNavigator;
import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationModule {
    public static final NavigationModule instance = new NavigationModule();

    public final NavigationLauncher providesMedicalEmergencyActivity() {
        return MedicalEmergencyNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigationToCareGapsGenericWebview() {
        return GenericWebViewNavigator.INSTANCE;
    }
}
