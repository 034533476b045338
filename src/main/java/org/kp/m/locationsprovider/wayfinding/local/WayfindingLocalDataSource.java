package org.kp.m.locationsprovider.wayfinding.local;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.kp.m.locationsprovider.wayfinding.local.model.WayfindingFacilityModel;

/**
 * Local store of the facility IDs that support wayfinding. Results and actions are delivered as Rx
 * Single and Completable values.
 */
public interface WayfindingLocalDataSource {
    /**
     * clearFacilityIDs
     *
     * @return Completable, This method performs an action, but does not return data.
     */
    Completable clearFacilityIDs();
    /**
     * getWayfindingSupportedFacilities
     *
     * @return Single<List<String>>
     */
    Single<List<String>> getWayfindingSupportedFacilities();
    /**
     * hasFacilities (checking the existence of Facilites)
     *
     * @return Single<Boolean>
     */
    Single<Boolean> hasFacilities();

    /**
     * insertFacilityIdsToDB (inserts New Facility details in to the DB)
     *
     * @param wayfindingFacilities list of facilities
     * @return Completable, This method performs an action, but does not return data.
     */
    Completable insertFacilityIdsToDB(List<WayfindingFacilityModel> wayfindingFacilities);

    /**
     * isWayfindingSupportedForFacility (checking whether facility is supported for Wayfinding)
     *
     * @param facilityId
     * @return Single<Boolean>
     */
    Single<Boolean> isWayfindingSupportedForFacility(String facilityId);
}
