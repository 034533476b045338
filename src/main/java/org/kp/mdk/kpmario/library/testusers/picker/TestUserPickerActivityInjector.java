/*
 * Static injector that stores the given ViewModelFactory2 in the activity's
 * viewModelFactoryFactory field. It has to run before the activity reads that field.
 */
package org.kp.mdk.kpmario.library.testusers.picker;

import org.kp.mdk.kpmario.library.core.di.ViewModelFactory2;

public abstract class TestUserPickerActivityInjector {
    public TestUserPickerActivityInjector() {
    }

    public static void injectViewModelFactoryFactory(TestUserPickerActivity activity, ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactoryFactory = viewModelFactory;
    }
}
