/*
 * Static helpers that write a Navigator and a ViewModelFactory2 straight into a
 * SetReminderFrequencyActivity's fields. Each call overwrites only its own field, so the calls may
 * run in either order.
 */
package org.kp.m.pharmacy.reminderfrequency.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class SetReminderFrequencyActivityMembersInjector {
    public static void injectNavigator(SetReminderFrequencyActivity setReminderFrequencyActivity, Navigator navigator) {
        setReminderFrequencyActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(SetReminderFrequencyActivity setReminderFrequencyActivity, ViewModelFactory2 viewModelFactory2) {
        setReminderFrequencyActivity.viewModelFactory = viewModelFactory2;
    }
}
