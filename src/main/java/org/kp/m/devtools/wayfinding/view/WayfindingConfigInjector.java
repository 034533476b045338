/*
 * Writes the view-model factory and navigator straight into a wayfinding configuration activity.
 * Each method sets one field, so the activity has both dependencies only after both calls have
 * run.
 */
package org.kp.m.devtools.wayfinding.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class WayfindingConfigInjector {
    public static void injectViewModelFactory(WayfindingConfigActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(WayfindingConfigActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
