/*
 * Dagger factory that builds a WayfindingLocalDataSourceImpl around a WayfindingFacilityDao.
 * create wraps the DAO provider, get resolves it and delegates to newInstance, and newInstance can
 * also be called directly with an existing DAO.
 */
package org.kp.m.locationsprovider.wayfinding.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WayfindingLocalDataSourceFactory implements Factory<WayfindingLocalDataSourceImpl> {
    public final Provider<WayfindingFacilityDao> dataSourceProvider;

    public WayfindingLocalDataSourceFactory(Provider<WayfindingFacilityDao> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static WayfindingLocalDataSourceFactory create(Provider<WayfindingFacilityDao> dataSourceProvider) {
        return new WayfindingLocalDataSourceFactory(dataSourceProvider);
    }

    public static WayfindingLocalDataSourceImpl newInstance(WayfindingFacilityDao wayfindingFacilityDao) {
        return new WayfindingLocalDataSourceImpl(wayfindingFacilityDao);
    }

    @Override
    public org.kp.m.locationsprovider.wayfinding.local.WayfindingLocalDataSourceImpl get() {
        // The provider already yields a WayfindingFacilityDao, so the cast changes no value; a new
        // data source is created on each call.
        return newInstance((WayfindingFacilityDao) dataSourceProvider.get());
    }
}
