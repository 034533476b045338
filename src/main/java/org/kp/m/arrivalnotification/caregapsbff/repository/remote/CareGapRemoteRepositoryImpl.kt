/*
 * Remote side of the care-gap check: verifyCareGapPresent builds a VerifyCareGapsRequest from the
 * session, the caller's guid, region and facility id plus the environment configuration, and hands
 * it to the request executor, which returns the typed response as a Single.
 */
package org.kp.m.arrivalnotification.caregapsbff.repository.remote

import io.reactivex.Single
import org.kp.m.arrivalnotification.caregapsbff.repository.remote.requestmodels.VerifyCareGapsRequest
import org.kp.m.arrivalnotification.caregapsbff.repository.remote.responsemodels.VerifyCareGapsResponse
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RequestExecutor

class CareGapRemoteRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration
) : CareGapsApi {
    /**
     * Besides the request, the executor receives TAG and the guid as further arguments.
     */
    override fun verifyCareGapPresent(guid: String, region: String, facilityId: Int): Single<VerifyCareGapsResponse> =
        remoteApiExecutor.execute(
            VerifyCareGapsRequest(
                kpSessionManager,
                guid,
                region,
                facilityId,
                buildConfiguration.environmentConfiguration
            ), TAG, guid
        )

    companion object {
        const val TAG = "ArrivalNotification:UnAuthenticatedCareGapBffRepoImpl"
    }
}
