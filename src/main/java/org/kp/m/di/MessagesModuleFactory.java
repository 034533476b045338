/*
 * Produces a MessagesModule for injection by fetching the device log from its provider on each
 * get() and passing it to AppModule's companion, which builds the module.
 */
package org.kp.m.di;

import dagger.internal.Preconditions;

import org.kp.app.messages.MessagesModule;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MessagesModuleFactory implements dagger.internal.Factory {
    public final javax.inject.Provider logProvider;

    @Override
    public MessagesModule get() {
        return providesMessageModule((KaiserDeviceLog) logProvider.get());
    }

    public MessagesModuleFactory(javax.inject.Provider log) {
        this.logProvider = log;
    }

    public static MessagesModuleFactory create(javax.inject.Provider log) {
        return new MessagesModuleFactory(log);
    }

    /**
     * A null result from the module method is turned into a NullPointerException.
     */
    public static MessagesModule providesMessageModule(KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesMessageModule(kaiserDeviceLog));
    }
}
