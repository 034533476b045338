package org.kp.m.locator.pharmacylocator.pharmacylist.repository.remote;

import io.reactivex.Single;
public interface PharmacyRemoteDataSource {

    /**
     * Looks up the default pharmacy through the remote data source.
     */
    Single getDefaultPharmacy();
}
