/*
 * Sets the Navigator and the view model factory on a VucProxyPickerActivity by writing its fields
 * directly, so both fields must be visible from this package.
 */
package org.kp.m.vucproxypicker.view;

import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class VucProxyPickerActivityMembersInjector {

    public static void injectNavigator(VucProxyPickerActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(VucProxyPickerActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
