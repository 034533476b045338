/*
 * Keeps a call's participant roster and pushes each accepted list out to several LiveData streams.
 * getParticipants runs the repository request on the IO dispatcher and passes in
 * ParticipantCallback. On success the callback flags an empty list or one holding null uuids as an
 * error, and in a separate coroutine on the main thread hands the list to setList.
 * deleteParticipant and updateParticipantMute rebuild the cached roster and also go through
 * setList. Every coroutine is a child of viewModelJob, so onCleared cancels any that are still
 * running.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.participants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.ConcurrentModificationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kp.consumer.android.ivvsharedlibrary.Event2
import org.kp.consumer.android.ivvsharedlibrary.analytics.VideoAnalytics
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult.Failure
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult.ServiceError
import org.kp.consumer.android.ivvsharedlibrary.api.response.GetParticipantsResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseError
import org.kp.consumer.android.ivvsharedlibrary.data.source.ResponseCallback
import org.kp.consumer.android.ivvsharedlibrary.data.source.TasksRepository
import org.kp.consumer.android.ivvsharedlibrary.model.Participant
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.consumer.android.ivvsharedlibrary.util.Role

class ParticipantsViewModel (private val repository: TasksRepository) : ViewModel() {
    private val TAG = "ParticipantsViewModel"
    private val viewModelJob = Job()
    /**
     * Coroutines run on the main thread unless a launch names another dispatcher, and all of them
     * are cancelled when viewModelJob is cancelled.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val ioDispatcher = Dispatchers.IO
    val chatItems = MutableLiveData<Event2<List<Participant>?>>()
    val participantItems = MutableLiveData<Event2<List<Participant>?>>()
    val participantsItemsObserbale = MutableLiveData<Event2<List<Participant>?>>()
    val participantsListWaitingCheck = MutableLiveData<Event2<List<Participant>?>>()
    val updatePrivateChatParticipantList = MutableLiveData<Event2<List<Participant>?>>()
    /**
     * Only setList assigns this, and only with a non-empty list, so it holds the last non-empty
     * roster.
     */
    var participantList: List<Participant>? = listOf<Participant>()
        private set
    var privateChatParticipantList = listOf<Participant>()
        private set
    private val _dialogCloseEvent = MutableLiveData<Event2<Boolean>>()
    val dialogCloseEvent: LiveData<Event2<Boolean>>
        get() = _dialogCloseEvent
    private val _errorMessage = MutableLiveData<Event2<ApiResult>>()
    val errorMesssage: LiveData<Event2<ApiResult>>
        get() = _errorMessage

    val participantCallback: ResponseCallback<GetParticipantsResponse> = ParticipantCallback()

    // Returns false when a participant with the given uuid was removed and the list updated.
    fun deleteParticipant(uuid: String): Boolean {

        // With no roster there is nothing to remove, so the result is true.
        return if (participantList.isNullOrEmpty())
            true
        else {
            val filteredList = ArrayList<Participant>()
            participantList?.filterTo(filteredList) { participant ->
                participant.uuid != uuid
            }
            // A shorter filtered list means something was removed, and every entry with that uuid
            // goes. For example, three entries with one match give a list of two, which is stored,
            // and the method returns false.
            if ((participantList?.size ?: 0) > filteredList.size) {
                setList(filteredList)
                false
            } else {
                true
            }
        }
    }

    // Returns false when a participant with the given uuid was found and the list updated.
    fun updateParticipantMute(uuid: String, mute: Boolean): Boolean {

        return if (participantList.isNullOrEmpty())
            true
        else {
            var participantFound = false
            val filteredList = ArrayList<Participant>()
            participantList?.mapTo(filteredList) { participant ->
                if (participant.uuid == uuid) {
                    // This changes the existing Participant object in place, so the old list sees
                    // the new mute state too. The new list exists only to be published through
                    // setList.
                    participant.isMuted = mute
                    participantFound = true
                }
                participant
            }
            if (participantFound) {
                setList(filteredList)
                false
            } else {
                true
            }
        }
    }

    /**
     * Returns true if any entry has vmrRole "chair". The loop always checks every entry.
     */
    fun doesChairExits(it: List<Participant>): Boolean {
        var chairExists = false
        it.forEach { participant ->
            if (participant.vmrRole == "chair")
                chairExists = true
        }
        return chairExists
    }

    fun getUserFromID(uuid: String): Participant? {
        return participantList?.find {
            it.uuid == uuid
        }
    }


    fun setList(list: List<Participant>) {

        // An empty list is ignored, so the cached roster and all the streams keep their previous
        // values.
        if (list.isNotEmpty()) {

            try {
                participantList = list
                // Setting value directly must happen on the main thread. Each stream gets its own
                // mutable copy, so observers never share one list instance.
                participantItems.value = Event2(list.toMutableList())
                chatItems.value = Event2(list.toMutableList())
                participantsItemsObserbale.value = Event2(list.toMutableList())
                participantsListWaitingCheck.value = Event2(list.toMutableList())
                updatePrivateChatParticipantList.value = Event2(list.toMutableList())
                privateChatParticipantList = list
            } catch (e: ConcurrentModificationException) {
                // If copying throws partway through, participantList may already hold the new list
                // while later streams and privateChatParticipantList keep their old values.
                Logger2.error { e.localizedMessage }
            }
        }
    }

    fun getParticipants(
        uuid: String = "0",
        time: String = System.currentTimeMillis().toString(),
        source: String = "KP_MEMBER_MOBILE_APP_ANDROID",
        event: String = "NONE"
    ) {
        // Starts from uiScope but runs on the IO dispatcher. The response comes back through
        // participantCallback on whatever thread the repository uses.
        uiScope.launch(ioDispatcher) {

            repository.getParticipantsRequest(
                uuid,
                time,
                source,
                event,
                participantCallback
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    fun checkAndLogAudioSdkEvent(participant: Participant, reason: String) {
        if (participant.role == Role.DIAL_OUT.role || participant.role == Role.DIAL_IN.role || participant.role == Role.INTERPRETER.role) {
            // Only dial-out, dial-in and interpreter roles are logged to analytics.
            VideoAnalytics.logSDKEvent(true, reason, null)
        }
    }



    inner class ParticipantCallback : ResponseCallback<GetParticipantsResponse> {

        override fun onSuccess() {
            Logger2.info { "onSuccess called with no params : participantCallback" }
        }

        override fun onSuccess(value: GetParticipantsResponse) {
            Logger2.info { "List size${value.count}" }


            // A zero count counts as bad data, as does any uuid that is null or the literal text
            // "null".
            var hasNullValues = value.count == 0
            value.participantList.forEach {
                if (it.uuid == null || it.uuid == "null") {
                    hasNullValues = true
                    Logger2.info { "Has null values: $it" }
                }
            }

            uiScope.launch(ioDispatcher) {
                Logger2.info { "Null List: $hasNullValues" }
                Logger2.info { "list: ${value.participantList}" }
                if (hasNullValues)
                    // postValue is used because this coroutine runs on the IO dispatcher.
                    _errorMessage.postValue(
                        Event2(
                            ServiceError(
                                ResponseError(
                                    "",
                                    "",
                                    "",
                                    "",
                                    "No Participants in List"
                                )
                            )
                        )
                    )
            }
            // Runs on the main thread because setList sets values directly. A flagged list still
            // reaches setList here, though an empty one is dropped there.
            uiScope.launch {
                setList(value.participantList)
            }
        }


        /**
         * Failure results and service errors (below) both end up in the same error stream that
         * observers read.
         */
        override fun onFailure(errrorCode: Failure) {
            Logger2.error { "ErrorCode: ${errrorCode.responseFailure}" }

            uiScope.launch(ioDispatcher) {
                _errorMessage.postValue(Event2(errrorCode))
            }
        }

        override fun onFailure(value: ServiceError) {
            Logger2.error { "ErrorCode: ${value.error.code} Error: ${value.error.errorDescription}" }

            uiScope.launch(ioDispatcher) {
                _errorMessage.postValue(Event2(value))
            }
        }
    }
}
