/*
 * Fetches the environment list and per-environment test users through the request executor, and
 * parses the JSON bodies with Gson into RemoteResult values delivered as Single. After each fetch,
 * the environment result is stored in memory. Later calls reuse the stored result without a
 * request only while it is a non-empty Success and forceRefresh is false, and clearCache empties
 * it. Each test user list is re-wrapped together with the environment name it was requested for.
 */
package org.kp.mdk.kpmario.library.core.remote

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.mdk.kpmario.library.core.exhaustive
import org.kp.mdk.kpmario.library.core.models.FetchTestUsersResponse
import org.kp.mdk.kpmario.library.core.models.KPEnvironment
import org.kp.mdk.kpmario.library.core.models.RemoteResult
import org.kp.mdk.kpmario.library.core.models.KPTestUser
import org.kp.mdk.kpmario.library.core.models.toRemoteListResult

class EnvironmentRemoteRepositoryImpl(
        private val requestHandlerWrapper: RequestExecutor,
        private val gson: Gson,
        private val connectivityService: NetworkMonitor) : EnvironmentRepository {

    /**
     * Holds the last environment result, errors included, and is replaced on every completed
     * fetch.
     */
    private var cachedAvailableEnvironments: RemoteResult<List<KPEnvironment>>? = null

    companion object Factory {
        fun create(requestHandlerWrapper: RequestExecutor,
                   gson: Gson,
                   connectivityService: NetworkMonitor): EnvironmentRepository {
            return EnvironmentRemoteRepositoryImpl(requestHandlerWrapper, gson, connectivityService)
        }
    }

    override fun clearCache() {
        cachedAvailableEnvironments = null
    }

    override fun fetchAvailableEnvironments(forceRefresh: Boolean): Single<RemoteResult<List<KPEnvironment>>> {
        if (!forceRefresh) {
            val cachedData = cachedAvailableEnvironments
            // Example: a cached Error, or a Success with an empty list, falls through to a fresh
            // network request.
            if (cachedData is RemoteResult.Success && !cachedData.value.isNullOrEmpty()) {
                return Single.just(cachedData)
            }
        }
        // fromCallable defers the blocking request until subscription, so the caller's scheduler
        // decides which thread does the network work.
        return Single.fromCallable { requestHandlerWrapper.makeRequest(EnvironmentsRequestConfig()) }
                .toRemoteListResult<KPEnvironment>(gson, connectivityService, object : TypeToken<List<KPEnvironment>>() {}.type)
                .doOnSuccess { cachedAvailableEnvironments = it }
    }

    override fun fetchAvailableTestUsers(environment: String): Single<RemoteResult<FetchTestUsersResponse>> {
        // The Error is rebuilt around the same error value because its type parameter changes;
        // Success pairs the parsed list with the requested environment.
        fun mapRemoteResult(result: RemoteResult<List<KPTestUser>>): RemoteResult<FetchTestUsersResponse> =
            when (result) {
                is RemoteResult.Error -> RemoteResult.Error(result.remoteResultError)
                is RemoteResult.Success -> RemoteResult.Success(FetchTestUsersResponse(result.value, environment))
            }.exhaustive
        return Single.fromCallable { requestHandlerWrapper.makeRequest(TestUsersRequestConfig(environment)) }
                .toRemoteListResult<KPTestUser>(gson, connectivityService, object : TypeToken<List<KPTestUser>>() {}.type)
                .map { mapRemoteResult(it) }
    }

}
