/*
 * Fetches the member photo for a relId and screen density. It builds a MemberPhotoRequest from the
 * session's user GUID and the environment URLs, runs it through the RequestExecutor and wraps each
 * response as DataResult.Success after logging.
 */
package org.kp.m.dmc.memberphoto.repository.remote

import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dmc.memberphoto.repository.remote.requestmodels.MemberPhotoRequest
import org.kp.m.dmc.memberphoto.repository.remote.responsemodels.MemberPhotoResponse
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class MemberPhotoRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val logger: KaiserDeviceLog
) : MemberPhotoRemoteDataSource {

    override fun fetchMemberPhoto(relId: String, deviceDpi: String): Single<DataResult<MemberPhotoResponse>> {
       // The signed-in user's GUID goes both into the request, where it decides whether to send a
       // relId header, and to the executor as its third argument.
       return  remoteApiExecutor
           .execute<MemberPhotoResponse>(
               MemberPhotoRequest(relId, deviceDpi, sessionManager.userGUID, sessionManager, buildConfiguration.environmentConfiguration),
               TAG, (sessionManager.userGUID)).map<DataResult<MemberPhotoResponse>> {
               // Only successful emissions reach this map; an error from the executor passes down
               // the Single's error channel and is never turned into a DataResult here.
               logger.i(TAG, "Member Photo Response Received.")
               DataResult.Success(it)
           }
    }

    companion object {
        /**
         * The same tag labels the executor call and the log line.
         */
        private const val TAG = "dmc:MemberPhotoRepositoryImpl"
    }
}
