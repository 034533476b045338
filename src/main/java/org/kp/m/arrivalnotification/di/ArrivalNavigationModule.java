/*
 * Holds one NavigationLauncher binding per arrival screen. Each method returns the Companion
 * object of an activity class, and the Navigate and PrivacyPolicy factories in this package read
 * these methods through INSTANCE.
 */
package org.kp.m.arrivalnotification.di;

import org.kp.m.arrivalnotification.privacystatement.PrivacyStatementInfoActivity;
import org.kp.m.arrivalnotification.view.ArrivalNotificationSetupCompleteActivity;
import org.kp.m.arrivalnotification.view.ArrivalNotificationsSetupActivity;
import org.kp.m.arrivalnotification.view.ArrivalPermissionCompletedActivity;
import org.kp.m.arrivalnotification.view.ArrivalPermissionsActivity;
import org.kp.m.navigation.di.NavigationLauncher;

public final class ArrivalNavigationModule {
    /**
     * Single shared instance. The factories call its methods through this field because the
     * methods are not static.
     */
    public static final ArrivalNavigationModule INSTANCE = new ArrivalNavigationModule();

    public final NavigationLauncher providesNavigateToArrivalPermissionCompletedScreen() {
        return ArrivalPermissionCompletedActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToArrivalPermissionsScreen() {
        return ArrivalPermissionsActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToBleSetupCompleteScreen() {
        return ArrivalNotificationSetupCompleteActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToBleSetupScreen() {
        return ArrivalNotificationsSetupActivity.Companion;
    }

    public final NavigationLauncher providesPrivacyPolicyActivity() {
        return PrivacyStatementInfoActivity.Companion;
    }
}
