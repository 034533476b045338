/*
 * Turns a region id into display-ready alert content, reading the local cache first and falling
 * back to the remote source, which fills the cache. Results are always wrapped in DataResult,
 * since stream errors become Error values.
 */
package org.kp.m.locator.alertMessage.usecase

import io.reactivex.Single
import org.kp.m.locator.alertMessage.repository.local.AlertMessageLocalDataSource
import org.kp.m.locator.alertMessage.repository.remote.AlertMessageRemoteDataSource
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive

class RegionalAlertUseCaseImpl(
    private val localRepository: AlertMessageLocalDataSource,
    private val remoteRepository: AlertMessageRemoteDataSource
) : AlertMessageUseCase {
    override fun fetchAEMContentForRegion(regionId: String): Single<DataResult<RegionalMessageContent>> {

        // Cached content is used only when it has alert text; otherwise it is fetched and cached
        return localRepository.getAEMContentFromLocalForRegion(regionId)?.takeUnless { it.alertText.isNullOrEmpty() }
            ?.let { Single.just(DataResult.Success(it.getRegionalMessageContentData())) } ?: remoteRepository.fetchAEMContentForRegion(
            regionId
        ).map {
            // A non-Success result becomes a generic Error that drops its original cause.
            when (it) {
                is DataResult.Success -> {
                    // A response with null or empty alert text is an Error and is not cached. The
                    // next call for that region therefore fetches again; for example, alertText ""
                    // is never stored.
                    if (it.data.regionalAlertResponse.alertText.isNullOrEmpty()) {
                        DataResult.Error(IllegalStateException("Response doesn't have data"))
                    } else {
                        val messageContent = it.data.regionalAlertResponse.getRegionalMessageContentData()
                        // Caching only after the text check means every stored entry meets the
                        // cache read's condition.
                        localRepository.setAEMContentFromLocalForRegion(
                            regionId,
                            it.data.regionalAlertResponse
                        )
                        DataResult.Success(messageContent)
                    }
                }
                else -> DataResult.Error(IllegalStateException("Error in Response"))
            }.exhaustive
        }.onErrorReturn { DataResult.Error(it) }
    }

}
