/*
 * Supplies AppointmentsMapper by resolving nine dependencies, namely the kill switch, proxy user
 * info, Gson, appointment entitlements, session manager, confirmation helper, local store, AEM
 * source and device log, and passing them with the stored module to the module's
 * providesNcalAppointmentDataMapper. get, create and the static provide method share that one
 * path, and the provide method throws instead of returning null. Several input types recur in
 * other factories in this package, so a component can share one provider of each across them.
 */
package org.kp.m.appts.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.appts.data.local.AppointmentLocalStore;
import org.kp.m.appts.data.remote.AppointmentAemSource;
import org.kp.m.appts.domain.mapper.AppointmentsMapper;
import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelper;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.data.user.ProxyUserInfo;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.mdk.log.KaiserDeviceLog;

public final class NcalAppointmentDataMapperFactory implements Factory<AppointmentsMapper> {
  public final AppointmentsDiModule component;

  /**
   * Supplies the KillSwitch; AppointmentEntitlements arrives separately through
   * entitlementProvider, so the mapper receives both.
   */
  public final Provider<KillSwitch> killSwitchProvider;

  /**
   * Supplies ProxyUserInfo, passed second to the module.
   */
  public final Provider<ProxyUserInfo> userRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<AppointmentEntitlements> entitlementProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  /**
   * Supplies the ConfirmAppointmentHelper passed to the module between the session manager and the
   * local store.
   */
  public final Provider<ConfirmAppointmentHelper> confirmRepositoryProvider;

  /**
   * Supplies the AppointmentLocalStore, a type also consumed by
   * EpicAppointmentDetailLocalRepositoryFactory2 and ProcedureTimeViewModelFactory2.
   */
  public final Provider<AppointmentLocalStore> localDataSourceProvider;

  /**
   * Supplies the AppointmentAemSource; it is the remote input here, while the use-case factory's
   * remoteDataSourceProvider carries AppointmentApi instead.
   */
  public final Provider<AppointmentAemSource> remoteDataSourceProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public NcalAppointmentDataMapperFactory(AppointmentsDiModule component,
      Provider<KillSwitch> killSwitchProvider, Provider<ProxyUserInfo> userRepositoryProvider,
      Provider<Gson> gsonProvider, Provider<AppointmentEntitlements> entitlementProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ConfirmAppointmentHelper> confirmRepositoryProvider,
      Provider<AppointmentLocalStore> localDataSourceProvider,
      Provider<AppointmentAemSource> remoteDataSourceProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.component = component;
    this.killSwitchProvider = killSwitchProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.entitlementProvider = entitlementProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.confirmRepositoryProvider = confirmRepositoryProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public AppointmentsMapper get() {
    // Resolves the nine providers left to right on every call, so a fresh lookup happens each time
    // and an exception from an earlier provider skips the later ones and the module.
    return providesNcalAppointmentDataMapper(component, killSwitchProvider.get(), userRepositoryProvider.get(), gsonProvider.get(), entitlementProvider.get(), sessionManagerProvider.get(), confirmRepositoryProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get(), deviceLogProvider.get());
  }

  public static NcalAppointmentDataMapperFactory create(AppointmentsDiModule component,
      Provider<KillSwitch> killSwitchProvider, Provider<ProxyUserInfo> userRepositoryProvider,
      Provider<Gson> gsonProvider, Provider<AppointmentEntitlements> entitlementProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ConfirmAppointmentHelper> confirmRepositoryProvider,
      Provider<AppointmentLocalStore> localDataSourceProvider,
      Provider<AppointmentAemSource> remoteDataSourceProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new NcalAppointmentDataMapperFactory(component, killSwitchProvider, userRepositoryProvider, gsonProvider, entitlementProvider, sessionManagerProvider, confirmRepositoryProvider, localDataSourceProvider, remoteDataSourceProvider, deviceLogProvider);
  }

  /**
   * Static path for callers holding resolved values; the module instance is still required because
   * the mapper comes from its instance method.
   */
  public static AppointmentsMapper providesNcalAppointmentDataMapper(AppointmentsDiModule instance,
      KillSwitch killSwitch, ProxyUserInfo userRepository, Gson gson,
      AppointmentEntitlements entitlement, SessionManager sessionManager,
      ConfirmAppointmentHelper confirmRepository, AppointmentLocalStore localDataSource,
      AppointmentAemSource remoteDataSource, KaiserDeviceLog deviceLog) {
    return Preconditions.checkNotNullFromProvides(instance.providesNcalAppointmentDataMapper(killSwitch, userRepository, gson, entitlement, sessionManager, confirmRepository, localDataSource, remoteDataSource, deviceLog));
  }
}
