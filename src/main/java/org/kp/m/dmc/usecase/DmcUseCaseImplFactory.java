/*
 * Produces DmcUtilityUseCaseImpl objects for Dagger under the DmcUseCase factory name. It takes
 * six providers: entitlements, kill switch, user session, shared preferences, the local DMC data
 * source and a logger. get asks each provider for a value, casts it, and passes the six values to
 * newInstance, which calls the constructor in that same order. No instance is kept, so each get
 * builds a new use case.
 */
package org.kp.m.dmc.usecase;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.dmc.repository.local.DmcLocalDataSource;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * The raw Provider fields mean the casts in get fix each field's type. A provider that returns
 * another type fails there with a ClassCastException.
 */
public final class DmcUseCaseImplFactory implements Factory {
  public final Provider deviceLogger;

  public final Provider entitlementsUseCase;

  public final Provider killSwitchUseCase;

  public final Provider localDataSource;

  public final Provider preferences;

  public final Provider userSessionUseCase;

  public DmcUseCaseImplFactory(Provider<EntitlementRepository> entitlementsUseCaseProvider, Provider<KillSwitch> killSwitchUseCaseProvider, Provider<UserSessionManager> userSessionUseCaseProvider, Provider<SharedPreferences> preferencesProvider, Provider<DmcLocalDataSource> localDataSourceProvider, Provider<KaiserDeviceLog> deviceLoggerProvider) {
    this.entitlementsUseCase = entitlementsUseCaseProvider;
    this.killSwitchUseCase = killSwitchUseCaseProvider;
    this.userSessionUseCase = userSessionUseCaseProvider;
    this.preferences = preferencesProvider;
    this.localDataSource = localDataSourceProvider;
    this.deviceLogger = deviceLoggerProvider;
  }

  public static DmcUseCaseImplFactory create(Provider<EntitlementRepository> entitlementsUseCaseProvider, Provider<KillSwitch> killSwitchUseCaseProvider, Provider<UserSessionManager> userSessionUseCaseProvider, Provider<SharedPreferences> preferencesProvider, Provider<DmcLocalDataSource> localDataSourceProvider, Provider<KaiserDeviceLog> deviceLoggerProvider) {
    return new DmcUseCaseImplFactory(entitlementsUseCaseProvider, killSwitchUseCaseProvider, userSessionUseCaseProvider, preferencesProvider, localDataSourceProvider, deviceLoggerProvider);
  }

  public static DmcUtilityUseCaseImpl newInstance(EntitlementRepository entitlementsUseCase, KillSwitch killSwitchUseCase, UserSessionManager userSessionUseCase, SharedPreferences preferences, DmcLocalDataSource localDataSource, KaiserDeviceLog deviceLogger) {
    // Parameter order here must match the DmcUtilityUseCaseImpl constructor, since get relies on
    // newInstance to forward the values.
    return new DmcUtilityUseCaseImpl(entitlementsUseCase, killSwitchUseCase, userSessionUseCase, preferences, localDataSource, deviceLogger);
  }

  @Override
  public DmcUtilityUseCaseImpl get() {
    // Providers are read on every call, so whether the preferences or the local data source are
    // shared depends on their own scope.
    return newInstance((EntitlementRepository)this.entitlementsUseCase.get(), (KillSwitch)this.killSwitchUseCase.get(), (UserSessionManager)this.userSessionUseCase.get(), (SharedPreferences)this.preferences.get(), (DmcLocalDataSource)this.localDataSource.get(), (KaiserDeviceLog)this.deviceLogger.get());
  }
}
