/*
 * Dagger factory that builds a DashboardFeatureUseCase from eight dependencies: kill switch,
 * session manager, entitlement repository, appointments module, urgent care module, app settings
 * store, access level provider and device log. The constructor and create only keep the providers.
 * get resolves all eight on each call and hands them to newInstance, which constructs a new use
 * case every time, so the factory holds no instance of its own.
 */
package org.kp.m.dashboard.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.AppointmentsModule;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.findurgentcare.FindUrgentCareModule;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DashboardFeatureUseCaseFactory implements Factory<DashboardFeatureUseCase> {
  public final Provider killSwitchProvider;

  public final Provider commonsProvider;

  public final Provider entitlementsProvider;

  public final Provider appointmentsModuleProvider;

  public final Provider urgentCareProvider;

  public final Provider appUtilsProvider;

  public final Provider accessProvider;

  public final Provider deviceLogProvider;

  public DashboardFeatureUseCaseFactory(Provider killSwitchProvider,
      Provider commonsProvider, Provider entitlementsProvider,
      Provider appointmentsModuleProvider, Provider urgentCareProvider,
      Provider appUtilsProvider, Provider accessProvider,
      Provider deviceLogProvider) {
    this.killSwitchProvider = killSwitchProvider;
    this.commonsProvider = commonsProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.appointmentsModuleProvider = appointmentsModuleProvider;
    this.urgentCareProvider = urgentCareProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.accessProvider = accessProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public DashboardFeatureUseCase get() {
    // Each provider is cast to the type at its constructor position, whatever its field name says:
    // appUtilsProvider must supply an AppSettingsStore and commonsProvider a SessionManager.
    return newInstance((KillSwitch) killSwitchProvider.get(), (SessionManager) commonsProvider.get(), (EntitlementRepository) entitlementsProvider.get(), (AppointmentsModule) appointmentsModuleProvider.get(), (FindUrgentCareModule) urgentCareProvider.get(), (AppSettingsStore) appUtilsProvider.get(), (AccessLevelProvider) accessProvider.get(), (KaiserDeviceLog) deviceLogProvider.get());
  }

  public static DashboardFeatureUseCaseFactory create(Provider killSwitchProvider,
      Provider commonsProvider, Provider entitlementsProvider,
      Provider appointmentsModuleProvider, Provider urgentCareProvider,
      Provider appUtilsProvider, Provider accessProvider,
      Provider deviceLogProvider) {
    // All eight parameters are raw Provider, so a swapped argument compiles and only fails as
    // ClassCastException on the first get.
    return new DashboardFeatureUseCaseFactory(killSwitchProvider, commonsProvider, entitlementsProvider, appointmentsModuleProvider, urgentCareProvider, appUtilsProvider, accessProvider, deviceLogProvider);
  }

  public static DashboardFeatureUseCase newInstance(KillSwitch killSwitch,
      SessionManager commons, EntitlementRepository entitlements,
      AppointmentsModule appointmentsModule, FindUrgentCareModule urgentCare,
      AppSettingsStore appUtils, AccessLevelProvider access,
      KaiserDeviceLog deviceLog) {
    // Usable directly when the dependencies are already in hand, bypassing the providers.
    return new DashboardFeatureUseCase(killSwitch, commons, entitlements, appointmentsModule, urgentCare, appUtils, access, deviceLog);
  }
}
