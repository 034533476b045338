/*
 * Static setters that store a Navigator and a ViewModelFactory2 into fields of
 * MedListPrescribedByActivity, with no checks, so a null argument is simply assigned.
 */
package org.kp.m.pharmacy.medlistprescribedby.view;

import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class PrescribedByActivityInjector {
    public static void injectNavigator(MedListPrescribedByActivity medListPrescribedByActivity, Navigator navigator) {
        medListPrescribedByActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(MedListPrescribedByActivity medListPrescribedByActivity, ViewModelFactory2 viewModelFactory2) {
        medListPrescribedByActivity.viewModelFactory = viewModelFactory2;
    }
}
