/*
 * Sends a cancel-appointment request through the shared request executor and reports the parsed
 * response as a DataResult. The factory only passes its arguments to the constructor. Each call
 * builds a new request from the session manager, the environment configuration, the caller's body
 * and the relation ID.
 */
package org.kp.m.appts.appointmentdetail.ncal.data.remote

import android.content.Context
import io.reactivex.Single
import org.kp.m.appts.appointmentdetail.ncal.repository.remote.requestmodel.CancelAppointmentBffRequest
import org.kp.m.appts.appointmentdetail.ncal.repository.remote.responsemodel.CancelAppointmentBffResponse
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RequestExecutor
import org.kp.mobile.core.DataResult
import org.kp.mdk.log.KaiserDeviceLog

class CancelAppointmentRemoteImpl(private val kpSessionManager: SessionManager,
private val remoteApiExecutor: RequestExecutor,
private val context: Context,
private val buildConfiguration: BuildConfiguration,
private val kaiserDeviceLog: KaiserDeviceLog)
    : NCalAppointmentRemoteDataSource {
    companion object Factory {
        fun create(kpSessionManager: SessionManager,
                   remoteApiExecutor: RequestExecutor,
                   context: Context,
                   buildConfiguration: BuildConfiguration,
                   kaiserDeviceLog: KaiserDeviceLog): CancelAppointmentRemoteImpl {
            return CancelAppointmentRemoteImpl(kpSessionManager,
                    remoteApiExecutor,
                    context,
                    buildConfiguration,
                    kaiserDeviceLog)
        }
    }

    /**
     * cancelRequestBody is handed to the request as an already-formed string, so the caller must
     * build the body before calling.
     */
    override fun cancelAppointmentBff(relationId: String, ncalIdentifiers: Array<String>, cancelRequestBody: String): Single<DataResult<CancelAppointmentBffResponse?>> {
        // Each successful emission is wrapped in DataResult.Success. An error from the executor's
        // Single skips map and reaches the subscriber as an error. The tag string and the
        // session's guId are passed to the executor alongside the request.
        return remoteApiExecutor.execute<CancelAppointmentBffResponse>(CancelAppointmentBffRequest(kpSessionManager,buildConfiguration.environmentConfiguration,cancelRequestBody,relationId),"Appointments:NCalCancelAppointmentRepositoryImpl", kpSessionManager.guId)
                .map { DataResult.Success(it) }
    }
}
