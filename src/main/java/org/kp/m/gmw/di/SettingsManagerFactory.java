/*
 * Supplies an AppSettingsStore: get pulls the Application and the logger from its providers and
 * passes them to SettingsModule.Companion.providesSettingsManager, rejecting a null result. create
 * only stores the providers. DaggerGmwComponent builds one with create and feeds it to the benefit
 * use-case factory.
 */
package org.kp.m.gmw.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.kp.m.commons.AppSettingsStore;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

public final class SettingsManagerFactory implements Factory<AppSettingsStore> {
  public final Provider<Application> applicationProvider;

  public final Provider<KaiserDeviceLog> loggerProvider;

  public SettingsManagerFactory(
      Provider<Application> applicationProvider, Provider<KaiserDeviceLog> loggerProvider) {
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AppSettingsStore get() {
    // Asks the module for a store on every get; this class keeps no earlier result.
    return providesSettingsManager(applicationProvider.get(), loggerProvider.get());
  }

  public static SettingsManagerFactory create(
      Provider<Application> applicationProvider, Provider<KaiserDeviceLog> loggerProvider) {
    return new SettingsManagerFactory(applicationProvider, loggerProvider);
  }

  public static AppSettingsStore providesSettingsManager(
      Application application, KaiserDeviceLog logger) {
    return Preconditions.checkNotNullFromProvides(
        SettingsModule.Companion.providesSettingsManager(application, logger));
  }
}
