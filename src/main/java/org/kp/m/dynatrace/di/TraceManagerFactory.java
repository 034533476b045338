/*
 * Dagger factory that builds a TraceManager. get() takes a KaiserDeviceLog from the injected
 * provider and passes it to TraceManagerModule's providesTraceManager.
 */
package org.kp.m.dynatrace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class TraceManagerFactory implements Factory {
    public final Provider kaiserDeviceLogProvider;

    @Override
    public TraceManager get() {
        // The provider is asked again on each get(), so each call makes a fresh module call.
        return providesTraceManager((KaiserDeviceLog) this.kaiserDeviceLogProvider.get());
    }

    public TraceManagerFactory(Provider kaiserDeviceLogProvider) {
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    }

    public static TraceManagerFactory create(Provider kaiserDeviceLogProvider) {
        return new TraceManagerFactory(kaiserDeviceLogProvider);
    }

    public static TraceManager providesTraceManager(KaiserDeviceLog kaiserDeviceLog) {
        // checkNotNullFromProvides throws if the module returns null, so callers never get null.
        return Preconditions.checkNotNullFromProvides(TraceManagerModule.INSTANCE.providesTraceManager(kaiserDeviceLog));
    }
}
