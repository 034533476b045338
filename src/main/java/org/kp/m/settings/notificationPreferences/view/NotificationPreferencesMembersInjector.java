/*
 * Assigns a Navigator and a ViewModelFactory2 straight into fields of a
 * NotificationPreferencesActivity. Unlike several sibling injectors, this one sets no AppFlow.
 */
package org.kp.m.settings.notificationPreferences.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class NotificationPreferencesMembersInjector {

    /**
     * Stores the navigator in the field named navigator, and that field must be non-private.
     */
    public static void injectNavigator(NotificationPreferencesActivity notificationPreferencesActivity, Navigator navigator) {
        notificationPreferencesActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(NotificationPreferencesActivity notificationPreferencesActivity, ViewModelFactory2 viewModelFactory2) {
        notificationPreferencesActivity.viewModelFactory = viewModelFactory2;
    }
}
