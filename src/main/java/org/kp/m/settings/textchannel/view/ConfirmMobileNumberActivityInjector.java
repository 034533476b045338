/*
 * Static injectors that store a Navigator and a ViewModelFactory2 directly in a
 * ConfirmMobileNumberActivity's fields; each call overwrites its field, including with null.
 */
package org.kp.m.settings.textchannel.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class ConfirmMobileNumberActivityInjector {
    public static void injectNavigator(ConfirmMobileNumberActivity confirmMobileNumberActivity, Navigator navigator) {
        confirmMobileNumberActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(ConfirmMobileNumberActivity confirmMobileNumberActivity, ViewModelFactory2 viewModelFactory2) {
        confirmMobileNumberActivity.viewModelFactory = viewModelFactory2;
    }
}
