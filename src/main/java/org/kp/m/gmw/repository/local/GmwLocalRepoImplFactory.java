/*
 * Dagger factory that builds a GMWLocalRepoImpl from a Gson and a SharedPreferences, each taken
 * from its Provider only when get() runs; create() wraps the two providers, and newInstance() lets
 * callers build the repository directly from ready values.
 */
package org.kp.m.gmw.repository.local;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class GmwLocalRepoImplFactory implements Factory<GMWLocalRepoImpl> {
  public final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public final javax.inject.Provider<android.content.SharedPreferences> preferencesProvider;

  public GmwLocalRepoImplFactory(javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<android.content.SharedPreferences> preferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GMWLocalRepoImpl get() {
    // A new repository is constructed on every call; whether the Gson and preferences are shared
    // across calls depends only on what the providers return.
    return newInstance(gsonProvider.get(), preferencesProvider.get());
  }

  public static GmwLocalRepoImplFactory create(
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<android.content.SharedPreferences> preferencesProvider) {
    return new GmwLocalRepoImplFactory(gsonProvider, preferencesProvider);
  }

  public static GMWLocalRepoImpl newInstance(Gson gson, SharedPreferences preferences) {
    return new GMWLocalRepoImpl(gson, preferences);
  }
}
