/*
 * Dagger factory that builds a PointrWrapperImpl from five injected dependencies. The component
 * hands it raw Providers. get() pulls one value from each, casts it to the matching constructor
 * parameter type and passes the values to newInstance, which calls the constructor directly.
 * Nothing is cached, so every get() yields a new PointrWrapperImpl.
 */
package org.kp.m.wayfinding;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class WayfindingFactory implements Factory<PointrWrapperImpl> {
  /**
   * The five Providers are untyped. A Provider of the wrong kind passed in any slot still
   * compiles, and only fails with a ClassCastException when get() runs.
   */
  public final Provider contextProvider;

  public final Provider configProvider;

  public final Provider deviceLogProvider;

  public final Provider traceManagerProvider;

  public final Provider pointrUtilsProvider;

  public WayfindingFactory(
      Provider contextProvider,
      Provider configProvider,
      Provider deviceLogProvider,
      Provider traceManagerProvider,
      Provider pointrUtilsProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.traceManagerProvider = traceManagerProvider;
    this.pointrUtilsProvider = pointrUtilsProvider;
  }

  @Override
  public PointrWrapperImpl get() {
    // Argument order must match newInstance, and each Provider's get() runs once per call.
    return newInstance((Context) contextProvider.get(), (BuildConfiguration) configProvider.get(), (KaiserDeviceLog) deviceLogProvider.get(), (TraceManager) traceManagerProvider.get(), (PointrUtils) pointrUtilsProvider.get());
  }

  public static WayfindingFactory create(
      Provider contextProvider,
      Provider configProvider,
      Provider deviceLogProvider,
      Provider traceManagerProvider,
      Provider pointrUtilsProvider) {
    return new WayfindingFactory(contextProvider, configProvider, deviceLogProvider, traceManagerProvider, pointrUtilsProvider);
  }

  public static PointrWrapperImpl newInstance(Context context,
      BuildConfiguration config, KaiserDeviceLog deviceLog, TraceManager traceManager,
      PointrUtils pointrUtils) {
    return new PointrWrapperImpl(context, config, deviceLog, traceManager, pointrUtils);
  }
}
