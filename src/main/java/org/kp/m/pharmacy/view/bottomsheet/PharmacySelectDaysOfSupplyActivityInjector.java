/*
 * Sets the view-model factory on a PharmacySelectDaysOfSupplyActivity by writing the given
 * ViewModelFactory2 straight into its field.
 */
package org.kp.m.pharmacy.view.bottomsheet;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class PharmacySelectDaysOfSupplyActivityInjector {

    public static void injectViewModelFactory(
            PharmacySelectDaysOfSupplyActivity pharmacySelectDaysOfSupplyActivity,
            ViewModelFactory2 factory) {
        pharmacySelectDaysOfSupplyActivity.viewModelFactory = factory;
    }
}
