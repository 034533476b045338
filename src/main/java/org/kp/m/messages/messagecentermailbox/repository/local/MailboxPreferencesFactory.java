/*
 * Dependency-injection factory that builds a new MailboxPreferencesStore on each get() call. The
 * store wraps whatever SharedPreferences its provider returns at that moment.
 */
package org.kp.m.messages.messagecentermailbox.repository.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailboxPreferencesFactory implements Factory<MailboxPreferencesStore> {
  public final Provider<SharedPreferences> preferencesProvider;

  public MailboxPreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MailboxPreferencesStore get() {
    return newInstance(preferencesProvider.get());
  }

  /**
   * Holds the provider only, so no SharedPreferences is fetched until get().
   */
  public static MailboxPreferencesFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new MailboxPreferencesFactory(preferencesProvider);
  }

  /**
   * Builds the store straight from an existing SharedPreferences, with no provider.
   */
  public static MailboxPreferencesStore newInstance(SharedPreferences preferences) {
    return new MailboxPreferencesStore(preferences);
  }
}
