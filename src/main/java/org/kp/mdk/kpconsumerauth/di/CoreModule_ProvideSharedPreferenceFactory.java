/*
 * Supplies SharedPreferences by calling CoreModule.provideSharedPreference on each get(). It is
 * the type that the PreferenceController factory takes as input.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final CoreModule module;

  public CoreModule_ProvideSharedPreferenceFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreference(module);
  }

  public static CoreModule_ProvideSharedPreferenceFactory create(CoreModule module) {
    return new CoreModule_ProvideSharedPreferenceFactory(module);
  }

  public static SharedPreferences provideSharedPreference(CoreModule instance) {
    // Rejects a null SharedPreferences from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreference());
  }
}
