/*
 * Supplies the locator filter ViewModel by passing a logger, read from its provider, to the
 * module's providesLocatorFilterViewModel. A null result is rejected.
 */
package org.kp.m.locator.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocatorFilterViewModelFactory implements Factory<ViewModel> {
  public final LocatorDiModule component;

  public final Provider<KaiserDeviceLog> logProvider;

  public LocatorFilterViewModelFactory(LocatorDiModule component,
      Provider<KaiserDeviceLog> logProvider) {
    this.component = component;
    this.logProvider = logProvider;
  }

  @Override
  public ViewModel get() {
    // The log provider is read on each call, and the module method runs each time.
    return providesLocatorFilterViewModel(component, logProvider.get());
  }

  public static LocatorFilterViewModelFactory create(LocatorDiModule component,
      Provider<KaiserDeviceLog> logProvider) {
    return new LocatorFilterViewModelFactory(component, logProvider);
  }

  public static ViewModel providesLocatorFilterViewModel(LocatorDiModule instance,
      KaiserDeviceLog log) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesLocatorFilterViewModel(log));
  }
}
