/*
 * Field-injection helpers for ArrivalPermissionBaseActivity: each static method stores one
 * dependency, either the view-model factory or the navigator, directly on the given activity and
 * replaces what was there.
 */
package org.kp.m.arrivalnotification.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class ArrivalPermissionBaseActivityInjector {
    public static void injectViewModelFactory(ArrivalPermissionBaseActivity arrivalPermissionBaseActivity, ViewModelFactory2 viewModelFactory2) {
        arrivalPermissionBaseActivity.viewModelFactory = viewModelFactory2;
    }

    public static void injectNavigation(ArrivalPermissionBaseActivity arrivalPermissionBaseActivity, Navigator navigator) {
        arrivalPermissionBaseActivity.navigation = navigator;
    }
}
