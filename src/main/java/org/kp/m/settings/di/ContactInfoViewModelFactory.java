package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.m.settings.contactinfo.usecase.ContactInfoUseCase;

/**
 * Builds the contact info ViewModel through SettingsModule.Companion; every get() resolves all
 * four providers afresh.
 */
public final class ContactInfoViewModelFactory implements Factory<ViewModel> {
  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<ContactInfoUseCase> contactInfoUseCaseProvider;

  public final Provider<NotificationSettingsProviderUseCase> notificationSettingsUseCaseProvider;

  public final Provider<AppFlow> appFlowProvider;

  public ContactInfoViewModelFactory(Provider<AnalyticsManager2> analyticsProvider,
      Provider<ContactInfoUseCase> contactInfoUseCaseProvider,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsUseCaseProvider,
      Provider<AppFlow> appFlowProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contactInfoUseCaseProvider = contactInfoUseCaseProvider;
    this.notificationSettingsUseCaseProvider = notificationSettingsUseCaseProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    // The argument order must match providesContactInfoViewModel: analytics, contact info use
    // case, notification settings use case, app flow.
    return providesContactInfoViewModel(analyticsProvider.get(), contactInfoUseCaseProvider.get(), notificationSettingsUseCaseProvider.get(), appFlowProvider.get());
  }

  public static ContactInfoViewModelFactory create(Provider<AnalyticsManager2> analyticsProvider,
      Provider<ContactInfoUseCase> contactInfoUseCaseProvider,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsUseCaseProvider,
      Provider<AppFlow> appFlowProvider) {
    return new ContactInfoViewModelFactory(analyticsProvider, contactInfoUseCaseProvider, notificationSettingsUseCaseProvider, appFlowProvider);
  }

  public static ViewModel providesContactInfoViewModel(AnalyticsManager2 analyticsManager,
      ContactInfoUseCase contactInfoUseCase,
      NotificationSettingsProviderUseCase notificationSettingsProviderUseCase, AppFlow appFlow) {
    // Throws if the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesContactInfoViewModel(analyticsManager, contactInfoUseCase, notificationSettingsProviderUseCase, appFlow));
  }
}
