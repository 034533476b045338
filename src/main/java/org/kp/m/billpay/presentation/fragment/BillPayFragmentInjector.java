/*
 * Sets the view model factory field of a MedicalBillInfoBottomSheet by direct assignment, with no
 * null check.
 */
package org.kp.m.billpay.presentation.fragment;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class BillPayFragmentInjector {

    public static void injectViewModelFactory(MedicalBillInfoBottomSheet instance, ViewModelFactory2 viewModelFactory2) {
        instance.viewModelFactory = viewModelFactory2;
    }
}
