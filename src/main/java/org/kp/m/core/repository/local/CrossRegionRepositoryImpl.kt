/*
 * Implements CrossRegionRepository as a pass-through to CoreDataDao, handing back RxJava Single
 * and Completable values that callers must subscribe to.
 */
package org.kp.m.core.repository.local

import org.kp.m.core.repository.local.model.CrossRegionData

class CrossRegionRepositoryImpl(private val coreDataDao: CoreDataDao) : CrossRegionRepository {

    override fun getAllCrossRegionData(): io.reactivex.Single<List<CrossRegionData>> =
        coreDataDao.getAllCrossRegionData()

    override fun updateCrossRegionData(crossRegionData: List<CrossRegionData>): io.reactivex.Completable =
        coreDataDao.insertAllCrossRegionData(crossRegionData)

    /**
     * The DAO reports how many rows match the region code. Any count above zero, such as 1, maps
     * to true, and 0 maps to false.
     */
    override fun isRegionPresentInCrossRegionData(regionCode: String): io.reactivex.Single<Boolean> =
            coreDataDao.doesThisRegionExistInCrossRegionData(regionCode).map { it > 0 }

    override fun deleteAllCrossRegionData(): io.reactivex.Single<Int> = coreDataDao.deleteAllCrossRegionData()

}
