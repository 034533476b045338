/*
 * Builds a Transformer2 data mapper for NCal appointment details by resolving six providers and
 * passing them, with the held AppointmentsDiModule, to provideNCalAppointmentDetailDataMapper.
 * Construction only stores providers. get() resolves all of them each time, and the static method
 * enforces a non-null result from the module.
 */
package org.kp.m.appts.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.domain.AppointmentsRepository;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.Transformer2;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NCalAppointmentDetailDataMapperFactory implements Factory<Transformer2> {
  public final AppointmentsDiModule component;

  public final Provider<Application> applicationProvider;

  // appointmentsModuleProvider yields an AppointmentsModule, which is a different type from the
  // AppointmentsDiModule held in component.
  public final Provider<AppointmentsModule> appointmentsModuleProvider;

  public final Provider<org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements> killSwitchEntitlementProvider;

  public final Provider<AppointmentsRepository> repositoryProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public final Provider<SessionManager> preferencesProvider;

  public NCalAppointmentDetailDataMapperFactory(AppointmentsDiModule component,
      Provider<Application> applicationProvider,
      Provider<AppointmentsModule> appointmentsModuleProvider,
      Provider<org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<AppointmentsRepository> repositoryProvider, Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<SessionManager> preferencesProvider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
    this.appointmentsModuleProvider = appointmentsModuleProvider;
    this.killSwitchEntitlementProvider = killSwitchEntitlementProvider;
    this.repositoryProvider = repositoryProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Transformer2 get() {
    // The arguments follow the static method's parameter order: application, appointments module,
    // entitlements, repository, device log, session manager. All six providers are queried on
    // every call.
    return provideNCalAppointmentDetailDataMapper(component, applicationProvider.get(), appointmentsModuleProvider.get(), killSwitchEntitlementProvider.get(), repositoryProvider.get(), deviceLogProvider.get(), preferencesProvider.get());
  }

  public static NCalAppointmentDetailDataMapperFactory create(AppointmentsDiModule component,
      Provider<Application> applicationProvider,
      Provider<AppointmentsModule> appointmentsModuleProvider,
      Provider<org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<AppointmentsRepository> repositoryProvider, Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<SessionManager> preferencesProvider) {
    return new NCalAppointmentDetailDataMapperFactory(component, applicationProvider, appointmentsModuleProvider, killSwitchEntitlementProvider, repositoryProvider, deviceLogProvider, preferencesProvider);
  }

  // This method can be called directly with concrete values when no providers are at hand; the
  // module, not this class, decides how the mapper is built.
  public static Transformer2 provideNCalAppointmentDetailDataMapper(
      AppointmentsDiModule instance, Application application, AppointmentsModule appointmentsModule,
      org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements killSwitchEntitlement,
      AppointmentsRepository appointmentsRepository, KaiserDeviceLog deviceLog,
      SessionManager preferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideNCalAppointmentDetailDataMapper(application, appointmentsModule, killSwitchEntitlement, appointmentsRepository, deviceLog, preferences));
  }
}
