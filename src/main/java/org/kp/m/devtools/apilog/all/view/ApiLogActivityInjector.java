/*
 * Static helpers that write a Navigator and a ViewModelFactory2 straight into an ApiLogActivity's
 * fields; nothing is checked, so a null argument is stored as is.
 */
package org.kp.m.devtools.apilog.all.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class ApiLogActivityInjector {

    public static void injectNavigator(ApiLogActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

    public static void injectViewModelFactory(ApiLogActivity activity,
                                              ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
