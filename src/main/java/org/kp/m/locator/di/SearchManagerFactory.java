/*
 * Supplies a DepartmentLocator by resolving the log from its provider on each get() and passing it
 * to the module's provideSearchManager. The static method can also be called directly with a log
 * already in hand, and the non-null check turns any null from the module into an exception.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.locationsprovider.locator.business.DepartmentLocator;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings("unchecked")
public final class SearchManagerFactory implements Factory<DepartmentLocator> {
  public final LocatorDiModule module;

  public final Provider<KaiserDeviceLog> logProvider;

  public SearchManagerFactory(
      LocatorDiModule module, Provider<KaiserDeviceLog> logProvider) {
    this.module = module;
    this.logProvider = logProvider;
  }

  @Override
  public DepartmentLocator get() {
    return provideSearchManager(module, logProvider.get());
  }

  public static SearchManagerFactory create(
      LocatorDiModule module, Provider<KaiserDeviceLog> logProvider) {
    return new SearchManagerFactory(module, logProvider);
  }

  public static DepartmentLocator provideSearchManager(
      LocatorDiModule instance, KaiserDeviceLog log) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchManager(log));
  }
}
