package org.kp.consumer.android.ivvsharedlibrary.features

import kotlinx.coroutines.launch
import org.kp.consumer.android.ivvsharedlibrary.Event2
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.LeaveConferenceRequestModel
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult
import org.kp.consumer.android.ivvsharedlibrary.api.response.LeaveConferenceResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.SendChatMessageResponse
import org.kp.consumer.android.ivvsharedlibrary.data.source.ResponseCallback
import org.kp.consumer.android.ivvsharedlibrary.model.ChatMessageModel
import org.kp.consumer.android.ivvsharedlibrary.model.Participant
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class ConferenceViewModel(private val remoteRepository: IRemoteRepository) {

    /**
     * Every callback except the no-argument onSuccess closes the dialog and emits the leave event
     * with place, so the screen can exit even when the request fails.
     */
    private suspend fun leaveConferenceCoroutine(leaveConferenceRequestModel : LeaveConferenceRequestModel, conferenceToken: String, place:String) {
        remoteRepository.leaveConference(
            leaveConferenceRequestModel,
            conferenceToken,
            object : ResponseCallback<LeaveConferenceResponse> {
                override fun onFailure(value: ApiResult.ServiceError) {
                    scope.launch {
                        dialogCloseEvent.value = Event2(Unit)
                        leaveConferenceEvent.value = Event2(place)
                    }
                    Logger2.error{"LeaveConference error : ${value.error.errorDescription}"}
                }

                override fun onSuccess() {
                    // This variant neither closes the dialog nor emits the leave event.
                    Logger2.error {"onSuccess called with no param : LeaveConference"}
                }

                override fun onFailure(failure: ApiResult.Failure) {
                    scope.launch {
                        dialogCloseEvent.value = Event2(Unit)
                        leaveConferenceEvent.value = Event2(place)
                    }
                    Logger2.error{"LeaveConference error : ${failure.responseFailure}"}
                }

                override fun onSuccess(value: LeaveConferenceResponse) {
                    val errors = value.errors
                    // A null errors list counts as success, the same as an empty one.
                    if (!errors.isNullOrEmpty()) {
                        // Only the first reported error is logged
                        val responseError = errors[0]
                        scope.launch {
                            dialogCloseEvent.value = Event2(Unit)
                            leaveConferenceEvent.postValue(Event2(place))
                        }
                        Logger2.error { "disconnect error : ${responseError.errorDescription}" }
                    } else {
                        scope.launch {
                            dialogCloseEvent.value = Event2(Unit)
                            leaveConferenceEvent.postValue(Event2(place))
                        }
                        Logger2.info { "disconnect success" }
                    }
                    // The SSE message list is cleared only when a response arrives, with or
                    // without errors; the failure callbacks leave it intact.
                    clearSseMessageList()
                }
            }
        )
    }

    private suspend fun sendChatMessageCoroutine(message: String, user: Participant) {
        remoteRepository.sendChatMessage(
            message,
            object : ResponseCallback<SendChatMessageResponse> {
                // Failures are only logged, and the message is not added to the chat list.
                override fun onFailure(value: ApiResult.ServiceError) {
                    Logger2.error { "send message error : ${value.error.errorDescription}" }
                }

                override fun onFailure(failure: ApiResult.Failure) {
                    Logger2.error { "send message failure : ${failure.responseFailure}" }
                }

                // The sent message is added locally only through this no-argument variant;
                // onSuccess with a response just logs.
                override fun onSuccess() {
                    // Add the sent message to the local chat list
                    scope.launch {
                        // Falls back to an empty sender UUID when no signed-in user is known.
                        val pexipParticipantUUID = conferenceResponse?.signedInUser?.pexipParticipantUUID ?: ""
                        val chatMessage = ChatMessageModel(message, "", "", pexipParticipantUUID, false)
                        chatMessage.receiverUUID = user.uuid
                        chatMessage.receivedMessage = false
                        // Epoch milliseconds at the time the send was confirmed, not when it was
                        // requested.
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
