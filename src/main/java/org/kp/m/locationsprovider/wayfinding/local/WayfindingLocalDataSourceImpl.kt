/*
 * Implements the wayfinding local data source by handing each call straight to the DAO and
 * returning its Single or Completable unchanged. Scheduling, threading and query behaviour
 * therefore come entirely from the DAO.
 */
package org.kp.m.locationsprovider.wayfinding.local

import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.locationsprovider.wayfinding.local.model.WayfindingFacilityModel

class WayfindingLocalDataSourceImpl(private val wayfindingDao: WayfindingFacilityDao) : WayfindingLocalDataSource {
    override fun isWayfindingSupportedForFacility(facilityID: String): Single<Boolean> {
        return wayfindingDao.isWayfindingSupportedForFacility(facilityID)
    }

    override fun hasFacilities(): Single<Boolean> {
        return wayfindingDao.hasFacilities()
    }

    /**
     * Models built with the default index of 0 get their keys generated by Room on insert.
     */
    override fun insertFacilityIdsToDB(facilityIdList: List<WayfindingFacilityModel>): Completable {
        return wayfindingDao.insertFacilityIDs(facilityIdList)
    }

    override fun clearFacilityIDs(): Completable {
        return wayfindingDao.clearFacilityIDs()
    }

    override fun getWayfindingSupportedFacilities(): Single<List<String>> {
        return wayfindingDao.getWayfindingSupportedFacilities()
    }
}
