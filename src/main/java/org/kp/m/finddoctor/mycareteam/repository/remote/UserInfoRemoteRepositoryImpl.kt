/*
 * Fetches user information for a given user id. It builds a request from that id, the session and
 * the environment configuration, runs it through RequestExecutor tagged with a log tag and the
 * session guId, and wraps the response in DataResult.Success.
 */
package org.kp.m.finddoctor.mycareteam.repository.remote

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel.UserInfoRequest
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.UserInfoResponse
import org.kp.m.network.RequestExecutor

class UserInfoRemoteRepositoryImpl(
    private val kpSessionManager: SessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration
) : UserInfoApi {

    companion object {
        private const val USER_INFO_REPO_LOGGING_TAG = "FindDoctor:UserInfoRepositoryImpl"
    }

    override fun fetchUserInfo(userId: String?): Single<DataResult<UserInfoResponse>> {
        // userId is passed on unchanged, including null; no check happens here.
        val myCareTeamRequest = UserInfoRequest(userId, kpSessionManager,
            buildConfiguration.environmentConfiguration)
        // Only success is mapped to DataResult.Success, so failures arrive as errors on the
        // Single.
        return remoteApiExecutor.execute<UserInfoResponse>(myCareTeamRequest, USER_INFO_REPO_LOGGING_TAG,
            kpSessionManager.guId).map { DataResult.Success(it) }
    }
}
