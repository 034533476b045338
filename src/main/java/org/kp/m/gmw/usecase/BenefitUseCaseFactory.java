/*
 * Dagger factory for GmwHubUseCaseImpl, combining the local GMW data source, a KillSwitch, a
 * SessionManager, an EntitlementRepository, a GmwTaskUseCase2 and an AppSettingsStore. The
 * providers are stored unresolved; get() pulls one value from each and passes them to
 * newInstance(), which calls the GmwHubUseCaseImpl constructor. Because get() resolves the
 * GmwTaskUseCase2 provider before constructing the hub use case, that other use case always exists
 * first.
 */
package org.kp.m.gmw.usecase;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.gmw.repository.local.GmwLocalDataSource;

import dagger.internal.Factory;

public final class BenefitUseCaseFactory implements Factory<GmwHubUseCaseImpl> {
  /**
   * Supplies the GmwLocalDataSource interface, so any implementation bound to it can back the hub
   * use case.
   */
  public final javax.inject.Provider<org.kp.m.gmw.repository.local.GmwLocalDataSource> gmwAemLocalRepoProvider;

  public final javax.inject.Provider<org.kp.m.domain.killswitch.KillSwitch> killSwitchProvider;

  public final javax.inject.Provider<org.kp.m.commons.SessionManager> kpSessionManagerProvider;

  public final javax.inject.Provider<org.kp.m.domain.entitlements.EntitlementRepository> entitlementsManagerProvider;

  /**
   * Another use case injected into this one, typed by its GmwTaskUseCase2 interface.
   */
  public final javax.inject.Provider<org.kp.m.gmw.usecase.GmwTaskUseCase2> gmwTaskUseCase2Provider;

  /**
   * Supplies the AppSettingsStore, passed last.
   */
  public final javax.inject.Provider<org.kp.m.commons.AppSettingsStore> settingManagerProvider;

  public BenefitUseCaseFactory(
      javax.inject.Provider<org.kp.m.gmw.repository.local.GmwLocalDataSource> gmwAemLocalRepoProvider,
      javax.inject.Provider<org.kp.m.domain.killswitch.KillSwitch> killSwitchProvider,
      javax.inject.Provider<org.kp.m.commons.SessionManager> kpSessionManagerProvider,
      javax.inject.Provider<org.kp.m.domain.entitlements.EntitlementRepository> entitlementsManagerProvider,
      javax.inject.Provider<org.kp.m.gmw.usecase.GmwTaskUseCase2> gmwTaskUseCase2Provider,
      javax.inject.Provider<org.kp.m.commons.AppSettingsStore> settingManagerProvider) {
    this.gmwAemLocalRepoProvider = gmwAemLocalRepoProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.kpSessionManagerProvider = kpSessionManagerProvider;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
    this.gmwTaskUseCase2Provider = gmwTaskUseCase2Provider;
    this.settingManagerProvider = settingManagerProvider;
  }

  @Override
  public GmwHubUseCaseImpl get() {
    // Every argument is resolved before the constructor runs, so the hub use case is never built
    // with only some of its dependencies; the order matches newInstance() exactly.
    return newInstance(gmwAemLocalRepoProvider.get(), killSwitchProvider.get(), kpSessionManagerProvider.get(), entitlementsManagerProvider.get(), gmwTaskUseCase2Provider.get(), settingManagerProvider.get());
  }

  public static BenefitUseCaseFactory create(
      javax.inject.Provider<org.kp.m.gmw.repository.local.GmwLocalDataSource> gmwAemLocalRepoProvider,
      javax.inject.Provider<org.kp.m.domain.killswitch.KillSwitch> killSwitchProvider,
      javax.inject.Provider<org.kp.m.commons.SessionManager> kpSessionManagerProvider,
      javax.inject.Provider<org.kp.m.domain.entitlements.EntitlementRepository> entitlementsManagerProvider,
      javax.inject.Provider<org.kp.m.gmw.usecase.GmwTaskUseCase2> gmwTaskUseCase2Provider,
      javax.inject.Provider<org.kp.m.commons.AppSettingsStore> settingManagerProvider) {
    return new BenefitUseCaseFactory(gmwAemLocalRepoProvider, killSwitchProvider, kpSessionManagerProvider, entitlementsManagerProvider, gmwTaskUseCase2Provider, settingManagerProvider);
  }

  /**
   * The KillSwitch and GmwTaskUseCase2 parameters are named gmwTaskUseCaseImpl and
   * gmwTaskUseCaseImpl2; they are matched by position and type, not by name.
   */
  public static GmwHubUseCaseImpl newInstance(GmwLocalDataSource gmwAemLocalRepoProvider, KillSwitch gmwTaskUseCaseImpl, SessionManager kpSessionManagerProvider, EntitlementRepository entitlementsManagerProvider, GmwTaskUseCase2 gmwTaskUseCaseImpl2, AppSettingsStore settingManagerProvider) {
    return new GmwHubUseCaseImpl(gmwAemLocalRepoProvider, gmwTaskUseCaseImpl, kpSessionManagerProvider, entitlementsManagerProvider, gmwTaskUseCaseImpl2, settingManagerProvider);
  }
}
