/*
 * Static injectors that assign an AppFlow, a Navigator and a ViewModelFactory2 directly to a
 * PreferenceActivity's fields, one field per method. They do no null check, so a null argument
 * leaves that field null.
 */
package org.kp.m.settings.securemessagechannel.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class PreferenceActivityInjector {
    public static void injectAppFlow(PreferenceActivity preferenceActivity, AppFlow appFlow) {
        preferenceActivity.appFlow = appFlow;
    }

    public static void injectNavigator(PreferenceActivity preferenceActivity, Navigator navigator) {
        preferenceActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(PreferenceActivity preferenceActivity, ViewModelFactory2 viewModelFactory2) {
        preferenceActivity.viewModelFactory = viewModelFactory2;
    }
}
