/*
 * Fetches the Epic configuration and turns any error from the repository's Single into a
 * DataResult.Error instead of letting it fail the stream.
 */
package org.kp.m.dashboard.getcareoption.usecase

import io.reactivex.Single
import org.kp.m.dashboard.getcareoption.repository.remote.GetCareOptionEpicRepository
import org.kp.mobile.core.DataResult

class GetEpicConfigurationUseCase(private val getEpicConfigRepository: GetCareOptionEpicRepository) : GetCareOptionEpicUseCase {
    override fun getEpicConfiguration(): Single<DataResult<*>> {
        return getEpicConfigRepository.getEpicConfiguration().map<DataResult<*>> { it }.onErrorReturn {
            it.toErrorResult()
        }
    }

    private fun Throwable.toErrorResult(): DataResult<*> {
        // Exceptions are rewrapped keeping only the message; other Throwables give an empty Error.
        return if (this is Exception) {
            DataResult.Error(Exception(message))
        } else
            DataResult.Error()
    }
}
