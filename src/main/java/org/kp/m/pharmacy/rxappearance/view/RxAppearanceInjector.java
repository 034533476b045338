/*
 * Sets the viewModelFactory field of a PharmacyRxAppearanceActivity from a passed
 * ViewModelFactory2, through its only static method.
 */
package org.kp.m.pharmacy.rxappearance.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class RxAppearanceInjector {

    public static void injectViewModelFactory(PharmacyRxAppearanceActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
