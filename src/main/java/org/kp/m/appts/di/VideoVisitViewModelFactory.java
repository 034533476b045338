/*
 * Supplies the video visit ViewModel for injection from four dependencies: build configuration, a
 * Pexip environment use case, a BlueTriangleManager and a device log. create() stores the
 * providers, get() resolves them on each call, and the static helper calls AppointmentsDiModule
 * and rejects a null result.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.BlueTriangleManager;
import org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

public final class VideoVisitViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule module;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<PexipEnvironmentUseCase> environmentUseCaseProvider;

  /**
   * Typed BlueTriangleManager, not the AnalyticsManager2 used by the other ViewModel factories in
   * this package.
   */
  public final Provider<BlueTriangleManager> analyticsProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public VideoVisitViewModelFactory(AppointmentsDiModule module,
      Provider<BuildConfiguration> configurationProvider,
      Provider<PexipEnvironmentUseCase> environmentUseCaseProvider,
      Provider<BlueTriangleManager> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.environmentUseCaseProvider = environmentUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments resolve in the order configuration, environment use case, analytics, log, matching
    // the module's parameters.
    return provideVideoVisitViewModel(module, configurationProvider.get(), environmentUseCaseProvider.get(), analyticsProvider.get(), deviceLogProvider.get());
  }

  public static VideoVisitViewModelFactory create(AppointmentsDiModule module,
      Provider<BuildConfiguration> configurationProvider,
      Provider<PexipEnvironmentUseCase> environmentUseCaseProvider,
      Provider<BlueTriangleManager> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    // Returns a new factory on each call; the providers are held by reference, not copied.
    return new VideoVisitViewModelFactory(module, configurationProvider, environmentUseCaseProvider, analyticsProvider, deviceLogProvider);
  }

  public static ViewModel provideVideoVisitViewModel(AppointmentsDiModule module,
      BuildConfiguration configuration, PexipEnvironmentUseCase environmentUseCase,
      BlueTriangleManager analytics, KaiserDeviceLog deviceLog) {
    // Throws a NullPointerException via checkNotNullFromProvides when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideVideoVisitViewModel(configuration, environmentUseCase, analytics, deviceLog));
  }
}
