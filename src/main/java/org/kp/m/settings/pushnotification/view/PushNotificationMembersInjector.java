/*
 * Assigns an AppFlow, a Navigator and a ViewModelFactory2 straight into fields of a
 * PushNotificationActivity. Each method performs a single unchecked field write.
 */
package org.kp.m.settings.pushnotification.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class PushNotificationMembersInjector {

    public static void injectAppFlow(PushNotificationActivity pushNotificationActivity, AppFlow appFlow) {
        pushNotificationActivity.appFlow = appFlow;
    }

    /**
     * Uses the field name navigator, not navigationComponent.
     */
    public static void injectNavigator(PushNotificationActivity pushNotificationActivity, Navigator navigator) {
        pushNotificationActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(PushNotificationActivity pushNotificationActivity, ViewModelFactory2 viewModelFactory2) {
        pushNotificationActivity.viewModelFactory = viewModelFactory2;
    }
}
