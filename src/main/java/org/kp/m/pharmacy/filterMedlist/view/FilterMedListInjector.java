/*
 * Plain static setters that write the view-model factory and the navigator straight into a
 * FilterMedListActivity's fields, with no null check and no guard against overwriting a value
 * already set.
 */
package org.kp.m.pharmacy.filterMedlist.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class FilterMedListInjector {
    public static void injectViewModelFactory(FilterMedListActivity filterMedListActivity, ViewModelFactory2 viewModelFactory) {
        filterMedListActivity.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(FilterMedListActivity filterMedListActivity, Navigator navigator) {
        filterMedListActivity.navigator = navigator;
    }
}
