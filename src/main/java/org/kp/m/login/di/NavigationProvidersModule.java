/*
 * Maps each login-flow navigation entry point to a NavigationLauncher. Every method returns a
 * static object reference, either an INSTANCE singleton, a Companion, or a named nested object, so
 * repeated calls yield the same launcher and no state is kept. The navigation factories above
 * reach these methods through the shared INSTANCE.
 */
package org.kp.m.login.di;

import org.kp.m.login.ciam.view.FrontDoorTransparentActivity;
import org.kp.m.login.globalconsent.view.GlobalConsentActivity;
import org.kp.m.login.memberaccessblocker.view.MemberBlockerActivity;
import org.kp.m.login.paperlessprompt.view.PaperlessPromptActivity;
import org.kp.m.login.pemdashboard.view.PEMDashboardActivity;
import org.kp.m.login.presentation.activity.CareAwayActivity;
import org.kp.m.login.presentation.activity.KpwaPromptNavigator;
import org.kp.m.login.presentation.activity.LoginNavigator;
import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationProvidersModule {
    /**
     * The single access point used by the navigation factories; the class has no fields, so
     * sharing it is harmless.
     */
    public static final NavigationProvidersModule INSTANCE = new NavigationProvidersModule();

    public final NavigationLauncher providesNavigateToLogin() {
        return LoginNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigateToMemberBlockerActivity() {
        return MemberBlockerActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToPEMBlockerActivity() {
        // The PEM blocker entry point resolves to the PEM dashboard activity's companion object.
        return PEMDashboardActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToGlobalConsentPromptActivity() {
        // This launcher is GlobalConsentActivity's nested GlobalConsentNavigatorFactory object,
        // not a Companion.
        return GlobalConsentActivity.GlobalConsentNavigatorFactory;
    }

    public final NavigationLauncher providesNavigateToPaperlessPromptActivity() {
        return PaperlessPromptActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToCAFHActivity() {
        return CareAwayActivity.Companion;
    }

    public final NavigationLauncher providesFrontDoorTransparent() {
        // Resolves to the nested Navigator object on FrontDoorTransparentActivity.
        return FrontDoorTransparentActivity.Navigator;
    }

    public final NavigationLauncher providesNavigationToLaunchKpwaBlockerScreen() {
        // The KPWA blocker screen uses the KpwaPromptNavigator singleton from the presentation
        // package, not an activity companion.
        return KpwaPromptNavigator.INSTANCE;
    }
}
