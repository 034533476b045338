/*
 * Builds the view-model factory by handing the class-to-provider map to ViewModelFactoryModule.
 * The arrival component calls it on every injection.
 */
package org.kp.m.arrivalnotification.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

/**
 * Provides the {@link ViewModelFactory2} built from the {@link ViewModel} providers.
 */
public abstract class ArrivalViewModelModule2 implements Factory {

    public static ViewModelFactory2 providesViewModelFactory(
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null factory.
        return Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.providesViewModelFactory(viewModelProviders));
    }
}
