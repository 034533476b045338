/*
 * Hands a ViewModelFactory2 to a DnpEnvironmentSelectorActivity by assigning the activity's
 * viewModelFactory field directly.
 */
package org.kp.m.memberserviceschat.environment.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class DnpEnvironmentSelectorInjector {
    public static void injectViewModelFactory(DnpEnvironmentSelectorActivity dnpEnvironmentSelectorActivity, ViewModelFactory2 viewModelFactory) {
        dnpEnvironmentSelectorActivity.viewModelFactory = viewModelFactory;
    }
}
