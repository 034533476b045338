package org.kp.m.remindertotakeprovider.view;

import org.kp.m.core.di.ViewModelFactory;

public abstract class RTTLocalNotificationHubInjector {
    /**
     * Writes the activity's field directly, so it must stay visible.
     */
    public static void injectViewModelFactory(RTTLocalNotificationHubActivity activity, ViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }
}
