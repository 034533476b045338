/*
 * Sets the viewModelFactory field of a SpecialInstructionNddFragment from a passed
 * ViewModelFactory2; it has one static method and no state.
 */
package org.kp.m.pharmacy.specialinstructions.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class SpecialInstructionsFragmentInjector {

    public static void injectViewModelFactory(SpecialInstructionNddFragment fragment, ViewModelFactory2 viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
