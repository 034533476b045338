/*
 * Supplies a DepartmentLocator, built by PharmacyModule.Companion.provideSearchManager from a
 * KaiserDeviceLog. The factory and method say search manager, while the bound type is
 * DepartmentLocator. get() resolves the log and goes through the static method's null check.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.locationsprovider.locator.business.DepartmentLocator;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SearchManagerFactory implements Factory {
    public final Provider<KaiserDeviceLog> logProvider;

    public SearchManagerFactory(Provider<KaiserDeviceLog> logProvider) {
        this.logProvider = logProvider;
    }

    public static SearchManagerFactory create(Provider<KaiserDeviceLog> logProvider) {
        return new SearchManagerFactory(logProvider);
    }

    public static DepartmentLocator provideSearchManager(KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideSearchManager(kaiserDeviceLog));
    }

    /**
     * Nothing is cached; each call asks the module again.
     */
    @Override
    public DepartmentLocator get() {
        return provideSearchManager(this.logProvider.get());
    }
}
