/*
 * Static helper that wraps a map from view model class to Provider in a ViewModelFactory2 through
 * WayfindingModule2's companion, throwing if the result is null.
 */
package org.kp.m.wayfinding.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ViewModelFactoryModule implements Factory<ViewModelFactory2> {
    public static ViewModelFactory2 providesViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return Preconditions.checkNotNullFromProvides(WayfindingModule2.Companion.providesViewModelFactory(viewModels));
    }
}
