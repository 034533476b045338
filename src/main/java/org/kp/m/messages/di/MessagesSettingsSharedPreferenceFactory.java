/*
 * Supplies the MessageDisclaimerStore that
 * MessagesDiModule.MessagesProviders.providesMessagesSettingsSharedPreference builds from the
 * Application. Each get() resolves the Application provider and passes it through the static
 * provide method, which throws NullPointerException on a null store.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.messages.data.persistence.MessageDisclaimerStore;

public final class MessagesSettingsSharedPreferenceFactory implements Factory<MessageDisclaimerStore> {
  /**
   * Kept as a Provider so the Application is looked up only when a store is requested, not when
   * this factory is made.
   */
  public final Provider<Application> applicationProvider;

  public MessagesSettingsSharedPreferenceFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessageDisclaimerStore get() {
    return providesMessagesSettingsSharedPreference(applicationProvider.get());
  }

  public static MessagesSettingsSharedPreferenceFactory create(
      Provider<Application> applicationProvider) {
    // Returns a new factory each time; only the argument-free factories here share a single
    // instance.
    return new MessagesSettingsSharedPreferenceFactory(applicationProvider);
  }

  public static MessageDisclaimerStore providesMessagesSettingsSharedPreference(
      Application application) {
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.providesMessagesSettingsSharedPreference(application));
  }
}
