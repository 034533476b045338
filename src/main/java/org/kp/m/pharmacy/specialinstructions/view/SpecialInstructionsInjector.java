/*
 * Sets the viewModelFactory field of a SpecialInstructionSddBottomSheetFragment; the parameter is
 * named activity but takes that fragment type.
 */
package org.kp.m.pharmacy.specialinstructions.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class SpecialInstructionsInjector {

    public static void injectViewModelFactory(SpecialInstructionSddBottomSheetFragment activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
