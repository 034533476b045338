/*
 * Loads the signed-in user's NCAL appointment list from a remote request and publishes the outcome
 * as DataResult values on one subject that callers observe through getApiCallObserver.
 * refreshAppointments is the entry point: it resets all shared state, cancels earlier work, checks
 * that the user's GUID is in the session proxy list, starts a separate AEM fetch for surgery
 * cancel-instruction text, and then fires the list request. A response is turned into
 * NCalAppointment objects by collectAppointments, mapNcalAppointment and mapAppointmentDetails,
 * which append into the shared appointment and demographic lists before a Success, Partial or
 * Error result is emitted. The cancel-instruction text never goes on the subject; it is stored on
 * the AppointmentsModule instance instead.
 */
package org.kp.m.appts.base.ncal

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.net.HttpURLConnection
import kotlin.jvm.Volatile
import org.json.JSONArray
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.R
import org.kp.m.appts.appointmentlist.repository.remote.requestmodel.NcalAppointmentBffListRequest
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.DemographicResponse
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.FutureAppointment
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.NCalAppointmentListResponse
import org.kp.m.appts.data.model.appointments.AppointmentQuestionnaireInfo
import org.kp.m.appts.model.appointments.ncal.AppointmentCheckIn
import org.kp.m.appts.model.appointments.ncal.AppointmentDetails
import org.kp.m.appts.model.appointments.ncal.NCalAppointment
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentItems
import org.kp.m.appts.model.appointments.ncal.RequestCodes
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalAppointmentResponseForCancelText
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

internal class NcalAppointmentsFetchCoordinatorImpl(
    private val context: Context,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val aemContentRepository: AemContentRepository,
    private val remoteApiExecutor: RequestExecutor,
    private val gson: Gson,
    private val kaiserDeviceLog: KaiserDeviceLog
) : NCalAppointmentsFetchCallbacks {

    /**
     * Hot subject with no replay: a caller only sees results emitted after it subscribes, so
     * observing should start before refreshAppointments is called. Every outcome, errors included,
     * is sent with onNext, so the stream itself is never terminated here and stays usable across
     * refreshes.
     */
    private val resultSubject = PublishSubject.create<DataResult<NCalAppointmentItems>>()
    override fun getApiCallObserver(): Observable<DataResult<NCalAppointmentItems>> = resultSubject

    /**
     * Mapped appointments from the latest response; filled by collectAppointments, wrapped into
     * each Success or Partial result, and emptied at the start of the next refresh.
     */
    private val appointments: MutableList<NCalAppointment> = mutableListOf()
    /**
     * Cleared on each refresh and handed to every result alongside the mapped appointments.
     */
    private val otherAppointments: MutableList<org.json.JSONObject> = mutableListOf()
    /**
     * Background tasks that cancelRunningTasks cancels and then drops.
     */
    private val runningTasks = mutableListOf<AsyncTask<*, *, *>>()
    private var aemDisposable: Disposable? = null
    private var appointmentsDisposable: Disposable? = null

    /**
     * lateinit, so it is only readable after refreshAppointments assigns it from the session; keys
     * are GUIDs.
     */
    private lateinit var proxyList: HashMap<String, Proxy>
    private var allProxiesLoaded = false
    private var proxiesLoaded = false
    private var responseReceived = false
    private var connectionAlert = false
    private var errorReceived = false
    private var isRefreshingAppointments = false
    private val demographicResponses: MutableList<DemographicResponse> = mutableListOf()

    /**
     * Volatile so a write on one thread is visible to readers on other threads;
     * refreshAppointments resets it to zero.
     */
    @Volatile
    private var requestCount = 0

    override fun cancelRunningTasks() {
        // Iterates over a copy so the list can be cleared afterwards without altering the
        // collection being looped over; cancel(true) also allows a running task's thread to be
        // interrupted.
        for (runningTask in ArrayList(runningTasks)) {
            if (!runningTask.isCancelled) {
                runningTask.cancel(true)
            }
        }
        runningTasks.clear()

        // Sends the network-finished broadcast with no error extra, so receivers are told the work
        // ended without an error message.
        broadcastTaskFinished(null)

        // Copied to a local val so the null check and dispose act on the same reference; only the
        // AEM subscription is disposed here, while refreshAppointments disposes the list request
        // itself.
        val disposable = aemDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * Uses LocalBroadcastManager, so the kp.intent.network.finished action stays inside this app's
     * process; the error extra is attached only for a non-null message.
     */
    private fun broadcastTaskFinished(errorMessage: String?) {
        val intent = Intent("kp.intent.network.finished")
        if (errorMessage != null) {
            intent.putExtra("kp.intent.network.error", errorMessage)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun refreshAppointments(forceRefresh: Boolean) {
        // Initialize state
        allProxiesLoaded = false
        proxiesLoaded = false
        responseReceived = false
        connectionAlert = false
        errorReceived = false
        isRefreshingAppointments = false
        requestCount = 0
        // Disposing the previous list request before the lists are cleared keeps a late response
        // from an older call from appending into the new results.
        appointmentsDisposable?.dispose()
        appointments.clear()
        otherAppointments.clear()
        demographicResponses.clear()
        // Also broadcasts network finished and disposes the previous AEM fetch before a new one is
        // started below.
        cancelRunningTasks()

        // Proxy map from the current user session; the check below needs the signed-in user's own
        // GUID to be one of its keys.
        proxyList = kpSessionManager.userSession.proxyList

        // The signed-in user must have an entry in the proxy list
        if (proxyList[kpSessionManager.guId] == null) {
            kaiserDeviceLog.e("Appointments:NcalAppointmentsFetchCoordinatorImpl", "No entry in proxy list for GUID")
            val error = Exception("No entry in proxy list for GUID")
            // Reported as an Error result with no network call and no AEM fetch; the lists stay
            // empty from the reset above.
            resultSubject.onNext(DataResult.Error(error))
            return
        }

        // Fetch cancel instruction text from AEM
        fetchAemContentForCancelInstructionText()

        // The request yields a Triple of parsed body, headers and HTTP status, routed to
        // handleResponse. doOnComplete covers a source that finishes without a value, emitting
        // Success with whatever the lists hold, which is empty after the reset. doOnError emits
        // the mapped error first; onErrorReturn then absorbs the failure so subscribe() sees no
        // unhandled error, and because it sits after doOnSuccess the empty fallback never reaches
        // handleResponse.
        appointmentsDisposable = remoteApiExecutor.executeNoContentAndReturnResponseData<NCalAppointmentListResponse>(
            NcalAppointmentBffListRequest(kpSessionManager, buildConfiguration.environmentConfiguration),
            TAG,
            kpSessionManager.guId
        )
            .doOnComplete { emitResult() }
            .doOnSuccess { handleResponse(it) }
            .doOnError { handleError(it) }
            .onErrorReturn { emptyResponse() }
            .subscribe()
    }

    /**
     * Runs independently of the list request and never touches resultSubject; results are observed
     * on the main thread. A Success carrying a non-null surgeryAppointment.cancelInstructionText
     * saves that text, while a non-Success result, a missing text or a failed stream all fall back
     * to the bundled string resource.
     */
    private fun fetchAemContentForCancelInstructionText() {
        aemDisposable = aemContentRepository
            .fetchTypedAemContent<SurgicalAppointmentResponseForCancelText>(
                AEMContentType.APPT_SURGERY,
                object : TypeToken<SurgicalAppointmentResponseForCancelText>() {}.type
            )
            .iOSubscribeMainThreadObserve()
            .subscribe({ dr ->
                if (dr is DataResult.Success) {
                    dr.data.surgeryAppointment?.cancelInstructionText?.let {
                        saveCancelInstructionText(it)
                        // Returning from the subscribe lambda skips the log and fallback below
                        // once real text is saved.
                        return@subscribe
                    }
                }
                kaiserDeviceLog.e(TAG, "Unable to process AEM content for surgery appointments")
                useDefaultCancelInstructions()
            }, { error ->
                kaiserDeviceLog.e(TAG, "AEM content for surgery appointments failed", error)
                useDefaultCancelInstructions()
            })
    }

    /**
     * Branches on the HTTP status in triple.third: 200 appends the parsed appointments and emits
     * Success, 206 appends them and emits Partial built from the same lists, and any other code,
     * such as 500, emits a SYSTEM_ERROR without reading the body. A null futureAppointments still
     * yields an empty Success or Partial.
     */
    private fun handleResponse(triple: Triple<NCalAppointmentListResponse, Map<String, Any>, Int>) {
        when (triple.third) {
            HttpURLConnection.HTTP_OK -> {
                triple.first.futureAppointments?.let { collectAppointments(it) }
                emitResult()
            }
            HttpURLConnection.HTTP_PARTIAL -> {
                triple.first.futureAppointments?.let { collectAppointments(it) }
                resultSubject.onNext(DataResult.Partial(NCalAppointmentItems(appointments, otherAppointments, demographicResponses)))
            }
            else -> {
                resultSubject.onNext(DataResult.Error(org.kp.m.network.RemoteApiException(RemoteApiError.SYSTEM_ERROR)))
            }
        }.exhaustive
    }

    /**
     * Each future appointment carries one member's list, and every appointment in it becomes an
     * NCalAppointment. When member is null the appointment is still added but keeps default field
     * values. Items are gathered per member and then appended to the field list; the lambda
     * parameter named appointments only shadows that field inside the let block.
     */
    private fun collectAppointments(futureAppointments: List<org.kp.m.appts.appointmentlist.repository.remote.responsemodel.FutureAppointment>) {
        for (futureAppointment in futureAppointments) {
            val appointmentListResponse = futureAppointment.appointmentsResponse
            if (appointmentListResponse != null) {
                val items = mutableListOf<org.kp.m.appts.model.appointments.ncal.NCalAppointment>()

                appointmentListResponse.appointments?.let { appointments ->
                    for (appointment in appointments) {
                        val ncalAppointment = org.kp.m.appts.model.appointments.ncal.NCalAppointment()

                        futureAppointment.member?.let { member ->
                            mapNcalAppointment(ncalAppointment, appointment, member)
                        }
                        items.add(ncalAppointment)
                    }
                }
                appointments.addAll(items)
            }

            // Gives demographic info
            futureAppointment.demographicResponse?.let {
                // Demographic info is collected even when the member has no appointment response.
                demographicResponses.add(it)
            }
        }
    }

    /**
     * Only NO_INTERNET is reported as itself; every other failure, including other RemoteApiError
     * values and non-API exceptions, becomes SYSTEM_ERROR. A new exception is built, so the
     * original cause is not carried into the result.
     */
    private fun handleError(throwable: Throwable?) {
        if (throwable is org.kp.m.network.RemoteApiException &&
            throwable.remoteApiError == RemoteApiError.NO_INTERNET
        ) {
            resultSubject.onNext(DataResult.Error(org.kp.m.network.RemoteApiException(RemoteApiError.NO_INTERNET)))
        } else {
            resultSubject.onNext(DataResult.Error(org.kp.m.network.RemoteApiException(RemoteApiError.SYSTEM_ERROR)))
        }
    }

    /**
     * Fallback for onErrorReturn: no future appointments, no headers, and status 0, which matches
     * neither 200 nor 206.
     */
    private fun emptyResponse(): Triple<NCalAppointmentListResponse, Map<String, List<String>>, Int> {
        return Triple(NCalAppointmentListResponse(emptyList<org.kp.m.appts.appointmentlist.repository.remote.responsemodel.FutureAppointment>()), emptyMap<String, List<String>>(), 0)
    }

    /**
     * Wraps the coordinator's own lists into a Success; reached from the 200 branch and from
     * doOnComplete.
     */
    private fun emitResult() {
        val result = DataResult.Success(NCalAppointmentItems(appointments, otherAppointments, demographicResponses))
        resultSubject.onNext(result)
    }

    /**
     * Stores the text on the AppointmentsModule instance obtained with this log, so it is kept
     * outside this class rather than returned with the appointment results.
     */
    private fun saveCancelInstructionText(cancelInstruction: String) {
        AppointmentsModule.getInstance(kaiserDeviceLog).setCancelInstructionsText(cancelInstruction)
    }

    @Suppress("NestedBlockDepth")
    private fun mapNcalAppointment(
        ncalAppointment: org.kp.m.appts.model.appointments.ncal.NCalAppointment,
        appointment: org.kp.m.appts.appointmentlist.repository.remote.responsemodel.Appointment2?,
        relationship: String
    ) {
        // A member value of "self" in any case maps to the signed-in user's GUID; any other value
        // is used unchanged, e.g. "SELF" gives the user's guid while "P123" stays "P123".
        val memberId = if ("self".equals(relationship, ignoreCase = true)) {
            kpSessionManager.user.guid
        } else {
            relationship
        }
        ncalAppointment.relationshipId = memberId
        // Missing booking fields become empty strings rather than null.
        ncalAppointment.bookingGuidelineID = appointment?.bookingGuidelineId ?: ""
        ncalAppointment.bookingReasonNote = appointment?.bookingReasonNote ?: ""
        var idType = ""

        appointment?.appointmentDetails?.let {
            it.appointmentType?.let { appointmentType ->
                ncalAppointment.setThisATelephoneAppointment(appointmentType.isThisATelephoneAppt ?: false)
                ncalAppointment.setThisAVideoAppointment(appointmentType.isThisAVideoAppt ?: false)
                ncalAppointment.isSurgery = appointmentType.isThisASurgeryAppt ?: false
                ncalAppointment.setThisAWebinarAppt(appointmentType.isThisAWebinarAppt ?: false)
                // A WAV patient routing code turns the webinar flag on even when
                // isThisAWebinarAppt is false; this check only runs when appointmentType is
                // present.
                if (it.patientRoutingCode.equals("WAV", ignoreCase = true)) {
                    ncalAppointment.setThisAWebinarAppt(true)
                }
                ncalAppointment.setThisAHealthClassAppointment(appointmentType.isThisAHealthClassAppt ?: false)
                ncalAppointment.setThisAZoomHealthClass(appointmentType.isThisZOOMHealthClass ?: false)
                ncalAppointment.setThisAZoomGroupVisit(appointmentType.isThisZOOMGroupVisit ?: false)
                ncalAppointment.setThisAZoomOneonOneAppt(appointmentType.isThisZOOMOneOnOne ?: false)
            }
        }

        // Stays "0" when no DAT entry exists; the scan keeps the last CSN and last DAT entry, and
        // a DAT entry with a null id gives "" rather than "0".
        var id = "0"
        appointment?.appointmentDetails?.appointmentIds?.let { appointmentIds ->
            for (i in appointmentIds.indices) {
                if (appointmentIds[i].type.equals("CSN", ignoreCase = true)) {
                    ncalAppointment.csnId = appointmentIds[i].id ?: ""
                }
                if (appointmentIds[i].type.equals("DAT", ignoreCase = true)) {
                    id = appointmentIds[i].id ?: ""
                    idType = appointmentIds[i].type ?: ""
                }
            }
        }

        ncalAppointment.requestCode = RequestCodes(appointment?.requestCodes)
        // Pre-check-in info gets the DAT id and its type, or "0" and "" when none was found.
        ncalAppointment.preCheckinInfo = AppointmentCheckIn(appointment, id, idType)
        ncalAppointment.setCAAPS(NCalAppointment.CaapsPermissions(appointment?.appointmentDetails?.caapsInfo))

        val appointmentDetail = AppointmentDetails()
        // Set before mapAppointmentDetails runs because that method reads isSurgery to decide how
        // providerName is filled.
        appointmentDetail.setSurgery(ncalAppointment.isSurgery)

        appointment?.appointmentDetails?.let {
            mapAppointmentDetails(appointmentDetail, it)
        }

        appointment?.questionnaires?.let {
            val questionnaireList = arrayListOf<AppointmentQuestionnaireInfo>()
            // Questionnaires are round-tripped through JSON: Gson serializes the list, each
            // element is parsed into an NCAL-sourced AppointmentQuestionnaireInfo, and the
            // resulting list is serialized again into the string field. Elements that are not JSON
            // objects reach parseJSON as null through optJSONObject.
            val jsonStr = gson.toJson(it)
            val jsonArr = JSONArray(jsonStr)
            for (i in 0 until jsonArr.length()) {
                val apptQueInfo = AppointmentQuestionnaireInfo(AppointmentsModule.AppointmentSource.NCAL)
                apptQueInfo.parseJSON(jsonArr.optJSONObject(i), kaiserDeviceLog)
                questionnaireList.add(apptQueInfo)
            }
            appointmentDetail.questionnaires = gson.toJson(questionnaireList)
        }

        // Identifier lists are stored as JSON strings; Gson writes a missing list as the text
        // "null".
        appointmentDetail.departmentIdentifiers = gson.toJson(appointment?.appointmentDetails?.location?.department?.identifiers).toString()
        appointmentDetail.providerIdentifiers = gson.toJson(appointment?.appointmentDetails?.provider?.identifiers).toString()
        appointmentDetail.facilityIdentifiers = gson.toJson(appointment?.appointmentDetails?.location?.facility?.identifiers).toString()
        appointmentDetail.appointmentId = gson.toJson(appointment?.appointmentDetails?.appointmentIds).toString()

        appointmentDetail.providerPhotoUrl = appointment?.appointmentDetails?.provider?.providerPhotoUrl
        appointmentDetail.providerHomePageUrl = appointment?.appointmentDetails?.provider?.providerHomePageUrl
        appointmentDetail.visitType = appointment?.appointmentDetails?.visitType
        appointmentDetail.visitTypeCID = appointment?.appointmentDetails?.visitTypeCID

        ncalAppointment.setAppointmentDetails(appointmentDetail)
    }

    /**
     * Copies the response details into the model, turning missing strings into "" and missing
     * reminder flags into false.
     */
    private fun mapAppointmentDetails(
        details: AppointmentDetails,
        response: org.kp.m.appts.appointmentlist.repository.remote.responsemodel.AppointmentDetails
    ) {
        details.appointmentDate = response.apptArrivalTime ?: ""
        // Date and time both take apptArrivalTime, so they hold the same raw value.
        details.appointmentTime = response.apptArrivalTime ?: ""
        details.appointmentDay = response.apptDay ?: ""
        details.appointmentBeginTime = response.apptBeginTime ?: ""
        details.appointmentEndTime = response.apptEndTime ?: ""
        details.appointmentCancelPhone = response.apptCancelPhoneNumberText ?: ""

        response.apptInfoExtension?.let {
            details.activityCode = it.activityCode ?: ""
            details.instructionsText = it.instructionText ?: ""
        }

        // The provider resource id is the first identifier typed exactly "resourceId"; the
        // facility and clinic ids below take the first identifier of any type.
        details.resourceID = response.provider?.identifiers?.firstOrNull { it.type == "resourceId" }
            ?.id ?: ""

        details.facilityID = response.location?.facility?.identifiers?.firstOrNull()?.id ?: ""
        details.facilityName = response.location?.facility?.facilityName ?: ""
        details.clinicID = response.location?.department?.identifiers?.firstOrNull()?.id ?: ""
        details.clinicName = response.location?.department?.clinicName ?: ""

        details.patientRoutingCode = response.patientRoutingCode ?: ""
        details.patientRoutingAddress = response.patientRoutingAdressName ?: ""
        details.availabilityCode = response.availabilityCode ?: ""
        // For surgery the provider name holds the surgeon details serialized as JSON, or "" when
        // absent; otherwise it is the plain provider name.
        details.providerName = if (details.isSurgery) {
            response.provider?.surgeonDetails?.let { gson.toJson(it) } ?: ""
        } else {
            response.provider?.providerName ?: ""
        }
        details.providerCredential = response.provider?.providerTypeCode ?: ""

        details.emailReminderAvailable = response.reminders?.emailReminderAvailable ?: false
        details.textReminderAvailable = response.reminders?.textReminderAvailable ?: false
        details.mailReminderAvailable = response.reminders?.mailReminderAvailable ?: false
        details.phoneReminderAvailable = response.reminders?.phoneReminderAvailable ?: false

        // A present address has each missing part set to ""; an absent address gives a default
        // ClinicAddress.
        details.clinicAddress = response.location?.department?.clinicAddress?.run {
            NCalAppointment.ClinicAddress(
                street1 ?: "",
                city ?: "",
                state ?: "",
                postalCode ?: "")
        }?:run{
            NCalAppointment.ClinicAddress()
        }
    }

    private fun useDefaultCancelInstructions() {
        // Fallback text from the appts_cancel_text_procedures string resource, used whenever AEM
        // gives no usable text.
        saveCancelInstructionText(context.getString(R.string.appts_cancel_text_procedures))
    }

    companion object {
        /**
         * Tag for AEM log messages and for the list request.
         */
        private const val TAG = "Appointments:NcalAppointmentsFetchCoordinatorImpl"
    }
}
