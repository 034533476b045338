/*
 * Writes the view-model factory and navigator straight into a logs activity's fields. The two
 * setters are independent, so they may run in either order.
 */
package org.kp.m.devtools.logs.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class LogsActivityInjector {
    public static void injectViewModelFactory(LogsActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(LogsActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
