/*
 * Static helpers that write a Navigator and a ViewModelFactory2 straight into an
 * AllDevToolsActivity's fields, each call replacing any earlier value.
 */
package org.kp.m.devtools.alltools.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class AllDevToolsActivityInjector {

    public static void injectNavigator(AllDevToolsActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

    public static void injectViewModelFactory(AllDevToolsActivity activity,
                                              ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
