/*
 * Builds a PreferenceController through CoreModule.providePreferenceController, giving it a
 * SharedPreferences and a KaiserDeviceLog taken from the injected providers. Both providers are
 * resolved inside each get() and not when the factory is built, and no controller is kept between
 * calls.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.PreferenceController;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoreModule_ProvidePreferenceControllerFactory implements Factory<PreferenceController> {
  private final CoreModule module;

  /**
   * Source of the SharedPreferences instance that the module method receives each time a
   * controller is built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  public CoreModule_ProvidePreferenceControllerFactory(CoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public PreferenceController get() {
    // Arguments resolve left to right: the SharedPreferences provider first, then the device log
    // provider. If the first throws, the log is never requested.
    return providePreferenceController(module, sharedPreferencesProvider.get(), deviceLogProvider.get());
  }

  public static CoreModule_ProvidePreferenceControllerFactory create(CoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new CoreModule_ProvidePreferenceControllerFactory(module, sharedPreferencesProvider, deviceLogProvider);
  }

  public static PreferenceController providePreferenceController(CoreModule instance,
      SharedPreferences sharedPreferences, KaiserDeviceLog kaiserDeviceLog) {
    // A null controller from the module causes a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceController(sharedPreferences, kaiserDeviceLog));
  }
}
