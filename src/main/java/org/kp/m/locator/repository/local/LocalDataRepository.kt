/*
 * Serves service-at-a-glance rows by passing the status list straight to the DAO and returning its
 * Single unchanged. Threading and errors are whatever that Single carries.
 */
package org.kp.m.locator.repository.local

import io.reactivex.Single
import org.kp.m.locator.repository.local.dao.FacilityTypeDao
import org.kp.m.locator.repository.local.dao.HealthPlanDao

class LocalDataRepository(private val serviceAtGlanceDao: ServiceAtGlanceDao,
                          private val facilityDao: LocalDataSource,
                          private val regionDao: HealthPlanDao,
                          private val planTypeDao: FacilityTypeDao) : ServiceAtGlanceDataSource {

    override fun getServiceAtGlanceData(statusList: List<String>): Single<List<ServiceAtGlanceData>> =
        serviceAtGlanceDao.getServiceAtGlaceList(statusList)

}
