/*
 * Dagger factory that builds an AlertCountRepository from seven dependencies: entitlements, alert
 * manager, kill switch, session manager, request executor, environment URLs and user session
 * manager. create and the constructor only store the providers. Each get call resolves every
 * provider afresh and passes the results to newInstance, which calls the repository constructor
 * directly.
 */
package org.kp.m.dashboard.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.model.alerts.AlertManager;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.network.RequestExecutor;

public final class DashboardRepositoryFactory implements Factory<AlertCountRepository> {
  public final Provider entitlementsProvider;

  public final Provider alertsProvider;

  public final Provider killSwitchProvider;

  public final Provider commonsProvider;

  public final Provider networkProvider;

  public final Provider environmentProvider;

  public final Provider userSessionProvider;

  public DashboardRepositoryFactory(Provider entitlementsProvider,
      Provider alertsProvider, Provider killSwitchProvider,
      Provider commonsProvider, Provider networkProvider, Provider environmentProvider,
      Provider userSessionProvider) {
    this.entitlementsProvider = entitlementsProvider;
    this.alertsProvider = alertsProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.commonsProvider = commonsProvider;
    this.networkProvider = networkProvider;
    this.environmentProvider = environmentProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public AlertCountRepository get() {
    // Providers are resolved in the order listed and cast by position. The cast types, not the
    // field names, decide what each provider must supply: commonsProvider must yield a
    // SessionManager and networkProvider a RequestExecutor.
    return newInstance((EntitlementRepository) entitlementsProvider.get(), (AlertManager) alertsProvider.get(), (KillSwitch) killSwitchProvider.get(), (SessionManager) commonsProvider.get(), (RequestExecutor) networkProvider.get(), (EnvironmentUrls) environmentProvider.get(), (UserSessionManager) userSessionProvider.get());
  }

  public static DashboardRepositoryFactory create(Provider entitlementsProvider,
      Provider alertsProvider, Provider killSwitchProvider,
      Provider commonsProvider, Provider networkProvider,
      Provider environmentProvider, Provider userSessionProvider) {
    // Argument order must match the constructor exactly; all seven parameters share the raw
    // Provider type, so a swap compiles but fails at cast time in get.
    return new DashboardRepositoryFactory(entitlementsProvider, alertsProvider, killSwitchProvider, commonsProvider, networkProvider, environmentProvider, userSessionProvider);
  }

  public static AlertCountRepository newInstance(EntitlementRepository entitlements,
      AlertManager alerts, KillSwitch killSwitch, SessionManager commons,
      RequestExecutor network, EnvironmentUrls environment,
      UserSessionManager userSession) {
    return new AlertCountRepository(entitlements, alerts, killSwitch, commons, network, environment, userSession);
  }
}
