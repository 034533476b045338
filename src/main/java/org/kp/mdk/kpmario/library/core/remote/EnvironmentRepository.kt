/*
 * Defines the repository contract for environment and test-user lookups as single-shot results
 * wrapping success or error. forceRefresh defaults to false, so callers may get the cached list,
 * and clearCache lets them force the next lookup to hit the network.
 */
package org.kp.mdk.kpmario.library.core.remote

import io.reactivex.Single
import org.kp.mdk.kpmario.library.core.models.FetchTestUsersResponse
import org.kp.mdk.kpmario.library.core.models.KPEnvironment
import org.kp.mdk.kpmario.library.core.models.RemoteResult

interface EnvironmentRepository {
    fun fetchAvailableEnvironments(
            forceRefresh: Boolean = false
    ): Single<RemoteResult<List<KPEnvironment>>>

    fun fetchAvailableTestUsers(environment: String): Single<RemoteResult<FetchTestUsersResponse>>

    fun clearCache()

}
