/*
 * Builds the ViewModelFactory2 through the module from a map of ViewModel classes to ViewModel
 * providers, rejecting null. The pharmacy ViewModel factories here are Factory<ViewModel>, and
 * therefore Providers of ViewModel, so they match the map's value type.
 */
package org.kp.m.locator.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

import java.util.Map;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ViewModelFactoryProvider implements Factory<ViewModelFactory2> {
  public static ViewModelFactory2 providesViewModelFactory(LocatorDiModule module,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return Preconditions.checkNotNullFromProvides(module.providesViewModelFactory(viewModels));
  }
}
