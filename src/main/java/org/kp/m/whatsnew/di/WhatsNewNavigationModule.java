package org.kp.m.whatsnew.di;

import org.kp.m.navigation.di.NavigationLauncher;
import org.kp.m.whatsnew.view.WhatsNewActivity;

/**
 * Supplies the {@link NavigationLauncher} declared by {@link WhatsNewActivity}.
 */
public final class WhatsNewNavigationModule {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final WhatsNewNavigationModule INSTANCE = new WhatsNewNavigationModule();

    /**
     * Provides the {@link NavigationLauncher} instance that is responsible for
     * managing the navigation flow along {@link WhatsNewActivity}.
     */
    public final NavigationLauncher providesNavigateToWhatsNewScreen() {
        // Returns the activity's companion launcher, so every call yields the same object.
        return WhatsNewActivity.Companion;
    }
}
