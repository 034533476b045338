/*
 * Wraps a map from ViewModel classes to Providers in a ViewModelFactory2 via
 * ViewModelFactoryModule, throwing if that yields null. The component passes its single-entry hub
 * map.
 */
package org.kp.m.remindertotakeprovider.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ViewModelFactoryProviders implements Factory<ViewModelFactory2> {
  public static ViewModelFactory2 providesViewModelFactory(
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels) {
    return Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.providesViewModelFactory(viewModels));
  }
}
