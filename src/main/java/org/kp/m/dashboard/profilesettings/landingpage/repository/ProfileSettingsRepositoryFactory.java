/*
 * Builds LandingPageRepositoryImpl objects, not a class named after this factory, from eleven
 * stored providers. get() reads each provider in turn and casts its value to the type at the same
 * position in newInstance. newInstance passes all eleven values straight into the
 * LandingPageRepositoryImpl constructor, so every get() yields a new repository. create mirrors
 * the constructor for static use.
 */
package org.kp.m.dashboard.profilesettings.landingpage.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.dashboard.repository.local.EntitlementChecker;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.locationsprovider.arrivalnotification.local.ArrivalNotificationLocalDataSourceImpl;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ProfileSettingsRepositoryFactory implements Factory {
  /**
   * Read as android.app.Application, the first constructor argument.
   */
  public final Provider application;

  /**
   * Read as org.kp.m.commons.SessionManager in get().
   */
  public final Provider commons;

  /**
   * Despite its name, its value is cast to AppSettingsStore and passed as the commonsConfig
   * argument.
   */
  public final Provider commonsConfigProvider;

  public final Provider entitlements;

  /**
   * Its value is cast to BuildConfiguration.
   */
  public final Provider configuration;

  /**
   * Its value is cast to UserFeatureConfig.
   */
  public final Provider configAccessor;

  public final Provider accessControl;

  public final Provider localRepository;

  /**
   * Must yield the concrete ArrivalNotificationLocalDataSourceImpl, since get() casts to that
   * class rather than to an interface.
   */
  public final Provider arrivalNotificationLocal;

  public final Provider deviceLog;

  public final Provider killSwitch;

  public ProfileSettingsRepositoryFactory(Provider application, Provider commons,
      Provider commonsConfigProvider, Provider entitlements, Provider configuration,
      Provider configAccessor, Provider accessControl, Provider localRepository,
      Provider arrivalNotificationLocal, Provider deviceLog, Provider killSwitch) {
    this.application = application;
    this.commons = commons;
    this.commonsConfigProvider = commonsConfigProvider;
    this.entitlements = entitlements;
    this.configuration = configuration;
    this.configAccessor = configAccessor;
    this.accessControl = accessControl;
    this.localRepository = localRepository;
    this.arrivalNotificationLocal = arrivalNotificationLocal;
    this.deviceLog = deviceLog;
    this.killSwitch = killSwitch;
  }

  public static ProfileSettingsRepositoryFactory create(
      Provider application,
      Provider commons,
      Provider commonsConfigProvider,
      Provider entitlements,
      Provider configuration,
      Provider configAccessor,
      Provider accessControl,
      Provider localRepository,
      Provider arrivalNotificationLocal,
      Provider deviceLog,
      Provider killSwitch) {
    return new ProfileSettingsRepositoryFactory(application, commons, commonsConfigProvider, entitlements, configuration, configAccessor, accessControl, localRepository, arrivalNotificationLocal, deviceLog, killSwitch);
  }

  /**
   * All eleven parameter types are distinct, so a misordered call fails to compile. The parameter
   * names differ from the field names (commonsConfig versus commonsConfigProvider), but the
   * positions match.
   */
  public static LandingPageRepositoryImpl newInstance(Application application, SessionManager commons,
      AppSettingsStore commonsConfig, EntitlementRepository entitlements,
      BuildConfiguration configuration, UserFeatureConfig configAccessor,
      AccessLevelProvider accessControl, EntitlementChecker localRepository,
      ArrivalNotificationLocalDataSourceImpl arrivalNotificationLocal, KaiserDeviceLog deviceLog,
      KillSwitch killSwitch) {
    return new LandingPageRepositoryImpl(application, commons, commonsConfig, entitlements, configuration, configAccessor, accessControl, localRepository, arrivalNotificationLocal, deviceLog, killSwitch);
  }

  @Override
  public LandingPageRepositoryImpl get() {
    // Raw providers make these casts unchecked; a provider bound to the wrong type throws
    // ClassCastException here on get(), not when the providers are assembled.
    return newInstance((Application) application.get(), (SessionManager) commons.get(), (AppSettingsStore) commonsConfigProvider.get(), (EntitlementRepository) entitlements.get(), (BuildConfiguration) configuration.get(), (UserFeatureConfig) configAccessor.get(), (AccessLevelProvider) accessControl.get(), (EntitlementChecker) localRepository.get(), (ArrivalNotificationLocalDataSourceImpl) arrivalNotificationLocal.get(), (KaiserDeviceLog) deviceLog.get(), (KillSwitch) killSwitch.get());
  }
}
