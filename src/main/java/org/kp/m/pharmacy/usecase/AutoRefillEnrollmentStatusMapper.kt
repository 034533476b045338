/*
 * Turns an enrollment-status result into the follow-up Single from the use case: a non-empty
 * status list is sent as an update, and every other outcome saves a boolean auto-refill flag
 * instead.
 */
package org.kp.m.pharmacy.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.repository.remote.responsemodel.AutoRefillEnrollmentResponse

/**
 * Maps auto-refill enrollment API response to saved status.
 */
class AutoRefillEnrollmentStatusMapper(
    private val useCase: PharmacyUseCaseImpl
) : Function1<DataResult<*>, Single<*>> {

    override fun invoke(autoRefillEnrollmentStatus: DataResult<*>): Single<*> {
        // Errors save true only when the exception equals RemoteApiException(NO_CONTENT), and
        // unknown result types save false.
        return when (autoRefillEnrollmentStatus) {
            is DataResult.Success -> {
                // Success data must be an AutoRefillEnrollmentResponse, or this cast throws.
                val response = autoRefillEnrollmentStatus.data as AutoRefillEnrollmentResponse
                if (response.autoRefillEnrollmentStatus.isNotEmpty()) {
                    useCase.updateAutoRefillEnrollment(response.autoRefillEnrollmentStatus)
                } else useCase.saveAutoRefillStatus(true)
            }
            is DataResult.Error -> useCase.saveAutoRefillStatus(
                autoRefillEnrollmentStatus.exception == RemoteApiException(RemoteApiError.NO_CONTENT)
            )
            else -> useCase.saveAutoRefillStatus(false)
        }.exhaustive
    }
}
