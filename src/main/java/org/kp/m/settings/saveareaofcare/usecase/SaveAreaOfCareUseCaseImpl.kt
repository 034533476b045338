package org.kp.m.settings.saveareaofcare.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.settings.saveareaofcare.repository.remote.SaveAreaOfCareRemoteSource
import org.kp.m.settings.saveareaofcare.repository.remote.responsemodel.SaveAreaOfCareResponse

/**
 * Saves the chosen area of care through the remote source; the result (or the 104/100 error the
 * source maps) goes to the caller as it comes.
 */
class SaveAreaOfCareUseCaseImpl(private val remoteSource: SaveAreaOfCareRemoteSource) : SaveAreaOfCareUseCase {
    override fun saveSelectedAreaOfCare(type: String): Single<DataResult<SaveAreaOfCareResponse>> =
        remoteSource.saveSelectedAreaOfCare(type)
}
