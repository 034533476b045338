/*
 * Fetches service-at-a-glance records for the given statuses from the data source. Any error in
 * the returned Single becomes a logged empty list, so subscribers only ever see success. An empty
 * list can mean either that there is no data or that the fetch failed.
 */
package org.kp.m.locator.usecase

import io.reactivex.Single
import org.kp.m.locator.repository.local.ServiceAtGlanceData
import org.kp.m.locator.repository.local.ServiceAtGlanceDataSource
import org.kp.mdk.log.KaiserDeviceLog

class ServiceAtGlanceUseCaseImpl (private val locatorFacilityRepository: ServiceAtGlanceDataSource,
                                  private val kaiserDeviceLog: KaiserDeviceLog) : ServiceAtGlanceUseCase {
    /**
     * Logs the error's localized message under LOG_TAG, then returns the empty fallback.
     */
    private fun handleServiceAtGlanceError(t: Throwable): List<ServiceAtGlanceData> {
        kaiserDeviceLog.e(LOG_TAG, t.localizedMessage)
        return emptyList()
    }

    override fun getServiceAtGlanceData(statusList: List<String>): Single<List<ServiceAtGlanceData>> {
        return locatorFacilityRepository.getServiceAtGlanceData(statusList).onErrorReturn {
            handleServiceAtGlanceError(it)
        }
    }

    companion object{
        private const val LOG_TAG = "Locator:LocatorFacilityUseCaseImpl"
    }
}
