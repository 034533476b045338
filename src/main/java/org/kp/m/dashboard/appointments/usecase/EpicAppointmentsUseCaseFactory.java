/*
 * Supplies EpicDashboardAppointmentMapper instances for Dagger from seven providers. get() pulls
 * one value from each provider, in constructor order, and hands them to newInstance, which calls
 * the mapper's constructor. create wraps the constructor, and newInstance can be called with
 * values already in hand. Only provider references are stored, so each get() call yields a new
 * mapper.
 */
package org.kp.m.dashboard.appointments.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.appts.data.local.AppointmentLocalStore;
import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelper;
import org.kp.m.appts.epicappointmentlist.AppointmentEpic;
import org.kp.m.commons.data.user.ProxyUserInfo;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.mdk.log.KaiserDeviceLog;

public final class EpicAppointmentsUseCaseFactory implements Factory<EpicDashboardAppointmentMapper> {
  /**
   * Despite its name, this field provides a ProxyUserInfo, which newInstance passes as the
   * mapper's first argument.
   */
  public final Provider<ProxyUserInfo> userSessionProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<ConfirmAppointmentHelper> epicConfirmProvider;

  public final Provider<AppointmentEntitlements> killSwitchEntitlementProvider;

  /**
   * This is separate from killSwitchEntitlementProvider: one gives a KillSwitch, the other
   * AppointmentEntitlements, and both reach the mapper.
   */
  public final Provider<KillSwitch> killSwitchProvider;

  public final Provider<AppointmentLocalStore> localCacheProvider;

  public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

  public EpicAppointmentsUseCaseFactory(Provider<ProxyUserInfo> userSessionProvider,
      Provider<Gson> gsonProvider, Provider<ConfirmAppointmentHelper> epicConfirmProvider,
      Provider<AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<KillSwitch> killSwitchProvider, Provider<AppointmentLocalStore> localCacheProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
    this.userSessionProvider = userSessionProvider;
    this.gsonProvider = gsonProvider;
    this.epicConfirmProvider = epicConfirmProvider;
    this.killSwitchEntitlementProvider = killSwitchEntitlementProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.localCacheProvider = localCacheProvider;
    this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
  }

  @Override
  public EpicDashboardAppointmentMapper get() {
    // Each call resolves all seven providers left to right before constructing anything. An
    // exception from any provider stops the build and reaches the caller.
    return newInstance(userSessionProvider.get(), gsonProvider.get(), epicConfirmProvider.get(), killSwitchEntitlementProvider.get(), killSwitchProvider.get(), localCacheProvider.get(), kaiserDeviceLogProvider.get());
  }

  public static <T extends AppointmentEpic> EpicAppointmentsUseCaseFactory create(
      Provider<ProxyUserInfo> userSessionProvider, Provider<Gson> gsonProvider,
      Provider<ConfirmAppointmentHelper> epicConfirmProvider,
      Provider<AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<KillSwitch> killSwitchProvider, Provider<AppointmentLocalStore> localCacheProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
    return new EpicAppointmentsUseCaseFactory(userSessionProvider, gsonProvider, epicConfirmProvider, killSwitchEntitlementProvider, killSwitchProvider, localCacheProvider, kaiserDeviceLogProvider);
  }

  /**
   * get() routes through this method, so it is the one place that maps the seven values onto the
   * mapper's constructor, in the same order as that constructor's parameters.
   */
  public static <T extends AppointmentEpic> EpicDashboardAppointmentMapper newInstance(
      ProxyUserInfo userSessionProvider, Gson gson, ConfirmAppointmentHelper epicConfirm,
      AppointmentEntitlements killSwitchEntitlement, KillSwitch killSwitch,
      AppointmentLocalStore localCache, KaiserDeviceLog kaiserDeviceLog) {
    return new EpicDashboardAppointmentMapper(userSessionProvider, gson, epicConfirm, killSwitchEntitlement, killSwitch, localCache, kaiserDeviceLog);
  }
}
