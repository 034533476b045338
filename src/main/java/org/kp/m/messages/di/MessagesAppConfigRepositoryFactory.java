/*
 * Supplies the MessageConfigProvider from
 * MessagesDiModule.MessagesProviders.providesMessagesAppConfigRepository, which takes no
 * arguments. Because the factory holds no state, create() always returns the one instance kept in
 * SingletonHolder.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.m.dataprovider.data.persistence.MessageConfigProvider;

public final class MessagesAppConfigRepositoryFactory implements Factory<MessageConfigProvider> {
  @Override
  public MessageConfigProvider get() {
    return providesMessagesAppConfigRepository();
  }

  public static MessagesAppConfigRepositoryFactory create() {
    return SingletonHolder.getInstance();
  }

  public static MessageConfigProvider providesMessagesAppConfigRepository() {
    // Throws NullPointerException if the module returns null.
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.providesMessagesAppConfigRepository());
  }

  /**
   * INSTANCE is built when the holder class is first initialised, which the JVM does once, so
   * every create() call sees the same factory.
   */
  public abstract static class SingletonHolder {
    public static final MessagesAppConfigRepositoryFactory INSTANCE = new MessagesAppConfigRepositoryFactory();

    public static MessagesAppConfigRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
