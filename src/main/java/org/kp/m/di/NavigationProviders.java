/*
 * Maps each destination screen to the navigation launcher object that opens it, so injected code
 * can ask for a launcher without referring to the activity class. Every method returns a static
 * object owned by the activity itself, either its companion object or a named nested launcher, so
 * repeated calls return the same object. The class is used through its INSTANCE field. Factories
 * such as the about and COVID booster ones call these methods and null-check the result.
 */
package org.kp.m.di;

import org.kp.m.appintro.view.AppIntroActivity;
import org.kp.m.dashboard.caregaps.view.CovidBoosterActivity;
import org.kp.m.dashboard.caregaps.view.InfluenzaDetailActivity;
import org.kp.m.dashboard.covidresource.view.CovidResourceListActivity;
import org.kp.m.dashboard.dynamiccaregaps.view.DynamicCareGapsDetailActivity;
import org.kp.m.dashboard.dynamiccaregaps.view.DynamicCareGapsListActivity;
import org.kp.m.dashboard.dynamiccaregaps.view.WaitTimeDetailActivity;
import org.kp.m.dashboard.notificationtakeover.view.NotificationTakeOverActivity;
import org.kp.m.dashboard.preventivecare.view.PreventiveCareListActivity;
import org.kp.m.dashboard.profilesettings.aboutkp.view.AboutAppActivity;
import org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivity;
import org.kp.m.dashboard.view.DashboardActivity;
import org.kp.m.dashboard.view.ToolTipActivity;
import org.kp.m.navigation.di.NavigationLauncher;
import org.kp.m.pharmacy.presentation.activity.QrCodeWebActivity;
import org.kp.m.splashscreen.view.SplashActivity;
import org.kp.m.virtualurgentcare.view.VirtualUrgentCareWebViewActivity;
import org.kp.m.vucproxypicker.view.VUCVideoVisitWebview;
import org.kp.m.vucproxypicker.view.VucProxyPickerActivity;

public final class NavigationProviders {

    /**
     * Shared entry point for callers. The class holds no state, so one instance is enough.
     */
    public static final NavigationProviders INSTANCE = new NavigationProviders();

    /**
     * The urgent care and video visit launchers are named factory objects nested on their
     * activities rather than companion objects.
     */
    public final NavigationLauncher providesNavigationToVirtualUrgentCareWebView() {
        return VirtualUrgentCareWebViewActivity.NavigationFactory;
    }

    public final NavigationLauncher providesNavigationToVideoVisitWebview() {
        return VUCVideoVisitWebview.VucVideoVisitNavigationFactory;
    }

    public final NavigationLauncher providesNavigationToAppIntroActivity() {
        return AppIntroActivity.AppIntroNavigator;
    }

    public final NavigationLauncher providesNavigateToAboutApp() {
        return AboutAppActivity.AboutAppNavigator;
    }

    public final NavigationLauncher providesNavigationToProxyPicker() {
        return VucProxyPickerActivity.VucProxyPickerNavigationFactory;
    }

    /**
     * Splash launch goes through the activity's own named launcher object, like the app intro and
     * about screens.
     */
    public final NavigationLauncher providesSplashActivity() {
        return SplashActivity.SplashLauncher;
    }

    /**
     * From here on, every launcher except the tool tip one is the activity's companion object,
     * which must implement NavigationLauncher for these returns to compile.
     */
    public final NavigationLauncher providesNavigationToDashboardActivity() {
        return DashboardActivity.Companion;
    }

    public final NavigationLauncher providesNotificationTakeOverActivity() {
        return NotificationTakeOverActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToProfileSettings() {
        return ProfileSettingsActivity.Companion;
    }

    /**
     * The pharmacy web view launcher comes from the pharmacy feature's QR code activity.
     */
    public final NavigationLauncher providesNavigationToPharmacyWebview() {
        return QrCodeWebActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToPreventiveCareListActivity() {
        return PreventiveCareListActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToInfluenzaDetailActivity() {
        return InfluenzaDetailActivity.Companion;
    }

    /**
     * Unlike its neighbours, the tool tip screen exposes a named launcher object.
     */
    public final NavigationLauncher providesNavigateToToolTipActivity() {
        return ToolTipActivity.ToolTipNavigator;
    }

    public final NavigationLauncher providesNavigateToDynamicCareGapsListActivity() {
        return DynamicCareGapsListActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToCovidBoosterActivity() {
        return CovidBoosterActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToWaitTimeDetailActivity() {
        return WaitTimeDetailActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToCovidResourceListActivity() {
        return CovidResourceListActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToDynamicCareGapsDetailActivity() {
        return DynamicCareGapsDetailActivity.Companion;
    }
}
