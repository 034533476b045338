/*
 * Dagger factory that yields the MessagesModule by passing the logger to the module's
 * providesMessageModule. Each get() resolves the logger and calls that method again, and the type
 * it yields is also an input of CreateMessageViewModelFactory.
 */
package org.kp.m.messages.di;

public final class MessagesModuleFactory implements dagger.internal.Factory<org.kp.app.messages.MessagesModule> {
    public final javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> loggerProvider;

    public MessagesModuleFactory(javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public org.kp.app.messages.MessagesModule get() {
        return providesMessageModule(loggerProvider.get());
    }

    public static MessagesModuleFactory create(javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> loggerProvider) {
        return new MessagesModuleFactory(loggerProvider);
    }

    public static org.kp.app.messages.MessagesModule providesMessageModule(org.kp.mdk.log.KaiserDeviceLog logger) {
        // A null module result raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(org.kp.m.messages.di.MessagesDiModule.MessagesProviders.providesMessageModule(logger));
    }
}
