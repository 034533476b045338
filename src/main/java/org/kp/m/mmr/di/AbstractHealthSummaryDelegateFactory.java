/*
 * Builds a MedicalRecordBusiness by passing a context, a build configuration and a device log,
 * each taken from its own Provider, to MmrModule.provideAbstractHealthSummaryDelegate. create
 * wraps the module and the providers in a factory. Every get asks all three providers again, so
 * the result is only as shared as those providers make it. The static provide method can also be
 * called directly with ready values, and both paths reject a null result.
 */
package org.kp.m.mmr.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.mmr.business.MedicalRecordBusiness;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AbstractHealthSummaryDelegateFactory implements Factory<MedicalRecordBusiness> {
  public final MmrModule module;

  public final Provider<Context> contextProvider;

  public final Provider<BuildConfiguration> configProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public AbstractHealthSummaryDelegateFactory(MmrModule module,
      Provider<Context> contextProvider,
      Provider<BuildConfiguration> configProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public MedicalRecordBusiness get() {
    return provideAbstractHealthSummaryDelegate(module, contextProvider.get(), configProvider.get(), deviceLogProvider.get());
  }

  public static AbstractHealthSummaryDelegateFactory create(MmrModule module,
      Provider<Context> contextProvider,
      Provider<BuildConfiguration> configProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new AbstractHealthSummaryDelegateFactory(module, contextProvider, configProvider, deviceLogProvider);
  }

  public static MedicalRecordBusiness provideAbstractHealthSummaryDelegate(MmrModule instance,
      Context context, BuildConfiguration config, KaiserDeviceLog deviceLog) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a missing delegate fails here and not later where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAbstractHealthSummaryDelegate(context, config, deviceLog));
  }
}
