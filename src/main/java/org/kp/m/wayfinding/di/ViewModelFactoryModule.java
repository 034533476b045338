package org.kp.m.wayfinding.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory;

public abstract class ViewModelFactoryModule implements Factory<ViewModelFactory> {
    /**
     * Wraps the class-to-provider map in a factory; a null from the module throws
     * NullPointerException.
     */
    public static ViewModelFactory providesViewModelFactory(Map<Class<? extends ViewModel>, Provider> viewModels) {
        return Preconditions.checkNotNullFromProvides(WayfindingModule.Companion.providesViewModelFactory(viewModels));
    }
}
