/*
 * Turns a map from ViewModel class to ViewModel provider into a ViewModelFactory2 by calling
 * providesViewModelFactory on the given DmcDiModule, and rejects a null result.
 */
package org.kp.m.dmc.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.Map;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class DmcViewModelFactoryModule_ProvidesViewModelFactoryFactory implements Factory<ViewModelFactory2> {
  public static ViewModelFactory2 providesViewModelFactory(DmcDiModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
    // The map is passed to the module unchanged; a null factory returned by the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesViewModelFactory(providerMap));
  }
}
