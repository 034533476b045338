/*
 * Produces the contact-info view model. get resolves one value from each of four providers and
 * passes them, in order, to GmwViewModelModule.Companion.provideContactInfoVm. create only stores
 * the providers, so nothing is resolved until get runs, and each get makes a new call into the
 * module. DaggerGmwComponent stores the result of create as the provider registered under
 * GMWContactInfoViewModel.class.
 */
package org.kp.m.gmw.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.gmw.usecase.GmwTaskUseCase;
import org.kp.m.gmw.usecase.GmwContentUseCases;
import org.kp.m.network.NetworkConnectivity;

public final class ContactInfoViewModelFactory implements Factory<ViewModel> {
  public final Provider<GmwTaskUseCase> contactInfoUseCaseProvider;

  public final Provider<GmwContentUseCases> useCaseProvider;

  public final Provider<NetworkConnectivity> networkServiceProvider;

  public final Provider<AnalyticsManager2> analyticsManagerProvider;

  public ContactInfoViewModelFactory(
      Provider<GmwTaskUseCase> contactInfoUseCaseProvider,
      Provider<GmwContentUseCases> useCaseProvider,
      Provider<NetworkConnectivity> networkServiceProvider,
      Provider<AnalyticsManager2> analyticsManagerProvider) {
    this.contactInfoUseCaseProvider = contactInfoUseCaseProvider;
    this.useCaseProvider = useCaseProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are read in parameter order on every call, so a provider that throws stops the
    // call before the module method runs.
    return provideContactInfoVm(
        contactInfoUseCaseProvider.get(),
        useCaseProvider.get(),
        networkServiceProvider.get(),
        analyticsManagerProvider.get());
  }

  public static ContactInfoViewModelFactory create(
      Provider<GmwTaskUseCase> contactInfoUseCaseProvider,
      Provider<GmwContentUseCases> useCaseProvider,
      Provider<NetworkConnectivity> networkServiceProvider,
      Provider<AnalyticsManager2> analyticsManagerProvider) {
    return new ContactInfoViewModelFactory(
        contactInfoUseCaseProvider, useCaseProvider, networkServiceProvider, analyticsManagerProvider);
  }

  public static ViewModel provideContactInfoVm(
      GmwTaskUseCase contactInfoUseCase,
      GmwContentUseCases useCase,
      NetworkConnectivity networkService,
      AnalyticsManager2 analyticsManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller of get never receives a null view model.
    return Preconditions.checkNotNullFromProvides(GmwViewModelModule.Companion.provideContactInfoVm(contactInfoUseCase, useCase, networkService, analyticsManager));
  }
}
