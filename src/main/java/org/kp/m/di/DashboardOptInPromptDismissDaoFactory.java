/*
 * Provides the opt-in prompt DAO to Dagger from the Application and the device log. get resolves
 * both providers on each call and delegates to the static provide method. That method calls
 * AppModule.Companion and rejects a null result with NullPointerException.
 */
package org.kp.m.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.dashboard.repository.local.geolocaitonDb.OptInPromptDao;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DashboardOptInPromptDismissDaoFactory implements Factory {
    /**
     * Read as the Application, and dbProvider below is read as the device log.
     */
    public final Provider homeAffiliationRepositoryProvider;
    public final Provider dbProvider;

    public DashboardOptInPromptDismissDaoFactory(Provider homeAffiliationRepositoryProvider, Provider dbProvider) {
        this.homeAffiliationRepositoryProvider = homeAffiliationRepositoryProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public OptInPromptDao get() {
        // The cast order follows the field order, so swapping the two providers throws
        // ClassCastException here.
        return provideDashboardOptInPromptDismissModelDao((Application)homeAffiliationRepositoryProvider.get(), (KaiserDeviceLog)dbProvider.get());
    }

    public static DashboardOptInPromptDismissDaoFactory create(Provider homeAffiliationRepositoryProvider, Provider dbProvider) {
        return new DashboardOptInPromptDismissDaoFactory(homeAffiliationRepositoryProvider, dbProvider);
    }

    public static OptInPromptDao provideDashboardOptInPromptDismissModelDao(Application homeAffiliationRepository, KaiserDeviceLog db) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideDashboardOptInPromptDismissModelDao(homeAffiliationRepository, db));
    }
}
