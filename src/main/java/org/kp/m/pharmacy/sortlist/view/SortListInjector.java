/*
 * Sets the viewModelFactory field of a SortListActivity from a passed ViewModelFactory2 through
 * one static method.
 */
package org.kp.m.pharmacy.sortlist.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class SortListInjector {

    public static void injectViewModelFactory(SortListActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
