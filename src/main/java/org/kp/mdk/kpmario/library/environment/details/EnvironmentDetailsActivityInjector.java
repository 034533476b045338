/*
 * Sets the details activity's ViewModelFactory2 field. The component calls it on each inject(),
 * which replaces any value set before.
 */
package org.kp.mdk.kpmario.library.environment.details;

import org.kp.mdk.kpmario.library.core.di.ViewModelFactory2;

public abstract class EnvironmentDetailsActivityInjector {
    public EnvironmentDetailsActivityInjector() {
    }

    public static void injectViewModelFactoryFactory(EnvironmentDetailsActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactoryFactory = viewModelFactory;
    }
}
