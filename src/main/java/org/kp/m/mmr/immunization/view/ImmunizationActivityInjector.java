/*
 * Sets the navigator and viewModelFactory fields of an ImmunizationActivity from outside the
 * class, with one static method per field.
 */
package org.kp.m.mmr.immunization.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class ImmunizationActivityInjector {
    public static void injectNavigator(ImmunizationActivity immunizationActivity, Navigator navigator) {
        // Writes the field directly, so the field must stay visible from this package.
        immunizationActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(ImmunizationActivity immunizationActivity, ViewModelFactory2 viewModelFactory) {
        immunizationActivity.viewModelFactory = viewModelFactory;
    }
}
