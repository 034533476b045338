/*
 * Submits a phone number change as a pair of current and new demographics and reports the result
 * as a DataResult. Each demographics value is wrapped and the two are combined into one request
 * body. The body is then sent with the session, the build configuration and Gson. Unlike the email
 * and profile repositories, success is judged by the response's isSuccess flag rather than an
 * isValidResponse check.
 */
package org.kp.m.settings.contactinfo.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.DemographicsRequest
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.PhoneNumberInformation
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.UpdateContactPhoneNumberRequest
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.UpdatePhoneNumberDemographicRequest
import org.kp.m.settings.contactinfo.repository.remote.responsemodel.UpdatePhoneNumberResponse

class PhoneRepositoryImpl(private val remoteApiExecutor: RequestExecutor,
                          private val kpSessionManager: SessionManager,
                          private val buildConfiguration: BuildConfiguration,
                          private val gson: Gson) : UpdatePhoneRemoteService {
    override fun updateUserPhoneNumber(phoneRequest: PhoneNumberInformation): Single<DataResult<UpdatePhoneNumberResponse>> {

        // The current values are wrapped the same way as the new ones; they are passed to
        // UpdatePhoneNumberDemographicRequest in current-then-new order.
        val demographics = DemographicsRequest(phoneRequest.currentDemographics);
        val newDemographics = DemographicsRequest(phoneRequest.newDemographics);
        val requestBody = UpdatePhoneNumberDemographicRequest(demographics, newDemographics);
        val updateMobileNumber = UpdateContactPhoneNumberRequest(kpSessionManager, buildConfiguration, requestBody, gson)

        // Failures from the executor or from the mapping step become DataResult.Error, so this Single
        // never errors.
        return remoteApiExecutor.execute<UpdatePhoneNumberResponse>(updateMobileNumber,
            "Settings:RemoteUpdateMobileNumberImpl",
            kpSessionManager.guId)
            .map {
                // A delivered response with isSuccess false still becomes an error, with
                // INVALID_REQUEST as its code, so by its error type it looks like a rejected
                // request.
                when (it.isSuccess) {
                    true -> DataResult.Success(it)
                    false -> DataResult.Error(RemoteApiException(RemoteApiError.INVALID_REQUEST))
                }
            }
            .onErrorReturn { DataResult.Error(it) }
    }

    companion object
}
