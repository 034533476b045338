/*
 * Turns a map from ViewModel class to Provider into the ViewModelFactory2. The values can be
 * factories such as RxFormViewModelFactory, since each is a Provider of ViewModel.
 */
package org.kp.m.rxtransfer.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ViewModelFactoryProvider implements Factory<ViewModelFactory2> {
  public static ViewModelFactory2 providesViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
    // The map is handed straight to RxTransferModule, and a null factory throws.
    return Preconditions.checkNotNullFromProvides(RxTransferModule.Companion.providesViewModelFactory(viewModelProviders));
  }
}
