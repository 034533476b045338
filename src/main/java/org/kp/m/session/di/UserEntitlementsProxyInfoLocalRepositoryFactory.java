/*
 * Supplies a ProxyLocalSource, an input of LoginUseCaseFactory, built from the Android Application
 * and a device log. get() resolves the Application first and the log second and passes them to the
 * static providesUserEntitlementsProxyInfoLocalRepository. That method forwards them to
 * SessionModule.SessionProviders and throws NullPointerException on a null result.
 */
package org.kp.m.session.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.session.repository.local.ProxyLocalSource;
import org.kp.mdk.log.KaiserDeviceLog;

public final class UserEntitlementsProxyInfoLocalRepositoryFactory implements Factory<ProxyLocalSource> {
  /**
   * Takes the Application rather than a general Context; it is resolved on every get(), not
   * captured at construction.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public UserEntitlementsProxyInfoLocalRepositoryFactory(
      Provider<Application> applicationProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ProxyLocalSource get() {
    return providesUserEntitlementsProxyInfoLocalRepository(applicationProvider.get(), deviceLogProvider.get());
  }

  public static UserEntitlementsProxyInfoLocalRepositoryFactory create(
      Provider<Application> applicationProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    return new UserEntitlementsProxyInfoLocalRepositoryFactory(applicationProvider, deviceLogProvider);
  }

  public static ProxyLocalSource providesUserEntitlementsProxyInfoLocalRepository(
      Application application, KaiserDeviceLog deviceLog) {
    return Preconditions.checkNotNullFromProvides(SessionModule.SessionProviders.providesUserEntitlementsProxyInfoLocalRepository(application, deviceLog));
  }
}
