/*
 * Turns a map from ViewModel class to ViewModel provider into a ViewModelFactory2 via
 * PharmacyModule.Companion.providesViewModelFactory, rejecting a null result. It is abstract and
 * has only a static method, so it is called directly rather than instantiated.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

import java.util.Map;

public abstract class ViewModelFactoryProvider implements Factory {
    public static ViewModelFactory2 providesViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providesViewModelFactory(map));
    }
}
