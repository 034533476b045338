/*
 * Writes the view-model factory directly into the takeover date activity's field, which must be
 * visible within this package. This must run before the activity uses that field.
 */
package org.kp.m.devtools.notificationtakeoverdate.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class NotificationTakeOverDateInjector {
    public static void injectViewModelFactory(NotificationTakeOverDateActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
