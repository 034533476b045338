/*
 * Asks Adobe Target which arrival permission flow to show and maps the JSON answer to an
 * ArrivalPermissionFlowExperienceType, ending in success even when the request or parsing fails.
 */
package org.kp.m.arrivalnotification.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.analytics.TargetManager
import org.kp.m.arrivalnotification.repository.remote.responsemodel.ArrivalPermissionAdobeExperienceResponse
import org.kp.m.arrivalnotification.usecase.model.ArrivalPermissionFlowExperienceType
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mdk.log.KaiserDeviceLog

class ArrivalPermissionRemoteRepoImpl(private val targetManager: TargetManager,
                                      private val buildConfiguration: BuildConfiguration,
                                      private val sessionManager: SessionManager,
                                      private val gson: Gson,
                                      private val kaiserLog: KaiserDeviceLog) : AdobeTargetPermissionFlowSource {

    /**
     * Never emits an error: any failure upstream of onErrorReturn, from the request or from
     * parsing, is replaced by the value from logErrorAndFallback.
     */
    override fun callAdobeTargetForPermissionFlowExperience(): Single<DataResult.Success<ArrivalPermissionFlowExperienceType>> {
        return targetManager.getTargetOptions(
                "", arrivalPermissionFlowTargetMBox,
                buildConfiguration.environmentConfiguration.baseURL,
                sessionManager.user, sessionManager.userAccount, true)
                .map {
                    // Gson returns null for empty input, so the safe call hands toType a null
                    // experience instead of throwing.
                    val experience = ArrivalPermissionFlowExperienceType.toType(
                        gson.fromJson(it, ArrivalPermissionAdobeExperienceResponse::class.java)?.experience
                    )
                     DataResult.Success(experience)}
                .onErrorReturn { logErrorAndFallback(it) }
    }

    /**
     * Logs the failure message under LOG_TAG and picks GEOLOCATION_OPT_IN_FLOW_V2, so whenever
     * Target cannot be reached or its answer cannot be parsed, that flow is the one chosen.
     */
    private fun logErrorAndFallback(it: Throwable): DataResult.Success<ArrivalPermissionFlowExperienceType> {
        kaiserLog.e(LOG_TAG, it.message)
        return DataResult.Success(ArrivalPermissionFlowExperienceType.GEOLOCATION_OPT_IN_FLOW_V2)
    }

    companion object{
        private const val arrivalPermissionFlowTargetMBox = "kpmobile_app_geolocation_optinflow"
        private const val LOG_TAG = "ArrivalNotification:ArrivalPermissionRemoteRepoImpl"
    }



}
