/*
 * Fetches the encrypted form of a CSN id for one relationship. It builds a single request from the
 * configured URL, session token, correlation ID, the CSN id and the deployment descriptor found
 * for the relationship. It runs that request through a RequestExecutor and wraps the response as
 * DataResult.Success.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.remote

import io.reactivex.Single
import javax.inject.Provider
import org.kp.m.appts.appointmentdetail.epic.repository.remote.requestmodel.EncryptedCsnIdRequest
import org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.EncryptedCsnIdResponse
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.RequestExecutor

class EncryptedCsnIdRepositoryImpl internal constructor(
        private val sessionManager: SessionManager,
        private val buildConfiguration: BuildConfiguration,
        private val remoteExecutor: Provider<RequestExecutor>) : EpicAppointmentDetailRemoteRepository {

    companion object {
        private const val TAG = "Appointments:RescheduleAppointmentRepositoryImpl"
    }

    override fun getEncryptedCsnId(csnId: String, relationshipId: String): Single<DataResult<EncryptedCsnIdResponse>> {
        // The executor is taken from the Provider on every call, not once at construction.
        return remoteExecutor.get().execute<EncryptedCsnIdResponse>(
                EncryptedCsnIdRequest(
                        buildConfiguration.environmentConfiguration.encryptedCsnIdUrl,
                        sessionManager.emptyToken,
                        sessionManager.correlationID,
                        csnId,
                        sessionManager.userSession.getDeploymentDescriptorByRelationshipId(relationshipId)
                ), TAG, sessionManager.guId
        ).map {
            // map only touches a successful response, so any error the executor's Single emits
            // reaches the caller as a Single error, not as a DataResult.
            DataResult.Success<EncryptedCsnIdResponse>(it)
        }
    }

}
