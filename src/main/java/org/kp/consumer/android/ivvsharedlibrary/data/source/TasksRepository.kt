/*
 * Passes each request straight to one AppConfigHolder, handing over its arguments and the caller's
 * callback unchanged. Results therefore come back only through the ResponseCallback that each
 * caller supplies. The methods return nothing themselves, and pexipUpdatedToken reads its value
 * directly from the data source. The only shared state is the single instance cached in the
 * companion object. Callers obtain it through getInstance, and the data source given on the first
 * call is the one that every later caller uses.
 */
package org.kp.consumer.android.ivvsharedlibrary.data.source

import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.RequestTokenResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.RefreshTokenResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.HelpResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.AppointmentResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.EventsResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.DialOutResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.GetParticipantsResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.LeaveConferenceResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.JoinConferenceResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.CallResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.SendChatMessageResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.AEMResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AdhocDenyResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AgreementResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.MemberIdentityResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.InviteURLResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.TacContentResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AdhocJoinResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.AdhocDeclineResponse
import com.here.oksse.ServerSentEvent
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.JoinConferenceRequest
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.LeaveConferenceRequestModel
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.SurveyPayload
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.AgreementDetailsModel
import org.kp.consumer.android.ivvsharedlibrary.model.DialOut
import org.kp.consumer.android.ivvsharedlibrary.model.Room
import org.webrtc.SessionDescription

/**
 * The constructor is internal, so code outside this module can get a repository only through
 * getInstance.
 */
class TasksRepository internal constructor(
    val dataSource: AppConfigHolder
) {

    /**
     * Only the callback is passed along, so the data source must already hold whatever this
     * request needs.
     */
    fun requestInviteURL(
        callback: ResponseCallback<InviteURLResponse>
    ) {
        dataSource.requestInviteURL(
            callback
        )
    }

    companion object {

        /**
         * This is null until the first getInstance call, and nothing in this class sets it back to
         * null.
         */
        private var INSTANCE: TasksRepository? = null

        /**
         * Returns the single instance of this class, creating it if necessary.

         * @param remoteDataSource the backend data source
         *
         * @return the [TasksRepository] instance
         */
        fun getInstance(remoteDataSource: AppConfigHolder): TasksRepository {
            // The first check skips the lock once an instance exists. The check inside the lock
            // stops two racing threads from each building one. For example, if the first call
            // passes source A and a later call passes source B, both receive the repository bound
            // to A, and B is ignored.
            return INSTANCE ?: synchronized(TasksRepository::class.java) {
                INSTANCE ?: TasksRepository(remoteDataSource)
                    .apply { INSTANCE = this }
            }
        }
    }

    fun getParticipantsRequest(
        uuid: String,
        time: String,
        source: String,
        event: String,
        callback: ResponseCallback<GetParticipantsResponse>
    ) {
        // The four strings share one type, so swapping two of them still compiles; the order here
        // must match the data source's parameter order.
        dataSource.getParticipantsRequest(
            uuid,
            time,
            source,
            event,
            callback
        )
    }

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
        // Six of these arguments are Strings that are forwarded purely by position. A reordering
        // on either side would send candidate, mid, uFrag or pwd in the wrong slot without any
        // compile error.
        dataSource.sendNewCandidate(
            room,
            participantUUID,
            callUUID,
            candidate,
            mid,
            uFrag,
            pwd,
            callback
        )
    }

    fun makeCall(
        room: Room,
        participantUUID: String,
        sdp: SessionDescription,
        knockValue: Boolean?,
        callback: ResponseCallback<CallResponse>
    ) {
        // knockValue is nullable and is passed through as it is, null included, so the data source
        // decides what a missing value means.
        dataSource.makeCall(
            room,
            participantUUID,
            sdp,
            knockValue,
            callback
        )
    }

    fun doAck(
        room: Room,
        participantUUID: String,
        callUUID: String,
        callback: ResponseCallback<ApiResponse>
    ) {
        // This forwards the same room, participant and call identifiers used for a call, and its
        // reply arrives only on the callback.
        dataSource.doAck(
            room,
            participantUUID,
            callUUID,
            callback
        )
    }

    fun requestToken(
        room: Room,
        displayName: String,
        callback: ResponseCallback<RequestTokenResponse>,
        mServerEventListener: ServerSentEvent.Listener
    ) {
        // The server-sent-event listener is handed over together with the callback; this
        // repository does not register or hold the listener itself.
        dataSource.requestToken(
            room,
            displayName,
            callback,
            mServerEventListener
        )
    }

    fun refreshToken(
        room: Room,
        token: String,
        callback: ResponseCallback<RefreshTokenResponse>
    ) {
        // The token to refresh comes from the caller; this class neither stores it nor replaces it
        // with the refreshed one.
        dataSource.refreshToken(
            room,
            token,
            callback
        )
    }

    fun addDialOutRequest(
        dialOut: DialOut,
        callback: ResponseCallback<DialOutResponse>
    ) {
        // The dial-out model travels as one object, so any fields it needs must be filled before
        // this call.
        dataSource.addDialOutRequest(dialOut, callback)
    }

    fun helpCall(url: String, getCallback: ResponseCallback<HelpResponse>) {
        // The full URL comes from the caller, and the reply goes only to getCallback.
        dataSource.helpCall(url, getCallback)
    }

    fun sendSurvey(surveyRequestModel: SurveyPayload, callback: ResponseCallback<ApiResponse>) {
        // The payload is forwarded unchanged; any validation of its contents happens elsewhere.
        dataSource.sendSurvey(surveyRequestModel, callback)
    }

    fun joinConference(joinConfRequestModel: JoinConferenceRequest, registrationToken: String, callback: ResponseCallback<JoinConferenceResponse>) {
        // The registration token travels beside the request model instead of inside it.
        dataSource.joinConference(joinConfRequestModel, registrationToken, callback)
    }

    fun leaveConference(
        leaveConferenceRequestModel: LeaveConferenceRequestModel,
        registrationToken: String,
        callback: ResponseCallback<LeaveConferenceResponse>
    ) {
        // This mirrors joinConference: a separate registration token plus a model, forwarded in
        // the same order.
        dataSource.leaveConference(leaveConferenceRequestModel, registrationToken, callback)
    }

    fun setUpConferenceRequest(
        token: String,
        callback: ResponseCallback<AppointmentResponse>
    ) {
        // The token is the only input apart from the callback.
        dataSource.setUpConferenceRequest(
            token,
            callback
        )
    }

    fun conferenceManagerCall(
        joinTime: String,
        callback: ResponseCallback<EventsResponse>
    ) {
        // joinTime is a String forwarded unparsed, so its format must be whatever the data source
        // expects.
        dataSource.conferenceManagerCall(
            joinTime,
            callback
        )
    }

    /**
     * This getter has no backing field, so every read calls getPexipUpdatedToken again rather than
     * returning a cached value.
     */
    val pexipUpdatedToken: String
        get() = dataSource.getPexipUpdatedToken()

    fun aemRequest(
        region: String,
        callback: ResponseCallback<AEMResponse>
    ) {
        // region is passed as a plain String without any checking at this point.
        dataSource.aemRequest(
            region,
            callback
        )
    }

    fun sendChatMessage(
        message: String,
        callback: ResponseCallback<SendChatMessageResponse>
    ) {
        // The message text is sent as given; the result arrives through the callback.
        dataSource.sendChatMessage(
            message,
            callback
        )
    }

    fun requestAgreement(
        accessToken: String,
        identityToken: String,
        callback: ResponseCallback<AgreementResponse>
    ) {
        // Both tokens come from the caller and are forwarded in the order access token, then
        // identity token.
        dataSource.requestAgreement(accessToken, identityToken, callback)
    }

    fun requestMemberIdentity(
        accessToken: String,
        inviteToken: String,
        callback: ResponseCallback<MemberIdentityResponse>
    ) {
        // The invite token stands where requestAgreement takes the identity token, but it uses the
        // same access-token-first order.
        dataSource.requestMemberIdentity(accessToken, inviteToken, callback)
    }

    fun requestAdhocJoin(agreementDetailsModel: AgreementDetailsModel, accessToken: String, identityToken: String, callback: ResponseCallback<AdhocJoinResponse>) {
        // This, requestAdhocDeny and requestAdhocDecline take identical arguments. They differ
        // only in which data source method they call and in the response type the callback
        // receives.
        dataSource.requestAdhocJoin(agreementDetailsModel, accessToken, identityToken, callback)
    }

    fun requestAdhocDeny(agreementDetailsModel: AgreementDetailsModel, accessToken: String, identityToken: String, callback: ResponseCallback<AdhocDenyResponse>) {
        dataSource.requestAdhocDeny(agreementDetailsModel, accessToken, identityToken, callback)
    }

    fun requestAdhocDecline(agreementDetailsModel: AgreementDetailsModel, accessToken: String, identityToken: String, callback: ResponseCallback<AdhocDeclineResponse>) {
        dataSource.requestAdhocDecline(agreementDetailsModel, accessToken, identityToken, callback)
    }

    fun ivvRenewToken(token: String, callback: ResponseCallback<ApiResponse>) {
        // The renewal result comes back as a plain ApiResponse rather than a dedicated response
        // type.
        dataSource.ivvRenewToken(token, callback)
    }

    fun requestTacContent(language: String, callback: ResponseCallback<TacContentResponse>) {
        // language is forwarded as given, and the content comes back in a TacContentResponse.
        dataSource.requestTacContent(language, callback)
    }
}
