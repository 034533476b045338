/*
 * Supplies wait-time detail content by delegating straight to the local content source, adding no
 * mapping, caching or error handling of its own.
 */
package org.kp.m.dashboard.dynamiccaregaps.usecase

import io.reactivex.Single
import org.kp.mobile.core.aem.WaitTimeDetail
import org.kp.m.dashboard.dynamiccaregaps.repository.local.DynamicCareGapsContentSource

class WaitTimeAemUseCaseImpl(
    private val dynamicCareGapsAemLocalRepo: DynamicCareGapsContentSource
) : WaitTimeAemContentSource {

    override fun getWaitTimeAemContent(): Single<WaitTimeDetail> = dynamicCareGapsAemLocalRepo.getWaitTimeDetailContent()

    companion object
}
