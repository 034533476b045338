/*
 * Static setters that assign a Navigator and a ViewModelFactory2 straight into fields of a
 * LandingScreenActivity, with no null checks, so a null argument is simply stored.
 */
package org.kp.m.pharmacy.landingscreen.view;

import org.kp.m.core.di.ViewModelFactory2;

import org.kp.m.navigation.di.Navigator;

public abstract class LandingScreenActivityInjector {
    public static void injectNavigator(LandingScreenActivity landingScreenActivity, Navigator navigator) {
        landingScreenActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(LandingScreenActivity landingScreenActivity, ViewModelFactory2 viewModelFactory2) {
        landingScreenActivity.viewModelFactory = viewModelFactory2;
    }
}
