/*
 * Runs the guest invite flow for a video visit. Each request goes through the repository on
 * dispatcherIO and reports back through a ResponseCallback, and the results are posted into
 * LiveData fields for the screens to observe. inviteURLRequest hands the gateway base path to the
 * invite request configs. getTacContent stores the terms that getConferenceToken and declinedTAC
 * later read back from their LiveData. Request failures post an Event2 error plus a completion
 * event, or call the session controller's error handler. Dialog taps post booleans, and a
 * successful join stores the conference token in AppConfigHolder and starts the video fragment.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.hcaInvite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kp.consumer.android.ivvsharedlibrary.Event2
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.AdhocDeclineRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.AdhocDenyRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.AdhocJoinRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.AgreementConfirmRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.AgreementDetailsModel
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.MemberIdentityRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult.Failure
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult.ServiceError
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AdhocDeclineResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AdhocDenyResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AdhocJoinResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AgreementResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.InviteURLResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.MemberIdentityResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.TacContentResponse
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.data.source.AppConfigHolder
import org.kp.consumer.android.ivvsharedlibrary.data.source.ResponseCallback
import org.kp.consumer.android.ivvsharedlibrary.data.source.TasksRepository
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

/**
 * Requests are launched in the class's own scope but moved onto dispatcherIO, so the callbacks may
 * run off the main thread; that is why every update uses postValue rather than setting value
 * directly.
 */
class HcaInviteViewModel(private val repo: TasksRepository,
                         private val dispatcherIO: CoroutineDispatcher) : ViewModel() {

    // The tag for Logging
    private val TAG = "HcaViewModel"

    private val pendingResponseLive = MutableLiveData<Any>()
    /**
     * These public MutableLiveData fields can be posted to from outside as well as read; only some
     * of them have a read-only getter further down, and _inviteURLResponseLive has none, with
     * inviteBaseUrl reading it directly.
     */
    val _inviteURLResponseLive = MutableLiveData<InviteURLResponse>()
    val _agreementResponseLive = MutableLiveData<AgreementResponse>()
    val _memberIdentityResponseLive = MutableLiveData<MemberIdentityResponse>()
    val _adhocJoinResponseLive = MutableLiveData<AdhocJoinResponse>()
    val _adhocDenyResponseLive = MutableLiveData<AdhocDenyResponse>()
    val _adhocDeclineResponseLive = MutableLiveData<AdhocDeclineResponse>()

    val  _tacContentResponseLive = MutableLiveData<TacContentResponse>()
    val _isTacConfirmed = MutableLiveData<Boolean>()
    private val _identityAcceptance = MutableLiveData<Boolean>()
    val _isDeclineFragAccepted = MutableLiveData<Boolean>()
    val _isNotYouFragAccepted = MutableLiveData<Boolean>()
    private val _isDeclineClosePressed = MutableLiveData<Boolean>()
    private val _isNotYouClosePressed = MutableLiveData<Boolean>()
    private val _isAdhocVVStartedFromTAC = MutableLiveData<Boolean>()
    private val _isAdhocVVStartedFromDeclineTAC = MutableLiveData<Boolean>()
    /**
     * Set to false on every member-identity failure and not read anywhere in this class.
     */
    private val memberIdentityFailed = MutableLiveData<Boolean>()
    private val _isInviteURLAppended = MutableLiveData<Boolean>()
    private val isAdhocJoinStarted = MutableLiveData<Boolean>()
    /**
     * Tells observers whether a member-identity failure was the first one (true) or a later one
     * (false); see getMemberIdentityResponseFailure.
     */
    private val memberIdentityFailureFlag = MutableLiveData<Boolean>()

    //error message associated with it
    private val errorMessage = MutableLiveData<Event2<ApiResult>>()

    //error happened to pass completion
    private val errorCompleted = MutableLiveData<Event2<Unit>>()

    //flag to let if the guest flow started
    private val isGuestFlowStarted = MutableLiveData<Boolean>()

    private val pendingFlag = MutableLiveData<Boolean>()

    // Flow step for the HCA invite guest flow
    private var flowStep = 1

    //This is the base URL
    val inviteBaseUrl get() = "${_inviteURLResponseLive.value?.config?.services?.kpApiGateway?.basePaths?.guestmgmtbff}"

    var isFirstFlow = true
    /**
     * Cleared by the first member-identity failure and never set back to true in this class, so
     * only that first failure raises an error event unless something else resets it.
     */
    var isFirstFailure = true
    var isFirstAttempt = true

    /**
     * This private Job and scope hide the androidx viewModelScope extension; coroutines start on
     * Main by default, and each request launch overrides that with dispatcherIO.
     */
    private  val viewModelJob = Job()
    private  val viewModelScope = CoroutineScope(Dispatchers.Main+ viewModelJob)

    /**
     * Cancelling the job cancels every coroutine launched in this scope, including the nested Main
     * launches in the deny and decline failure handlers.
     */
    override fun onCleared() {
        viewModelJob.cancel()
        super.onCleared()
    }
    /**
     * Fetches the configuration that holds the gateway base paths; on failure the response is
     * posted as null after the error events, so observers of either field learn of it.
     */
    fun inviteURLRequest() {
        //ideally you should have a wrapper in the base class to check if the network is available so we can save a network call.
        viewModelScope.launch(dispatcherIO) {
            repo.requestInviteURL(object: ResponseCallback<InviteURLResponse>{
                override fun onFailure(errrorCode: Failure) {
                    org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "getInviteURL error code = ${errrorCode.responseFailure}" }
                    inviteUrlResponseFailure(errrorCode)
                    _inviteURLResponseLive.postValue(null)
                }

                // The no-argument success callback only logs and changes no LiveData, so anything
                // waiting on this request sees no update in that case.
                override fun onSuccess() {
                    org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "onSuccess called with no params : inviteUrlRequest" }
                }

                override fun onSuccess(value: InviteURLResponse) {
                    // The base path is handed to the request configs before the response and the
                    // appended flag are posted, so an observer that reacts to isInviteURLAppended
                    // by sending a request finds the configs already updated.
                    appendInviteURL(value)
                    _inviteURLResponseLive.postValue(value)
                    org.kp.consumer.android.ivvsharedlibrary.util.Logger2.info { "The value is ${value}"}
                    _isInviteURLAppended.postValue(true)
                }


                override fun onFailure(value: ServiceError) {
                    org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "getInviteURL service error code = ${value.error.errorDescription}" }
                    inviteUrlResponseFailure(value)
                    _inviteURLResponseLive.postValue(null)
                }
            })
        }
    }

    /**
     * Posts the failure wrapped in Event2 and a separate completion event; Event2 wraps each value
     * so an observer can tell a new event from one it has already seen.
     */
    fun inviteUrlResponseFailure(value: ApiResult) {
        errorMessage.postValue(Event2(value))
        errorCompleted.postValue(Event2(Unit))
    }


    /**
     * Copies the same guestmgmtbff base path into the member identity, agreement confirm, join,
     * deny and decline request configs, and stores the environment label from the same gateway
     * block in AppConfigHolder.
     */
    fun appendInviteURL(value: InviteURLResponse) {
        //TODO refactor this to clean architecture
        MemberIdentityRequestConfig.setInviteURL(value.config.services.kpApiGateway.basePaths.guestmgmtbff)
        AgreementConfirmRequestConfig.setInviteURL(value.config.services.kpApiGateway.basePaths.guestmgmtbff)
        AdhocJoinRequestConfig.setInviteURL(value.config.services.kpApiGateway.basePaths.guestmgmtbff)
        AdhocDenyRequestConfig.setInviteURL(value.config.services.kpApiGateway.basePaths.guestmgmtbff)
        AdhocDeclineRequestConfig.setInviteURL(value.config.services.kpApiGateway.basePaths.guestmgmtbff)
        AppConfigHolder.esbEnvlbl = value.config.services.kpApiGateway.envlbl
    }

    /**
     * Only the first failure reports an error. For example, on a first failure the flag is posted
     * true and an error plus a completion event are sent; on a second failure the flag is posted
     * false and the response null, with no error event. In both cases the callers also post a null
     * response right after this call.
     */
    fun getMemberIdentityResponseFailure(value: ApiResult) {
        if (isFirstFailure) {
            isFirstFailure = false
            memberIdentityFailureFlag.postValue(true)
            errorMessage.postValue(Event2(value))
            errorCompleted.postValue(Event2(Unit))
        } else {
            memberIdentityFailureFlag.postValue(false)
            _memberIdentityResponseLive.postValue(null)
        }


    }


    /**
     * These getters return the backing MutableLiveData typed as LiveData, so code holding only the
     * getter gets a read-only view.
     */
    val agreementResponseLive : LiveData<AgreementResponse> get() {
        return _agreementResponseLive
    }

    val isAdhocVVStartedFromTAC: LiveData<Boolean> get() {
        return _isAdhocVVStartedFromTAC
    }

    val isAdhocVVStartedFromDeclineTAC: LiveData<Boolean> get() {
        return _isAdhocVVStartedFromDeclineTAC
    }

    /**
     * Carries each failed request's ApiResult wrapped in Event2; the matching errorCompleted
     * stream is posted alongside it but has no getter here.
     */
    val errorMesssage : LiveData<Event2<ApiResult>> get() {
        return errorMessage
    }

    val identityAcceptance : LiveData<Boolean> get() {
        return _identityAcceptance
    }

    val isTacConfirmed: LiveData<Boolean> get() {
        return _isTacConfirmed
    }

    val isDeclineFragAccepted: LiveData<Boolean>get() {
        return _isDeclineFragAccepted
    }

    val isNotYouFragAccepted: LiveData<Boolean>get() {
        return _isNotYouFragAccepted
    }

    val isDeclineClosePressed: LiveData<Boolean>get() {
        return _isDeclineClosePressed
    }

    val isNotYouClosePressed: LiveData<Boolean> get() {
        return _isNotYouClosePressed
    }

    val tacContentResponseLive: LiveData<TacContentResponse> get() {
        return _tacContentResponseLive
    }

    val memberIdentityResponseLive : LiveData<MemberIdentityResponse> get() {
        return _memberIdentityResponseLive
    }

    val isInviteURLAppended: LiveData<Boolean> get() {
        return _isInviteURLAppended
    }

    /**
     * Each dialog action logs the user step and posts a boolean; the accept or join button posts
     * true and the other posts false, so one observer handles both outcomes.
     */
    fun declineScreenYes(){
        Logger2.step { "Tap the \"ACCEPT\" button on the alert named \"Are You Sure You Want To Decline?\"" }
        _isDeclineFragAccepted.postValue(true)
    }

    fun declineScreenNo() {
        Logger2.step { "Tap the \"DECLINE\" button on the alert named \"Are You Sure You Want To Decline?\"" }
        _isDeclineFragAccepted.postValue(false)
    }

    //TODO Refactor this
    fun notYouScreenClose() {
        // Cancel posts false on the same LiveData that Join sets to true.
        Logger2.step { "Tap the \"Cancel\" button on the alert named \"Not You\"" }
        _isNotYouFragAccepted.postValue(false)
    }

    fun notYouScreenJoin() {
        Logger2.step { "Tap the \"Join\" button on the alert named \"Not You\"" }
        _isNotYouFragAccepted.postValue(true)
    }

    /**
     * Declining the terms posts false on isTacConfirmed, and accepting posts true on the same
     * field.
     */
    fun tacClose() {
        Logger2.step { "Tap the \"DECLINE\" button on the alert named \"Terms & Conditions\"" }
        _isTacConfirmed.postValue(false)
    }

    fun tacAccepted() {
        Logger2.step { "Tap the \"ACCEPT\" button on the alert named \"Terms & Conditions\"" }
        _isTacConfirmed.postValue(true)
    }

    /**
     * The language string is passed straight to the repository. On failure the content is set to
     * null, and later getConferenceToken or declinedTAC calls then send no request.
     */
    fun getTacContent(language: String) {
        // The language string is passed through unchanged; no validation happens here.
        viewModelScope.launch(dispatcherIO) {
            repo.requestTacContent(language, object: ResponseCallback<TacContentResponse> {
                override fun onFailure(errrorCode: Failure) {
                    org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "tacContent error code = ${errrorCode.responseFailure}" }
                    // The null is posted before the error events, so by the time the error is
                    // handled the stored terms are already cleared and the later join or decline
                    // calls will send nothing.
                    _tacContentResponseLive.postValue(null)
                    errorMessage.postValue(Event2(errrorCode))
                    errorCompleted.postValue(Event2(Unit))
                }

                override fun onSuccess() {
                    org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "onSuccess called with no params : getTacContent" }
                }

                // Only the response object is stored; getConferenceToken and declinedTAC read its
                // guest-flow body and version from this LiveData.
                override fun onSuccess(value: TacContentResponse) {
                    _tacContentResponseLive.postValue(value)
                }

                override fun onFailure(value: ServiceError) {
                    org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "tacContent service error code = ${value.error.errorDescription}" }
                    _tacContentResponseLive.postValue(null)
                    errorMessage.postValue(Event2(value))
                    errorCompleted.postValue(Event2(Unit))
                }
            })
        }
    }

    /**
     * Both tokens go to the repository as given, and the result lands in
     * memberIdentityResponseLive with null meaning failure.
     */
    fun getMemberIdentity(accessToken: String, inviteToken: String) {
        viewModelScope.launch(dispatcherIO) {
            repo.requestMemberIdentity(accessToken,
                inviteToken,
                object: ResponseCallback<MemberIdentityResponse>{
                override fun onFailure(errrorCode: Failure) {
                    org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "getMemberIdentity error code = ${errrorCode.responseFailure}" }
                    // The helper runs first and decides whether this failure raises an error
                    // event; the null response and the false flag are then posted on every
                    // failure.
                    getMemberIdentityResponseFailure(errrorCode)
                    _memberIdentityResponseLive.postValue(null)
                    memberIdentityFailed.postValue(false)
                }

                override fun onSuccess() {
                    org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "onSuccess called with no params : getMemberIdentity" }
                }

                override fun onSuccess(value: MemberIdentityResponse) {
                    Logger2.info { "I AM SUCCEEDING MEMBER IDENTITY REQUEST" }
                    _memberIdentityResponseLive.postValue(value)
                }

                override fun onFailure(value: ServiceError) {
                    org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "getMemberIdentity service error code = ${value.error.errorDescription}" }
                    getMemberIdentityResponseFailure(value)
                    _memberIdentityResponseLive.postValue(null)
                    memberIdentityFailed.postValue(false)
                }
            })
        }
    }

    /**
     * Identity confirmation uses one boolean LiveData: true for accepted, false for declined.
     */
    fun identityAccepted() {
        _identityAcceptance.postValue(true)
    }

    fun identityDeclined() {
        _identityAcceptance.postValue(false)
    }

    /**
     * On either failure type this also posts false on both "started" flags, the same flags
     * startAdhocVVWithConferenceToken sets to true, so observers of those flags learn the
     * agreement step failed.
     */
    fun getUserAgreement(accessToken: String, identityToken: String) {
        viewModelScope.launch(dispatcherIO) {
            repo.requestAgreement(accessToken, identityToken, object: ResponseCallback<AgreementResponse>{
                override fun onFailure(errrorCode: Failure) {
                    org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "getUserAgreement error code = ${errrorCode.responseFailure}" }
                    _agreementResponseLive.postValue(null)
                    errorMessage.postValue(Event2(errrorCode))
                    errorCompleted.postValue(Event2(Unit))
                    _isAdhocVVStartedFromTAC.postValue(false)
                    _isAdhocVVStartedFromDeclineTAC.postValue(false)
                }

                override fun onSuccess() {
                    org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "onSuccess called with no params : getUserAgreement" }
                }

                override fun onSuccess(value: AgreementResponse) {
                    _agreementResponseLive.postValue(value)
                }

                override fun onFailure(value: ServiceError) {
                    org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "getUserAgreement service error code = ${value.error.errorDescription}" }
                    _agreementResponseLive.postValue(null)
                    errorMessage.postValue(Event2(value))
                    errorCompleted.postValue(Event2(Unit))
                    _isAdhocVVStartedFromTAC.postValue(false)
                    _isAdhocVVStartedFromDeclineTAC.postValue(false)
                }
            })
        }
    }

    fun getConferenceToken(accessToken: String, identityToken: String) {
        viewModelScope.launch(dispatcherIO){

            // This requires getTacContent to have succeeded first, because the terms body
            // and version are read from its last value. A missing value means no request
            // is sent.
            val tacContent = _tacContentResponseLive.value ?: return@launch
            // The first argument of AgreementDetailsModel is always null here; the body and
            // version come from the stored terms content.
            repo.requestAdhocJoin(AgreementDetailsModel(null,
                tacContent.tncGuestFlowBody,
                tacContent.tncGuestFlowVersion),
                accessToken,
                identityToken,
                object: ResponseCallback<AdhocJoinResponse> {
                    // The response is posted and then startAdhocVVWithConferenceToken is called,
                    // which reads the token back from _adhocJoinResponseLive in a Main coroutine
                    // rather than taking it from value.
                    override fun onSuccess(value: AdhocJoinResponse) {
                        _adhocJoinResponseLive.postValue(value)
                        startAdhocVVWithConferenceToken()
                        Logger2.info { "Conference token received: ${_adhocJoinResponseLive.value?.conferenceToken != null}" }
                        org.kp.consumer.android.ivvsharedlibrary.util.Logger2.info { "The conference token is set: ${AppConfigHolder.vvConferenceToken != null}" }
                    }

                    override fun onSuccess() {
                        org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "onSuccess called with no params : getConferenceToken" }
                    }

                    // Join failures only post the error and completion events; the join response
                    // and the started flags are left as they were.
                    override fun onFailure(errrorCode: Failure) {
                        org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "getConferenceToken error code = ${errrorCode.responseFailure}" }
                        org.kp.consumer.android.ivvsharedlibrary.util.Logger2.info { errrorCode.toString() }
                        errorMessage.postValue(Event2(errrorCode))
                        errorCompleted.postValue(Event2(Unit))
                    }

                    override fun onFailure(value: ServiceError) {
                        org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "getConferenceToken service error code = ${value.error.errorDescription}" }
                        org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { value.toString() }
                        errorMessage.postValue(Event2(value))
                        errorCompleted.postValue(Event2(Unit))
                    }
                })
        }
    }

    /**
     * Sends the deny request with empty strings for body and version, so unlike join and decline
     * it does not need getTacContent to have run.
     */
    fun deniedIdentity(accessToken: String, identityToken: String) {
        viewModelScope.launch(dispatcherIO) {
            repo.requestAdhocDeny(AgreementDetailsModel(null, "", ""),
                accessToken,
                identityToken,
                object: ResponseCallback<AdhocDenyResponse> {
                    override fun onSuccess() {
                        org.kp.consumer.android.ivvsharedlibrary.util.Logger2.error { "onSuccess called with no params : deniedIdentity" }
                    }

                    override fun onSuccess(value: AdhocDenyResponse) {
                        org.kp.consumer.android.ivvsharedlibrary.util.Logger2.info { "I SENT THE DENIED CALL AND GOT A RESPONSE" }
                        _adhocDenyResponseLive.postValue(value)
                    }

                    // Either failure posts a null deny response and calls the controller's error
                    // handler in a coroutine on this scope's default Main dispatcher; if no
                    // handler is set, the safe call does nothing.
                    override fun onFailure(errrorCode: Failure) {
                        _adhocDenyResponseLive.postValue(null)
                        viewModelScope.launch {
                            VideoVisitSessionController.vvEventHandler?.onError()
                        }
                    }

                    override fun onFailure(value: ServiceError) {
                        _adhocDenyResponseLive.postValue(null)
                        viewModelScope.launch {
                            VideoVisitSessionController.vvEventHandler?.onError()
                        }
                    }

                })
        }
    }

    /**
     * Reads the stored terms the same way getConferenceToken does; with no stored terms the
     * coroutine returns before any request is sent.
     */
    fun declinedTAC (accessToken: String, identityToken: String) {
        viewModelScope.launch(dispatcherIO){
            val tacContent = _tacContentResponseLive.value ?: return@launch
            repo.requestAdhocDecline(AgreementDetailsModel(null,
                tacContent.tncGuestFlowBody,
                tacContent.tncGuestFlowVersion), accessToken, identityToken, object: ResponseCallback<AdhocDeclineResponse>{
                override fun onSuccess() {
                    Logger2.error { "onSuccess called with no params : declinedTAC" }
                }

                // Success stores the decline response for observers; no other flags are changed.
                override fun onSuccess(value: AdhocDeclineResponse) {
                    org.kp.consumer.android.ivvsharedlibrary.util.Logger2.info { "I SENT THE DENIED CALL AND GOT A RESPONSE" }
                    _adhocDeclineResponseLive.postValue(value)
                }

                override fun onFailure(errrorCode: Failure) {
                    _adhocDeclineResponseLive.postValue(null)
                    viewModelScope.launch {
                        VideoVisitSessionController.vvEventHandler?.onError()
                    }
                }

                override fun onFailure(value: ServiceError) {
                    _adhocDeclineResponseLive.postValue(null)
                    viewModelScope.launch {
                        VideoVisitSessionController.vvEventHandler?.onError()
                    }
                }

            })
        }
    }

    //This is for starting the fragment
    fun startAdhocVVWithConferenceToken() {
        // This runs on Main because launch adds no dispatcher here. The token is copied into
        // AppConfigHolder before the fragment starts, and it must be non-null at that point, since
        // the !! throws a NullPointerException if the join response or its token is missing.
        viewModelScope.launch{
            val appConfig = AppConfigHolder
            appConfig.vvConferenceToken = _adhocJoinResponseLive.value?.conferenceToken
            VideoVisitSessionController.startFragment(VideoVisitSessionController.containerId,
                appConfig.vvConferenceToken!!, false)
            // Both "started" flags are posted true together after the fragment is started, the
            // success case to the false values posted by getUserAgreement on failure.
            _isAdhocVVStartedFromTAC.postValue(true)
            _isAdhocVVStartedFromDeclineTAC.postValue(true)
        }
    }
}
