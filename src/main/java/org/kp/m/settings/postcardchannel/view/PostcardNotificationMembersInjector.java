/*
 * Assigns an AppFlow, a Navigator and a ViewModelFactory2 straight into fields of a
 * PostcardNotificationActivity, one field per method.
 */
package org.kp.m.settings.postcardchannel.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class PostcardNotificationMembersInjector {

    public static void injectAppFlow(PostcardNotificationActivity postcardNotificationActivity, AppFlow appFlow) {
        postcardNotificationActivity.appFlow = appFlow;
    }

    /**
     * The Navigator lands in the field navigationComponent, matching the payment-method activity
     * rather than the activities that use a field named navigator.
     */
    public static void injectNavigator(PostcardNotificationActivity postcardNotificationActivity, Navigator navigator) {
        postcardNotificationActivity.navigationComponent = navigator;
    }

    public static void injectViewModelFactory(PostcardNotificationActivity postcardNotificationActivity, ViewModelFactory2 viewModelFactory2) {
        postcardNotificationActivity.viewModelFactory = viewModelFactory2;
    }
}
