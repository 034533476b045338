package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.KpViewModelFactory;

/**
 * Abstract, with only a static helper. It hands the map from ViewModel class to provider to the
 * module and rejects a null KpViewModelFactory.
 */
public abstract class ViewModelFactoryProvider implements Factory<KpViewModelFactory> {
  public static KpViewModelFactory providesViewModelFactory(AppointmentsDiModule module,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelsMap) {
    return Preconditions.checkNotNullFromProvides(module.providesViewModelFactory(viewModelsMap));
  }
}
