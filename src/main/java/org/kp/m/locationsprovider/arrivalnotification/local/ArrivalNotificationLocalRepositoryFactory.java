/*
 * Holds six untyped Providers and turns them into constructor arguments for
 * ArrivalNotificationLocalDataSourceImpl. create() only captures the providers, so nothing is
 * resolved until get() runs, and newInstance() lets callers skip providers and pass instances
 * directly.
 */
package org.kp.m.locationsprovider.arrivalnotification.local;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.locationsprovider.locationdb.repository.local.FacilityDao;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Each get() builds a new ArrivalNotificationLocalDataSourceImpl from six providers.
 * locationDbRepositoryProvider must yield a FacilityDao and beaconSettingsProvider an
 * OnPremBeaconSettings, despite their names.
 */
public final class ArrivalNotificationLocalRepositoryFactory implements Factory {
  public final Provider sharedPreferencesProvider;

  public final Provider contextProvider;

  public final Provider onPremPayloadDaoProvider;

  public final Provider locationDbRepositoryProvider;

  public final Provider deviceLogProvider;

  public final Provider beaconSettingsProvider;

  public ArrivalNotificationLocalRepositoryFactory(Provider sharedPreferencesProvider,
      Provider contextProvider, Provider onPremPayloadDaoProvider,
      Provider locationDbRepositoryProvider, Provider deviceLogProvider,
      Provider beaconSettingsProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.onPremPayloadDaoProvider = onPremPayloadDaoProvider;
    this.locationDbRepositoryProvider = locationDbRepositoryProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.beaconSettingsProvider = beaconSettingsProvider;
  }

  @Override
  public ArrivalNotificationLocalDataSourceImpl get() {
    // Arguments are resolved left to right in constructor order: shared preferences, context,
    // payload DAO, facility DAO, device log, beacon settings. Each cast throws ClassCastException
    // if its provider returns another type, so two providers swapped in create() fail only here.
    return newInstance((SharedPreferences) sharedPreferencesProvider.get(), (Context) contextProvider.get(), (OnPremPayloadDao) onPremPayloadDaoProvider.get(), (FacilityDao) locationDbRepositoryProvider.get(), (KaiserDeviceLog) deviceLogProvider.get(), (OnPremBeaconSettings) beaconSettingsProvider.get());
  }

  public static ArrivalNotificationLocalRepositoryFactory create(
      Provider sharedPreferencesProvider, Provider contextProvider,
      Provider onPremPayloadDaoProvider, Provider locationDbRepositoryProvider,
      Provider deviceLogProvider, Provider beaconSettingsProvider) {
    return new ArrivalNotificationLocalRepositoryFactory(sharedPreferencesProvider, contextProvider, onPremPayloadDaoProvider, locationDbRepositoryProvider, deviceLogProvider, beaconSettingsProvider);
  }

  /**
   * The facility DAO arrives as repository and the OnPremBeaconSettings as beaconPersistance.
   * These parameter names differ from the provider field names, but the positions match one for
   * one.
   */
  public static ArrivalNotificationLocalDataSourceImpl newInstance(
      SharedPreferences sharedPreferences, Context context, OnPremPayloadDao onPremPayloadDao,
      FacilityDao repository, KaiserDeviceLog deviceLog, OnPremBeaconSettings beaconPersistance) {
    return new ArrivalNotificationLocalDataSourceImpl(sharedPreferences, context, onPremPayloadDao, repository, deviceLog, beaconPersistance);
  }
}
