/*
 * Builds an ArrivalPermissionDao for injection from an Application and a device log, each pulled
 * from its provider on every get() call and handed to AppModule's companion. Nothing is cached
 * here, so each get() produces whatever the module method returns for that call, and a provider
 * value of the wrong type fails its cast with ClassCastException.
 */
package org.kp.m.di;

import android.app.Application;

import dagger.internal.Preconditions;

import org.kp.m.dashboard.dynamiccaregaps.repository.local.ArrivalPermissionDao;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DynamicCareGapsArrivalPermissionDaoFactory implements dagger.internal.Factory {
    public final javax.inject.Provider applicationProvider;
    public final javax.inject.Provider logProvider;

    @Override
    public ArrivalPermissionDao get() {
        return provideDynamicCareGapsArrivalPermissionDao((Application) applicationProvider.get(), (KaiserDeviceLog) logProvider.get());
    }

    public DynamicCareGapsArrivalPermissionDaoFactory(javax.inject.Provider application, javax.inject.Provider log) {
        this.applicationProvider = application;
        this.logProvider = log;
    }

    public static DynamicCareGapsArrivalPermissionDaoFactory create(javax.inject.Provider application, javax.inject.Provider log) {
        return new DynamicCareGapsArrivalPermissionDaoFactory(application, log);
    }

    /**
     * Preconditions throws NullPointerException if the module method returns null, so callers
     * never receive a null DAO.
     */
    public static ArrivalPermissionDao provideDynamicCareGapsArrivalPermissionDao(Application application, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideDynamicCareGapsArrivalPermissionDao(application, kaiserDeviceLog));
    }
}
