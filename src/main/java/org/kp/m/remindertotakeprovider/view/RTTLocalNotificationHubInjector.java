/*
 * Sets the ViewModelFactory2 on an RTTLocalNotificationHubActivity by writing straight to its
 * viewModelFactory field.
 */
package org.kp.m.remindertotakeprovider.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class RTTLocalNotificationHubInjector {
    public static void injectViewModelFactory(RTTLocalNotificationHubActivity activity, ViewModelFactory2 factory) {
        activity.viewModelFactory = factory;
    }
}
