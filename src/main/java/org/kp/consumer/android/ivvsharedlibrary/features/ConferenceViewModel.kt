/*
 * Holds the state of one video visit and moves it forward through remoteRepository.
 * setUpConference stores the appointment. pexipRequestToken then gets a token and a participant
 * UUID, and callRequest sends the local SDP and stores the call UUID; ackRequest and
 * sendNewCandidateRequest need all three. Most requests run on the injected IO dispatcher inside a
 * main-thread scope, and their callbacks report to the UI by posting to LiveData fields. Incoming
 * chat, private chat, packet-loss, mute and running-late data are also parsed here and turned into
 * posted events, with chat kept newest first in sseMessageList. The scope's job is cancelled when
 * the ViewModel is cleared, which ends any coroutine still running.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.here.oksse.ServerSentEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kp.consumer.android.ivvsharedlibrary.Event2
import org.kp.consumer.android.ivvsharedlibrary.analytics.VideoAnalytics
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.JoinConferenceRequest
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.LeaveConferenceRequestModel
import org.kp.consumer.android.ivvsharedlibrary.api.response.AEMResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.AppointmentResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult
import org.kp.consumer.android.ivvsharedlibrary.api.response.CallResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.EventsResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.HelpResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.JoinConferenceResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.RequestTokenResponse
import org.kp.consumer.android.ivvsharedlibrary.data.source.ResponseCallback
import org.kp.consumer.android.ivvsharedlibrary.data.source.TasksRepository
import org.kp.consumer.android.ivvsharedlibrary.model.CMEvent
import org.kp.consumer.android.ivvsharedlibrary.model.ChatMessageModel
import org.kp.consumer.android.ivvsharedlibrary.model.KPpreferences
import org.kp.consumer.android.ivvsharedlibrary.model.Participant
import org.kp.consumer.android.ivvsharedlibrary.model.ParticipantAnnouncementEvent
import org.kp.consumer.android.ivvsharedlibrary.model.ParticipantsRequestOptions
import org.kp.consumer.android.ivvsharedlibrary.model.Survey
import org.kp.consumer.android.ivvsharedlibrary.service.CallServiceControl
import org.kp.consumer.android.ivvsharedlibrary.service.RefreshTokenService
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.consumer.android.ivvsharedlibrary.util.SdpMutator
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone
import org.kp.consumer.android.ivvsharedlibrary.BuildConfig
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.SurveyPayload
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseError
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.api.response.LeaveConferenceResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.SendChatMessageResponse


/**
 * remoteRepository performs every network request in this class. dispatcherIO is the dispatcher
 * those requests are launched on, except sendSurvey, which uses the scope's main dispatcher.
 */
class ConferenceViewModel(
    val remoteRepository: TasksRepository,
    private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    companion object {
        val TAG: String = ConferenceViewModel::class.java.simpleName
    }

    /**
     * Set from the call response in callRequest. ackRequest and sendNewCandidateRequest only log,
     * and send nothing, while it is null or empty.
     */
    var callUUID: String? = null
    /**
     * Time of the last packet-loss message in epoch milliseconds, paired with lastOrigin.
     * handlePacketLoss overwrites both on every packet-loss message.
     */
    private var lastEventTimestamp = 0L
    /**
     * Decides in handlePacketLoss whether the dismiss handler is restarted or started. This class
     * only reads it, so its value comes from outside.
     */
    var bandwidthHandlerActive = false
    private var lastOrigin: String? = null
    /**
     * Recomputed for each added chat message. It is true when nothing is actively observing
     * receivedChatMessagesObservable at that moment.
     */
    var badgeShouldShow = false
    /**
     * Appointment data stored only by setUpConference. Requests that need it skip the network call
     * and log, or do nothing, while it is null.
     */
    var conferenceResponse: AppointmentResponse? = null
        private set
    var providerHasJoined = false
    private var leftFromSurvey = false
    var areViewsInit = false
    private var conferenceSetUpStarted = false
    var usersPreferredName: String? = null
    var usersPreferredNumber: String? = null
    /**
     * Read when a running-late poll returns no events. The value posted on pollRunningLateEvent is
     * its negation.
     */
    var prlStopped = false
    var isWaitingRoomVisible = true
    /**
     * Filled in when connection's onServiceConnected runs. It stays null until the service binds
     * and is not reset on disconnect.
     */
    var refreshTokenService: CallServiceControl? = null
    /**
     * Built once from the first SessionDescription seen by callRequest or sendNewCandidateRequest,
     * then reused. Its password map and mid list feed the candidate requests.
     */
    var parser: SdpMutator? = null
    var nonPrivateUser: Participant
        private set
    val connection: ServiceConnection
    private val serverSentEventTag = "ServerSentEventTag"
    /**
     * Parent job of scope. Cancelling it in onCleared also cancels coroutines launched with
     * dispatcherIO, because they are children of the same scope.
     */
    private val job = Job()
    val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Listener passed to requestToken in pexipRequestToken. It is built with a reference to this
     * ViewModel.
     */
    val serverEventListener: ServerSentEvent.Listener
    private val _expiry = MutableLiveData<Event2<Long>>()
    val expiry: LiveData<Event2<Long>>
        get() = _expiry
    /**
     * Receives the token posted by pexipRequestToken. Unlike most fields here, it has no public
     * read-only view.
     */
    private val tokenEvent = MutableLiveData<String>()
    private val _participantUUID = MutableLiveData<String>()
    val participantUUID: LiveData<String>
        get() = _participantUUID
    private val _sdp = MutableLiveData<Event2<SessionDescription>>()
    val sdp: LiveData<Event2<SessionDescription>>
        get() = _sdp
    private val _loadViewEvent = MutableLiveData<Event2<Unit>>()
    val loadViewEvent: LiveData<Event2<Unit>>
        get() = _loadViewEvent
    private val _joinConferenceEvent = MutableLiveData<Event2<Unit?>>()
    val joinConferenceEvent: LiveData<Event2<Unit?>>
        get() = _joinConferenceEvent
    private val _leaveConferenceEvent = MutableLiveData<Event2<String>>()
    val leaveConferenceEvent: LiveData<Event2<String>>
        get() = _leaveConferenceEvent
    private val _dialogCloseEvent = MutableLiveData<Event2<Unit?>>()
    val dialogCloseEvent: LiveData<Event2<Unit?>>
        get() = _dialogCloseEvent
    private val _newCandidateEvent = MutableLiveData<Event2<SessionDescription>>()
    val newCandidateEvent: LiveData<Event2<SessionDescription>>
        get() = _newCandidateEvent
    private val _setUpConferenceResponse = MutableLiveData<Event2<Unit?>>()
    val setUpConferenceResponse: LiveData<Event2<Unit?>>
        get() = _setUpConferenceResponse
    private val _setupVV = MutableLiveData<Event2<Unit?>>()
    val setupVV: LiveData<Event2<Unit?>>
        get() = _setupVV
    /**
     * Public and mutable, so code outside this class can also set it. A successful join and
     * triggerParticipantListRefresh set it with the options for a participant-list refresh.
     */
    val participantsEvent = MutableLiveData<Event2<ParticipantsRequestOptions>>()
    val participantJoinEvent = MutableLiveData<Event2<ParticipantAnnouncementEvent>>()
    private val _errorMessage = MutableLiveData<Event2<ApiResult>>()
    val errorMessage: LiveData<Event2<ApiResult>>
        get() = _errorMessage
    private val _helpErrorMessage = MutableLiveData<Event2<ApiResult>>()
    val helpErrorMessage: LiveData<Event2<ApiResult>>
        get() = _helpErrorMessage
    val chatToastMessage = MutableLiveData<Event2<ChatMessageModel>>()
    private val _leaveFromVisit = MutableLiveData<Event2<Unit>>()
    val leaveFromVisit: LiveData<Event2<Unit>>
        get() = _leaveFromVisit
    private val _hideTabs = MutableLiveData<Event2<Unit?>>()
    val hideTabs: LiveData<Event2<Unit?>>
        get() = _hideTabs
    val _hideTitle = MutableLiveData<Event2<Unit?>>()
    val hideTitle: LiveData<Event2<Unit?>>
        get() = _hideTitle
    private val _showSubmitOrSkipSurveyDialog = MutableLiveData<Event2<Unit?>>()
    val showSubmitOrSkipSurveyDialog: LiveData<Event2<Unit?>>
        get() = _showSubmitOrSkipSurveyDialog
    /**
     * Maps a sender UUID, or nonPrivateUser's uuid for public messages, to true when an unread
     * message arrives from that source. This class only ever writes true.
     */
    val badgeMap = HashMap<String, Boolean>()
    val receivedChatMessagesObservable = MutableLiveData<List<ChatMessageModel>>()
    /**
     * Event times of running-late events already posted. It keeps a later poll that returns the
     * same event from posting it again.
     */
    val prlEventTimeList = mutableListOf<String>()
    val receivedChatInFragmentToastObservable = MutableLiveData<Event2<ChatMessageModel>>()
    val showUnreadMessagesBadge = MutableLiveData<Boolean>()
    /**
     * Chat history with the newest message at index 0. This same list instance is set on
     * receivedChatMessagesObservable.
     */
    val sseMessageList = ArrayList<ChatMessageModel>()
    private val _callEnded = MutableLiveData<Event2<Unit?>>()
    val callEnded: MutableLiveData<Event2<Unit?>>
        get() = _callEnded
    private val _onHoldObservable = MutableLiveData<Event2<ChatMessageModel>>()
    val onHoldObservable: LiveData<Event2<ChatMessageModel>>
        get() = _onHoldObservable
    private val _muteObservable = MutableLiveData<Event2<Boolean>>()
    val muteObservable: LiveData<Event2<Boolean>>
        get() = _muteObservable
    private val _onPresentationImageObservable = MutableLiveData<Event2<String>>()
    val onPresentationImageObservable: MutableLiveData<Event2<String>>
        get() = _onPresentationImageObservable
    private val _onPresentationObservable = MutableLiveData<Event2<Boolean>>()
    val onPresentationObservable: MutableLiveData<Event2<Boolean>>
        get() = _onPresentationObservable
    private val _updateMessageRole = MutableLiveData<Event2<ChatMessageModel>>()
    val updateMessageRole: MutableLiveData<Event2<ChatMessageModel>>
        get() = _updateMessageRole
    private val _helpObservable = MutableLiveData<Event2<HelpResponse>>()
    val helpObservable: LiveData<Event2<HelpResponse>>
        get() = _helpObservable
    private val _showThanksAlertObserver = MutableLiveData<Event2<Unit?>>()
    val showThanksAlertObserver: LiveData<Event2<Unit?>>
        get() = _showThanksAlertObserver
    private val _showExitVVFirstAlertObserver = MutableLiveData<Event2<Unit?>>()
    val showExitVVFirstAlertObserver: LiveData<Event2<Unit?>>
        get() = _showExitVVFirstAlertObserver
    var insideTheSurvey = false
    private val _onBandwidthObservable = MutableLiveData<Event2<ChatMessageModel>>()
    val onBandwidthObservable: LiveData<Event2<ChatMessageModel>>
        get() = _onBandwidthObservable
    private val _onMultiBandwidthObservable = MutableLiveData<Event2<String>>()
    val onMultiBandwidthObservable: LiveData<Event2<String>>
        get() = _onMultiBandwidthObservable
    private val _onDismissBandwidthObservable = MutableLiveData<Event2<Unit?>>()
    val onDismissBandwidthObservable: LiveData<Event2<Unit?>>
        get() = _onDismissBandwidthObservable
    private val _restartDismissBandwidthHandler = MutableLiveData<Event2<Unit?>>()
    val restartDismissBandwidthHandler: LiveData<Event2<Unit?>>
        get() = _restartDismissBandwidthHandler
    private val _startDismissBandwidthHandler = MutableLiveData<Event2<Unit?>>()
    val startDismissBandwidthHandler: LiveData<Event2<Unit?>>
        get() = _startDismissBandwidthHandler
    private val _providerRunningLateEvent = MutableLiveData<Event2<CMEvent>>()
    val providerRunningLateEvent: LiveData<Event2<CMEvent>>
        get() = _providerRunningLateEvent
    private val _pollRunningLateEvent = MutableLiveData<Event2<Boolean>>()
    val pollRunningLateEvent: LiveData<Event2<Boolean>>
        get() = _pollRunningLateEvent
    val _partipantLeftChat = MutableLiveData<Event2<Participant>>()
    val participantLeftChat: LiveData<Event2<Participant>>
        get() = _partipantLeftChat
    val _leavePreferredNameEvent = MutableLiveData<Event2<Boolean>>()
    val leavePreferredNameEvent: LiveData<Event2<Boolean>>
        get() = _leavePreferredNameEvent
    val _AEMEvent = MutableLiveData<Event2<AEMResponse>>()
    val aemEvent: LiveData<Event2<AEMResponse>>
        get() = _AEMEvent
    /**
     * Produces UTC timestamps with milliseconds and a literal Z suffix. Only init uses it.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    /**
     * Fixed during construction, so it marks when this ViewModel was created, not when the call
     * connected.
     */
    val timeConferenceStarted: String

    init {
        // This must run before the format call below. Otherwise the device's default zone would be
        // used while the text still ends in a literal Z.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        timeConferenceStarted = dateFormat.format(Calendar.getInstance().time)
        connection = object : ServiceConnection {
            override fun onServiceDisconnected(arg0: ComponentName) {}
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // The cast expects RefreshTokenService.LocalBinder. Any other binder type makes it
                // throw ClassCastException.
                val binder = service as RefreshTokenService.LocalBinder
                refreshTokenService = binder.service
            }
        }
        serverEventListener = SseEventListener(this)
        // Positional arguments, mostly empty strings and false flags, with "Everyone" as both name
        // fields.
        nonPrivateUser = Participant(
            "Everyone",
            "",
            "",
            "Everyone",
            "",
            "",
            false,
            "",
            "",
            "",
            "",
            "",
            false,
            false,
            false,
            false
        )
    }

    /**
     * Empties only the backing list. No LiveData is updated here, so observers holding the list
     * see the change the next time they read it.
     */
    fun clearSseMessageList() {
        sseMessageList.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started from scope, including callbacks that have not yet posted
        // their results.
        job.cancel()
    }

    /**
     * Marks that the user left from the survey, closes the survey state and signals
     * leaveFromVisit. It sets value, so it must be called on the main thread.
     */
    fun leaveFromSurvey() {
        leftFromSurvey = true
        insideTheSurvey = false
        _leaveFromVisit.value = Event2(Unit)
    }

    fun hideTabs() {
        // Uses value, so callers must be on the main thread.
        _hideTabs.value = Event2(Unit)
    }

    /**
     * Chooses between two dialogs. While insideTheSurvey is true, the submit-or-skip survey dialog
     * is signalled; otherwise the exit-first alert is. Both use postValue, so any thread may call
     * this.
     */
    fun newConferenceRequest() {
        if (insideTheSurvey) {
            _showSubmitOrSkipSurveyDialog.postValue(Event2(Unit))
        } else {
            _showExitVVFirstAlertObserver.postValue(Event2(Unit))
        }
    }

    /**
     * Returns true only when survey config exists and the signed-in role is not listed for the
     * appointment's region and visit type. Example: with roles [PATIENT] configured for region R
     * and visit type V, a PATIENT in R/V gets false and any other role gets true. An unconfigured
     * region or visit type also gives true. A missing conferenceResponse or missing surveyConfigs
     * gives false.
     */
    fun shouldSkipSurvey(): Boolean {
        val region = conferenceResponse?.appointment?.region
        val visitType =  conferenceResponse?.appointment?.visitType
        val role = conferenceResponse?.signedInUser?.role
        val surveyConfigs = conferenceResponse?.webConfig?.httpConfig?.surveyConfigs

        return surveyConfigs?.let {
            it.regions[region]?.visitTypes?.get(visitType)?.roles?.contains(role) != true
        } ?: false
    }

    /**
     * Does nothing while no appointment is loaded. Of the four outcomes, only the no-argument
     * onSuccess posts the thanks alert; the other three only log.
     */
    fun surveyRequest(survey: Survey) {
        Logger2.info({ "surveyRequest: $survey" })
        if (conferenceResponse != null) {
            scope.launch(dispatcherIO) {
                remoteRepository.sendSurvey(SurveyPayload(survey),
                    object : ResponseCallback<ApiResponse> {
                        override fun onSuccess(value: ApiResponse) {
                            Logger2.info({ "surveyRequest success: $value" })
                        }

                        override fun onFailure(failure: ApiResult.Failure) {
                            Logger2.error({ "surveyRequest failure: $failure" })
                        }

                        override fun onFailure(value: ApiResult.ServiceError) {
                            Logger2.error({ "surveyRequest error: $value" })
                        }

                        override fun onSuccess() {
                            Logger2.error({ "surveyRequest returned no result" })
                            _showThanksAlertObserver.postValue(Event2(Unit))
                        }
                    })
            }
        }
    }

    /**
     * Only a success carrying a body reaches aemEvent. Both failure kinds and the empty success
     * only log, so observers hear nothing in those cases.
     */
    fun aemRequest(region: String) {
        scope.launch(dispatcherIO) {
            remoteRepository.aemRequest(region, object : ResponseCallback<AEMResponse> {
                override fun onFailure(value: ApiResult.ServiceError) {
                    Logger2.error({ "aemRequest error: $value" })
                }

                override fun onFailure(failure: ApiResult.Failure) {
                    Logger2.error({ "aemRequest failure: $failure" })
                }

                override fun onSuccess() {
                    Logger2.info({ "aemRequest returned no result" })
                }

                override fun onSuccess(value: AEMResponse) {
                    Logger2.info({ "aemRequest success: $value" })
                    _AEMEvent.postValue(Event2(value))
                }
            })
        }
    }

    fun ackRequest() {
        scope.launch(dispatcherIO) {
            // The three values are copied into locals once, so the null checks and the request use
            // the same snapshot. If any is missing, no request is sent and no dialog-close event
            // is posted.
            val conferenceResponse = conferenceResponse
            val participantUUIDValue = _participantUUID.value
            val conferenceCallUUID = callUUID
            if ((conferenceResponse != null) && (!participantUUIDValue.isNullOrEmpty()) && (!conferenceCallUUID.isNullOrEmpty())) {
                remoteRepository.doAck(
                    conferenceResponse.room, participantUUIDValue, conferenceCallUUID,
                    object : ResponseCallback<ApiResponse> {
                        override fun onFailure(value: ApiResult.ServiceError) {
                            Logger2.error({ "ackRequest error: $value" })
                            _dialogCloseEvent.postValue(Event2(Unit))
                        }

                        // Only the no-argument success counts as joined: it posts the join event
                        // and then closes the dialog. The success carrying a body only logs.
                        override fun onSuccess() {
                            _joinConferenceEvent.postValue(Event2(Unit))
                            _dialogCloseEvent.postValue(Event2(Unit))
                        }

                        override fun onFailure(failure: ApiResult.Failure) {
                            Logger2.error({ "ackRequest failure: $failure" })
                            _dialogCloseEvent.postValue(Event2(Unit))
                        }

                        override fun onSuccess(value: ApiResponse) {
                            Logger2.info({ "ackRequest success: $value" })
                        }
                    }
                )
            } else {
                Logger2.error({ "Conference response, participantUUID, and/or CallIID is null or blank" })
            }
        }
    }

    /**
     * Sends joinTime with the events request. A non-empty result posts at most one running-late
     * event, the first with an unseen time. A result whose events are all already seen, or are not
     * running-late events, posts nothing. An empty result posts !prlStopped on
     * pollRunningLateEvent. Failures only log.
     */
    @SuppressLint("SimpleDateFormat")
    fun conferenceManagerCall(joinTime: String) {
        Logger2.info({ "conferenceManagerCall made" })
        scope.launch(dispatcherIO) {
            remoteRepository.conferenceManagerCall(joinTime, object : ResponseCallback<EventsResponse> {
                override fun onSuccess(value: EventsResponse) {
                    Logger2.info({ "conferenceManagerCall success: $value" })
                    if (value.event.isNotEmpty()) {
                        // Only report a running-late event that has not been reported yet
                        value.event.firstOrNull { it.eventName == "RUNNING_LATE" && it.eventTime !in prlEventTimeList }?.let {
                            prlEventTimeList.add(it.eventTime)
                            _providerRunningLateEvent.postValue(Event2(it))
                        }
                    } else {
                        _pollRunningLateEvent.postValue(Event2(!prlStopped))
                    }
                }
                override fun onSuccess() {
                    Logger2.info({ "conferenceManagerCall returned no result" })
                }

                override fun onFailure(errrorCode: ApiResult.Failure) {
                    Logger2.error({ "conferenceManagerCall failure: $errrorCode" })
                }

                override fun onFailure(value: ApiResult.ServiceError) {
                    Logger2.error({ "conferenceManagerCall error: $value" })
                }
            })
        }
    }

    /**
     * Acts only when the message's uuid equals this client's participantUUID and is_muted is
     * present. "YES" posts false on muteObservable, and any other value posts true. The message
     * must parse as a JSON object, or getElementFromMessage throws.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setMuteEvent(message: String) {
        val mutedJsonElement = (getElementFromMessage(message)).get("is_muted")
        val curParticipantElement = (getElementFromMessage(message)).get("uuid")

        curParticipantElement?.let {
            participantUUID.value?.let { uuid ->
                if (it.asString == uuid){
                    mutedJsonElement?.let { muted ->
                        if (muted.asString == "YES"){
                            _muteObservable.postValue(Event2(false))
                        } else {
                            _muteObservable.postValue(Event2(true))
                        }
                        Logger2.info({ "setMuteEvent is_muted: $muted" })
                    }
                }
            }
        }
    }

    /**
     * Launched on the scope's main dispatcher so that value can be set. A null displayName becomes
     * an empty name, while uuid must be a JSON primitive for asString to work.
     */
    fun notifyParticipantJoined(displayName: JsonElement?, uuid: JsonElement, event: String) {
        scope.launch {
            val name = displayName?.asString ?: ""
            val uid = uuid.asString
            val participantAnnouncementEvent = ParticipantAnnouncementEvent(name, uid, event)
            participantJoinEvent.value = Event2(participantAnnouncementEvent)
        }
    }

    /**
     * A body that carries errors is reported on helpErrorMessage as a ServiceError built from its
     * first error, the same channel that transport failures use. Only an error-free body reaches
     * helpObservable. The no-argument success posts nothing.
     */
    fun helpRequest(url: String) {
        scope.launch(dispatcherIO) {
            remoteRepository.helpCall(url, object : ResponseCallback<HelpResponse> {
                override fun onSuccess(value: HelpResponse) {
                    Logger2.error({ "helpRequest success" })
                    val errors = value.errors
                    if (!errors.isNullOrEmpty()) {
                        _helpErrorMessage.postValue(Event2(ApiResult.ServiceError(errors[0])))
                    } else {
                        _helpObservable.postValue(Event2(value))
                    }
                }
                override fun onSuccess() {
                    Logger2.error({ "helpRequest returned no result" })
                }

                override fun onFailure(failure: ApiResult.Failure) {
                    Logger2.error({ "helpRequest failure: $failure" })
                    _helpErrorMessage.postValue(Event2(failure))
                }

                override fun onFailure(value: ApiResult.ServiceError) {
                    Logger2.error({ "helpRequest error: $value" })
                    _helpErrorMessage.postValue(Event2(ApiResult.ServiceError(value.error)))
                }
            })
        }
    }

    /**
     * Needs the participant UUID from pexipRequestToken. Without it, only the dialog-close event
     * is posted. The value is read again with !! just after the null check, on the same calling
     * thread.
     */
    fun joinConference(token: String, preferences: KPpreferences) {
        if (participantUUID.value != null) {
            var joinConferenceRequestModel = JoinConferenceRequest(participantUUID.value!!, preferences)
            scope.launch(dispatcherIO) {
                remoteRepository.joinConference(joinConferenceRequestModel, token,
                    object : ResponseCallback<JoinConferenceResponse> {
                        override fun onFailure(value: ApiResult.ServiceError) {
                            Logger2.error({ "joinConference error: $value" })
                            val error = value.error
                            // A service error whose description contains an empty ApplicationFault
                            // object is handled as a successful join. The join event and a
                            // participant refresh are posted, and no error message is shown.
                            if (error != null && error.errorDescription.toString().contains("\"ApplicationFault\":{}")) {
                                scope.launch {
                                    // Set with value inside a launch on the main scope, because
                                    // this callback may run off the main thread.
                                    _joinConferenceEvent.value = Event2(Unit)
                                }
                                participantsEvent.postValue(Event2(ParticipantsRequestOptions()))
                            } else {
                                _dialogCloseEvent.postValue(Event2(Unit))
                                _errorMessage.postValue(Event2(value))
                            }
                        }

                        override fun onSuccess() {
                            Logger2.error({ "joinConference returned no result" })
                        }

                        override fun onSuccess(value: JoinConferenceResponse) {
                            val errors = value.errors
                            // Errors inside a successful body close the dialog and log the first
                            // error. Unlike the failure branches, they post no errorMessage.
                            if (!errors.isNullOrEmpty()) {
                                val error = errors[0]
                                _dialogCloseEvent.postValue(Event2(Unit))
                                Logger2.info({ "joinConference returned an error: $error" })
                            } else {
                                scope.launch {
                                    _joinConferenceEvent.value = Event2(Unit)
                                }
                                participantsEvent.postValue(Event2(ParticipantsRequestOptions()))
                            }
                        }

                        override fun onFailure(failure: ApiResult.Failure) {
                            Logger2.error({ "joinConference failure: $failure" })
                            _dialogCloseEvent.postValue(Event2(Unit))
                            _errorMessage.postValue(Event2(failure))
                        }
                    })
            }
        } else {
            Logger2.error({ "Join conference failed due to a null participantUuid" })
            _dialogCloseEvent.postValue(Event2(Unit))
        }
    }

    /**
     * Requires conferenceResponse, and only logs without it. The display name is the signed-in
     * name unless a non-blank preferred name is set. In that case it is the preferred name plus
     * the initial of the last word of the signed-in name. Example: name "Aaa Bbb" with preferred
     * "Cc" gives "Cc B.". The initial is left off when the first word is "(XXX)" or contains "@".
     */
    fun pexipRequestToken() {
        this.scope.launch(dispatcherIO) {
            conferenceResponse?.let { conferenceResponse ->

                var displayName = conferenceResponse.signedInUser.name

                usersPreferredName?.let {
                    if (!it.isNullOrBlank()) {
                        displayName = usersPreferredName.toString()
                        val displayNameLast = conferenceResponse.signedInUser.name.split(" ").last().get(0)
                        // Append the initial of the last name unless the name is a placeholder or an e-mail
                        if ((!conferenceResponse.signedInUser.name.split(" ")[0].equals("(XXX)")) &&
                            !conferenceResponse.signedInUser.name.split(" ")[0].contains("@")
                        ) {
                            displayName += " $displayNameLast."
                        }
                    }
                }
                remoteRepository.requestToken(
                    conferenceResponse.room,
                    displayName,
                    object : ResponseCallback<RequestTokenResponse> {

                        override fun onSuccess(value: RequestTokenResponse) {
                            Logger2.info({ "pexipRequestToken success" })
                            // The returned UUID is written into signedInUser as well as posted.
                            // Chat badges, private chat and getCurrentUserFromList all compare
                            // against signedInUser.pexipParticipantUUID.
                            this@ConferenceViewModel.conferenceResponse?.signedInUser?.pexipParticipantUUID =
                                value.participantUUID
                            tokenEvent.postValue(value.token)
                            _participantUUID.postValue(value.participantUUID)
                            _expiry.postValue(Event2(value.get_expires()))
                            // Posted last, after the token, UUID and expiry, so those values are
                            // queued ahead of the load signal.
                            _loadViewEvent.postValue(Event2(Unit))

                            // Analytics gets the same participant UUID that is posted above.
                            VideoAnalytics.setParticipantID(value.participantUUID)
                        }

                        override fun onSuccess() {
                            Logger2.info({ "pexipRequestToken returned no result" })
                        }

                        override fun onFailure(errrorCode: ApiResult.Failure) {
                            Logger2.error({ "pexipRequestToken failure: $errrorCode" })
                            _dialogCloseEvent.postValue(Event2((Unit)))
                            _errorMessage.postValue(Event2(errrorCode))
                        }

                        override fun onFailure(value: ApiResult.ServiceError) {
                            Logger2.error({ "pexipRequestToken error: $value" })
                            _dialogCloseEvent.postValue(Event2((Unit)))
                            _errorMessage.postValue(Event2(value))
                        }
                    },
                    serverEventListener
                )
            } ?: Logger2.error({ "Conference response is null or blank" })
        }
    }

    fun setUpConference(token: String) {
        // Set before the request starts, so it is true even if the request later fails.
        conferenceSetUpStarted = true
        scope.launch(dispatcherIO) {
            remoteRepository.setUpConferenceRequest(
                token,
                object : ResponseCallback<AppointmentResponse> {
                    override fun onSuccess(value: AppointmentResponse) {
                        // Stored before the two events are posted, so observers that react to them
                        // can read conferenceResponse.
                        conferenceResponse = value
                        _setUpConferenceResponse.postValue(Event2(Unit))
                        _setupVV.postValue(Event2(Unit))
                        // set up analytics
                        VideoAnalytics.setDetails(value)
                    }

                    override fun onSuccess() {
                        // An empty success still signals setUpConferenceResponse, but it stores
                        // nothing and skips setupVV and analytics. conferenceResponse keeps its
                        // earlier value, possibly null.
                        _setUpConferenceResponse.postValue(Event2(Unit))
                    }

                    override fun onFailure(failure: ApiResult.Failure) {
                        Logger2.error({ "setUpConference failure: $failure" })
                        _dialogCloseEvent.postValue(Event2((Unit)))
                        _errorMessage.postValue(Event2(failure))
                    }

                    override fun onFailure(value: ApiResult.ServiceError) {
                        Logger2.error({ "setUpConference error: $value" })
                        _dialogCloseEvent.postValue(Event2((Unit)))
                        _errorMessage.postValue(Event2(value))
                    }
                })
        }
    }

    /**
     * Returns at once. The local echo of the message is added only if the send later reports a
     * no-argument success.
     */
    fun sendChatMessage(message: String, user: Participant) {
        Logger2.info({ "sendChatMessage: $message" })
        scope.launch(dispatcherIO) {
            sendChatMessageCoroutine(message, user)
        }
    }

    /**
     * The request carries a fixed true flag, the signed-in role and forceLeave. place is passed
     * through to leaveConferenceEvent, so observers learn where the leave started.
     */
    fun leaveConference(conferenceToken: String, forceLeave: Boolean, place: String) {
        conferenceResponse?.let { conferenceResponse ->
            val signedInUser = conferenceResponse.signedInUser
            var leaveConferenceRequestModel = LeaveConferenceRequestModel(
                true,
                signedInUser.role,
                forceLeave
            )
            scope.launch(dispatcherIO) {
                remoteRepository.leaveConference(leaveConferenceRequestModel,
                    conferenceToken, object : ResponseCallback<LeaveConferenceResponse> {
                        override fun onSuccess(value: LeaveConferenceResponse) {
                            Logger2.info({ "leaveConference success" })
                            _dialogCloseEvent.postValue(Event2(Unit))
                            // Both success forms close the dialog and then post the leave event
                            // with place.
                            _leaveConferenceEvent.postValue(Event2(place))
                        }

                        override fun onSuccess() {
                            Logger2.info({ "leaveConference returned no result" })
                            _dialogCloseEvent.postValue(Event2(Unit))
                            _leaveConferenceEvent.postValue(Event2(place))
                        }

                        // A failure closes the dialog and posts the error, but posts no leave
                        // event.
                        override fun onFailure(failure: ApiResult.Failure) {
                            _dialogCloseEvent.postValue(Event2(Unit))
                            _errorMessage.postValue(Event2(failure))
                            Logger2.info({ "leaveConference failure: $failure" })
                        }

                        override fun onFailure(value: ApiResult.ServiceError) {
                            _dialogCloseEvent.postValue(Event2(Unit))
                            // A 404 is swallowed: the dialog closes, but no error and no leave
                            // event are posted. A null or blank code counts as an error. A
                            // non-numeric code makes toInt throw.
                            if (value.error.code
                                    .isNullOrBlank() || value.error.code!!.toInt() != HttpURLConnection.HTTP_NOT_FOUND
                            ) {
                                Logger2.error({ "leaveConference error: $value" })
                                _errorMessage.postValue(Event2(value))
                            }
                        }
                    })
            }
        } ?: run {
            // With no appointment, no request is made. The dialog-close and leave events are still
            // posted from a main-thread launch.
            scope.launch {
                _dialogCloseEvent.value = Event2(Unit)
                _leaveConferenceEvent.postValue(Event2(place))
            }
            Logger2.error({ "ConferenceResponse is null or blank" })
        }
    }

    fun callRequest(sessionDescription: SessionDescription, present: Boolean?) {
        scope.launch(dispatcherIO) {
            // Only the first SDP builds parser. Later offers do not replace it, so candidate
            // passwords keep coming from that first description.
            if (parser == null) {
                parser = SdpMutator(sessionDescription)
            }
            val conferenceResponse = conferenceResponse
            val participantUUIDValue = _participantUUID.value
            // Like ackRequest, this works on a local snapshot. A missing appointment or a blank
            // participant UUID means no call is made, only a log line.
            if ((conferenceResponse != null) && (!participantUUIDValue.isNullOrBlank())) {
                remoteRepository.makeCall(
                    conferenceResponse.room, participantUUIDValue, sessionDescription, present,
                    object : ResponseCallback<CallResponse> {
                        override fun onSuccess(calResponse: CallResponse) {
                            Logger2.info({ "callRequest success: $calResponse" })
                            // Stored before the answer is posted. ackRequest and
                            // sendNewCandidateRequest stop early until it is set.
                            callUUID = calResponse.callUUID
                            val answerSdp = calResponse.sdp
                            // The server's SDP text is wrapped as an ANSWER to the local offer
                            // before it is posted.
                            _sdp.postValue(Event2(SessionDescription(SessionDescription.Type.ANSWER, answerSdp)))
                        }

                        override fun onSuccess() {
                            Logger2.info({ "callRequest returned no result" })
                        }

                        override fun onFailure(failure: ApiResult.Failure) {
                            Logger2.error({ "callRequest failure: $failure" })
                            _dialogCloseEvent.postValue(Event2((Unit)))
                        }

                        override fun onFailure(value: ApiResult.ServiceError) {
                            Logger2.error({ "callRequest error: $value" })
                            _dialogCloseEvent.postValue(Event2((Unit)))
                        }
                    }
                )
            } else {
                Logger2.error({ "Conference response and/or participant UUID is null or blank" })
            }
        }
    }

    /**
     * Gson's parse throws on malformed JSON, and asJsonObject throws when the top-level value is
     * not an object. Callers get these exceptions directly.
     */
    fun getElementFromMessage(message: String): JsonObject {
        val element: JsonElement = JsonParser().parse(message)
        return element.asJsonObject
    }

    /**
     * Returns true when any participant whose id equals the signed-in user's id has vmrRole
     * "chair". A null list, a null appointment or no match gives false. Example: participants [{id
     * 7, "guest"}, {id 7, "chair"}] with signed-in id 7 gives true at the second entry.
     */
    fun isHost(participants: List<Participant?>?): Boolean {
        val conferenceResponse = conferenceResponse
        if (conferenceResponse != null) {
            val signedInUserId = conferenceResponse.signedInUser.id
            participants?.forEach { participant ->
                Logger2.info({ "isHost participant: $participant signedInUserId: $signedInUserId" })
                if ((participant?.id != null) && (participant.id == signedInUserId)) {
                    val vmrRole = participant.vmrRole
                    if (vmrRole != null && vmrRole == "chair") {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun addChatMessageToList(model: ChatMessageModel) {
        // Added at index 0 on the calling thread before the main-thread block runs, so the list
        // stays newest first.
        sseMessageList.add(0, model)
        scope.launch(Dispatchers.Main) {
            // Run on Main because hasActiveObservers and setting value both need the main thread.
            badgeShouldShow = !receivedChatMessagesObservable.hasActiveObservers()
            // A private message from someone else badges that sender, and a public message from
            // someone else badges the Everyone entry. The user's own messages badge nothing.
            if (model.isPrivate && (model.senderUUID != conferenceResponse?.signedInUser?.pexipParticipantUUID)) {
                badgeMap[model.senderUUID] = true
            } else if (model.senderUUID != conferenceResponse?.signedInUser?.pexipParticipantUUID) {
                badgeMap[nonPrivateUser.uuid] = true
            }
            showUnreadMessagesBadge.value = !receivedChatMessagesObservable.hasActiveObservers()
            // With no active chat-list observer, a general chat toast is shown. Otherwise, only
            // received messages raise the in-fragment toast.
            if (!receivedChatMessagesObservable.hasActiveObservers()) {
                chatToastMessage.value = Event2(model)
            } else if (model.isReceivedMessage == true) {
                receivedChatInFragmentToastObservable.value = Event2(model)
            }
            // Re-sets the same list instance, which makes active observers read the updated
            // contents.
            receivedChatMessagesObservable.value = sseMessageList
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun handleCustomChatMessage(message: ChatMessageModel) {
        Logger2.info({ "handleCustomChatMessage: ${message.messageBody}" })
        when {
            message.messageBody.contains("EVENT_ON_HOLD") -> {
                _onHoldObservable.postValue(Event2(message))
            }
            message.messageBody.contains("EVENT_MODERATOR_CHANGED") -> {
                // uuid carries a marker string here so the refresh can be told apart from
                // others.
                triggerParticipantListRefresh(ParticipantsRequestOptions(uuid = "KPCustomMessage: EVENT_MODERATOR_CHANGED"))
            }
            message.messageBody.contains("EVENT_PACKET_LOSS") -> {
                handlePacketLoss(message)
            }
            message.messageBody.contains("PRIVATE_CHAT") -> {
                handlePrivateChat(message)
            }
        }
    }

    /**
     * Marks the incoming model private, then splits its body on ':'. Segments carrying
     * PRIVATE_CHAT or "[|]" are metadata, and every other segment replaces messageMinusMetadata,
     * so the last plain segment becomes the text.
     */
    fun handlePrivateChat(chatMessageModel: ChatMessageModel) {
        chatMessageModel.isPrivate = true
        var messageMinusMetadata = chatMessageModel.messageBody
        var recipientUUID = ""
        val splitList = chatMessageModel.messageBody.split(':')
        Logger2.info({ "private chat split message: $splitList" })
        // The PRIVATE_CHAT segment carries the recipient UUID wrapped in brackets
        splitList.forEach {
            if (it.contains("PRIVATE_CHAT") || it.contains("[|]")) {
                // The recipient is what is left after removing PRIVATE_CHAT, trimming and cutting
                // two characters from each end. Example: "PRIVATE_CHAT[[u1]]" becomes "[[u1]]" and
                // then "u1".
                if (it.contains('[')) {
                    recipientUUID =
                        (it.replace("PRIVATE_CHAT", " ")).trim().drop(2).dropLast(2)
                }
            } else {
                messageMinusMetadata = it
            }
        }
        Logger2.info({
            "private chat senderUUID = " + chatMessageModel.senderUUID + " receiverUUID = " + recipientUUID +
                " signedInUserUUID = " + conferenceResponse?.signedInUser?.pexipParticipantUUID
        })
        // Only messages addressed to this client's participant UUID are added. Private messages
        // for anyone else are dropped here.
        if (recipientUUID == conferenceResponse?.signedInUser?.pexipParticipantUUID) {
            // A new model is added instead of the original, with the metadata removed from its
            // body and recipientUUID stored.
            val newMessage = ChatMessageModel(
                messageMinusMetadata,
                chatMessageModel.type,
                chatMessageModel.origin,
                chatMessageModel.senderUUID,
                true,
                chatMessageModel.timestamp,
                chatMessageModel.roleIconResourceId,
                true,
                recipientUUID
            )
            addChatMessageToList(newMessage)
        }
    }

    fun handlePacketLoss(model: ChatMessageModel) {
        // The message's own timestamp is replaced with the local clock before it is compared and
        // stored.
        model.timestamp = System.currentTimeMillis()
        model.timestamp?.let { localTimestamp ->
            when {
                // Both branches store the new time and origin and post the model, so every
                // packet-loss message reaches onBandwidthObservable.
                !lastOrigin.isNullOrEmpty() && (model.origin == lastOrigin || lastEventTimestamp - localTimestamp > 60000) -> {
                    lastEventTimestamp = localTimestamp
                    lastOrigin = model.origin
                    _onBandwidthObservable.postValue(Event2(model))

                }
                else -> {
                    lastEventTimestamp = localTimestamp
                    lastOrigin = model.origin
                    _onBandwidthObservable.postValue(Event2(model))
                }
            }
        } ?: Logger2.error({ "Packet loss message has a null timestamp" })
        // Whatever the timestamp, the dismiss handler is either restarted or started, depending on
        // bandwidthHandlerActive.
        if (bandwidthHandlerActive) {
            _restartDismissBandwidthHandler.postValue(Event2(Unit))
        } else {
            _startDismissBandwidthHandler.postValue(Event2(Unit))
        }
    }

    /**
     * Sends one candidate for the current call, together with its ufrag and the matching password
     * from parser. It needs conferenceResponse, participantUUID and callUUID; if any is missing,
     * it only logs.
     */
    fun sendNewCandidateRequest(sdp: SessionDescription, candidate: IceCandidate) {
        Logger2.info({ "sendNewCandidateRequest callUUID : " + callUUID })
        scope.launch(dispatcherIO) {
            var candidateToSend = ""
            // The ufrag is the word right after "ufrag" in the candidate text. Example: "...
            // generation 0 ufrag ab12 network-id 1" gives "ab12". If "ufrag" never appears,
            // candidateToSend stays empty.
            candidate.sdp.split(" ").forEachIndexed { index, s ->
                if (s == "ufrag") {
                    candidateToSend = candidate.sdp.split(" ")[index+1].trim()
                }
            }
            // Builds parser from this SDP only if callRequest has not already done so.
            if (parser == null) {
                parser = SdpMutator(sdp)
            }

            val cResponse = conferenceResponse
            val participantUUID = _participantUUID.value
            val conferenceCallUUID = callUUID
            when {
                (cResponse == null) || (participantUUID.isNullOrEmpty()) || (conferenceCallUUID.isNullOrEmpty()) -> {
                    Logger2.error({ "Conference response, participantUUID, and/or CallIID is null or blank" })
                }
                else -> {
                    remoteRepository.sendNewCandidate(cResponse.room,
                        participantUUID,
                        conferenceCallUUID,
                        candidate.sdp,
                        candidate.sdpMid,
                        candidateToSend,
                        parser!!.getPasswordMap()[candidateToSend] ?: "",
                        object : ResponseCallback<ApiResponse> {
                            override fun onSuccess(value: ApiResponse) {
                                Logger2.info({ "sendNewCandidate success: $value" })
                                // Both success forms post the original sdp on newCandidateEvent,
                                // not the candidate. Failures only log.
                                _newCandidateEvent.postValue(Event2(sdp))
                            }

                            override fun onSuccess() {
                                Logger2.info({ "sendNewCandidate returned no result" })
                                _newCandidateEvent.postValue(Event2(sdp))
                            }

                            override fun onFailure(failure: ApiResult.Failure) {
                                Logger2.error({ "sendNewCandidate failure: $failure" })
                            }

                            override fun onFailure(value: ApiResult.ServiceError) {
                                Logger2.error({ "sendNewCandidate error: $value" })
                            }
                        })
                }
            }
        }
    }

    /**
     * Polls the parser's mid list until the returned queue is empty and sends one candidate
     * request per entry. Nothing happens while parser is null.
     */
    fun sendPriorityQueueCandidates(spd: SessionDescription) {
        Logger2.info({ "NewCandidateRequest midList size: " + parser?.getMidList()?.size })
        Logger2.info({ "NewCandidateRequest midList array: " + parser?.getMidList()?.toString() })
        parser?.getMidList()?.let { mutableList ->
            Logger2.info({ "NewCandidateRequest midList: $mutableList" })
            while (mutableList.count() > 0) {
                val candidate = mutableList.poll()
                candidate?.let {
                    // Each entry is passed as the IceCandidate's sdpMid with line index 0 and
                    // empty candidate text. No ufrag is found for these requests, so
                    // candidateToSend stays empty.
                    sendNewCandidateRequest(spd, IceCandidate(it, 0, ""))
                }
            }
        }
    }

    fun dismissBandwidthObservable() {
        _onDismissBandwidthObservable.postValue(Event2(Unit))
    }

    /**
     * Returns true when there is no appointment or the preferences feature flag is not true. With
     * the flag on, it returns true only when the region is listed and the role is a patient role.
     * The visit type must also appear in that region's exclusions. Example: region R listed,
     * exclusions R=[V], patient roles [PATIENT], and a PATIENT with visit type V gives true; visit
     * type W gives false.
     */
    fun shouldGotoPreferredScreen(): Boolean {
        conferenceResponse?.let {
            if (it.webConfig?.httpConfig?.featureFlags?.preferences == true)
            {
                val region = conferenceResponse?.appointment?.region
                val visitType =  conferenceResponse?.appointment?.visitType
                val role = conferenceResponse?.signedInUser?.role
                val regionConfig = conferenceResponse?.webConfig?.httpConfig?.preferences

                regionConfig?.let {
                    if (it.regions.contains(region) &&
                            it.exclusions[region]?.contains(visitType) == true &&
                            it.patient.roles.contains(role)) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    /**
     * Returns the first participant whose uuid equals the signed-in user's participant UUID. It
     * returns null for a null list or when there is no match.
     */
    fun getCurrentUserFromList(participantList: List<Participant>?): Participant? {
        participantList?.forEach {
            if (it.uuid == conferenceResponse?.signedInUser?.pexipParticipantUUID) {
                return@getCurrentUserFromList it
            }
        }
        return null
    }

    fun showThanksAlertDialog() {
        // Uses value, so it must run on the main thread. SurveySendCallback launches on
        // Dispatchers.Main before calling it.
        _showThanksAlertObserver.value = Event2(Unit)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun triggerParticipantListRefresh(participantsRequestOptions: ParticipantsRequestOptions) {
        scope.launch {
            participantsEvent.value = Event2(participantsRequestOptions)
        }
    }



    /**
     * Every outcome ends by showing the thanks alert on the main thread, so the user is thanked
     * even when sending fails. Both failure kinds are also reported to the crash-reporting handler
     * as non-fatal exceptions, when a handler is set.
     */
    private inner class SurveySendCallback : ResponseCallback<ApiResponse> {
        override fun onSuccess(value: ApiResponse) {
            Logger2.info(SurveySentConfirmationMessage)
            scope.launch(Dispatchers.Main) {
                showThanksAlertDialog()
            }
        }

        override fun onFailure(value: ApiResult.ServiceError) {
            // The service error's message becomes the exception text. Nothing is recorded while
            // vvCrashReportingLogHandler is null.
            val exception = Exception(value.error.error)
            VideoVisitSessionController.vvCrashReportingLogHandler?.crashReportingRecordNonFatal(exception)
            scope.launch(Dispatchers.Main) {
                showThanksAlertDialog()
            }
        }

        override fun onFailure(errrorCode: ApiResult.Failure) {
            // The failure's responseFailure message becomes the exception text for the non-fatal
            // report.
            val exception = Exception(errrorCode.responseFailure.message)
            VideoVisitSessionController.vvCrashReportingLogHandler?.crashReportingRecordNonFatal(exception)
            Logger2.error(SurveyErrorCodeLog(errrorCode))
            scope.launch(Dispatchers.Main) {
                showThanksAlertDialog()
            }
        }

        override fun onSuccess() {
            Logger2.info(SurveySentMessage)
            scope.launch(Dispatchers.Main) {
                showThanksAlertDialog()
            }
        }
    }

    /**
     * a function that sends survey results to the VV server
     *
     * @param survey the results of the survey
     */
    private fun sendSurvey(survey: Survey) {
        // The whole survey is logged only in debug builds. The request is launched on the scope's
        // main dispatcher, not on dispatcherIO.
        if (BuildConfig.DEBUG) Logger2.error(SurveyToStringLog(survey))
        scope.launch {
            remoteRepository.sendSurvey(SurveyPayload(survey), SurveySendCallback())
        }
    }

    /**
     * a private method that broadcasts an event when a participant joined the VV
     */
    private fun didJoinVvCoroutine() {
        /** public handler for modules to subscribe to join VV events */
        VideoVisitSessionController.vvEventHandler?.didJoinVV()
    }

    /**
     * Calls didJoinVV on the shared handler. When vvEventHandler is null, nothing happens.
     */
    private fun didJoinVvHandlerCoroutine() {
        /** public and internal handler for modules to subscribe to join VV events*/
        VideoVisitSessionController.vvEventHandler?.let {
            it.didJoinVV()
        }
    }

    /**
     * This and the following message classes implement () -> String, so Logger2 can take them like
     * the lambdas above. Each one builds its text only when invoked.
     */
    class JoinConferenceErrorLog(private val value: ApiResult.ServiceError) : () -> String {
        override fun invoke(): String {
            return "joinConference Service error : " +
                    value.error.errorDescription
        }
    }

    class JoinConferenceFailureLog(private val failure: ApiResult.Failure) : () -> String {
        override fun invoke(): String {
            return "joinConference failure : " +
                        failure.responseFailure
        }
    }

    /**
     * Fixed text with no captured values, so a single object serves every use.
     */
    object JoinConferenceSuccessLog : () -> String {
        override fun invoke(): String {
            return "onSuccess called with no param : JoinConference"
        }
    }

    class JoinConferenceErrorDescLog(private val error: ResponseError) : () -> String {
        override fun invoke(): String {
            return "joinConference error : " + error.errorDescription
        }
    }

    /**
     * Returns the same text as HelpRequestTagName.
     */
    object HelpRequestName : () -> String {
        override fun invoke(): String {
            return "HelpRequest"
        }
    }

    object HelpRequestTagName : () -> String {
        override fun invoke(): String {
            return "HelpRequest"
        }
    }

    /**
     * Reads value.error.errorDescription only when the message is built, not when the object is
     * created.
     */
    class HelpRequestErrorLog(private val value: ApiResult.ServiceError) : () -> String {
        override fun invoke(): String {
            return "help request error : " +
                    value.error.errorDescription
        }
    }

    class HelpRequestFailureLog(private val failure: ApiResult.Failure) : () -> String {
        override fun invoke(): String {
            return "help request error : " +
                    failure.responseFailure
        }
    }

    /**
     * Includes the full message body in the log text.
     */
    class CustomChatMessageLog(private val message: ChatMessageModel) : () -> String {
        override fun invoke(): String {
            return "Custom chat message = " + message.messageBody
        }
    }

    /**
     * Logs only the number of split parts, not their contents.
     */
    class PrivateChatLog(private val privateMessageSplit: List<String>) : () -> String {
        override fun invoke(): String {
            return "private chat " + privateMessageSplit.size
        }
    }

    object NullTimestampLog : () -> String {
        override fun invoke(): String {
            return "The message timestamp is null"
        }
    }

    /**
     * Logs only the event count from the response, not the events themselves.
     */
    class PrlResponseLog(private val value: EventsResponse) : () -> String {
        override fun invoke(): String {
            return "prl response: " + value.eventCount
        }
    }

    object PrlSuccessLog : () -> String {
        override fun invoke(): String {
            return "prl on success"
        }
    }

    class SurveyErrorCodeLog(private val errrorCode: ApiResult.Failure) : () -> String {
        override fun invoke(): String {
            return "errorcode : " + errrorCode.responseFailure
        }
    }

    class SurveyServiceErrorLog(private val value: ApiResult.ServiceError) : () -> String {
        override fun invoke(): String {
            return "survey Service error : " + value.error.errorDescription
        }
    }

    object CmCallMadeLog : () -> String {
        override fun invoke(): String {
            return "CM call made"
        }
    }

    /**
     * The survey's toString output becomes the whole message. sendSurvey uses it only in debug
     * builds.
     */
    class SurveyToStringLog(private val survey: Survey) : () -> String {
        override fun invoke(): String {
            return survey.toString()
        }
    }

    /**
     * Wraps an already-built string. This and ErrorStringLog return their input unchanged.
     */
    class ErrorMessageLog(private val errorMsg: String) : () -> String {
        override fun invoke(): String {
            return errorMsg
        }
    }

    /**
     * Builds its text from the answer SDP and the call UUID of the response.
     */
    class CallRequestSuccessLog(private val calResponse: CallResponse) : () -> String {
        override fun invoke(): String {
            return "callRequest onSuccess : " +
                    calResponse.sdp +
                    " uuid: " + calResponse.callUUID
        }
    }

    class CallRequestFailureLog(private val failure: ApiResult.Failure) : () -> String {
        override fun invoke(): String {
            return "callRequest onFailure : " + failure.responseFailure
        }
    }

    object CallRequestNoParamLog : () -> String {
        override fun invoke(): String {
            return "onSuccess called with no param: CallRequest"
        }
    }

    class CallRequestErrorLog(private val value: ApiResult.ServiceError) : () -> String {
        override fun invoke(): String {
            return "callRequest service error : " + value.error.errorDescription
        }
    }
    class ErrorStringLog(private val errorString: String) : () -> String {
        override fun invoke(): String {
            return errorString
        }
    }


    /**
     * Most outcomes close the dialog and post the leave event with place, even when the server
     * reports errors. The no-argument success only logs. Only a success carrying a body also
     * clears the SSE message list, after queueing those events.
     */
    private suspend fun leaveConferenceCoroutine(leaveConferenceRequestModel : LeaveConferenceRequestModel, conferenceToken: String, place:String) {
        remoteRepository.leaveConference(
            leaveConferenceRequestModel,
            conferenceToken,
            object : ResponseCallback<LeaveConferenceResponse> {
                override fun onFailure(value: ApiResult.ServiceError) {
                    // Launched on the main scope because value is set, and this callback may
                    // arrive on another thread.
                    scope.launch {
                        _dialogCloseEvent.value = Event2(Unit)
                        _leaveConferenceEvent.value = Event2(place)
                    }
                    Logger2.error{"LeaveConference error : ${value.error.errorDescription}"}
                }

                override fun onSuccess() {
                    Logger2.error {"onSuccess called with no param : LeaveConference"}
                }

                override fun onFailure(failure: ApiResult.Failure) {
                    scope.launch {
                        _dialogCloseEvent.value = Event2(Unit)
                        _leaveConferenceEvent.value = Event2(place)
                    }
                    Logger2.error{"LeaveConference error : ${failure.responseFailure}"}
                }

                override fun onSuccess(value: LeaveConferenceResponse) {
                    val errors = value.errors
                    if (!errors.isNullOrEmpty()) {
                        // Only the first reported error is logged
                        val responseError = errors[0]
                        scope.launch {
                            _dialogCloseEvent.value = Event2(Unit)
                            _leaveConferenceEvent.postValue(Event2(place))
                        }
                        Logger2.error { "disconnect error : ${responseError.errorDescription}" }
                    } else {
                        scope.launch {
                            _dialogCloseEvent.value = Event2(Unit)
                            _leaveConferenceEvent.postValue(Event2(place))
                        }
                        Logger2.info { "disconnect success" }
                    }
                    clearSseMessageList()
                }
            }
        )
    }

    /**
     * Sends the text through the repository. Only the no-argument success adds the message to the
     * local chat list. Failures and the success carrying a body only log.
     */
    private suspend fun sendChatMessageCoroutine(message: String, user: Participant) {
        remoteRepository.sendChatMessage(
            message,
            object : ResponseCallback<SendChatMessageResponse> {
                override fun onFailure(value: ApiResult.ServiceError) {
                    Logger2.error { "send message error : ${value.error.errorDescription}" }
                }

                override fun onFailure(failure: ApiResult.Failure) {
                    Logger2.error { "send message failure : ${failure.responseFailure}" }
                }

                override fun onSuccess() {
                    // Add the sent message to the local chat list
                    scope.launch {
                        // Falls back to an empty sender when no participant UUID is known.
                        // addChatMessageToList then compares that empty value with the signed-in
                        // UUID.
                        val pexipParticipantUUID = conferenceResponse?.signedInUser?.pexipParticipantUUID ?: ""
                        val chatMessage = ChatMessageModel(message, "", "", pexipParticipantUUID, false)
                        // The target's uuid is stored as the receiver. isReceivedMessage is false,
                        // so the in-fragment toast for received messages is not shown.
                        chatMessage.receiverUUID = user.uuid
                        chatMessage.isReceivedMessage = false
                        chatMessage.timestamp = System.currentTimeMillis()
                        addChatMessageToList(chatMessage)
                    }
                }

                override fun onSuccess(value: SendChatMessageResponse) {
                    Logger2.error { "onSuccess called with no param : SendChatMessage" }
                }
            }
        )
    }
}
