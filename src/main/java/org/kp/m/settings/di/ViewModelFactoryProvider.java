/*
 * Wraps a map from ViewModel class to provider into a ViewModelFactory2 through
 * SettingsModule.Companion.providesViewModelFactory, and throws a NullPointerException on a null
 * result. Only the static method is offered.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public abstract class ViewModelFactoryProvider implements Factory {
    /**
     * The map's providers are raw, so nothing here checks that each one yields the class used as
     * its key.
     */
    public static org.kp.m.core.di.ViewModelFactory2 providesViewModelFactory(Map<Class<? extends ViewModel>, Provider> viewModelProviders) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesViewModelFactory(viewModelProviders));
    }
}
