/*
 * Holds one get-care response in memory for the whole process. setGetCareItems stores the
 * response, getCareItems wraps it in a Single that has already finished, and clear() or storing
 * null empties it.
 */
package org.kp.m.dashboard.getcare.repository.local

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.GetCareResponse

object GetCareCache : GetCareLocalRepository {

    var cachedGetCareItems: GetCareResponse? = null

    fun clear() {
        cachedGetCareItems = null
    }

    override fun getCareItems(): Single<DataResult<GetCareResponse>> {
        return cachedGetCareItems?.let {
            Single.just(DataResult.Success(it))
        } ?: run {
            // When nothing is cached, the Single still succeeds, but what it carries is an Error
            // result.
            Single.just(DataResult.Error(IllegalArgumentException("Content is not available")))
        }
    }

    override fun isGetCareAvailable(): Boolean {
        return cachedGetCareItems != null
    }

    override fun setGetCareItems(getCareResponse: GetCareResponse?) {
        cachedGetCareItems = getCareResponse
    }
}
