/*
 * Supplies the AppointmentReminderSource that AppointmentsDiModule assembles from fetch callbacks,
 * entitlements, the session manager, build configuration, a data source provider and mobile
 * config. get() resolves five of its six providers and passes the sixth untouched, so the module
 * receives a Provider it can query later or more than once. The callbacks and entitlements are the
 * types produced by NcalAppointmentFetchCoordinatorFactory and
 * AppointmentsKillSwitchEntitlementFactory. The static provide method throws if the module returns
 * null.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.base.ncal.NCalAppointmentsFetchCallbacks;
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.appts.data.remote.AppointmentReminderSource;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;

import javax.inject.Provider;

public final class NcalAppointmentRepositoryFactory implements Factory<AppointmentReminderSource> {
  public final AppointmentsDiModule component;

  public final Provider<NCalAppointmentsFetchCallbacks> coordinatorProvider;

  /**
   * Despite its name, this supplies AppointmentEntitlements, not a KillSwitch.
   */
  public final Provider<AppointmentEntitlements> killSwitchProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<BuildConfiguration> configProvider;

  /**
   * A raw Provider: no element type is declared here, so the module method decides what type it
   * reads from it.
   */
  public final Provider dataSourceProvider;

  public final Provider<MobileConfig> commonsConfigProvider;

  public NcalAppointmentRepositoryFactory(AppointmentsDiModule component,
      Provider<NCalAppointmentsFetchCallbacks> coordinatorProvider,
      Provider<AppointmentEntitlements> killSwitchProvider,
      Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configProvider,
      Provider dataSourceProvider,
      Provider<MobileConfig> commonsConfigProvider) {
    this.component = component;
    this.coordinatorProvider = coordinatorProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.commonsProvider = commonsProvider;
    this.configProvider = configProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.commonsConfigProvider = commonsConfigProvider;
  }

  @Override
  public AppointmentReminderSource get() {
    // The data source provider is handed over as is, not resolved here
    return providesNcalAppointmentRepository(component, coordinatorProvider.get(), killSwitchProvider.get(), commonsProvider.get(), configProvider.get(), dataSourceProvider, commonsConfigProvider.get());
  }

  public static NcalAppointmentRepositoryFactory create(AppointmentsDiModule component,
      Provider<NCalAppointmentsFetchCallbacks> coordinatorProvider,
      Provider<AppointmentEntitlements> killSwitchProvider,
      Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configProvider,
      Provider dataSourceProvider,
      Provider<MobileConfig> commonsConfigProvider) {
    return new NcalAppointmentRepositoryFactory(component, coordinatorProvider, killSwitchProvider, commonsProvider, configProvider, dataSourceProvider, commonsConfigProvider);
  }

  public static AppointmentReminderSource providesNcalAppointmentRepository(
      AppointmentsDiModule instance, NCalAppointmentsFetchCallbacks coordinatorProvider,
      AppointmentEntitlements killSwitchProvider, SessionManager commonsProvider,
      BuildConfiguration configProvider,
      Provider dataSourceProvider,
      MobileConfig commonsConfigProvider) {
    // Unlike the other five values, the data source arrives as a Provider, so direct callers of
    // this method must pass the provider itself.
    return Preconditions.checkNotNullFromProvides(instance.providesNcalAppointmentRepository(coordinatorProvider, killSwitchProvider, commonsProvider, configProvider, dataSourceProvider, commonsConfigProvider));
  }
}
