/*
 * Builds PreferenceController objects for Dagger from a SharedPreferences provider and a device
 * log provider. get resolves both and hands them to newInstance, which calls the controller's
 * constructor.
 */
package org.kp.mdk.kpconsumerauth.controller;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

public final class PreferenceController_Factory implements Factory<PreferenceController> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  public PreferenceController_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public PreferenceController get() {
    // The providers are resolved on every call, so each get yields a fresh controller over
    // whatever preferences instance the provider returns.
    return newInstance(sharedPreferencesProvider.get(), deviceLogProvider.get());
  }

  public static PreferenceController_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    return new PreferenceController_Factory(sharedPreferencesProvider, deviceLogProvider);
  }

  public static PreferenceController newInstance(SharedPreferences sharedPreferences,
      KaiserDeviceLog deviceLog) {
    return new PreferenceController(sharedPreferences, deviceLog);
  }
}
