/*
 * Static helpers that assign a view model factory and a navigator straight into fields of a
 * ComposeEpicActivity, with no null check; a later call overwrites an earlier one.
 */
package org.kp.m.messages.composeepicmessage.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class ComposeEpicActivityMembersInjector {

    public static void injectViewModelFactory(ComposeEpicActivity instance, ViewModelFactory2 viewModelFactory2) {
        instance.viewModelFactory = viewModelFactory2;
    }

    public static void injectNavigator(ComposeEpicActivity instance, Navigator navigator) {
        instance.navigationComponent = navigator;
    }
}
