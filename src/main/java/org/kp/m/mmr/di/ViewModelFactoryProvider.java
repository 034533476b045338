/*
 * Hands MmrModule.providesViewModelFactory a map from view model class to ViewModel provider, the
 * type that the view model factories here implement, and throws NullPointerException on a null
 * result. The abstract class cannot be instantiated itself.
 */
package org.kp.m.mmr.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

import java.util.Map;

public abstract class ViewModelFactoryProvider implements Factory<ViewModelFactory2> {
    public static ViewModelFactory2 providesViewModelFactory(MmrModule mmrModule, Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        ViewModelFactory2 providesViewModelFactory = mmrModule.providesViewModelFactory(map);
        Preconditions.checkNotNullFromProvides(providesViewModelFactory);
        return providesViewModelFactory;
    }
}
