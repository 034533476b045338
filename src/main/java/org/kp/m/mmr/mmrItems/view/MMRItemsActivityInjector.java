/*
 * Assigns the navigator and the view model factory to an MMRItemsActivity by direct field writes,
 * one static method each.
 */
package org.kp.m.mmr.mmrItems.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class MMRItemsActivityInjector {
    public static void injectNavigator(MMRItemsActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

    public static void injectViewModelFactory(MMRItemsActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
