/*
 * Gives the dashboard one entry point over a remote alert service, a visited-region store and a
 * cross-region store. Alert counts are fetched remotely and passed through the injected mapper,
 * with every failure folded into an Error result. The region and entitlement calls delegate
 * straight to their source with no extra handling, so their errors reach the caller unchanged.
 */
package org.kp.m.dashboard.usecase

import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.commons.Transformer2
import org.kp.mobile.core.DataResult
import org.kp.m.core.repository.local.CrossRegionRepository
import org.kp.m.dashboard.repository.local.VisitedRegionDao
import org.kp.m.dashboard.repository.local.model.GeoLocationData
import org.kp.m.dashboard.repository.remote.DashboardRemoteService
import org.kp.m.dashboard.view.AlertCountModel
import org.kp.m.dashboard.view.AlertUiModel

class DashboardDataUseCase(val alertRepository: DashboardRemoteService,
                           val geoLocationLocalRepository: VisitedRegionDao,
                           private val coreDataLocalRepository: CrossRegionRepository,
                           val dataMapper: Transformer2<AlertCountModel, DataResult<AlertUiModel>>) : DashboardUseCase {

    /**
     * A non-Success result and any stream error both become DataResult.Error, so subscribers
     * never get onError from this Single.
     */
    override fun getAlertCount(): Single<DataResult<AlertUiModel>> {
        // The mapper runs inside map, so an exception it throws is also turned into an Error
        // result by onErrorReturnItem.
        return alertRepository.getAlertCount().map {
            if (it is DataResult.Success)
                // Only the Success payload ever reaches the mapper.
                dataMapper.transform(it.data)
            else
                DataResult.Error()
        }.onErrorReturnItem(DataResult.Error())
    }

    override fun insertVisitedRegion(geoLocationData: List<GeoLocationData>): Completable {
        // Storage errors are not caught here and arrive as onError on the Completable, unlike
        // getAlertCount.
        return geoLocationLocalRepository.insertVisitedRegion(geoLocationData)
    }

    override fun getAllVisitedRegion(guID: String): Single<List<GeoLocationData>> {
        return geoLocationLocalRepository.getAllVisitedRegionData(guID)
    }

    /**
     * Reads from the cross-region store, not the visited-region one.
     */
    override fun isRegionPresentInCrossRegion(careRegionCode: String): Single<Boolean> {
        return coreDataLocalRepository.isRegionPresentInCrossRegionData(careRegionCode)
    }

    /**
     * Synchronous, unlike the other calls; a null entitlement is passed on as is.
     */
    override fun hasEntitlements(relationshipId: String, entitlement: String?): Boolean {
        return alertRepository.hasEntitlements(relationshipId, entitlement)
    }
}
