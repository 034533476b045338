/*
 * Receives server-sent events for a conference and turns each one into calls on the shared
 * ConferenceViewModel. onMessage matches the event name, ignoring case, against a fixed set of
 * names. Chat messages are parsed into ChatMessageModel and then either stored or handled as
 * custom messages. Participant events trigger a participant list refresh and a join notice.
 * Presentation events publish an image URL or a start or stop flag, and call_disconnected clears
 * the SSE message list and signals that the call ended. After the branch, and also for unknown
 * event names, an analytics event is logged with the optional reason from the payload, while the
 * lifecycle callbacks only log.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import com.google.gson.Gson
import com.here.oksse.ServerSentEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import org.kp.consumer.android.ivvsharedlibrary.Event2
import org.kp.consumer.android.ivvsharedlibrary.analytics.VideoAnalytics
import org.kp.consumer.android.ivvsharedlibrary.model.ChatMessageModel
import org.kp.consumer.android.ivvsharedlibrary.model.ParticipantsRequestOptions
import org.kp.consumer.android.ivvsharedlibrary.util.Logger

class SseEventListener(private val viewModel: ConferenceViewModel) : ServerSentEvent.Listener {

    override fun onClosed(sse: ServerSentEvent?) {
        Logger.majorInfo { "onClosed::" }
    }

    override fun onComment(sse: ServerSentEvent?, comment: String?) {
        Logger.majorInfo { "onComment::$comment" }
    }

    override fun onMessage(sse: ServerSentEvent?, id: String?, event: String, message: String?) {
        Logger.info { "event: " + event + " message: " + message }
        // Optional "reason" field of the payload, reported with the analytics event
        val reason: Any? = if (message != null && message != "null") {
            // Non-JSON text does not throw here, because nextValue returns it as a plain String,
            // so only a JSON object with a reason key yields a reason. For example,
            // {"reason":"ended"} gives "ended", and malformed JSON gives null.
            val json = try { JSONTokener(message).nextValue() } catch (e: JSONException) { null }
            if ((json is JSONObject) && (json.has("reason"))) {
                json.get("reason")
            } else{
                null
            }
        }else{
            null
        }
        if (event.equals("message_received", ignoreCase = true)) {
            if (message != null) {
                Logger.info { "message: $message" }
                val model: ChatMessageModel = Gson().fromJson(message, ChatMessageModel::class.java)
                // Each received message is marked as incoming and stamped with the local receive
                // time, not with any time from the payload.
                model.isReceivedMessage = true
                model.timestamp = System.currentTimeMillis()
                // This update runs later on the main dispatcher, while the custom or list handling
                // below runs at once on the calling thread, so their relative order is not fixed.
                viewModel.scope.launch(Dispatchers.Main) {
                    viewModel.updateMessageRole.value = Event2(model)
                }
                // The match is a case-insensitive substring check, and each model goes to exactly
                // one of the two handlers.
                if (model.messageBody.contains("KPCustomMessage", true)) {
                    viewModel.handleCustomChatMessage(model)
                } else {
                    viewModel.addChatMessageToList(model)
                }
            }
        } else if (event.equals("participant_create", ignoreCase = true) ||
            event.equals("participant_update", ignoreCase = true) ||
            event.equals("participant_delete", ignoreCase = true)
        ) {
            Logger.info { "message: $message" }
            message?.let {
                viewModel.setMuteEvent(it)
                // Each field is read from a separate parse of the same payload; if is_muted is
                // absent, get returns null and the mute flag passed on becomes null.
                val uuid = viewModel.getElementFromMessage(it).get("uuid")
                val isMuted = viewModel.getElementFromMessage(it).get("is_muted")
                val displayName = viewModel.getElementFromMessage(it).get("display_name")
                viewModel.triggerParticipantListRefresh(ParticipantsRequestOptions(uuid.asString, "KP_MEMBER_MOBILE_APP_ANDROID", isMuted?.asBoolean, event))
                viewModel.notifyParticipantJoined(displayName, uuid, event)
            }
        } else if (event.equals("presentation_frame", ignoreCase = true)) {
            val response = viewModel.conferenceResponse
            if (response != null) {
                // The URL takes its host from pexipNode and its path from the room alias, and
                // carries the event id and the repository's current token as query parameters.
                val url = "https://" + response.room.pexipNode + "/api/client/v2/conferences/" + response.room.alias + "/presentation.jpeg?id=" + id + "&token=" + viewModel.remoteRepository.pexipUpdatedToken
                // The token is left out of the logged URL
                Logger.info { "presentation_url = ${url.substringBefore("&token=")}" }
                viewModel.onPresentationImageObservable.postValue(Event2(url))
            } else {
                Logger.error { "ConferenceResponse is null" }
            }
        } else if (event.equals("presentation_start", ignoreCase = true)) {
            viewModel.onPresentationObservable.postValue(Event2(true))
        } else if (event.equals("presentation_stop", ignoreCase = true)) {
            viewModel.onPresentationObservable.postValue(Event2(false))
        } else if (event.equals("call_disconnected", ignoreCase = true)) {
            Logger.info { "message: $message" }
            viewModel.clearSseMessageList()
            // Unlike the chat branch, this launch uses the scope's own dispatcher, and it runs
            // after the message list has been cleared.
            viewModel.scope.launch{ viewModel.callEnded.value = Event2(Unit) }

        }

        // This is reached for every event name, recognised or not, and passes the reason parsed
        // above, which is null when there is none.
        VideoAnalytics.logSDKEvent(false,event,reason)
    }

    override fun onOpen(sse: ServerSentEvent?, response: Response?) {
        Logger.majorInfo { "onOpen::" }
    }

    override fun onPreRetry(sse: ServerSentEvent?, originalRequest: Request?): Request? {
        return null
    }

    override fun onRetryError(sse: ServerSentEvent?, throwable: Throwable?, response: Response?): Boolean {
        Logger.majorInfo { "onRetryError::${throwable?.message}" }
        // Returning false declines the retry after a stream error, so the failure is only logged.
        return false
    }

    override fun onRetryTime(sse: ServerSentEvent?, milliseconds: Long): Boolean {
        Logger.majorInfo { "onRetryTime::" }
        return false
    }
}
