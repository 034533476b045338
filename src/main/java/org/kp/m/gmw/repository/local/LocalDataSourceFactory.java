/*
 * Dagger factory for GMWAemLocalRepoImpl, which needs a Gson, an Android Context, a
 * SharedPreferences and a SessionManager. The four providers are stored at construction and are
 * asked for values only when get() runs, so building the factory resolves nothing. get() passes
 * the resolved values to newInstance(), which calls the repository constructor in the same order.
 */
package org.kp.m.gmw.repository.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import org.kp.m.commons.SessionManager;

public final class LocalDataSourceFactory implements Factory<GMWAemLocalRepoImpl> {
  public final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public final javax.inject.Provider<android.content.Context> contextProvider;

  public final javax.inject.Provider<android.content.SharedPreferences> preferencesProvider;

  public final javax.inject.Provider<org.kp.m.commons.SessionManager> commonsProvider;

  public LocalDataSourceFactory(
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<android.content.Context> contextProvider,
      javax.inject.Provider<android.content.SharedPreferences> preferencesProvider,
      javax.inject.Provider<org.kp.m.commons.SessionManager> commonsProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.commonsProvider = commonsProvider;
  }

  @Override
  public GMWAemLocalRepoImpl get() {
    // Provider values are passed by position, so this order must stay in step with newInstance()
    // and the constructor; because all four types differ, a swapped pair fails to compile rather
    // than silently miswiring.
    return newInstance(gsonProvider.get(), contextProvider.get(), preferencesProvider.get(), commonsProvider.get());
  }

  public static LocalDataSourceFactory create(
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<android.content.Context> contextProvider,
      javax.inject.Provider<android.content.SharedPreferences> preferencesProvider,
      javax.inject.Provider<org.kp.m.commons.SessionManager> commonsProvider) {
    return new LocalDataSourceFactory(gsonProvider, contextProvider, preferencesProvider, commonsProvider);
  }

  public static GMWAemLocalRepoImpl newInstance(Gson gson, Context context, SharedPreferences preferences, SessionManager commonsProvider) {
    return new GMWAemLocalRepoImpl(gson, context, preferences,commonsProvider);
  }
}
