/*
 * Static helpers that write a Navigator and a ViewModelFactory2 straight into a
 * DayFrequencyActivity's fields. Each call overwrites only its own field, so the order of the
 * calls does not matter.
 */
package org.kp.m.pharmacy.reminderfrequencyforday.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class DayFrequencyActivityMembersInjector {
    public static void injectNavigator(DayFrequencyActivity dayFrequencyActivity, Navigator navigator) {
        dayFrequencyActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(DayFrequencyActivity dayFrequencyActivity, ViewModelFactory2 viewModelFactory2) {
        dayFrequencyActivity.viewModelFactory = viewModelFactory2;
    }
}
