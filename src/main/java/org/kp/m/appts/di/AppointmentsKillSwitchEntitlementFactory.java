/*
 * Builds AppointmentEntitlements by calling provideAppointmentsKillSwitchAndEntitlementRepository
 * on an AppointmentsDiModule instance. The factory holds the module and five providers. Each get()
 * resolves all five in the order they are declared and hands the values to the static method. That
 * method forwards them to the module and rejects a null result. The static method can also be
 * called directly with values already in hand, skipping the providers.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;

import javax.inject.Provider;

public final class AppointmentsKillSwitchEntitlementFactory implements Factory<AppointmentEntitlements> {
  /**
   * The module whose provide method does the real construction; it is stored, not resolved, so the
   * same module object serves every get().
   */
  public final AppointmentsDiModule component;

  public final Provider<KillSwitch> killSwitchProvider;

  public final Provider<EntitlementRepository> entitlementsProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<AppointmentsModule> appointmentsModuleProvider;

  public final Provider<AccessLevelProvider> accessProvider;

  public AppointmentsKillSwitchEntitlementFactory(AppointmentsDiModule component,
      Provider<KillSwitch> killSwitchProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<SessionManager> commonsProvider,
      Provider<AppointmentsModule> appointmentsModuleProvider,
      Provider<AccessLevelProvider> accessProvider) {
    this.component = component;
    this.killSwitchProvider = killSwitchProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.commonsProvider = commonsProvider;
    this.appointmentsModuleProvider = appointmentsModuleProvider;
    this.accessProvider = accessProvider;
  }

  @Override
  public AppointmentEntitlements get() {
    // Nothing is cached here: every call resolves each provider again, so whether the result is
    // shared depends only on what those providers and the module return. Java evaluates arguments
    // left to right, so if a provider throws, the later providers and the module method are not
    // reached.
    return provideAppointmentsKillSwitchAndEntitlementRepository(component, killSwitchProvider.get(), entitlementsProvider.get(), commonsProvider.get(), appointmentsModuleProvider.get(), accessProvider.get());
  }

  public static AppointmentsKillSwitchEntitlementFactory create(AppointmentsDiModule component,
      Provider<KillSwitch> killSwitchProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<SessionManager> commonsProvider,
      Provider<AppointmentsModule> appointmentsModuleProvider,
      Provider<AccessLevelProvider> accessProvider) {
    // Does the same as the constructor and returns a new factory on each call.
    return new AppointmentsKillSwitchEntitlementFactory(component, killSwitchProvider, entitlementsProvider, commonsProvider, appointmentsModuleProvider, accessProvider);
  }

  public static AppointmentEntitlements provideAppointmentsKillSwitchAndEntitlementRepository(
      AppointmentsDiModule instance, KillSwitch killSwitch,
      EntitlementRepository entitlementRepository, SessionManager sessionManager,
      AppointmentsModule appointmentsModule, AccessLevelProvider accessLevelProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers get either a non-null AppointmentEntitlements or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentsKillSwitchAndEntitlementRepository(killSwitch, entitlementRepository, sessionManager, appointmentsModule, accessLevelProvider));
  }
}
