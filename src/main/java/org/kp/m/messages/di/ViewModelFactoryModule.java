/*
 * Exposes only the static providesViewModelFactory, which passes a map from ViewModel class to
 * ViewModel provider to the module and rejects a null ViewModelFactory2 with NullPointerException.
 * Each ViewModel factory in this package is a Provider<ViewModel> of the kind such a map holds.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ViewModelFactoryModule implements Factory<ViewModelFactory2> {
  public static ViewModelFactory2 providesViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.providesViewModelFactory(map));
  }
}
