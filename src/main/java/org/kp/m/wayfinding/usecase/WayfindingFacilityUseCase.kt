/*
 * Keeps the locally stored wayfinding facility IDs up to date and answers whether a facility
 * supports wayfinding, delegating storage to the local data source. Given IDs replace the stored
 * set: it is cleared first, then the new IDs are inserted. Without given IDs, the configured IDs
 * serve as a first-time seed.
 */
package org.kp.m.wayfinding.usecase

import io.reactivex.Single
import org.kp.m.locationsprovider.config.LocationsProviderConfig
import org.kp.m.locationsprovider.wayfinding.local.WayfindingLocalDataSource
import org.kp.m.locationsprovider.wayfinding.local.model.WayfindingFacilityModel

class WayfindingFacilityUseCase(
    private val wayfindingAppConfigLocalRepository: WayfindingLocalDataSource,
    private val locatorConfig: LocationsProviderConfig
) : WayfindingUseCase {

    // Without given IDs, the configured ones are stored only while no facilities are saved yet.
    override fun insertFacilityIdsToDB(facilityIds: List<String>?) =
        if (!facilityIds.isNullOrEmpty()) {
            // andThen starts the insert only after the clear completes, so old and new IDs never
            // end up stored together.
            wayfindingAppConfigLocalRepository.clearFacilityIDs()
                .andThen(insertFacilityEntities(facilityIds))
        } else {
            // When facilities already exist, filter yields an empty Maybe and flatMapCompletable
            // completes without inserting anything.
            wayfindingAppConfigLocalRepository.hasFacilities()
                .filter { !it }
                .flatMapCompletable { insertFacilityEntities(locatorConfig.wayfindingFacilityIds) }
        }

    override fun isWayfindingSupportedForFacility(facilityID: String): Single<Boolean> =
        wayfindingAppConfigLocalRepository.isWayfindingSupportedForFacility(facilityID)

    /**
     * Wraps each ID in a facility model, so ["a","b"] becomes two models inserted in one call.
     */
    private fun insertFacilityEntities(facilityIds: List<String>) =
        wayfindingAppConfigLocalRepository.insertFacilityIdsToDB(
            facilityIds.map { id -> WayfindingFacilityModel(facilityID = id) }
        )
}
