/*
 * Sends a refill reminder update for a relId to the remote service and wraps the outcome in a
 * DataResult. Prescriptions are split by enrollment flag into two rx-number lists inside the
 * request data. The request runs through an executor obtained from the provider and is tagged with
 * the session's guId. The parsed response becomes Success or an INVALID_REQUEST Error depending on
 * isSuccess. The constructor is private, so instances come only from the FACTORY companion.
 */
package org.kp.m.pharmacy.refillreminder.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Provider
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.PrescriptionRefillReminder
import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.UpdateRefillReminderRequest
import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.UpdateRefillReminderRequestData
import org.kp.m.pharmacy.refillreminder.repository.remote.responsemodel.UpdateRefillReminderResponse
import org.kp.m.pharmacy.refillreminder.repository.remote.responsemodel.isSuccess
import org.kp.mobile.core.DataResult
import org.kp.mdk.log.KaiserDeviceLog

class RefillReminderRemoteRepositoryImpl private constructor(private val remoteApiExecutor: Provider<RequestExecutor>
                                              , private val sessionManager: SessionManager
                                              , private val buildConfiguration: BuildConfiguration
                                              , private val gson: Gson
                                              , private val logger: KaiserDeviceLog) : RefillReminderRemoteDataSource {

    override fun updateRefillReminders(relId: String?, prescriptionRefillReminderList: List<PrescriptionRefillReminder>):
            Single<DataResult<UpdateRefillReminderResponse>> {

        // Each prescription lands in exactly one list, and list order is preserved. For example,
        // [A enrolled, B not, C enrolled] gives [A, C] and [B]. Empty input gives two empty lists.
        val rxListForEnrolledMembers = prescriptionRefillReminderList.filter { it.enrollmentStatus }.map { it.rxNumber }
        val rxListForUnenrolledMembers = prescriptionRefillReminderList.filter { !it.enrollmentStatus }.map { it.rxNumber }
        val api =
                UpdateRefillReminderRequest(buildConfiguration,
                        UpdateRefillReminderRequestData(rxListForEnrolledMembers, rxListForUnenrolledMembers),
                        sessionManager,
                        gson,
                        relId,
                        logger)

        // A new executor is taken from the provider on each call. Errors emitted by execute skip
        // the map and reach subscribers as Single errors, not as DataResult.Error.
        return remoteApiExecutor.get().execute<UpdateRefillReminderResponse>(api, "Pharmacy:RefillReminderRemoteRepositoryImpl", sessionManager.guId).map<DataResult<UpdateRefillReminderResponse>> {
            return@map if (it.isSuccess) {
                DataResult.Success(it)
            } else {
                // The unsuccessful response body is dropped; only the fixed INVALID_REQUEST error
                // is returned.
                DataResult.Error(RemoteApiException(RemoteApiError.INVALID_REQUEST))
            }
        }
    }

    companion object FACTORY {
        fun create(remoteApiExecutor: Provider<RequestExecutor>,
                   sessionManager: SessionManager, buildConfiguration: BuildConfiguration, gson: Gson, logger: KaiserDeviceLog): RefillReminderRemoteDataSource
                = RefillReminderRemoteRepositoryImpl(remoteApiExecutor, sessionManager, buildConfiguration, gson, logger)

    }

}
