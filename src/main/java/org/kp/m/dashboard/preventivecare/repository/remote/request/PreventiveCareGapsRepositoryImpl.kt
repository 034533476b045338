/*
 * Fetches preventive care gaps over the network and turns every outcome into a DataResult inside
 * an RxJava Single. fetchPreventiveCareGap builds a PreventiveCareGapsRequest from the
 * environment, session, network config, a language-aware body, Gson, the optional auth value and
 * the source-header flag, then hands it to the executor with the session GUID. mapResponse splits
 * parsed replies by their success flag, and mapError turns upstream failures into Error values.
 */
package org.kp.m.dashboard.preventivecare.repository.remote.request

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.isAppLanguageSpanish
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareException
import org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareGapResponse
import org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.getErrorMsg
import org.kp.m.dashboard.preventivecare.repository.request.PreventiveCareGapRequestModel
import org.kp.m.dashboard.preventivecare.repository.request.PreventiveCareGapsRequest
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.RequestExecutor

private fun mapResponse(
    preventiveCareResponse: PreventiveCareGapResponse
): DataResult<PreventiveCareGapResponse> = when {
    preventiveCareResponse.success -> DataResult.Success(preventiveCareResponse)
    else -> {
        // Prefer the server's failure message, fall back to the one derived from the response
        val partialDataResult = when (preventiveCareResponse.failureInfo?.errorMsg) {
            // A null failureInfo also lands here, because the safe call yields null, so the
            // message comes from getErrorMsg instead.
            null -> DataResult.Partial(preventiveCareResponse, PreventiveCareException(businessError = preventiveCareResponse.getErrorMsg()))
            else -> DataResult.Partial(preventiveCareResponse, PreventiveCareException(businessError = preventiveCareResponse.failureInfo?.errorMsg.orEmpty()))
        }
        partialDataResult
    }
}

private fun mapError(throwable: Throwable): DataResult<PreventiveCareGapResponse> {
    // Any throwable that is not a RemoteApiException maps to SYSTEM_ERROR, and businessError keeps
    // its empty default.
    return DataResult.Error(PreventiveCareException(remoteApiError = (throwable as? RemoteApiException)?.remoteApiError ?: RemoteApiError.SYSTEM_ERROR))
}

class PreventiveCareGapsRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val remoteRequestConfig: KpNetworkConfig,
    private val gson: Gson
) :
    PreventiveCareGapRemoteApi {


    override fun fetchPreventiveCareGap(addSourceHeader: Boolean, auth: String?): Single<DataResult<PreventiveCareGapResponse>> {
        // onErrorReturn sits after map, so an exception thrown while mapping a reply is also
        // turned into an Error result rather than failing the Single.
        return remoteApiExecutor.execute<PreventiveCareGapResponse>(
            PreventiveCareGapsRequest(
                buildConfiguration.getEnvironmentConfiguration(),
                kpSessionManager,
                remoteRequestConfig,
                buildRequestBody(),
                gson,
                auth, addSourceHeader
            ),
            "App:PreventiveCareGapsRepositoryImpl", kpSessionManager.getGuId()
        ).map(::mapResponse).onErrorReturn(::mapError)
    }

    /**
     * langCode is ESP when the app language is Spanish and ENG otherwise, and both lists are sent
     * empty.
     */
    private fun buildRequestBody(): PreventiveCareGapRequestModel {
        return PreventiveCareGapRequestModel(
            careGapNumbers = listOf(),
            conditionNames = listOf(),
            langCode = if (isAppLanguageSpanish) "ESP" else "ENG"
        )
    }

    companion object
}
