/*
 * Supplies the app version String, computed by AppModule.Companion from the Application and a log
 * object; both providers are resolved on every get, so the string is recomputed on each call
 * unless the caller keeps it.
 */
package org.kp.m.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

public final class AppVersionFactory implements Factory<String> {

  public final Provider<Application> applicationProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  @Override
  public String get() {
    return provideAppVersion(applicationProvider.get(), logProvider.get());
  }

  public AppVersionFactory(Provider<Application> applicationProvider, Provider<KaiserDeviceLog> logProvider) {
    this.applicationProvider = applicationProvider;
    this.logProvider = logProvider;
  }

  public static AppVersionFactory create(Provider<Application> applicationProvider, Provider<KaiserDeviceLog> logProvider) {
    return new AppVersionFactory(applicationProvider, logProvider);
  }

  public static String provideAppVersion(Application application, KaiserDeviceLog log) {
    // A null version from the module raises a NullPointerException here instead of flowing on as a
    // null String.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAppVersion(application, log));
  }
}
