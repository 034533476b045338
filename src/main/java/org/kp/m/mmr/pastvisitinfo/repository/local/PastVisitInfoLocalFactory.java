/*
 * Supplies PastVisitLocalRepositoryImpl instances for Dagger by drawing a PastVisitInfoDao from a
 * single raw provider and passing it to newInstance. create and newInstance allow building without
 * the constructor.
 */
package org.kp.m.mmr.pastvisitinfo.repository.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastVisitInfoLocalFactory implements Factory {
    public final Provider databaseProvider;

    public PastVisitInfoLocalFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static PastVisitInfoLocalFactory create(Provider databaseProvider) {
        return new PastVisitInfoLocalFactory(databaseProvider);
    }

    @Override
    public PastVisitLocalRepositoryImpl get() {
        // The provider named databaseProvider must yield a PastVisitInfoDao, not a database, or
        // this cast throws.
        return newInstance((PastVisitInfoDao) this.databaseProvider.get());
    }

    public static PastVisitLocalRepositoryImpl newInstance(PastVisitInfoDao pastVisitInfoDao) {
        return new PastVisitLocalRepositoryImpl(pastVisitInfoDao);
    }
}
