package org.kp.m.contactus.di;

import org.kp.m.contactus.info.view.ContactUsNavigator;
import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationModule {
    public static final NavigationModule INSTANCE = new NavigationModule();

    /**
     * Returns the static ContactUsNavigator.INSTANCE on every call; nothing is created here.
     */
    public final NavigationLauncher providesNavigateToContactUs() {
        return ContactUsNavigator.INSTANCE;
    }
}
