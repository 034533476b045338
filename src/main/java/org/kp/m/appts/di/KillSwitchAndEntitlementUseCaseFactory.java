/*
 * Builds an AppointmentFeatureChecker by resolving seven providers and handing the results,
 * together with the held AppointmentsDiModule, to that module's
 * providesAppointmentsKillSwitchAndEntitlementUseCase. The constructor only stores providers.
 * get() resolves every one of them on each call and routes the values through the static method,
 * which rejects a null result. create() does nothing beyond calling the constructor.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appts.domain.AppointmentFeatureChecker;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KillSwitchAndEntitlementUseCaseFactory implements Factory<AppointmentFeatureChecker> {
  public final AppointmentsDiModule component;

  public final Provider<AccessLevelProvider> accessProvider;

  public final Provider<org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements> killSwitchEntitlementProvider;

  public final Provider<KillSwitch> killSwitchProvider;

  public final Provider<EntitlementRepository> entitlementsProvider;

  // Field names do not always match their types: preferencesProvider yields a SessionManager and
  // utilityProvider an AppSettingsStore, and the module receives them as appPreferences and
  // utility.
  public final Provider<SessionManager> preferencesProvider;

  public final Provider<AppSettingsStore> utilityProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public KillSwitchAndEntitlementUseCaseFactory(AppointmentsDiModule component,
      Provider<AccessLevelProvider> accessProvider,
      Provider<org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<KillSwitch> killSwitchProvider, Provider<EntitlementRepository> entitlementsProvider,
      Provider<SessionManager> preferencesProvider, Provider<AppSettingsStore> utilityProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.component = component;
    this.accessProvider = accessProvider;
    this.killSwitchEntitlementProvider = killSwitchEntitlementProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.preferencesProvider = preferencesProvider;
    this.utilityProvider = utilityProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public AppointmentFeatureChecker get() {
    // Each call asks every provider again, in the order the static method lists its parameters, so
    // a provider failure surfaces here rather than at construction. Whether the objects are new or
    // shared depends on each provider.
    return providesAppointmentsKillSwitchAndEntitlementUseCase(component, accessProvider.get(), killSwitchEntitlementProvider.get(), killSwitchProvider.get(), entitlementsProvider.get(), preferencesProvider.get(), utilityProvider.get(), deviceLogProvider.get());
  }

  public static KillSwitchAndEntitlementUseCaseFactory create(AppointmentsDiModule component,
      Provider<AccessLevelProvider> accessProvider,
      Provider<org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<KillSwitch> killSwitchProvider, Provider<EntitlementRepository> entitlementsProvider,
      Provider<SessionManager> preferencesProvider, Provider<AppSettingsStore> utilityProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new KillSwitchAndEntitlementUseCaseFactory(component, accessProvider, killSwitchEntitlementProvider, killSwitchProvider, entitlementsProvider, preferencesProvider, utilityProvider, deviceLogProvider);
  }

  // Being static, this method can call the module with already-resolved values and skip the
  // providers. Here the parameter named killSwitchEntitlementProvider holds an
  // AppointmentEntitlements value, not a Provider, and killSwitchProvider likewise holds a
  // KillSwitch.
  public static AppointmentFeatureChecker providesAppointmentsKillSwitchAndEntitlementUseCase(
      AppointmentsDiModule instance, AccessLevelProvider accessLevelProvider,
      org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements killSwitchEntitlementProvider,
      KillSwitch killSwitchProvider, EntitlementRepository entitlementsProvider,
      SessionManager appPreferences, AppSettingsStore utility, KaiserDeviceLog deviceLog) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException,
    // so callers never receive a null checker.
    return Preconditions.checkNotNullFromProvides(instance.providesAppointmentsKillSwitchAndEntitlementUseCase(accessLevelProvider, killSwitchEntitlementProvider, killSwitchProvider, entitlementsProvider, appPreferences, utility, deviceLog));
  }
}
