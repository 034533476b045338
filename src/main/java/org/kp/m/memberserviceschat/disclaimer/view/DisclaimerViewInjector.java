/*
 * Hands the ViewModelFactory2 to a DisclaimerActivity by writing its viewModelFactory field
 * directly.
 */
package org.kp.m.memberserviceschat.disclaimer.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class DisclaimerViewInjector {
    public static void injectViewModelFactory(DisclaimerActivity documentsView, ViewModelFactory2 viewModelFactory) {
        documentsView.viewModelFactory = viewModelFactory;
    }
}
