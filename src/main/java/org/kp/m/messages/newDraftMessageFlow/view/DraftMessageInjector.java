/*
 * Static setter that gives a DraftMessageFragment its view model factory by writing the field
 * directly, overwriting any earlier value.
 */
package org.kp.m.messages.newDraftMessageFlow.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class DraftMessageInjector {

    public static void injectViewModelFactory(DraftMessageFragment injectedView, ViewModelFactory2 viewModelFactory) {
        injectedView.viewModelFactory = viewModelFactory;
    }
}
