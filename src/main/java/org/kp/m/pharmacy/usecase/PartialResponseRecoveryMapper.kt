package org.kp.m.pharmacy.usecase

import org.kp.mobile.core.DataResult
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.trialclaims.repository.remote.responsemodel.TrialClaimsResponse

/**
 * Maps a partial-response RemoteApiException to a success with a default response;
 * any other error becomes DataResult.Error.
 */
object PartialResponseRecoveryMapper : Function1<Throwable, DataResult<*>> {
    override fun invoke(it: Throwable): DataResult<*> {
        // A partial response is turned into success with a default TrialClaimsResponse. Every
        // other throwable stays an error.
        return if (it is RemoteApiException && it.remoteApiError == RemoteApiError.PARTIAL_RESPONSE) {
            DataResult.Success(TrialClaimsResponse())
        } else {
            DataResult.Error(it)
        }
    }
}
