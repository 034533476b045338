/*
 * Static helpers that write a Navigator and a ViewModelFactory2 straight into a
 * RefillReminderActivity's fields. Each call overwrites only its own field, so the calls may run
 * in either order.
 */
package org.kp.m.pharmacy.refillreminder.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class RefillReminderActivityMembersInjector {
    public static void injectNavigator(RefillReminderActivity refillReminderActivity, Navigator navigator) {
        refillReminderActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(RefillReminderActivity refillReminderActivity, ViewModelFactory2 viewModelFactory2) {
        refillReminderActivity.viewModelFactory = viewModelFactory2;
    }
}
