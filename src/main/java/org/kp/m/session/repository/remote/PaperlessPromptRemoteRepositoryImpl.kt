/*
 * Fetches the paperless prompt for the current session and reports the outcome as a DataResult
 * inside an Rx Single. Each call builds a PaperlessPromptRequest from the session manager, build
 * configuration, Gson and logger. The executor runs it, tagged with a log label and the session
 * guId. A parsed response becomes DataResult.Success, and an error signalled by the executor
 * becomes DataResult.Error, so callers branch on the result type instead of handling onError.
 */
package org.kp.m.session.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.m.network.RequestExecutor
import org.kp.m.session.repository.remote.requestmodel.PaperlessPromptRequest
import org.kp.m.session.repository.remote.responsemodel.PaperlessPromptResponse
import org.kp.mdk.log.KaiserDeviceLog

class PaperlessPromptRemoteRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson,
    private val logger: KaiserDeviceLog
) :  PaperlessPromptRemoteSource{

    override fun fetchPaperlessPrompt(): Single<DataResult<PaperlessPromptResponse>> {
        // A new request is built on every call, so its headers carry the session values current at
        // that moment.
        val paperlessPromptRequest = PaperlessPromptRequest(kpSessionManager, buildConfiguration, gson, logger)
        // The explicit DataResult type on map widens Success to DataResult, so onErrorReturn can
        // emit an Error into the same Single type.
        return remoteApiExecutor.execute<PaperlessPromptResponse>(paperlessPromptRequest,
            "Session:PaperlessPromptRemoteRepositoryImpl", kpSessionManager.guId)
            .map<DataResult<PaperlessPromptResponse>> { DataResult.Success(it) }
            .onErrorReturn {
                DataResult.Error(it)
            }
    }

    companion object Factory {
        /**
         * Returns the interface type, so callers depend only on PaperlessPromptRemoteSource.
         */
        fun create(remoteApiExecutor: RequestExecutor, kpSessionManager: SessionManager,
                   buildConfiguration: BuildConfiguration, gson: Gson, logger: KaiserDeviceLog):
                PaperlessPromptRemoteSource {
            return PaperlessPromptRemoteRepositoryImpl(remoteApiExecutor, kpSessionManager, buildConfiguration, gson, logger)
        }
    }
}
