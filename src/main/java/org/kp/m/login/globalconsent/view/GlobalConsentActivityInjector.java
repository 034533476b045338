/*
 * Writes injected values straight into a GlobalConsentActivity's fields, one field per method, so
 * those fields must be visible from this package.
 */
package org.kp.m.login.globalconsent.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class GlobalConsentActivityInjector {
    public static void injectNavigator(GlobalConsentActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

    public static void injectViewModelFactory(GlobalConsentActivity activity, ViewModelFactory2 viewModelFactory2) {
        activity.viewModelFactory = viewModelFactory2;
    }
}
