/*
 * Assigns a ViewModelFactory2 straight into the viewModelFactory field of a given LocatorActivity.
 */
package org.kp.m.locator.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class LocatorActivityInjector {

    public static void injectViewModelFactory(LocatorActivity instance, ViewModelFactory2 viewModelFactory){
        instance.viewModelFactory = viewModelFactory;

    }

}
