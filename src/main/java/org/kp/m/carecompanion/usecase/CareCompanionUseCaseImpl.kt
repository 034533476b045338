/*
 * Delegates the care companion content fetch to the remote source and adds error logging to the
 * stream it returns.
 */
package org.kp.m.carecompanion.usecase

import org.kp.m.carecompanion.repository.remote.CareCompanionContentRemoteSource
import org.kp.mdk.log.KaiserLogComponentProvider

class CareCompanionUseCaseImpl(private val careCompanionRemoteRepository: CareCompanionContentRemoteSource) : CareCompanionContentUseCase {

    private val deviceLog by lazy { KaiserLogComponentProvider.getKaiserDeviceLog() }
    /**
     * doOnError only logs as a side effect, so subscribers still receive the original error.
     */
    override fun getAemContentForCareCompanion() = careCompanionRemoteRepository.getAemContentForCareCompanion().doOnError { deviceLog.e(TAG, "Error while fetching care companion content") }

    companion object {
        private const val TAG = "CareCompanion:CareCompanionUseCaseImpl"
    }
}
