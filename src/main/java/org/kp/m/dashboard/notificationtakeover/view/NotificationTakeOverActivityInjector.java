/*
 * Writes a Navigator and a ViewModelFactory2 straight into the fields of a
 * NotificationTakeOverActivity. Each static method sets one field and does no checks.
 */
package org.kp.m.dashboard.notificationtakeover.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

/**
 * Member injection for {@link NotificationTakeOverActivity}.
 */
public abstract class NotificationTakeOverActivityInjector {

    /**
     * The assignment is direct, so the field must be accessible from this package.
     */
    public static void injectNavigator(NotificationTakeOverActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(NotificationTakeOverActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
