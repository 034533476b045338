/*
 * Static setters for NewMobileNumberActivity. The navigator is stored in the field named
 * navigationHelper rather than navigator, and the view-model factory goes into viewModelFactory.
 */
package org.kp.m.pharmacy.newmobilenumber.view;

import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class NewMobileNumberActivityInjector {
    public static void injectNavigator(NewMobileNumberActivity newMobileNumberActivity, Navigator navigator) {
        newMobileNumberActivity.navigationHelper = navigator;
    }

    public static void injectViewModelFactory(NewMobileNumberActivity newMobileNumberActivity, ViewModelFactory2 viewModelFactory2) {
        newMobileNumberActivity.viewModelFactory = viewModelFactory2;
    }
}
