/*
 * Dagger factory that wraps an ArrivalPermissionDao in a
 * DynamicCareGapsArrivalPermissionRepository. Each get() call yields a new repository.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArrivalPermissionLocalSourceFactory implements Factory {
    public final Provider daoProvider;

    public ArrivalPermissionLocalSourceFactory(Provider daoProvider) {
        this.daoProvider = daoProvider;
    }

    public static ArrivalPermissionLocalSourceFactory create(Provider daoProvider) {
        return new ArrivalPermissionLocalSourceFactory(daoProvider);
    }

    public static DynamicCareGapsArrivalPermissionRepository newInstance(ArrivalPermissionDao arrivalPermissionDao) {
        return new DynamicCareGapsArrivalPermissionRepository(arrivalPermissionDao);
    }

    @Override
    public DynamicCareGapsArrivalPermissionRepository get() {
        // The raw provider value is cast to ArrivalPermissionDao; a wrongly bound provider throws
        // ClassCastException here.
        return newInstance((ArrivalPermissionDao) this.daoProvider.get());
    }
}
