/*
 * A static helper that assigns a ViewModelFactory2 to the viewModelFactory field of a
 * PexipNonProdEnvironmentSelectorActivity, with no null check.
 */
package org.kp.m.appts.enviorment.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class PexipEnvironmentSelectorInjector {
    public static void injectViewModelFactory(PexipNonProdEnvironmentSelectorActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
