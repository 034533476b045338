/*
 * Writes the given ViewModelFactory2 straight into a TransferBottomSheet's viewModelFactory field
 * with no checks, so a null is stored as given.
 */
package org.kp.m.rxtransfer.bottomsheet.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class TransferBottomSheetInjector {

    public static void injectViewModelFactory(TransferBottomSheet instance,
                                              ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
