/*
 * Supplies the RxDetailDao by asking PharmacyModule.Companion.provideRxDetailDao$pharmacy_release
 * to obtain it from a PharmacyRoomDatabase. get() resolves the database provider first, so the DAO
 * comes from whatever database that provider returns. The static method throws
 * NullPointerException if the module returns null.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.repository.local.PharmacyRoomDatabase;
import org.kp.m.pharmacy.repository.local.RxDetailDao;

public final class RxDetailDaoFactory implements Factory {
    public final Provider<PharmacyRoomDatabase> databaseProvider;

    public RxDetailDaoFactory(Provider<PharmacyRoomDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static RxDetailDaoFactory create(Provider<PharmacyRoomDatabase> databaseProvider) {
        return new RxDetailDaoFactory(databaseProvider);
    }

    public static RxDetailDao provideRxDetailDao$pharmacy_release(PharmacyRoomDatabase pharmacyRoomDatabase) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideRxDetailDao$pharmacy_release(pharmacyRoomDatabase));
    }

    /**
     * Resolves the database and asks the module again on every call.
     */
    @Override
    public RxDetailDao get() {
        return provideRxDetailDao$pharmacy_release(this.databaseProvider.get());
    }
}
