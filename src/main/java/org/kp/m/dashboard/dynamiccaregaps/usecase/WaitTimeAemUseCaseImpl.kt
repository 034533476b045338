package org.kp.m.dashboard.dynamiccaregaps.usecase

import io.reactivex.Single
import org.kp.m.dashboard.dynamiccaregaps.repository.local.DynamicCareGapsContentSource

class WaitTimeAemUseCaseImpl(
    private val dynamicCareGapsAemLocalRepo: DynamicCareGapsContentSource
) : WaitTimeAemContentSource {
    companion object

    /**
     * Passes the local repository's result through unchanged.
     */
    override fun getWaitTimeAemContent(): Single<*> = dynamicCareGapsAemLocalRepo.getWaitTimeDetailContent()
}
