package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

/**
 * Abstract, with only a static helper. It hands the map from ViewModel class to provider to the
 * module and rejects a null ViewModelFactory2.
 */
public abstract class ViewModelFactoryProvider implements Factory<ViewModelFactory2> {
  public static ViewModelFactory2 providesViewModelFactory(AppointmentsDiModule module,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelsMap) {
    return Preconditions.checkNotNullFromProvides(module.providesViewModelFactory(viewModelsMap));
  }
}
