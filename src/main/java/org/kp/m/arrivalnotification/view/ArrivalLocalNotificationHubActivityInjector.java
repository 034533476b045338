/*
 * Dependency-injection helpers for ArrivalLocalNotificationHubActivity. Each static method writes
 * one dependency, either the view-model factory or the navigator, straight into the activity's
 * field, so the activity must exist before either is called.
 */
package org.kp.m.arrivalnotification.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class ArrivalLocalNotificationHubActivityInjector {
    public static void injectViewModelFactory(ArrivalLocalNotificationHubActivity arrivalLocalNotificationHubActivity, ViewModelFactory2 viewModelFactory2) {
        arrivalLocalNotificationHubActivity.viewModelFactory = viewModelFactory2;
    }

    public static void injectNavigation(ArrivalLocalNotificationHubActivity arrivalLocalNotificationHubActivity, Navigator navigator) {
        arrivalLocalNotificationHubActivity.navigation = navigator;
    }
}
