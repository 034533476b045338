/*
 * Submits one audit entry through RequestExecutor and maps the outcome to a DataResult. A
 * successful response becomes Success, an unsuccessful one Partial, and a thrown error Error, and
 * each outcome is logged through KaiserDeviceLog. Because errors are caught with onErrorReturn,
 * the returned Single reports failure as data rather than through its error channel.
 */
package org.kp.m.auditlogging.repository

import io.reactivex.Single
import org.kp.m.auditlogging.model.AuditLoggerData
import org.kp.m.auditlogging.repository.requestmodels.AuditLoggerRequest
import org.kp.m.auditlogging.repository.requestmodels.AuditLoggerResponse
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RequestExecutor
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.mdk.log.KaiserDeviceLog

class AuditLoggerRepositoryImpl constructor(
    private val remoteApiExecutor: RequestExecutor,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration
) : AuditLoggerRepository {

    companion object {
        private const val TAG = "AuditLogging:AuditLoggerRepositoryImpl"
    }

    /**
     * The request is built from the entry, the build configuration and the session, and it is
     * keyed by the user GUID. Nothing is sent until the Single is subscribed.
     */
    override fun submit(auditLogData: AuditLoggerData): Single<DataResult<AuditLoggerResponse>> {
        return remoteApiExecutor.execute<AuditLoggerResponse>(
            AuditLoggerRequest(auditLogData, buildConfiguration, sessionManager),
            AuditLoggerRepositoryImpl.TAG,
            sessionManager.userGUID
        ).map { response ->
            if (response.isSuccessful()) {
                kaiserDeviceLog.d(TAG, "audit log recorded for ${auditLogData.typeCode}")
                DataResult.Success(response)
            } else {
                kaiserDeviceLog.e(
                    TAG,
                    "error response while audit log recorded for ${auditLogData.typeCode}, response: $response"
                )
                // A response that arrives but is not successful is still delivered as data,
                // wrapped as Partial rather than Error.
                DataResult.Partial(response)
            }
        }.onErrorReturn { throwable ->
            handleSubmitFailure(auditLogData, throwable)
        }
    }


    /**
     * Handles exceptions thrown before any response exists.
     */
    private fun handleSubmitFailure(
        auditLogData: AuditLoggerData,
        throwable: Throwable
    ): DataResult<AuditLoggerResponse> {
        kaiserDeviceLog.e(
            TAG,
            "request failed while audit log recorded for " + auditLogData.typeCode,
            throwable
        )
        return DataResult.Error(throwable)
    }
}
