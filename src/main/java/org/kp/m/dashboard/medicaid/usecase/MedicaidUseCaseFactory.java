/*
 * Supplies MedicaidDashboardUseCase objects through Dagger's Factory interface. Four providers are
 * held. Each get() call pulls one value from every provider, in field order, and passes them to
 * newInstance, so every call builds a fresh use case. create only wraps the providers into a
 * factory, while newInstance builds the object directly from ready values.
 */
package org.kp.m.dashboard.medicaid.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.domain.killswitch.KillSwitch;

public final class MedicaidUseCaseFactory implements Factory<MedicaidDashboardUseCase> {
  /**
   * Provider for the kill switch. The other three fields follow the same pattern, and none of them
   * is null-checked here.
   */
  public final Provider<KillSwitch> killSwitchProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<LocalAemContentPreferenceRepo> aemProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public MedicaidUseCaseFactory(
      Provider<KillSwitch> killSwitchProvider,
      Provider<SessionManager> commonsProvider,
      Provider<LocalAemContentPreferenceRepo> aemProvider,
      Provider<BuildConfiguration> configurationProvider) {
    this.killSwitchProvider = killSwitchProvider;
    this.commonsProvider = commonsProvider;
    this.aemProvider = aemProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public MedicaidDashboardUseCase get() {
    // The providers are resolved on every call rather than once, so any sharing of dependencies
    // depends on the providers themselves.
    return newInstance(
        killSwitchProvider.get(),
        commonsProvider.get(),
        aemProvider.get(),
        configurationProvider.get());
  }

  public static MedicaidUseCaseFactory create(
      Provider<KillSwitch> killSwitchProvider,
      Provider<SessionManager> commonsProvider,
      Provider<LocalAemContentPreferenceRepo> aemProvider,
      Provider<BuildConfiguration> configurationProvider) {
    return new MedicaidUseCaseFactory(
        killSwitchProvider, commonsProvider, aemProvider, configurationProvider);
  }

  /**
   * The argument order must match the MedicaidDashboardUseCase constructor, because get() forwards
   * its values here.
   */
  public static MedicaidDashboardUseCase newInstance(
      KillSwitch killSwitch,
      SessionManager sessionManager,
      LocalAemContentPreferenceRepo aemContentPreferenceRepo,
      BuildConfiguration buildConfiguration) {
    return new MedicaidDashboardUseCase(
        killSwitch, sessionManager, aemContentPreferenceRepo, buildConfiguration);
  }
}
