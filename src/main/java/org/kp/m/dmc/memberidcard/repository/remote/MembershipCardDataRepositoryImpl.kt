/*
 * Fetches membership card data by building a MembershipCardDataRequest from the relIDs, photo
 * stamps, session and environment URLs. It hands the request to the RequestExecutor along with the
 * TAG and the user's GUID. The parsed MembershipCardResponse is then wrapped in
 * DataResult.Success.
 */
package org.kp.m.dmc.memberidcard.repository.remote

import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dmc.memberidcard.repository.remote.requestmodels.MembershipCardDataRequest
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardResponse
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class MembershipCardDataRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val logger: KaiserDeviceLog
) : MemberIdCardRemoteSource {

    companion object {
        private const val TAG = "dmc:MembershipCardDataRepositoryImpl"
    }

    override fun fetchMembershipCardData(relIDs: String, photoImageStamps: String): Single<DataResult<MembershipCardResponse>> {
        return remoteApiExecutor.execute<MembershipCardResponse>(
            MembershipCardDataRequest(
                relIDs,
                photoImageStamps,
                sessionManager,
                buildConfiguration.environmentConfiguration
            ),
            TAG,
            sessionManager.userGUID
        ).map<DataResult<MembershipCardResponse>> {
                // This map runs only on a successful emission. Any error from execute passes
                // through as a Single error, not as a DataResult, because no failure mapping is
                // added here.
                logger.i(TAG, "Membership Card Data Received.")
                DataResult.Success(it)
            }
    }
}
