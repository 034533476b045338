/*
 * Injection helpers for ArrivalNotificationsSetupActivity: the two static methods assign a
 * view-model factory and a navigator directly to the activity's fields, in either order,
 * overwriting any earlier value.
 */
package org.kp.m.arrivalnotification.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class ArrivalNotificationsSetupActivityInjector {
    public static void injectViewModelFactory(ArrivalNotificationsSetupActivity arrivalNotificationsSetupActivity, ViewModelFactory2 viewModelFactory2) {
        arrivalNotificationsSetupActivity.viewModelFactory = viewModelFactory2;
    }

    public static void injectNavigation(ArrivalNotificationsSetupActivity arrivalNotificationsSetupActivity, Navigator navigator) {
        arrivalNotificationsSetupActivity.navigation = navigator;
    }
}
