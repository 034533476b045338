/*
 * Turns a map from view model class to provider into a ViewModelFactory2 through
 * HospitalStayDiModule's companion, throwing NullPointerException if that returns null. Only the
 * static method is called.
 */
package org.kp.m.carecompanion.hospitalstay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ViewModelFactoryProvider implements Factory<ViewModelFactory2> {
  public static ViewModelFactory2 providesViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap) {
    return checkNotNullFromProvides(HospitalStayDiModule.Companion.providesViewModelFactory(viewModelProviderMap));
  }
}
