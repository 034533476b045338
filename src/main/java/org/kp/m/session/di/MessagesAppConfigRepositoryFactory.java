/*
 * Supplies a MessageConfigProvider from a SessionModule.SessionProviders method that takes no
 * inputs, so the factory has no fields and create() shares one instance through InstanceHolder.
 */
package org.kp.m.session.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.dataprovider.data.persistence.MessageConfigProvider;

public final class MessagesAppConfigRepositoryFactory implements Factory<MessageConfigProvider> {
  @Override
  public MessageConfigProvider get() {
    return providesMessagesAppConfigRepository();
  }

  public static MessagesAppConfigRepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MessageConfigProvider providesMessagesAppConfigRepository() {
    // Throws NullPointerException instead of returning a null from the module method; nothing is
    // cached, so each call invokes that method again.
    return Preconditions.checkNotNullFromProvides(SessionModule.SessionProviders.providesMessagesAppConfigRepository());
  }

  public abstract static class InstanceHolder {
    public static final MessagesAppConfigRepositoryFactory INSTANCE = new MessagesAppConfigRepositoryFactory();

    public static MessagesAppConfigRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
