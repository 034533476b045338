/*
 * Dagger factory for GmwLandingUseCaseImpl, which depends on the local GMW data source, a
 * KillSwitch and an EntitlementRepository. The constructor and create() store the three providers
 * without resolving them; get() resolves them in constructor order and hands the values to
 * newInstance(). A new GmwLandingUseCaseImpl is constructed on each get() call, whatever the
 * providers' own scoping.
 */
package org.kp.m.gmw.usecase;

import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.gmw.repository.local.GmwLocalDataSource;

import dagger.internal.Factory;

public final class KillSwitchUseCaseFactory implements Factory<GmwLandingUseCaseImpl> {
  public final javax.inject.Provider<org.kp.m.gmw.repository.local.GmwLocalDataSource> gmwAemLocalRepoProvider;

  public final javax.inject.Provider<org.kp.m.domain.killswitch.KillSwitch> killSwitchProvider;

  public final javax.inject.Provider<org.kp.m.domain.entitlements.EntitlementRepository> entitlementsManagerProvider;

  public KillSwitchUseCaseFactory(
      javax.inject.Provider<org.kp.m.gmw.repository.local.GmwLocalDataSource> gmwAemLocalRepoProvider,
      javax.inject.Provider<org.kp.m.domain.killswitch.KillSwitch> killSwitchProvider,
      javax.inject.Provider<org.kp.m.domain.entitlements.EntitlementRepository> entitlementsManagerProvider) {
    this.gmwAemLocalRepoProvider = gmwAemLocalRepoProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
  }

  @Override
  public GmwLandingUseCaseImpl get() {
    // The order of the provider calls must match newInstance(): local data source, kill switch,
    // entitlement repository.
    return newInstance(gmwAemLocalRepoProvider.get(), killSwitchProvider.get(), entitlementsManagerProvider.get());
  }

  public static KillSwitchUseCaseFactory create(
      javax.inject.Provider<org.kp.m.gmw.repository.local.GmwLocalDataSource> gmwAemLocalRepoProvider,
      javax.inject.Provider<org.kp.m.domain.killswitch.KillSwitch> killSwitchProvider,
      javax.inject.Provider<org.kp.m.domain.entitlements.EntitlementRepository> entitlementsManagerProvider) {
    return new KillSwitchUseCaseFactory(gmwAemLocalRepoProvider, killSwitchProvider, entitlementsManagerProvider);
  }

  /**
   * Receives resolved instances rather than providers, so it can be called directly from code that
   * already holds those objects.
   */
  public static GmwLandingUseCaseImpl newInstance(GmwLocalDataSource localRepoProvider, KillSwitch killSwitchProvider, EntitlementRepository entitlementsManagerProvider) {
    return new GmwLandingUseCaseImpl(localRepoProvider, killSwitchProvider, entitlementsManagerProvider);
  }
}
