/*
 * Produces the ratings-and-reviews ViewModel from the Application, a ServiceRegion, an
 * AnalyticsManager2, a BuildConfiguration and a KaiserDeviceLog. Each provider is stored once when
 * the factory is built and resolved again on every get(). providesRatingsReviewsViewModel then
 * hands the values to FindDoctorModule.Companion and rejects a null result. Callers that already
 * hold the five objects can skip the factory and call the static method.
 */
package org.kp.m.finddoctor.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.finddoctor.ServiceRegion;
import org.kp.mdk.log.KaiserDeviceLog;

public final class RatingsReviewsViewModelFactory implements Factory<ViewModel> {
  public final Provider<Application> applicationProvider;

  /**
   * This field holds the ServiceRegion, which the name finddoctorProvider does not show, and the
   * module receives it as its second argument.
   */
  public final Provider<ServiceRegion> finddoctorProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public RatingsReviewsViewModelFactory(Provider<Application> applicationProvider,
      Provider<ServiceRegion> finddoctorProvider, Provider<AnalyticsManager2> analyticsProvider,
      Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> logProvider) {
    this.applicationProvider = applicationProvider;
    this.finddoctorProvider = finddoctorProvider;
    this.analyticsProvider = analyticsProvider;
    this.configurationProvider = configurationProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ViewModel get() {
    // The arguments are resolved left to right in the module's parameter order: application,
    // region, analytics, configuration, log.
    return providesRatingsReviewsViewModel(applicationProvider.get(), finddoctorProvider.get(), analyticsProvider.get(), configurationProvider.get(), logProvider.get());
  }

  public static RatingsReviewsViewModelFactory create(Provider<Application> applicationProvider,
      Provider<ServiceRegion> finddoctorProvider, Provider<AnalyticsManager2> analyticsProvider,
      Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> logProvider) {
    return new RatingsReviewsViewModelFactory(applicationProvider, finddoctorProvider, analyticsProvider, configurationProvider, logProvider);
  }

  public static ViewModel providesRatingsReviewsViewModel(Application application,
      ServiceRegion finddoctor, AnalyticsManager2 analytics,
      BuildConfiguration configuration, KaiserDeviceLog log) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesRatingsReviewsViewModel(application, finddoctor, analytics, configuration, log));
  }
}
