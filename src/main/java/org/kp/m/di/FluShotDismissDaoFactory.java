/*
 * Supplies a FluShotDismissedUserDao that AppModule.Companion.provideFluShotDismissDao builds from
 * the Application and the device log. The constructor only keeps both providers. get() resolves
 * them in that order and passes them on. A null DAO from the module throws NullPointerException
 * rather than being returned.
 */
package org.kp.m.di;

import android.app.Application;

import org.kp.m.dashboard.caregaps.repository.local.FluShotDismissedUserDao;
import org.kp.mdk.log.KaiserDeviceLog;

public final class FluShotDismissDaoFactory implements dagger.internal.Factory {
    public final javax.inject.Provider applicationProvider;
    public final javax.inject.Provider kaiserDeviceLogProvider;

    public FluShotDismissDaoFactory(javax.inject.Provider applicationProvider, javax.inject.Provider kaiserDeviceLogProvider) {
        this.applicationProvider = applicationProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    }

    public static FluShotDismissDaoFactory create(javax.inject.Provider applicationProvider, javax.inject.Provider kaiserDeviceLogProvider) {
        return new FluShotDismissDaoFactory(applicationProvider, kaiserDeviceLogProvider);
    }

    /**
     * Static form for callers that already hold the Application and the log; it applies the same
     * null check as get().
     */
    public static FluShotDismissedUserDao provideFluShotDismissDao(Application application, KaiserDeviceLog kaiserDeviceLog) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideFluShotDismissDao(application, kaiserDeviceLog));
    }

    @Override // javax.inject.Provider
    public FluShotDismissedUserDao get() {
        return provideFluShotDismissDao((Application) this.applicationProvider.get(), (KaiserDeviceLog) this.kaiserDeviceLogProvider.get());
    }
}
