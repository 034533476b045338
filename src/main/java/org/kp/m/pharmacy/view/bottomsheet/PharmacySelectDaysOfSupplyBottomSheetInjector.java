/*
 * Hands a ViewModelFactory2 to a PharmacyInstructionsBottomSheet by assigning it to that sheet's
 * viewModelFactory field, with no null check.
 */
package org.kp.m.pharmacy.view.bottomsheet;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class PharmacySelectDaysOfSupplyBottomSheetInjector {

    public static void injectViewModelFactory(
            PharmacyInstructionsBottomSheet pharmacySelectDaysOfSupplyBottomSheet,
            ViewModelFactory2 factory) {
        pharmacySelectDaysOfSupplyBottomSheet.viewModelFactory = factory;
    }
}
