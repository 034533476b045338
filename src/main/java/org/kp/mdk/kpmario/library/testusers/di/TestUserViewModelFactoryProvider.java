/*
 * Gives TestUserPickerModule the map of ViewModel class to provider and returns the
 * ViewModelFactory2 it builds. A null result throws NullPointerException. The class is abstract
 * and is used through its static method.
 */
package org.kp.mdk.kpmario.library.testusers.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

import org.kp.mdk.kpmario.library.core.di.ViewModelFactory2;

public abstract class TestUserViewModelFactoryProvider implements Factory<ViewModelFactory2> {
    public static ViewModelFactory2 providesViewModelFactory(TestUserPickerModule instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> factoryMap) {
        return Preconditions.checkNotNullFromProvides(instance.providesViewModelFactory(factoryMap));
    }
}
