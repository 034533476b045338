/*
 * Maps each GMW screen to the NavigationLauncher used to start it, returning the launcher object
 * declared on that activity class. One shared instance serves all calls, and the methods hold no
 * state.
 */
package org.kp.m.gmw.di;

import org.kp.m.gmw.view.GMWProfileSetUpActivity;
import org.kp.m.gmw.view.GmwHarringtonHealthWebViewActivity;
import org.kp.m.gmw.view.GmwHealthNeedsActivity;
import org.kp.m.gmw.view.GmwHubProfileSetUpActivity;
import org.kp.m.gmw.view.GmwPcdAutoEnabledActivity;
import org.kp.m.navigation.di.NavigationLauncher;

public final class GmwNavigationModule {
    public static final GmwNavigationModule instance = new GmwNavigationModule();

    public final NavigationLauncher providesNavigateToGMWHubProfileSetUpActivity() {
        return GmwHubProfileSetUpActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToGMWPcdAutoEnabledActivity() {
        // Unlike the other methods, this one returns the named object GmwPcdNavigator rather than
        // a companion.
        return GmwPcdAutoEnabledActivity.GmwPcdNavigator;
    }

    public final NavigationLauncher providesNavigateToGMWHealthNeedsActivity() {
        return GmwHealthNeedsActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToGmwHarrigntonHealthWebViewActivity() {
        return GmwHarringtonHealthWebViewActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToGMWProfileSetUpActivity() {
        return GMWProfileSetUpActivity.Companion;
    }
}
