/*
 * Supplies a DefaultPickupPharmacyManager, built by
 * PharmacyModule.Companion.provideDefaultPharmacyDataAccess from a KaiserDeviceLog. The factory
 * name, the module method name and the returned type all differ, and Dagger binds the result by
 * the type DefaultPickupPharmacyManager. get() resolves the log and goes through the static
 * method's null check.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PharmacyDataAccessFactory implements Factory {
    public final Provider<KaiserDeviceLog> logProvider;

    public PharmacyDataAccessFactory(Provider<KaiserDeviceLog> logProvider) {
        this.logProvider = logProvider;
    }

    public static PharmacyDataAccessFactory create(Provider<KaiserDeviceLog> logProvider) {
        return new PharmacyDataAccessFactory(logProvider);
    }

    public static DefaultPickupPharmacyManager provideDefaultPharmacyDataAccess(KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideDefaultPharmacyDataAccess(kaiserDeviceLog));
    }

    /**
     * Fetches the log and asks the module again on every call.
     */
    @Override
    public DefaultPickupPharmacyManager get() {
        return provideDefaultPharmacyDataAccess(this.logProvider.get());
    }
}
