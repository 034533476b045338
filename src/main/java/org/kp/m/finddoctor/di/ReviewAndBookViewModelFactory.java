/*
 * Produces the review-and-book ViewModel from seven inputs: a SessionManager, a
 * ReviewAndBookUseCase, a MyCareTeamUseCase, an AnalyticsManager2, a KaiserDeviceLog, a
 * ZipCodeLatLongUseCase and a FindDoctorCache. The constructor and create() keep one provider for
 * each input. get() resolves all seven and passes them to providesReviewAndBookViewModel, which
 * calls FindDoctorModule.Companion and throws NullPointerException on a null result. Three inputs
 * are use cases, told apart by the field names bookUseCaseProvider, careTeamUseCaseProvider and
 * useCaseProvider.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.usecase.ReviewAndBookUseCase;
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;
import org.kp.m.finddoctor.usecase.ZipCodeLatLongUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ReviewAndBookViewModelFactory implements Factory<ViewModel> {
  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<ReviewAndBookUseCase> bookUseCaseProvider;

  public final Provider<MyCareTeamUseCase> careTeamUseCaseProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  /**
   * Despite its generic name, this provider yields the ZipCodeLatLongUseCase, which is passed
   * sixth to the module.
   */
  public final Provider<ZipCodeLatLongUseCase> useCaseProvider;

  /**
   * Supplies the FindDoctorCache, the same type that FindDoctorSingletonFactory produces.
   */
  public final Provider<FindDoctorCache> finddoctorSingletonProvider;

  public ReviewAndBookViewModelFactory(Provider<SessionManager> sessionManagerProvider,
      Provider<ReviewAndBookUseCase> bookUseCaseProvider,
      Provider<MyCareTeamUseCase> careTeamUseCaseProvider, Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> logProvider, Provider<ZipCodeLatLongUseCase> useCaseProvider,
      Provider<FindDoctorCache> finddoctorSingletonProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.bookUseCaseProvider = bookUseCaseProvider;
    this.careTeamUseCaseProvider = careTeamUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.logProvider = logProvider;
    this.useCaseProvider = useCaseProvider;
    this.finddoctorSingletonProvider = finddoctorSingletonProvider;
  }

  @Override
  public ViewModel get() {
    // The resolution order is session manager, book use case, care-team use case, analytics, log,
    // zip-code use case and cache. This mirrors the parameters of providesReviewAndBookViewModel,
    // and each provider is asked again on every call.
    return providesReviewAndBookViewModel(sessionManagerProvider.get(), bookUseCaseProvider.get(), careTeamUseCaseProvider.get(), analyticsProvider.get(), logProvider.get(), useCaseProvider.get(), finddoctorSingletonProvider.get());
  }

  public static ReviewAndBookViewModelFactory create(Provider<SessionManager> sessionManagerProvider,
      Provider<ReviewAndBookUseCase> bookUseCaseProvider,
      Provider<MyCareTeamUseCase> careTeamUseCaseProvider, Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> logProvider, Provider<ZipCodeLatLongUseCase> useCaseProvider,
      Provider<FindDoctorCache> finddoctorSingletonProvider) {
    return new ReviewAndBookViewModelFactory(sessionManagerProvider, bookUseCaseProvider, careTeamUseCaseProvider, analyticsProvider, logProvider, useCaseProvider, finddoctorSingletonProvider);
  }

  /**
   * This static entry takes already-resolved values and can be used without building a factory.
   * Its parameter names differ from the field names, but the order is the same.
   */
  public static ViewModel providesReviewAndBookViewModel(SessionManager sessionManager,
      ReviewAndBookUseCase reviewAndBookUseCase, MyCareTeamUseCase myCareTeamUseCase,
      AnalyticsManager2 analytics, KaiserDeviceLog log, ZipCodeLatLongUseCase zipCodeLatLongUseCase,
      FindDoctorCache finddoctorCache) {
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesReviewAndBookViewModel(sessionManager, reviewAndBookUseCase, myCareTeamUseCase, analytics, log, zipCodeLatLongUseCase, finddoctorCache));
  }
}
