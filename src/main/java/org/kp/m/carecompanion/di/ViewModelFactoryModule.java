/*
 * Wraps a map from ViewModel classes to providers in a ViewModelFactory2 through
 * CareCompanionModule.Companion. The map is cast to a raw Map for that call, and a null result
 * throws NullPointerException.
 */
package org.kp.m.carecompanion.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ViewModelFactoryModule implements Factory<ViewModelFactory2> {
  public static ViewModelFactory2 providesViewModelFactory(
      Map<Class<? extends ViewModel>, Provider> map) {
    return Preconditions.checkNotNullFromProvides(
        CareCompanionModule.Companion.providesViewModelFactory((Map) map));
  }
}
