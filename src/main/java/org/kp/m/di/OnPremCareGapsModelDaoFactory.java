/*
 * Supplies the on-prem care gaps DAO for injection by resolving the Application and device log
 * from their providers and handing both to the app module.
 */
package org.kp.m.di;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.dashboard.caregaps.onprem.repository.local.OnPremCareGapsDao;
import org.kp.mdk.log.KaiserDeviceLog;

public final class OnPremCareGapsModelDaoFactory implements Factory<OnPremCareGapsDao> {
    public final Provider<Application> applicationProvider;
    public final Provider<KaiserDeviceLog> logProvider;

    public OnPremCareGapsModelDaoFactory(Provider<Application> applicationProvider, Provider<KaiserDeviceLog> logProvider) {
        this.applicationProvider = applicationProvider;
        this.logProvider = logProvider;
    }

    public static OnPremCareGapsModelDaoFactory create(Provider<Application> applicationProvider, Provider<KaiserDeviceLog> logProvider) {
        return new OnPremCareGapsModelDaoFactory(applicationProvider, logProvider);
    }

    /**
     * The module's result passes Dagger's null check, so a null DAO surfaces as a
     * NullPointerException here instead of later at a caller.
     */
    public static OnPremCareGapsDao provideOnPremCareGapsModelDao(Application application, KaiserDeviceLog kaiserDeviceLog) {
        return (OnPremCareGapsDao) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideOnPremCareGapsModelDao(application, kaiserDeviceLog));
    }

    @Override
    public OnPremCareGapsDao get() {
        // Providers are read on every get(), in the same order as the constructor arguments.
        return provideOnPremCareGapsModelDao(this.applicationProvider.get(), this.logProvider.get());
    }
}
