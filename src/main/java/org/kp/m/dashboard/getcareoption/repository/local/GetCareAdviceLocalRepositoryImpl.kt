/*
 * Keeps one nurse advice response in the memory of a singleton object. setCareAdviceNurse stores
 * it, and passing null clears it just as clear does. The two getters read that stored value.
 */
package org.kp.m.dashboard.getcareoption.repository.local

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.getadvice.data.model.GetAdviceContentResponse

object GetCareAdviceLocalRepositoryImpl : GetCareOptionLocalRepository {

    private var careAdviceNurse: GetAdviceContentResponse? = null

    fun clear() {
        careAdviceNurse = null
    }

    /**
     * A missing response comes back as an Error result inside a successful Single, not as a failed
     * Single.
     */
    override fun getCareAdviceNurse(): Single<DataResult<GetAdviceContentResponse>> {
        return careAdviceNurse?.let {
            Single.just(DataResult.Success(it))
        } ?: Single.just(
            DataResult.Error(
                IllegalArgumentException("Content is not available")
            )
        )
    }

    override fun isAdviceNumberAvailable(): Boolean = careAdviceNurse != null

    override fun setCareAdviceNurse(careAdvice: GetAdviceContentResponse?) {
        careAdviceNurse = careAdvice
    }
}
