/*
 * Supplies a FindUrgentCareModule that AppModule.Companion.provideFindCareModule builds from the
 * device log; get() fetches the log fresh from its provider on every call.
 */
package org.kp.m.di;

import org.kp.m.findurgentcare.FindUrgentCareModule;
import org.kp.mdk.log.KaiserDeviceLog;

public final class FindCareModuleFactory implements dagger.internal.Factory {
    public final javax.inject.Provider kaiserDeviceLogProvider;

    /**
     * Only stores the log provider; no log is fetched until get() runs, so construction does not
     * touch the dependency.
     */
    public FindCareModuleFactory(javax.inject.Provider kaiserDeviceLogProvider) {
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    }

    public static FindCareModuleFactory create(javax.inject.Provider kaiserDeviceLogProvider) {
        return new FindCareModuleFactory(kaiserDeviceLogProvider);
    }

    /**
     * A null FindUrgentCareModule from AppModule throws NullPointerException here.
     */
    public static FindUrgentCareModule provideFindCareModule(KaiserDeviceLog kaiserDeviceLog) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideFindCareModule(kaiserDeviceLog));
    }

    @Override // javax.inject.Provider
    public FindUrgentCareModule get() {
        // The raw provider's value is cast to KaiserDeviceLog; a value of any other type fails
        // here with ClassCastException.
        return provideFindCareModule((KaiserDeviceLog) this.kaiserDeviceLogProvider.get());
    }
}
