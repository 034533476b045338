/*
 * Fetches the unlinked account list over the network and wraps the result in a DataResult, so
 * subscribers get success or failure as a value.
 */
package org.kp.m.linkaccount.repository.remote

import io.reactivex.Single
import javax.inject.Provider
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.linkaccount.repository.remote.requestmodel.UnLinkedAccountRequest
import org.kp.m.linkaccount.repository.remote.responsemodel.UnLinkedAOCResponse
import org.kp.m.network.RequestExecutor

class RemoteUnlinkedAccountRepository(
    private val remoteApiExecutor: Provider<RequestExecutor>,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration
) : UnlinkedAccountRemoteSource {

    override fun getUnlinkedAccount(isRefresh: Boolean): Single<DataResult<UnLinkedAOCResponse>> {
        // Each call takes a fresh executor from the Provider. The request carries the environment
        // configuration, the session and the refresh flag, with the session's guId passed
        // alongside.
        return remoteApiExecutor.get()
            .execute<UnLinkedAOCResponse>(
                UnLinkedAccountRequest(
                    buildConfiguration.environmentConfiguration,
                    kpSessionManager,
                    isRefresh
                ), "LinkAccount:UnLinkedAccountUseCaseImpl", kpSessionManager.guId
            )
            .map<DataResult<UnLinkedAOCResponse>> { DataResult.Success(it) }
            .onErrorReturn {
                // Any failure becomes DataResult.Error, so the Single never ends in onError. The
                // explicit type on map lets Error fit the stream.
                DataResult.Error(it)
            }
    }

    companion object
}
