package org.kp.consumer.android.ivvsharedlibrary.data.source

import com.here.oksse.ServerSentEvent
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.JoinConferenceRequest
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.LeaveConferenceRequestModel
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.SurveyPayload
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.AgreementDetailsModel
import org.kp.consumer.android.ivvsharedlibrary.model.DialOut
import org.kp.consumer.android.ivvsharedlibrary.model.Room
import org.webrtc.SessionDescription

/**
 * Every method forwards its arguments and callback unchanged to dataSource, so results arrive only
 * through the callback. The internal constructor leaves getInstance as the way to get an instance
 * outside this module.
 */
class TasksRepository internal constructor(
    val dataSource: AppConfigHolder
) {

    fun requestInviteURL(
        callback: ResponseCallback
    ) {
        dataSource.requestInviteURL(
            callback
        )
    }

    companion object {

        /**
         * Set once by getInstance and never cleared, so one repository lives for the whole
         * process.
         */
        private var INSTANCE: TasksRepository? = null

        /**
         * Returns the single instance of this class, creating it if necessary.

         * @param remoteDataSource the backend data source
         *
         * @return the [TasksRepository] instance
         */
        fun getInstance(remoteDataSource: AppConfigHolder): TasksRepository {
            // The first check skips locking once an instance exists. The second check inside the
            // lock stops two racing threads from each building one.
            return INSTANCE ?: synchronized(TasksRepository::class.java) {
                // The remoteDataSource argument is used only on the first call; later calls return
                // the existing instance and ignore the data source they pass.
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
        callback: ResponseCallback
    ) {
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
        callback: ResponseCallback
    ) {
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

    /**
     * knockValue stays nullable here; null is forwarded as is rather than being turned into false.
     */
    fun makeCall(
        room: Room,
        participantUUID: String,
        sdp: SessionDescription,
        knockValue: Boolean?,
        callback: ResponseCallback
    ) {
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
        callback: ResponseCallback
    ) {
        dataSource.doAck(
            room,
            participantUUID,
            callUUID,
            callback
        )
    }

    /**
     * The listener is handed to the data source together with the callback, so server-sent events
     * reach mServerEventListener, not the ResponseCallback.
     */
    fun requestToken(
        room: Room,
        displayName: String,
        callback: ResponseCallback,
        mServerEventListener: ServerSentEvent.Listener
    ) {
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
        callback: ResponseCallback
    ) {
        dataSource.refreshToken(
            room,
            token,
            callback
        )
    }

    fun addDialOutRequest(
        dialOut: DialOut,
        callback: ResponseCallback
    ) {
        dataSource.addDialOutRequest(dialOut, callback)
    }

    fun helpCall(url: String, getCallback: ResponseCallback) {
        dataSource.helpCall(url, getCallback)
    }

    fun sendSurvey(surveyRequestModel: SurveyPayload, callback: ResponseCallback) {
        dataSource.sendSurvey(surveyRequestModel, callback)
    }

    fun joinConference(joinConfRequestModel: JoinConferenceRequest, registrationToken: String, callback: ResponseCallback) {
        dataSource.joinConference(joinConfRequestModel, registrationToken, callback)
    }

    fun leaveConference(
        leaveConferenceRequestModel: LeaveConferenceRequestModel,
        registrationToken: String,
        callback: ResponseCallback
    ) {
        dataSource.leaveConference(leaveConferenceRequestModel, registrationToken, callback)
    }

    fun setUpConferenceRequest(
        token: String,
        callback: ResponseCallback
    ) {
        dataSource.setUpConferenceRequest(
            token,
            callback
        )
    }

    fun conferenceManagerCall(
        joinTime: String,
        callback: ResponseCallback
    ) {
        dataSource.conferenceManagerCall(
            joinTime,
            callback
        )
    }

    /**
     * This is read from dataSource on every access and is not cached here, so it reflects the data
     * source's current token.
     */
    val pexipUpdatedToken: String
        get() = dataSource.pexipUpdatedToken

    fun aemRequest(
        region: String,
        callback: ResponseCallback
    ) {
        dataSource.aemRequest(
            region,
            callback
        )
    }

    fun sendChatMessage(
        message: String,
        callback: ResponseCallback
    ) {
        dataSource.sendChatMessage(
            message,
            callback
        )
    }

    fun requestAgreement(
        accessToken: String,
        identityToken: String,
        callback: ResponseCallback
    ) {
        dataSource.requestAgreement(accessToken, identityToken, callback)
    }

    fun requestMemberIdentity(
        accessToken: String,
        inviteToken: String,
        callback: ResponseCallback
    ) {
        dataSource.requestMemberIdentity(accessToken, inviteToken, callback)
    }

    fun requestAdhocJoin(agreementDetailsModel: AgreementDetailsModel, accessToken: String, identityToken: String, callback: ResponseCallback) {
        dataSource.requestAdhocJoin(agreementDetailsModel, accessToken, identityToken, callback)
    }

    fun requestAdhocDeny(agreementDetailsModel: AgreementDetailsModel, accessToken: String, identityToken: String, callback: ResponseCallback) {
        dataSource.requestAdhocDeny(agreementDetailsModel, accessToken, identityToken, callback)
    }

    fun requestAdhocDecline(agreementDetailsModel: AgreementDetailsModel, accessToken: String, identityToken: String, callback: ResponseCallback) {
        dataSource.requestAdhocDecline(agreementDetailsModel, accessToken, identityToken, callback)
    }

    fun ivvRenewToken(token: String, callback: ResponseCallback) {
        dataSource.ivvRenewToken(token, callback)
    }

    fun requestTacContent(language: String, callback: ResponseCallback) {
        dataSource.requestTacContent(language, callback)
    }
}
