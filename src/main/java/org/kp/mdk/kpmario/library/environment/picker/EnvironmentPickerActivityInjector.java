/*
 * Sets the picker activity's ViewModelFactory2 field. The component calls it on each inject(),
 * which replaces any earlier value.
 */
package org.kp.mdk.kpmario.library.environment.picker;

import org.kp.mdk.kpmario.library.core.di.ViewModelFactory2;

public abstract class EnvironmentPickerActivityInjector {
    public EnvironmentPickerActivityInjector() {
    }

    public static void injectViewModelFactoryFactory(EnvironmentPickerActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactoryFactory = viewModelFactory;
    }
}
