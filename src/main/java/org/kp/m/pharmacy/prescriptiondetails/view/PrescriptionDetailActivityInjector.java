/*
 * Static setters that write a navigator, an AppFlow and a view-model factory into fields of a
 * PharmacyPrescriptionDetailActivity. Each call replaces whatever the field held before.
 */
package org.kp.m.pharmacy.prescriptiondetails.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class PrescriptionDetailActivityInjector {
    public static void injectNavigator(PharmacyPrescriptionDetailActivity pharmacyPrescriptionDetailActivity, Navigator navigator) {
        pharmacyPrescriptionDetailActivity.navigator = navigator;
    }

    /**
     * The AppFlow is assigned as given, with no null check.
     */
    public static void injectAppFlow(PharmacyPrescriptionDetailActivity pharmacyPrescriptionDetailActivity, AppFlow appFlow) {
        pharmacyPrescriptionDetailActivity.appFlow = appFlow;
    }

    public static void injectViewModelFactory(PharmacyPrescriptionDetailActivity pharmacyPrescriptionDetailActivity, ViewModelFactory2 viewModelFactory2) {
        pharmacyPrescriptionDetailActivity.viewModelFactory = viewModelFactory2;
    }
}
