/*
 * Turns a map from ViewModel class to provider into the ViewModelFactory2 built by the
 * LoginProvidersModule companion, and throws if that module returns null. Only the static method
 * is given, and the class is abstract, so it cannot be instantiated itself.
 */
package org.kp.m.login.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

import java.util.Map;

public abstract class ViewModelFactoryModule implements Factory<ViewModelFactory2> {
    public ViewModelFactoryModule() {
    }

    public static ViewModelFactory2 providesViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return (ViewModelFactory2) Preconditions.checkNotNullFromProvides(LoginProvidersModule.Companion.providesViewModelFactory(map));
    }
}
