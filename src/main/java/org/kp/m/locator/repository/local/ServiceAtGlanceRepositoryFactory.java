/*
 * Dagger factory producing a LocalDepartmentRepository from a Context and a device log. get()
 * reads both providers on each call and hands the values to newInstance. create() only stores the
 * providers, and newInstance constructs directly from ready values.
 */
package org.kp.m.locator.repository.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

public final class ServiceAtGlanceRepositoryFactory implements Factory<LocalDepartmentRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public ServiceAtGlanceRepositoryFactory(Provider<Context> contextProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.contextProvider = contextProvider;
    this.logProvider = logProvider;
  }

  @Override
  public LocalDepartmentRepository get() {
    // The Context is resolved before the log, so a failing context provider stops construction
    // first.
    return newInstance(contextProvider.get(), logProvider.get());
  }

  public static ServiceAtGlanceRepositoryFactory create(Provider<Context> contextProvider,
      Provider<KaiserDeviceLog> logProvider) {
    return new ServiceAtGlanceRepositoryFactory(contextProvider, logProvider);
  }

  public static LocalDepartmentRepository newInstance(Context context, KaiserDeviceLog log) {
    return new LocalDepartmentRepository(context, log);
  }
}
