/*
 * Static setters that assign injected dependencies straight into FacilityListFragment's public
 * fields, overwriting any earlier value. They must run before onCreateView reads viewModelFactory
 * and before a tap uses navigator.
 */
package org.kp.m.locator.presentation.fragment;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class FacilityListFragmentInjector {
    public static void injectMBuildConfiguration(FacilityListFragment instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration = buildConfiguration;
    }

    public static void injectMViewModelFactory(FacilityListFragment instance, ViewModelFactory2 viewModelFactory2) {
        instance.viewModelFactory = viewModelFactory2;
    }

    public static void injectMNavigator(FacilityListFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
