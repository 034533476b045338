/*
 * Supplies the MessageStore by delegating to AppModule's companion with no inputs and failing with
 * NullPointerException on a null result.
 */
package org.kp.m.di;

import dagger.internal.Preconditions;

import org.kp.app.messages.MessageStore;

public final class MessagesSingletonFactory implements dagger.internal.Factory {
    @Override
    public MessageStore get() {
        return providesMessagesSingleton();
    }

    public static MessagesSingletonFactory create() {
        return MessagesSingletonFactoryHolder.getInstance();
    }

    public static MessageStore providesMessagesSingleton() {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesMessagesSingleton());
    }

    /**
     * Abstract, so it cannot be instantiated; INSTANCE is created when this class is first
     * initialized, so create() always returns the same factory.
     */
    public abstract static class MessagesSingletonFactoryHolder {
        public static final MessagesSingletonFactory INSTANCE = new MessagesSingletonFactory();

        public static MessagesSingletonFactory getInstance() {
            return INSTANCE;
        }
    }
}
