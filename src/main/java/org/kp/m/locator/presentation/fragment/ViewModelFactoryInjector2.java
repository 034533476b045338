/*
 * Assigns the view model factory on a LocatorFavoritesFragment directly, which requires that field
 * to be visible within this package.
 */
package org.kp.m.locator.presentation.fragment;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ViewModelFactoryInjector2 {
    public static void injectViewModelFactory(LocatorFavoritesFragment instance, ViewModelFactory2 mViewModelFactory) {
        instance.viewModelFactory = mViewModelFactory;
    }
}
