/*
 * Static helpers that write the view-model factory and the navigator into the notification
 * activity's fields. Each one is a single assignment.
 */
package org.kp.m.appts.notifications.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class NotificationInjector {


    public static void injectViewModelFactory(NotificationActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(NotificationActivity activity, Navigator navigator){
        activity.navigator = navigator;
    }

}
