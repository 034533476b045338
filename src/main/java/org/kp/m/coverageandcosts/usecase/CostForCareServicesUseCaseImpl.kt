/*
 * Loads popular cost-of-care searches in two network steps and caches the result for local reads.
 * getPopularSearches first requests the speciality list for a plan, and only a success with a
 * non-empty speciality list goes on to fetchCostEstimates, which requests estimates for those
 * specialities. A successful estimate response with a non-empty finalResponse is written to
 * ServicesListCache, and fetchServicesListFromLocal later reads that cache back. Problems found in
 * either response are passed downstream as DataResult.Error values.
 */
package org.kp.m.coverageandcosts.usecase

import io.reactivex.Single

import org.kp.m.coverageandcosts.repository.local.ServicesListCache
import org.kp.m.coverageandcosts.repository.remote.CostEstimateApi
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CostEstimatesResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.FinalResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.SpecialityListResponse
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.mdk.log.KaiserDeviceLog

class CostForCareServicesUseCaseImpl(
    val costForCareServicesRepository: CostEstimateApi,
    val servicesListLocalRepository: ServicesListCache,
    val kaiserDeviceLog: KaiserDeviceLog
) : ServicesSearchUseCase {
    companion object {
        private const val TAG = "Coverage & Costs:CostForCareServicesUseCaseImpl"
    }

    /**
     * Returns the finalResponse list last cached by fetchCostEstimates, or an empty list when the
     * cache lookup gives null.
     */
    override fun fetchServicesListFromLocal(): List<FinalResponse> {
        kaiserDeviceLog.i(
            TAG,
            "fetchServicesListFromLocal(): ServicesList is fetched from local response"
        )
        val servicesListResponse = servicesListLocalRepository.getServicesListResponse()
        return servicesListResponse?.finalResponse ?: listOf()
    }

    override fun getPopularSearches(planID: String?): Single<DataResult<CostEstimatesResponse>> {
        kaiserDeviceLog.i(
            TAG,
            "getPopularSearches(): getPopularSearches Data Received"
        )
        // flatMap is used because the success branch chains a second request, while the error
        // branches wrap a ready value in Single.just.
        return costForCareServicesRepository.getSpecialitiesList(planID).flatMap() {
            when (it) {
                is DataResult.Success -> {
                    val typesOfSpecialities = it.data.typesOfSpeciality
                    // A success with a null or empty speciality list is reported as an error, so
                    // no estimate request is made.
                    if (typesOfSpecialities.isNullOrEmpty()) {
                        Single.just(
                            DataResult.Error(
                                IllegalStateException("Error while fetching cost Estimation Response")
                            )
                        )
                    } else {
                        kaiserDeviceLog.i(
                            TAG,
                            "getPopularSearches(): Success response for Cost Estimation Response"
                        )
                        fetchCostEstimates(it.data)
                    }
                }

                else -> {
                    kaiserDeviceLog.e(
                        TAG,
                        "getPopularSearches(): Error while parsing benefit data api response: $it"
                    )
                    // Any non-success result is logged and rewrapped, with its string form
                    // becoming the IllegalArgumentException message.
                    Single.just(DataResult.Error(IllegalArgumentException("$it")))
                }
            }
        }
    }

    /**
     * Requests estimates for the given specialities and maps the reply. A success is passed on
     * unchanged only when finalResponse is non-empty, and an empty one becomes an error.
     * onErrorReturn turns an error signal from the estimate stream or the map into
     * DataResult.Error, so callers receive a value instead of an onError.
     */
    fun fetchCostEstimates(specialityResponse: SpecialityListResponse): Single<DataResult<CostEstimatesResponse>> {
        return costForCareServicesRepository.getCostEstimates(
            getSafeTypesOfSpeciality(specialityResponse)
        ).map {
            when (it) {
                is DataResult.Success -> {
                    if (!it.data.finalResponse.isNullOrEmpty()) {
                        // The cache is written before the result is returned, so
                        // fetchServicesListFromLocal sees this list by the time the Single emits
                        // it.
                        servicesListLocalRepository.setServicesListResponse(it.data)
                        kaiserDeviceLog.i(
                            TAG,
                            "getCostForSpecialities(): Success response for Cost Estimation Response"
                        )
                        it
                    } else {
                        DataResult.Error(IllegalStateException("Error while fetching cost Estimation Response"))
                    }
                }
                else -> {
                    kaiserDeviceLog.e(
                        TAG,
                        "getCostForSpecialities(): Error while parsing cost estimation api response: $it"
                    )
                    DataResult.Error(IllegalArgumentException("$it"))
                }
            }.exhaustive
        }.onErrorReturn {
            kaiserDeviceLog.e(
                TAG,
                "getCostForSpecialities(): Error on api response: $it"
            )
            DataResult.Error(it)
        }
    }

    /**
     * Turns a null speciality list into an empty list and passes a non-empty one on as is. When
     * called from getPopularSearches, the list is already known to be non-empty.
     */
    fun getSafeTypesOfSpeciality(specialityListResponse: SpecialityListResponse) =
        with(specialityListResponse.typesOfSpeciality) {
            if (isNullOrEmpty()) listOf() else this
        }
}
