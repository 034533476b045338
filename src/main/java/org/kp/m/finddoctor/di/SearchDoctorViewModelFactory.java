/*
 * Produces the search-doctor ViewModel, which takes the most inputs of any factory in this
 * package. Its nine providers cover content, session, AEM configuration, app settings, analytics,
 * zip-code lookup, logging, location preferences and doctor search. The constructor and create()
 * store them in one order, and get() resolves all nine in that order and hands them to
 * providesSearchDoctorViewModel. That method calls FindDoctorModule.Companion and rejects a null
 * result with NullPointerException. Several field names differ from their types, so match fields
 * by type, not by name, when editing.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.util.aem.AemConfigurationTask;
import org.kp.m.finddoctor.data.local.FindDoctorLocationPrefs;
import org.kp.m.finddoctor.doctorsearch.usecase.DoctorSearchUseCase;
import org.kp.m.finddoctor.model.FindDoctorContentStore;
import org.kp.m.finddoctor.usecase.ZipCodeLatLongUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SearchDoctorViewModelFactory implements Factory<ViewModel> {
  /**
   * This field holds the FindDoctorContentStore, the type that FindDoctorAemContentManagerFactory
   * supplies, and the module receives it first as model.
   */
  public final Provider<FindDoctorContentStore> modelProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  /**
   * This field holds an AemConfigurationTask, passed to the module as aemConfiguration.
   */
  public final Provider<AemConfigurationTask> aemContentProvider;

  /**
   * This field holds the AppSettingsStore despite its commonsUtil name.
   */
  public final Provider<AppSettingsStore> commonsUtilProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  /**
   * This field yields the ZipCodeLatLongUseCase, while searchUseCaseProvider holds the separate
   * DoctorSearchUseCase.
   */
  public final Provider<ZipCodeLatLongUseCase> useCaseProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  /**
   * This field holds FindDoctorLocationPrefs, passed eighth as locationPrefs.
   */
  public final Provider<FindDoctorLocationPrefs> localDataProvider;

  public final Provider<DoctorSearchUseCase> searchUseCaseProvider;

  public SearchDoctorViewModelFactory(Provider<FindDoctorContentStore> modelProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AemConfigurationTask> aemContentProvider, Provider<AppSettingsStore> commonsUtilProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<ZipCodeLatLongUseCase> useCaseProvider,
      Provider<KaiserDeviceLog> logProvider, Provider<FindDoctorLocationPrefs> localDataProvider,
      Provider<DoctorSearchUseCase> searchUseCaseProvider) {
    this.modelProvider = modelProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.aemContentProvider = aemContentProvider;
    this.commonsUtilProvider = commonsUtilProvider;
    this.analyticsProvider = analyticsProvider;
    this.useCaseProvider = useCaseProvider;
    this.logProvider = logProvider;
    this.localDataProvider = localDataProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // All nine providers are resolved on each call, in the exact order of the module method's
    // parameters. Adding an input means changing the constructor, create(), this call and the
    // static method together.
    return providesSearchDoctorViewModel(modelProvider.get(), sessionManagerProvider.get(), aemContentProvider.get(), commonsUtilProvider.get(), analyticsProvider.get(), useCaseProvider.get(), logProvider.get(), localDataProvider.get(), searchUseCaseProvider.get());
  }

  public static SearchDoctorViewModelFactory create(Provider<FindDoctorContentStore> modelProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AemConfigurationTask> aemContentProvider, Provider<AppSettingsStore> commonsUtilProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<ZipCodeLatLongUseCase> useCaseProvider,
      Provider<KaiserDeviceLog> logProvider, Provider<FindDoctorLocationPrefs> localDataProvider,
      Provider<DoctorSearchUseCase> searchUseCaseProvider) {
    return new SearchDoctorViewModelFactory(modelProvider, sessionManagerProvider, aemContentProvider, commonsUtilProvider, analyticsProvider, useCaseProvider, logProvider, localDataProvider, searchUseCaseProvider);
  }

  /**
   * This static form serves callers that already hold resolved values, and it performs the same
   * null check as get().
   */
  public static ViewModel providesSearchDoctorViewModel(FindDoctorContentStore model,
      SessionManager sessionManager, AemConfigurationTask aemConfiguration,
      AppSettingsStore appSettingsStore, AnalyticsManager2 analytics,
      ZipCodeLatLongUseCase zipCodeLatLongUseCase, KaiserDeviceLog log,
      FindDoctorLocationPrefs locationPrefs, DoctorSearchUseCase doctorSearchUseCase) {
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesSearchDoctorViewModel(model, sessionManager, aemConfiguration, appSettingsStore, analytics, zipCodeLatLongUseCase, log, locationPrefs, doctorSearchUseCase));
  }
}
