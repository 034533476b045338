/*
 * Creates the main account-linking view model on demand for the component's view-model map. It
 * holds five providers. Each get() resolves all five in argument order and passes the values to
 * the module's factory method, so the dependencies are fetched again for every request.
 */
package org.kp.m.linkaccount.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.linkaccount.linkedaoc.usecase.LinkAccountUseCase;
import org.kp.m.linkaccount.usecase.LinkedAreaOfCareUseCase;
import org.kp.m.session.usecase.RoleMappingUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LinkedAccountViewModelFactory implements Factory<ViewModel> {
  // The component fills this field from its linkAccountUseCaseProvider, while
  // linkedAccountUseCaseProvider below receives linkedAocUseCaseProvider; the names cross, so
  // match the two by type.
  public final Provider<LinkedAreaOfCareUseCase> accountLinkingUseCaseProvider;

  public final Provider<LinkAccountUseCase> linkedAccountUseCaseProvider;

  // Receives the role-mapping use case provider.
  public final Provider<RoleMappingUseCase> sessionUseCaseProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<AnalyticsManager2> analyticsManagerProvider;

  public LinkedAccountViewModelFactory(
      Provider<LinkedAreaOfCareUseCase> accountLinkingUseCaseProvider,
      Provider<LinkAccountUseCase> linkedAccountUseCaseProvider,
      Provider<RoleMappingUseCase> sessionUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<AnalyticsManager2> analyticsManagerProvider) {
    this.accountLinkingUseCaseProvider = accountLinkingUseCaseProvider;
    this.linkedAccountUseCaseProvider = linkedAccountUseCaseProvider;
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ViewModel get() {
    // Resolves every provider on each call; a provider that does not cache yields new dependencies
    // for each view model.
    return providesLinkedAccountViewModel(accountLinkingUseCaseProvider.get(), linkedAccountUseCaseProvider.get(), sessionUseCaseProvider.get(), configurationProvider.get(), analyticsManagerProvider.get());
  }

  // The component passes raw Provider fields, so the compiler does not check each argument's
  // element type; the argument order is the only guard.
  public static LinkedAccountViewModelFactory create(
      Provider<LinkedAreaOfCareUseCase> accountLinkingUseCaseProvider,
      Provider<LinkAccountUseCase> linkedAccountUseCaseProvider,
      Provider<RoleMappingUseCase> sessionUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<AnalyticsManager2> analyticsManagerProvider) {
    return new LinkedAccountViewModelFactory(accountLinkingUseCaseProvider, linkedAccountUseCaseProvider, sessionUseCaseProvider, configurationProvider, analyticsManagerProvider);
  }

  public static ViewModel providesLinkedAccountViewModel(
      LinkedAreaOfCareUseCase accountLinkingUseCase, LinkAccountUseCase linkAccountUseCase,
      RoleMappingUseCase sessionUseCase, BuildConfiguration configuration, AnalyticsManager2 analyticsManager) {
    // A null view model from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(LinkAccountModule.Companion.providesLinkedAccountViewModel(accountLinkingUseCase, linkAccountUseCase, sessionUseCase, configuration, analyticsManager));
  }
}
