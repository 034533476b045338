/*
 * Implements AppointmentApi on top of a RequestExecutor: it loads the appointment list, cancels
 * appointments, refreshes a security session and fetches smart survey and FAQ content. For the
 * list, it runs the request and maps the HTTP status code to Success, Partial or Error through
 * toResultForStatusCode. It also flattens the response into AppointmentEpic items, attaches
 * matching surgery details as JSON, and drops surgeries whose parsed details are not marked
 * outpatient. The AEM lookups share getAemContentUrl, which joins the environment's English web
 * base URL with a region-specific path from MobileConfig.
 */
package org.kp.m.appts.data.remote

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.appointmentdetail.epic.repository.remote.requestmodel.SecuritySessionCareRequest
import org.kp.m.appts.data.remote.requestmodel.SmartSurveyAEMRequest
import org.kp.m.appts.data.remote.responsemodel.SmartSurveyAEMContent
import org.kp.m.appts.epicappointmentcancel.repository.remote.CancelAppointmentRequest
import org.kp.m.appts.epicappointmentcancel.repository.remote.responsemodel.CancelAppointment
import org.kp.m.appts.epicappointmentlist.AppointmentEpic
import org.kp.m.appts.epicappointmentlist.EpicAppointments
import org.kp.m.appts.epicappointmentlist.GetAppointmentsBffRequest
import org.kp.m.appts.epicappointmentlist.SurgeryDetails
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.models.user.Region
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class EpicAppointmentBffRemoteRepository(
        private val kpSessionManager: SessionManager,
        private val sessionManager: UserSessionManager,
        private val appFlow: AppFlow,
        private val remoteApiExecutor: RequestExecutor,
        private val buildConfiguration: BuildConfiguration,
        private val gson: Gson,
        private val mobileConfig: MobileConfig,
        private val kaiserDeviceLog: KaiserDeviceLog) : AppointmentApi {

    /**
     * Records flow events around the request. The status code in the response's third element
     * decides the result kind. A null list from toAppointmentList becomes an empty list, so a 200
     * response with no future groups yields Success(emptyList()).
     */
    override fun getAllAppointments(): Single<DataResult<List<AppointmentEpic>>> {
        appFlow.recordFlow("MainApp", "apptsAPI", "started loading Appointment")
        return remoteApiExecutor.executeNoContentAndReturnResponseData<EpicAppointments>(GetAppointmentsBffRequest(buildConfiguration.environmentConfiguration, sessionManager),
                "Appointments:EpicAppointmentBffRemoteRepositoryImpl", kpSessionManager.guId)
            .map {
                appFlow.recordFlow("apptsAPI", "MainApp", "Appointment loaded successfully ${it.third}")
                val statusCode = it.third.toString()
                toResultForStatusCode(statusCode, toAppointmentList(it.first) ?: emptyList())
            }.onErrorReturn {
                if (it is RemoteApiException && it.remoteApiError == RemoteApiError.PARTIAL_RESPONSE) {
                    appFlow.recordFlow("apptsAPI", "MainApp",
                        "Appointment loaded partialy ${it.remoteApiError}")
                    DataResult.Partial(emptyList())
                } else {
                    val remoteApiException = it as? RemoteApiException
                    appFlow.recordFlow("apptsAPI", "MainApp",
                        "failed to load Appointments ${remoteApiException?.remoteApiError?.httpStatusCode}")
                    DataResult.Error(it)
                }
            }
            .toSingle(DataResult.Success(emptyList()))
    }

    /**
     * Returns null only when futureEpicAppointments is null. Otherwise every appointment of every
     * group is converted, in group order, before the outpatient filter.
     */
    private fun toAppointmentList(epicAppointments: EpicAppointments): List<AppointmentEpic>? {
        return epicAppointments.futureEpicAppointments?.flatMap { futureEpicAppointments ->
            futureEpicAppointments.appointments.map { appointment ->
                AppointmentEpic().apply {
                    // Compares the raw region code string, so only the exact value SCA sets the
                    // flag.
                    val isSca = this@EpicAppointmentBffRemoteRepository.kpSessionManager.user.region == "SCA"
                    var sugeryDetail = ""
                    // Scans every surgery detail. For a surgery appointment, each detail whose
                    // surgeryDate equals apptDateTimeUTC overwrites the previous match, so if two
                    // details match, the last one is kept. Non-surgery appointments keep the empty
                    // string.
                    epicAppointments.surgeryDetails?.map { surgeryDetail ->
                        if (appointment.isSurgery && appointment.apptDateTimeUTC == surgeryDetail.surgeryDate) {
                            sugeryDetail = Gson().toJson(surgeryDetail)
                        }
                    }
                    setEpicAppointmentData(appointment, futureEpicAppointments,
                            this@EpicAppointmentBffRemoteRepository.kpSessionManager.guId, isSca,
                            kaiserDeviceLog, sugeryDetail)
                }
            }.filter {
                // Surgeries are only kept when their details are missing or mark them as outpatient
                !it.isSurgery || it.surgeryDetails.isNullOrEmpty() ||
                        parseSurgeryDetails(it.surgeryDetails)?.isOutPatient == true
            }
        }
    }

    /**
     * A missing content URL short-circuits to Error without sending a request. Request failures
     * are not mapped here, so they reach the subscriber as an error signal rather than as
     * DataResult.Error.
     */
    override fun fetchAEMContentForSmartSurvey()
        : Single<DataResult<SmartSurveyAEMContent>> = getAemContentUrl(smartSurveyContentType)?.let { url ->
        remoteApiExecutor.execute<SmartSurveyAEMContent>(SmartSurveyAEMRequest(url, kpSessionManager),
            "Appointments:EpicAppointmentBffRemoteRepositoryImpl",
            kpSessionManager.guId)
            .map<DataResult<SmartSurveyAEMContent>> { DataResult.Success(it) }
    } ?: Single.just(DataResult.Error(IllegalArgumentException("Content Url is null")))

    /**
     * Uses the VVE FAQ content type when isVveFaq is true and the video visit FAQ type otherwise.
     * Returns null when the config has no path for the user's region.
     */
    override fun getFAQAemUrl(isVveFaq: Boolean): String? = if(isVveFaq) (getAemContentUrl(AEMContentType.VVE_FAQ)) else (getAemContentUrl(AEMContentType.VIDEO_VISIT_FAQ))

    /**
     * Returns null when Gson throws com.google.gson.JsonSyntaxException, so the caller treats the surgery as not
     * outpatient.
     */
    private fun parseSurgeryDetails(surgeryDetailsJson: String): SurgeryDetails? {
        return try {
            Gson().fromJson(surgeryDetailsJson, SurgeryDetails::class.java)
        } catch (e: com.google.gson.JsonSyntaxException) {
            null
        }
    }


    /**
     * defer builds the request only when the Completable is subscribed. The response body is
     * ignored and any failure is swallowed, so the Completable completes whether or not the
     * session update succeeded.
     */
    override fun updateSecuritySession() = Completable.defer {
        remoteApiExecutor.execute<Any>(
            SecuritySessionCareRequest(sessionManager, buildConfiguration),
            "Appointments:EpicAppointmentBffRemoteRepositoryImpl", kpSessionManager.guId).ignoreElement().onErrorComplete()
    }

    private val smartSurveyContentType
         get() = AEMContentType.PRE_VISIT_SMART_SURVEY

    /**
     * Prefixes the configured relative path with the English web base URL. Returns null when
     * MobileConfig has no entry for this type and region.
     */
    private fun getAemContentUrl(aemContentType: AEMContentType): String? =
            mobileConfig.fetchAEMContentURLForType(aemContentType, getUserRegion().kpContentRegion)?.let {
                buildConfiguration.environmentConfiguration.webBaseEnglishUrl + it
            }

    private fun getUserRegion(): Region {
        return Region.lookupByKpRegionCode(kpSessionManager.user.region)
    }

    /**
     * Failures are converted into DataResult.Error, so the Single itself always succeeds.
     */
    override fun cancelAppointment(relationId: String, contactId: String, reasonCode: String?): Single<DataResult<CancelAppointment>> =
        (CancelAppointmentRequest(buildConfiguration.environmentConfiguration, kpSessionManager, relationId, contactId, reasonCode, kaiserDeviceLog)).run {
            remoteApiExecutor.execute<CancelAppointment>(this, "Appointments:EpicAppointmentBffRemoteRepositoryImpl", kpSessionManager.guId)
                .map { DataResult.Success(it) as DataResult<CancelAppointment> }
                .onErrorReturn { DataResult.Error(it) }
        }

    /**
     * For example, "206" gives Partial with the parsed list and "204" gives Success. Any other
     * code, such as "500" or null, gives Error with SYSTEM_ERROR and discards the appointments.
     */
    private fun toResultForStatusCode(statusCode: String?, appointments: List<AppointmentEpic>): DataResult<List<AppointmentEpic>> =
            when (statusCode) {
                OK_CODE_VALUE, NO_CONTENT_CODE_VALUE -> DataResult.Success(appointments)
                PARTIAL_CONTENT_CODE_VALUE -> DataResult.Partial(appointments)
                else -> DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
            }


    /**
     * The codes are strings because they are matched against the status code's toString().
     */
    companion object {
        const val PARTIAL_CONTENT_CODE_VALUE = "206"
        const val NO_CONTENT_CODE_VALUE = "204"
        const val OK_CODE_VALUE = "200"
    }
}
