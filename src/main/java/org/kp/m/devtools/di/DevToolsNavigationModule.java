/*
 * Maps each dev tools destination to the NavigationLauncher that opens it, so the per-screen
 * factories can fetch launchers through one shared module instance. Each method returns an object
 * already held by the target. Ten of the fourteen return the activity's Kotlin Companion, the
 * all-tools and feature flag screens use named static launchers, and the user and environment
 * pickers use INSTANCE navigators. Nothing is created here; each call reads a static field of the
 * target class.
 */
package org.kp.m.devtools.di;

import org.kp.m.devtools.EnvironmentPickerNavigator;
import org.kp.m.devtools.UserPickerNavigator;
import org.kp.m.devtools.alltools.view.AllDevToolsActivity;
import org.kp.m.devtools.apilog.all.view.ApiLogActivity;
import org.kp.m.devtools.apilog.detail.view.ApiLogDetailsActivity;
import org.kp.m.devtools.appflow.view.AppFlowActivity;
import org.kp.m.devtools.crashlog.view.CrashLogActivity;
import org.kp.m.devtools.devicelog.view.DeviceLogActivity;
import org.kp.m.devtools.featureflagtoggle.view.FeatureFlagToggleActivity;
import org.kp.m.devtools.logs.view.LogsActivity;
import org.kp.m.devtools.notificationtakeoverdate.view.NotificationTakeOverDateActivity;
import org.kp.m.devtools.sessiontimeout.view.SessionTimeoutActivity;
import org.kp.m.devtools.wayfinding.view.WayfindingConfigActivity;
import org.kp.m.devtools.webtools.view.WebToolsActivity;
import org.kp.m.navigation.di.NavigationLauncher;

public final class DevToolsNavigationModule {
    /**
     * Shared instance read by the factories, such as AllDevToolsNavigationFactory and
     * CrashLogSelectorFactory, instead of each creating its own module.
     */
    public static final DevToolsNavigationModule instance = new DevToolsNavigationModule();

    public final NavigationLauncher providesCrashLogSelector() {
        return CrashLogActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToAllDevTools() {
        return AllDevToolsActivity.NAVIGATOR;
    }

    public final NavigationLauncher provideNavigateToTestUserSelector() {
        return UserPickerNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigateToEnvironmentSelector() {
        return EnvironmentPickerNavigator.INSTANCE;
    }

    /**
     * Opens ApiLogActivity, as distinct from providesNavigateToApiLogDetailsScreen below, which
     * targets ApiLogDetailsActivity.
     */
    public final NavigationLauncher providesNavigateToApiLog() {
        return ApiLogActivity.Companion;
    }

    /**
     * Returns the launcher of the API log details screen.
     */
    public final NavigationLauncher providesNavigateToApiLogDetailsScreen() {
        return ApiLogDetailsActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToAppFlowScriptSelector() {
        return AppFlowActivity.Companion;
    }

    public final NavigationLauncher providesNotificationTakeOverDateScreen() {
        return NotificationTakeOverDateActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToWebViewTools() {
        return WebToolsActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToWayfindingConfigScreen() {
        return WayfindingConfigActivity.Companion;
    }

    /**
     * The name says details screen, but the launcher returned belongs to DeviceLogActivity.
     */
    public final NavigationLauncher providesNavigateToDeviceLogDetailsScreen() {
        return DeviceLogActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToFeatureFlagToggle() {
        return FeatureFlagToggleActivity.FeatureFlagToggleNavigator;
    }

    public final NavigationLauncher providesNavigateToLogsScreen() {
        return LogsActivity.Companion;
    }

    /**
     * Session settings map to SessionTimeoutActivity, so a caller that needs the session timeout
     * screen uses this method.
     */
    public final NavigationLauncher providesNavigationToSessionSettings() {
        return SessionTimeoutActivity.Companion;
    }
}
