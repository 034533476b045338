/*
 * Static setter that assigns a ViewModelFactory2 to a LocatorFilterDialogFragment's
 * viewModelFactory field.
 */
package org.kp.m.locator.presentation.fragment;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ViewModelFactoryInjector {
    public static void injectMViewModelFactory(LocatorFilterDialogFragment instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
