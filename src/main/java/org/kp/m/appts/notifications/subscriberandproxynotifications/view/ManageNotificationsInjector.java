/*
 * Static helpers that assign the view-model factory and the navigator into the
 * manage-notifications activity's fields, so its dependencies can be filled from outside the
 * class.
 */
package org.kp.m.appts.notifications.subscriberandproxynotifications.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class ManageNotificationsInjector {

    public static void injectViewModelFactory(ManageNotificationsActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(ManageNotificationsActivity activity, Navigator navigator){
        activity.navigator = navigator;
    }
}
