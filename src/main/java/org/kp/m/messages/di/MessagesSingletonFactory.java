/*
 * Supplies a MessageStore from MessagesDiModule.MessagesProviders.providesMessagesSingleton and
 * rejects null. Since it takes no dependencies, create() returns one shared factory instance.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.app.messages.MessageStore;

public final class MessagesSingletonFactory implements Factory<MessageStore> {
  @Override
  public MessageStore get() {
    // Each call asks the module again. This factory caches no MessageStore, so any single-instance
    // behaviour comes from the module or from scoping in the graph.
    return providesMessagesSingleton();
  }

  public static MessagesSingletonFactory create() {
    return SingletonHolder.getInstance();
  }

  public static MessageStore providesMessagesSingleton() {
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.providesMessagesSingleton());
  }

  public abstract static class SingletonHolder {
    public static final MessagesSingletonFactory INSTANCE = new MessagesSingletonFactory();

    public static MessagesSingletonFactory getInstance() {
      return INSTANCE;
    }
  }
}
