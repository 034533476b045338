/*
 * Wraps a set of network tasks behind one process-wide object that keeps the session state they
 * share and turns each task result into a callback. A caller gets the object through getInstance
 * and sets companion fields such as vvConferenceToken. It then calls setUpConferenceRequest, which
 * stores the appointment response, and requestToken, which stores a room token and opens a
 * server-sent event stream. makeCall, sendNewCandidate, doAck and sendChatMessage need that room
 * token, while conferenceManagerCall, getParticipantsRequest and sendChatMessage read the stored
 * appointment response. Most methods run a task's makeRequest on the calling thread and route
 * ApiResultSuccess to onSuccess and ServiceError or Failure to onFailure.
 */
package org.kp.consumer.android.ivvsharedlibrary.data.source

import com.here.oksse.OkSse
import com.here.oksse.ServerSentEvent
import okhttp3.Request
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.ConferenceRequestModel
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.DialOutRequestModel
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.GetParticipantsRequestModel
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.JoinConferenceRequest
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.LeaveConferenceRequestModel
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.SendChatMessageModel
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.SurveyPayload
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.AgreementDetailsModel
import org.kp.consumer.android.ivvsharedlibrary.api.response.AEMResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.CallResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.EventsResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.DialOutResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.GetParticipantsResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.HelpResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.JoinConferenceResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.LeaveConferenceResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.RefreshTokenResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.RequestTokenResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.SendChatMessageResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult
import org.kp.consumer.android.ivvsharedlibrary.api.response.AppointmentResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AdhocDeclineResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AdhocDenyResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AdhocJoinResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AgreementResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.InviteURLResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.MemberIdentityResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.TacContentResponse
import org.kp.consumer.android.ivvsharedlibrary.api.task.AemRequestTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.CallSetupTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.ConferenceManagerTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.DialOutTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.GetParticipantsTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.HelpTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.JoinConferenceTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.LeaveConferenceTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.PexipParticipantTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.RefreshTokenTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.RequestTokenTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.SendChatMessageTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.SendIceCandidateTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.SetupConferenceTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.SurveyTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.TokenTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.hcaTasks.AdhocDeclineTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.hcaTasks.AdhocDenyTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.hcaTasks.AdhocJoinTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.hcaTasks.AgreementTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.hcaTasks.InviteUrlTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.hcaTasks.MemberIdentityTask
import org.kp.consumer.android.ivvsharedlibrary.api.task.hcaTasks.TacContentTask
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.model.DialOut
import org.kp.consumer.android.ivvsharedlibrary.model.Room
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.webrtc.SessionDescription

/**
 * pexipScheme is put in front of each room's node to form the base address for the room-token,
 * refresh, call, ICE candidate, participant and chat tasks. Only the getInstance call that creates
 * the object decides its value.
 */
class AppConfigHolder(private val pexipScheme: String) {
    /**
     * Set only by a successful setUpConferenceRequest and not cleared anywhere in this class;
     * conferenceManagerCall, getParticipantsRequest and sendChatMessage read its appointment,
     * signed-in user or room.
     */
    var setupConferenceResponse: AppointmentResponse? = null
        private set
    /**
     * Each nullable task field below is read with ?: in its request method, which builds a new
     * task from that call's arguments whenever the field is null.
     */
    private var surveyTask: SurveyTask? = null
    private var adhocDeclineTask: AdhocDeclineTask? = null
    private var adhocDenyTask: AdhocDenyTask? = null
    private var adhocJoinTask: AdhocJoinTask? = null
    private var agreementTask: AgreementTask? = null
    private var inviteUrlTask: InviteUrlTask? = null
    private var tacContentTask: TacContentTask? = null
    private var memberIdentityTask: MemberIdentityTask? = null

    /**
     * Opened by requestToken with the caller's listener; the only place in this class that closes
     * it is the next requestToken call.
     */
    private var serverSentEvent: ServerSentEvent? = null
    /**
     * Room token from the last successful requestToken. It is public and writable, so outside code
     * can also replace it; makeCall, sendNewCandidate and doAck read it directly and do nothing
     * while it is null.
     */
    var _pexipToken: String? = null
    val pexipToken: String?
        get() = _pexipToken

    companion object {
        private val TAG = AppConfigHolder::class.java.simpleName

        @Volatile
        private var instance: AppConfigHolder? = null

        /**
         * Companion fields are shared by the whole process, not held per instance.
         * vvConferenceToken is set from outside this class and given to the conference-manager,
         * token-renew, dial-out, participants and AemRequestTask requests.
         */
        var vvConferenceToken: String? = null
        var baseurl: String? = null
        /**
         * guestFlowUrl and tacUrl start empty and are filled only by setGusetAndTacFlowUrl, so
         * they should be read after that call.
         */
        var guestFlowUrl: String = ""
        var tacUrl: String = ""
        var esbEnvlbl: String? = null
        var envlbl: String? = null
        /**
         * Double-checked locking: the first read returns an existing instance without taking the
         * lock, and the second check inside synchronized stops two threads from each creating one.
         * Later calls get the same object whatever scheme they pass. A null argument becomes the
         * text "null" through toString and is used as the scheme.
         */
        fun getInstance(pexipScheme: String? = "https://"): AppConfigHolder {
            return instance ?: synchronized(AppConfigHolder::class.java) {
                instance ?: AppConfigHolder(pexipScheme.toString()).also { instance = it }
            }
        }

        /**
         * Both URLs take their host from VideoVisitSessionController.environmentString: a
         * non-empty value is inserted after a hyphen in the host name, and an empty value selects
         * the host with no suffix. The two URLs differ only in their paths. The method reads
         * environmentString only when it runs, so it must be called again if that value changes.
         */
        fun setGusetAndTacFlowUrl(){
            guestFlowUrl = if (VideoVisitSessionController.environmentString.isNotEmpty())
                "https://videovisit-${VideoVisitSessionController.environmentString}.health.example/healthcareanywhere/care/guest/application/context?workflow=guestFlow"
            else
                "https://videovisit.health.example/healthcareanywhere/care/guest/application/context?workflow=guestFlow"

            tacUrl = if (VideoVisitSessionController.environmentString.isNotEmpty())
                "https://videovisit-${VideoVisitSessionController.environmentString}.health.example/healthcareanywhere/nativeportal/content/care"
            else
                "https://videovisit.health.example/healthcareanywhere/nativeportal/content/care"
        }
    }

    /**
     * Asks for a room token, stores it in _pexipToken, opens the event stream for the room with
     * that token, then reports success. On a ServiceError or Failure, nothing is stored and no
     * stream is opened.
     */
    fun requestToken(
        room: Room,
        displayName: String,
        callback: ResponseCallback<RequestTokenResponse>,
        mServerSentEventListener: ServerSentEvent.Listener
    ) {
        // The base address is pexipScheme followed by room.pexipNode; alias, display name and pin
        // go to the task unchanged.
        val tokenTaskResult =
            RequestTokenTask(pexipScheme + room.pexipNode, room.alias, displayName, room.pin).makeRequest()
        if (tokenTaskResult is ApiResult.ApiResultSuccess) {
            // If a success result has a null response, !! throws NullPointerException before the
            // token is stored or any callback runs.
            val requestTokenResponse = tokenTaskResult.response as RequestTokenResponse?
            val token = requestTokenResponse!!.token
            // The token is stored before the stream opens and before onSuccess, so the callback,
            // and any listener event that reads pexipToken, sees the new value.
            _pexipToken = requestTokenResponse.token
            // The events address has a fixed https prefix and the new token as a query parameter,
            // so the stream keeps the token it was opened with even if _pexipToken changes later.
            val serverSentEventURL =
                "https://" + room.pexipNode + "/api/client/v2/conferences/" + room.alias + "/events?token=" + token
            val request =
                Request.Builder().url(serverSentEventURL).build()
            // Closes any earlier stream and replaces the reference. Only the newest stream is kept in this
            // field.
            serverSentEvent?.close()
            // onSuccess below runs as soon as newServerSentEvent returns, without waiting for any
            // event on the stream.
            serverSentEvent = OkSse().newServerSentEvent(request, mServerSentEventListener)
            callback.onSuccess(requestTokenResponse)
        } else if (tokenTaskResult is ApiResult.ServiceError) {
            callback.onFailure(tokenTaskResult)
        } else {
            // This cast assumes that any result which is neither a success nor a ServiceError is a
            // Failure; any other subtype would throw ClassCastException. Several methods below use
            // the same pattern.
            callback.onFailure(tokenTaskResult as ApiResult.Failure)
        }
    }

    /**
     * Sends the given token to be renewed and passes the response to the callback. The response is
     * not written to _pexipToken, so makeCall and the other room calls keep using the old value
     * unless the caller replaces it.
     */
    fun refreshToken(room: Room, token: String, callback: ResponseCallback<RefreshTokenResponse>) {
        Logger2.info({ "refreshing token" })
        val refreshTokenTaskResult =
            RefreshTokenTask(pexipScheme + room.pexipNode, room.alias, room.pin, token).makeRequest()
        if (refreshTokenTaskResult is ApiResult.ApiResultSuccess) {
            val requestTokenResponse = refreshTokenTaskResult.response as RefreshTokenResponse?
            callback.onSuccess(requestTokenResponse!!)
        } else if (refreshTokenTaskResult is ApiResult.ServiceError) {
            callback.onFailure(refreshTokenTaskResult)
        } else {
            callback.onFailure(refreshTokenTaskResult as ApiResult.Failure)
        }
    }


    /**
     * Runs HelpTask against the given address and passes on the response; a null success response
     * throws at !!.
     */
    fun helpCall(url: String, callback: ResponseCallback<HelpResponse>) {
        val helpTaskResult = HelpTask(url).makeRequest()
        if (helpTaskResult is ApiResult.ApiResultSuccess) {
            val helpResponse = helpTaskResult.response as HelpResponse?
            callback.onSuccess(helpResponse!!)
        } else if (helpTaskResult is ApiResult.ServiceError) {
            callback.onFailure(helpTaskResult)
        } else {
            callback.onFailure(helpTaskResult as ApiResult.Failure)
        }
    }

    /**
     * Asks for the appointment that matches the given token. On success the response is stored
     * before the callback runs, so a callback that goes straight on to conferenceManagerCall or
     * sendChatMessage already sees it. On an error, any response stored earlier stays in place.
     */
    fun setUpConferenceRequest(token: String, callback: ResponseCallback<AppointmentResponse>) {
        val setupConferenceResult = SetupConferenceTask(token).makeRequest()
        if (setupConferenceResult is ApiResult.ApiResultSuccess) {
            // This cast is to a non-null type, so a null success response throws here, before
            // anything is stored.
            val appointmentResponse = setupConferenceResult.response as AppointmentResponse
            Logger2.info({ "setup: $appointmentResponse" })
            setupConferenceResponse = appointmentResponse
            callback.onSuccess(appointmentResponse)
        } else if (setupConferenceResult is ApiResult.ServiceError) {
            callback.onFailure(setupConferenceResult)
        } else {
            callback.onFailure(setupConferenceResult as ApiResult.Failure)
        }
    }

    /**
     * Sends joinTime for the stored appointment. Nothing is sent and no callback runs if no
     * appointment is stored, or if room number, visit type, region or signed-in role is null or
     * blank; only the blank or null case is logged.
     */
    fun conferenceManagerCall(joinTime: String, callback: ResponseCallback<EventsResponse>) {
        if (setupConferenceResponse?.appointment != null) {
            val meetingRoomNumber = setupConferenceResponse?.appointment?.meetingRoomNumber
            val type = setupConferenceResponse?.appointment?.visitType
            val region = setupConferenceResponse?.appointment?.region
            val role = setupConferenceResponse?.signedInUser?.role
            if (!meetingRoomNumber.isNullOrBlank() && !type.isNullOrBlank() && !region.isNullOrBlank() && !role.isNullOrBlank()) {
                // The request carries joinTime and the fixed value RUNNING_LATE, and region is
                // also passed to the task on its own.
                val type = ConferenceRequestModel(meetingRoomNumber, type, region, joinTime, role, "RUNNING_LATE")
                // "$vvConferenceToken" turns a null token into the text "null" instead of stopping
                // the call.
                val conferenceManagerCallTaskResult = (ConferenceManagerTask(
                    type,
                    region,
                    "$vvConferenceToken"
                ).makeRequest())
                if (conferenceManagerCallTaskResult is ApiResult.ApiResultSuccess) {
                    val requestTokenResponse = conferenceManagerCallTaskResult.response as EventsResponse?
                    callback.onSuccess(requestTokenResponse!!)
                } else if (conferenceManagerCallTaskResult is ApiResult.ServiceError) {
                    callback.onFailure(conferenceManagerCallTaskResult)
                } else {
                    callback.onFailure(conferenceManagerCallTaskResult as ApiResult.Failure)
                }
            } else {
                Logger2.error({ "Data is coming null or blank" })
            }
        }
    }

    /**
     * Renews vvConferenceToken through TokenTask and passes the raw ApiResponse to onSuccess
     * without a cast. If vvConferenceToken is null or empty, nothing is sent, no callback runs and
     * an error is logged.
     */
    fun ivvRenewToken(token: String, callback: ResponseCallback<ApiResponse>) {
        if (!vvConferenceToken.isNullOrEmpty()) {
            val renewTokenCallTaskResult = (TokenTask(vvConferenceToken.toString()).makeRequest())
            if (renewTokenCallTaskResult is ApiResult.ApiResultSuccess) {
                callback.onSuccess(renewTokenCallTaskResult.response)
            } else if (renewTokenCallTaskResult is ApiResult.ServiceError) {
                callback.onFailure(renewTokenCallTaskResult)
            } else {
                callback.onFailure(renewTokenCallTaskResult as ApiResult.Failure)
            }
        } else {
            Logger2.error({ "ConferenceToken is coming null or blank" })
        }
    }

    /**
     * The string template turns a null token into the text "null", so callers get a non-null
     * string even before requestToken succeeds.
     */
    fun getPexipUpdatedToken(): String {
        return "$pexipToken"
    }

    /**
     * Sends a dial-out request built from dialOut, together with vvConferenceToken. If that token
     * is null, the result stays null, matches no branch below, and no callback runs.
     */
    fun addDialOutRequest(dialOut: DialOut, callback: ResponseCallback<DialOutResponse>) {
        var dialOutTaskResult: ApiResult? = null
        if (vvConferenceToken != null) {
            dialOutTaskResult = DialOutTask(DialOutRequestModel(dialOut), vvConferenceToken!!).makeRequest()
        }
        if (dialOutTaskResult is ApiResult.ApiResultSuccess) {
            Logger2.error({ "dial out success" })
            val dialOutResponse: DialOutResponse = dialOutTaskResult.response as DialOutResponse
            callback.onSuccess(dialOutResponse)
            Logger2.error({ dialOutResponse.toString() })
        } else if (dialOutTaskResult is ApiResult.ServiceError) {
            Logger2.error({ "dial out service error" })
            callback.onFailure(dialOutTaskResult)
        } else if (dialOutTaskResult is ApiResult.Failure) {
            // Failure is checked explicitly here, so any other result type produces no callback.
            // The failure detail is logged after the callback returns.
            val error: Any? = dialOutTaskResult.responseFailure
            callback.onFailure(dialOutTaskResult)
            Logger2.error({ "$error" })
        }
    }

    /**
     * Builds the participants query from the stored appointment plus the caller's uuid, time,
     * source and event. It does not check that setUpConferenceRequest has run. Without a stored
     * appointment, room number and region are sent as the text "null" and visit type as null, and
     * an unset vvConferenceToken is also sent as "null".
     */
    fun getParticipantsRequest(uuid: String, time: String, source: String, event: String, callback: ResponseCallback<GetParticipantsResponse>) {
        val type = setupConferenceResponse?.appointment?.visitType
        val region = setupConferenceResponse?.appointment?.region
        val meetingRoomNumber = setupConferenceResponse?.appointment?.meetingRoomNumber
        val getParticipantsTaskResult = GetParticipantsTask(
            GetParticipantsRequestModel(
                "$meetingRoomNumber",
                "$region",
                type,
                uuid,
                time,
                source,
                event
            ), "$vvConferenceToken"
        ).makeRequest()
        if (getParticipantsTaskResult is ApiResult.ApiResultSuccess) {
            val participantsResponse = getParticipantsTaskResult.response as GetParticipantsResponse?
            callback.onSuccess(participantsResponse!!)
        } else if (getParticipantsTaskResult is ApiResult.ServiceError) {
            callback.onFailure(getParticipantsTaskResult)
        } else if (getParticipantsTaskResult is ApiResult.Failure) {
            callback.onFailure(getParticipantsTaskResult)
        }
    }

    /**
     * Sends the leave request with the caller's registration token. It reads none of the stored
     * state, so it does not depend on requestToken or setUpConferenceRequest.
     */
    fun leaveConference(
        leaveConferenceRequestModel: LeaveConferenceRequestModel,
        registrationToken: String, callback: ResponseCallback<LeaveConferenceResponse>
    ) {
        val leaveConferenceTaskResult =
            LeaveConferenceTask(leaveConferenceRequestModel, registrationToken).makeRequest()
        if (leaveConferenceTaskResult is ApiResult.ApiResultSuccess) {
            val leaveConferenceResponse = leaveConferenceTaskResult.response as LeaveConferenceResponse?
            callback.onSuccess(leaveConferenceResponse!!)
        } else if (leaveConferenceTaskResult is ApiResult.ServiceError) {
            callback.onFailure(leaveConferenceTaskResult)
        } else {
            callback.onFailure(leaveConferenceTaskResult as ApiResult.Failure)
        }
    }

    /**
     * Same shape as leaveConference but with a join request. The local names say leave, yet the
     * result is cast to JoinConferenceResponse.
     */
    fun joinConference(
        joinConfRequestModel: JoinConferenceRequest,
        registrationToken: String,
        callback: ResponseCallback<JoinConferenceResponse>
    ) {
        val leaveConferenceTaskResult =
            JoinConferenceTask(joinConfRequestModel, registrationToken).makeRequest()
        if (leaveConferenceTaskResult is ApiResult.ApiResultSuccess) {
            val leaveConferenceResponse = leaveConferenceTaskResult.response as JoinConferenceResponse?
            callback.onSuccess(leaveConferenceResponse!!)
        } else if (leaveConferenceTaskResult is ApiResult.ServiceError) {
            callback.onFailure(leaveConferenceTaskResult)
        } else {
            callback.onFailure(leaveConferenceTaskResult as ApiResult.Failure)
        }
    }

    /**
     * Starts a call for a participant by sending the local SessionDescription and callFlag with
     * the stored room token. Copying _pexipToken into a local keeps one value for the whole
     * request even if the public field is replaced meanwhile. If no token is stored, nothing is
     * sent and no callback runs.
     */
    fun makeCall(
        room: Room,
        participantUUID: String,
        sdp: SessionDescription,
        callFlag: Boolean?,
        callback: ResponseCallback<CallResponse>
    ) {
        val token = _pexipToken
        if (token != null) {
            val taskResult = CallSetupTask(pexipScheme + room.pexipNode,
                room.alias,
                participantUUID,
                token,
                sdp,
                callFlag).makeRequest()
            if (taskResult is ApiResult.ApiResultSuccess) {
                val setupConferenceResponse = taskResult.response as CallResponse?
                callback.onSuccess(setupConferenceResponse!!)
            } else if (taskResult is ApiResult.ServiceError) {
                callback.onFailure(taskResult)
            } else {
                callback.onFailure(taskResult as ApiResult.Failure)
            }
        }
    }

    /**
     * Sends one ICE candidate, with its mid, ufrag and pwd, for an existing call using the stored
     * room token. On success, onSuccess is called with no argument because the response body is
     * not read. If no token is stored, nothing happens.
     */
    fun sendNewCandidate(
        room: Room,
        participantUUID: String,
        callUUID: String,
        candidate: String,
        mid: String,
        uFrag: String,
        pwd: String,
        callback: ResponseCallback<ApiResponse>
    ) {
        val token = _pexipToken
        if (token != null) {
            val taskResult =
                SendIceCandidateTask(pexipScheme + room.pexipNode, room.alias, participantUUID,
                    token, callUUID, candidate, mid, uFrag, pwd).makeRequest()
            if (taskResult is ApiResult.ApiResultSuccess) {
                callback.onSuccess()
            } else if (taskResult is ApiResult.ServiceError) {
                callback.onFailure(taskResult)
            } else {
                callback.onFailure(taskResult as ApiResult.Failure)
            }
        }
    }

    /**
     * Runs PexipParticipantTask for callUUID with the stored room token. Like sendNewCandidate, it
     * ignores the success body and does nothing if no token is stored.
     */
    fun doAck(room: Room, participantUUID: String, callUUID: String, callback: ResponseCallback<ApiResponse>) {
        val token = _pexipToken
        if (token != null) {
            val ackTaskResult =
                PexipParticipantTask(pexipScheme + room.pexipNode, room.alias, participantUUID, token, callUUID).makeRequest()
            if (ackTaskResult is ApiResult.ApiResultSuccess) {
                callback.onSuccess()
            } else if (ackTaskResult is ApiResult.ServiceError) {
                callback.onFailure(ackTaskResult)
            } else {
                callback.onFailure(ackTaskResult as ApiResult.Failure)
            }
        }
    }

    /**
     * Needs both setup steps: the room comes from the stored appointment response and the token
     * from requestToken. If either is missing, the message model is built but nothing is sent and
     * no callback runs. Unlike the other room calls, this one also passes room.pin to its task.
     */
    fun sendChatMessage(message: String, callback: ResponseCallback<SendChatMessageResponse>) {
        val messageModel = SendChatMessageModel(message)
        val room = setupConferenceResponse?.room
        if (room != null) {
            val token = pexipToken
            if (token != null) {
                val sendChatTaskResult = SendChatMessageTask(messageModel, pexipScheme + room.pexipNode, room.alias, room.pin, token).makeRequest()
                if (sendChatTaskResult is ApiResult.ApiResultSuccess) {
                    callback.onSuccess()
                } else if (sendChatTaskResult is ApiResult.ServiceError) {
                    callback.onFailure(sendChatTaskResult)
                } else {
                    callback.onFailure(sendChatTaskResult as ApiResult.Failure)
                }
            }
        }
    }

    fun sendSurvey(surveyRequestModel: SurveyPayload, callback: ResponseCallback<ApiResponse>) {
        // Uses surveyTask if it is set, otherwise a task built from this payload; the success body
        // goes to the callback without a cast.
        val surveyTask = surveyTask ?: SurveyTask(surveyRequestModel)
        val surveyTaskResult = surveyTask.makeRequest()
        if (surveyTaskResult is ApiResult.ApiResultSuccess) {
            val surveyResponse = surveyTaskResult.response
            callback.onSuccess(surveyResponse)
        }else if (surveyTaskResult is ApiResult.ServiceError) {
            callback.onFailure(surveyTaskResult)
        }
        else {
            callback.onFailure(surveyTaskResult as ApiResult.Failure)
        }
    }

    /**
     * Builds the task only when vvConferenceToken is set, and passes region through unchanged.
     * Without that token, nothing is sent and no callback is called.
     */
    fun aemRequest(region: String, callback: ResponseCallback<AEMResponse>) {
        // Starting at null lets every branch below fall through with no callback when no task was
        // built.
        var aemRequestTaskResult: ApiResult? = null
        val task = (if (vvConferenceToken != null) {
            AemRequestTask(region, vvConferenceToken.toString())
        } else null)

        if (task != null) {
            aemRequestTaskResult = task.makeRequest()
        }

        if (aemRequestTaskResult is ApiResult.ApiResultSuccess) {
            // A null success response throws at !! instead of reaching the callback.
            val aemResponse = aemRequestTaskResult.response as AEMResponse?
            callback.onSuccess(aemResponse!!)
        } else if (aemRequestTaskResult is ApiResult.ServiceError) {
            callback.onFailure(aemRequestTaskResult)
        } else if (aemRequestTaskResult is ApiResult.Failure) {
            callback.onFailure(aemRequestTaskResult)
        }
    }

    /**
     * The deny, join and decline requests share one shape: the agreement details plus access and
     * identity tokens go to the task, and a null success response throws at !!. None of them read
     * the stored session state.
     */
    fun requestAdhocDeny(agreementDetailsModel: AgreementDetailsModel, accessToken: String, identityToken: String, callback: ResponseCallback<AdhocDenyResponse>) {
        val task = adhocDenyTask ?: AdhocDenyTask(agreementDetailsModel, accessToken, identityToken)
        val requestTaskResult = task.makeRequest()
        if (requestTaskResult is ApiResult.ApiResultSuccess) {
            val denyResponse = requestTaskResult.response as AdhocDenyResponse?
            callback.onSuccess(denyResponse!!)
        } else if (requestTaskResult is ApiResult.ServiceError) {
            callback.onFailure(requestTaskResult)
        } else {
            callback.onFailure(requestTaskResult as ApiResult.Failure)
        }
    }

    /**
     * Sends only the caller's access and identity tokens; a null success response throws at !!.
     */
    fun requestAgreement(accessToken: String, identityToken: String, callback: ResponseCallback<AgreementResponse>) {
        val task = agreementTask ?: AgreementTask(accessToken, identityToken)
        val requestTaskResult = task.makeRequest()
        if (requestTaskResult is ApiResult.ApiResultSuccess) {
            val agreementResponse = requestTaskResult.response as AgreementResponse?
            callback.onSuccess(agreementResponse!!)
        } else if (requestTaskResult is ApiResult.ServiceError) {
            callback.onFailure(requestTaskResult)
        } else {
            callback.onFailure(requestTaskResult as ApiResult.Failure)
        }
    }

    /**
     * Sends the access token and invite token. The local named agreementResponse holds a
     * MemberIdentityResponse.
     */
    fun requestMemberIdentity(accessToken: String, inviteToken: String, callback: ResponseCallback<MemberIdentityResponse>) {
        val task = memberIdentityTask ?: MemberIdentityTask(accessToken, inviteToken)
        val requestTaskResult = task.makeRequest()
        if (requestTaskResult is ApiResult.ApiResultSuccess) {
            val agreementResponse = requestTaskResult.response as MemberIdentityResponse?
            callback.onSuccess(agreementResponse!!)
        } else if (requestTaskResult is ApiResult.ServiceError) {
            callback.onFailure(requestTaskResult)
        } else {
            callback.onFailure(requestTaskResult as ApiResult.Failure)
        }
    }

    /**
     * Takes no input; InviteUrlTask is built with no arguments when the field is null.
     */
    fun requestInviteURL(callback: ResponseCallback<InviteURLResponse>) {
        val task = inviteUrlTask ?: InviteUrlTask()
        val requestTaskResult = task.makeRequest()
        if (requestTaskResult is ApiResult.ApiResultSuccess) {
            val agreementResponse = requestTaskResult.response as InviteURLResponse?
            callback.onSuccess(agreementResponse!!)
        } else if (requestTaskResult is ApiResult.ServiceError) {
            callback.onFailure(requestTaskResult)
        } else {
            callback.onFailure(requestTaskResult as ApiResult.Failure)
        }
    }

    /**
     * TacContentTask is built with no arguments when the field is null, and its response is cast
     * to TacContentResponse.
     */
    fun requestTacContent(language: String, callback: ResponseCallback<TacContentResponse>) {
        val task = tacContentTask ?: TacContentTask()
        val requestTaskResult = task.makeRequest()
        if (requestTaskResult is ApiResult.ApiResultSuccess) {
            val agreementResponse = requestTaskResult.response as TacContentResponse?
            callback.onSuccess(agreementResponse!!)
        } else if (requestTaskResult is ApiResult.ServiceError) {
            callback.onFailure(requestTaskResult)
        } else {
            callback.onFailure(requestTaskResult as ApiResult.Failure)
        }
    }

    /**
     * Join variant of the ad hoc requests; it follows the same rules as requestAdhocDeny.
     */
    fun requestAdhocJoin(agreementDetailsModel: AgreementDetailsModel, accessToken: String, identityToken: String, callback: ResponseCallback<AdhocJoinResponse>) {
        val task = adhocJoinTask ?: AdhocJoinTask(agreementDetailsModel, accessToken, identityToken)
        val requestTaskResult = task.makeRequest()
        if (requestTaskResult is ApiResult.ApiResultSuccess) {
            val joinResponse = requestTaskResult.response as AdhocJoinResponse?
            callback.onSuccess(joinResponse!!)
        } else if (requestTaskResult is ApiResult.ServiceError) {
            callback.onFailure(requestTaskResult)
        } else {
            callback.onFailure(requestTaskResult as ApiResult.Failure)
        }
    }

    /**
     * Decline variant; it follows the same rules as requestAdhocDeny and requestAdhocJoin.
     */
    fun requestAdhocDecline(agreementDetailsModel: AgreementDetailsModel, accessToken: String, identityToken: String, callback: ResponseCallback<AdhocDeclineResponse>) {
        val task = adhocDeclineTask ?: AdhocDeclineTask(agreementDetailsModel, accessToken, identityToken)
        val requestTaskResult = task.makeRequest()
        if (requestTaskResult is ApiResult.ApiResultSuccess) {
            val declineResponse = requestTaskResult.response as AdhocDeclineResponse?
            callback.onSuccess(declineResponse!!)
        } else if (requestTaskResult is ApiResult.ServiceError) {
            callback.onFailure(requestTaskResult)
        } else {
            callback.onFailure(requestTaskResult as ApiResult.Failure)
        }
    }

}
