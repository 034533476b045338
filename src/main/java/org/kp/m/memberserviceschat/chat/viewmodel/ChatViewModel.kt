/*
 * Drives the member services chat screen: it turns chat refresh results into sorted ChatItemState
 * rows and publishes them, with flags and titles, through viewState, while one-shot actions such
 * as errors, file viewers and closing the screen go out through viewEvents. The init block seeds
 * an empty state and then starts every background subscription: the session-user check, AEM
 * content, the parameters for endChatQualtrics and the chat data stream from
 * chatDataChangeNotifier. Each refresh flows through processResponse into handleChatMessages,
 * which also updates chatId and the per-side message counts that decide whether ending the chat
 * shows the survey. Every state change copies the current ChatViewState through updateViewState,
 * and every subscription is held in disposables.
 */
package org.kp.m.memberserviceschat.chat.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.DateFormatters
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.Optional2
import org.kp.mobile.core.toNullable
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.memberserviceschat.chat.ChatDataChangeSource
import org.kp.m.memberserviceschat.chat.getFileExtension
import org.kp.m.memberserviceschat.chat.saveByteArrayFileLocally
import org.kp.m.memberserviceschat.chat.saveTextFileLocally
import org.kp.m.memberserviceschat.chat.enqueueRefreshMemberServiceChatWorkRequest
import org.kp.m.memberserviceschat.chat.cancelScheduledWorker
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.DisconnectChatResponse
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.MessageUserData
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.RefreshResponse
import org.kp.m.memberserviceschat.chat.usecase.ChatUseCase
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ChatItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ItemStateType
import org.kp.m.memberserviceschat.repository.remote.responsemodel.Message
import org.kp.m.memberserviceschat.repository.remote.responsemodel.EventType
import org.kp.m.memberserviceschat.repository.remote.responsemodel.EventType.FILE_UPLOADED
import org.kp.m.memberserviceschat.repository.remote.responsemodel.EventType.PARTICIPANT_JOINED
import org.kp.m.memberserviceschat.repository.remote.responsemodel.EventType.PARTICIPANT_LEFT
import org.kp.m.memberserviceschat.repository.remote.responsemodel.EventType.PUSH_URL
import org.kp.m.memberserviceschat.repository.remote.responsemodel.EventType.TYPING_STARTED
import org.kp.m.memberserviceschat.repository.remote.responsemodel.EventType.TYPING_STOPPED
import org.kp.m.memberserviceschat.repository.remote.responsemodel.MemberServicesChatIntentResponse
import org.kp.m.memberserviceschat.repository.remote.responsemodel.ParticipantType.AGENT
import org.kp.m.memberserviceschat.repository.remote.responsemodel.ParticipantType.CLIENT
import org.kp.m.memberserviceschat.repository.remote.responsemodel.ParticipantType.SUPERVISOR
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException

/**
 * The constructor is private, so instances come from create; shouldHandleSessionChange is a var
 * because init(...) and setShouldHandleSessionChange can overwrite it after construction.
 */
class ChatViewModel private constructor(
    val chatUseCase: ChatUseCase,
    val chatDataChangeNotifier: ChatDataChangeSource,
    private var shouldHandleSessionChange: Boolean,
    val analyticsManager: AnalyticsManager2,
    val kpSessionManager: SessionManager
) : DisposableViewModel() {


    /**
     * Both values stay null until getParametersForQualtrics emits, and endChatQualtrics passes
     * them on as they are at that moment.
     */
    private var qualtricsFirstParameter: String? = null
    private var qualtricsSecondParameter: String? = null
    /**
     * Overwritten from each refresh response whenever a file upload or a plain message is mapped,
     * so it stays null if only participant or typing events have arrived.
     */
    private var chatId: String? = null
    /**
     * Replaced with the map returned by getMessageCountPerUser; endChatQualtrics checks the number
     * of entries in the map, not a sum of its values.
     */
    private var clientMessageCounts: Map<String, Int> = emptyMap()
    private var agentMessageCounts: Map<String, Int> = emptyMap()

    /**
     * Seeded in the init block; every later update copies this value, so it must be non-null
     * before any update runs.
     */
    private val mutableViewState: MutableLiveData<ChatViewState> = MutableLiveData()
    val viewState: LiveData<ChatViewState> = mutableViewState

    /**
     * Each event is wrapped in SingleEvent, and a new value replaces any event the observer has
     * not yet read.
     */
    private val mutableViewEvents: MutableLiveData<SingleEvent<ChatViewEvent>> = MutableLiveData()
    val viewEvents: LiveData<SingleEvent<ChatViewEvent>> = mutableViewEvents

    companion object {
        /**
         * The only way to build the view model, since the constructor is private; the arguments
         * are passed through unchanged.
         */
        fun create(
            chatUseCase: ChatUseCase,
            chatDataChangeNotifier: ChatDataChangeSource,
            shouldHandleSessionChange: Boolean,
            analyticsManager: AnalyticsManager2,
            kpSessionManager: SessionManager
        ): ChatViewModel {
            return ChatViewModel(
                chatUseCase,
                chatDataChangeNotifier,
                shouldHandleSessionChange,
                analyticsManager,
                kpSessionManager
            )
        }
    }

    /**
     * Only replaces the session-change flag; handleSessionUserChange reads the flag when its check
     * emits, so the value set here counts only if it is set before that emission.
     */
    fun init(
        shouldHandleSessionChange: Boolean,
        relationshipId: String
    ) {
        this.shouldHandleSessionChange = shouldHandleSessionChange
    }

    /**
     * The initial state is assigned before the subscriptions start, because updateViewState
     * ignores a null copy and any update made against an empty LiveData would be lost.
     */
    init {
        mutableViewState.value = ChatViewState(
            messages = emptyList(),
            isSendMessageEnable = true,
            buttonTitle = null,
            cameraButtonAccessLabel = null,
            galleryButtonAccessLabel = null,
            fileButtonAccessLabel = null
        )
        recordAnalyticScreenView()
        handleSessionUserChange()
        fetchAEMContent()
        subscribeQualtricsParameters()
        // Every emission from the chat data source, whether a result or an empty Optional2, is
        // routed to processResponse.
        disposables.add(chatDataChangeNotifier.chatDataChangeObservable.iOSubscribeMainThreadObserve()
            .subscribe { chatRefreshResult ->
                processResponse(chatRefreshResult)
            })
    }

    /**
     * When the flag is set and the check reports a different user, it shows loading, hides the
     * chat, asks the server to end the chat and closes the screen; a matching user, or a cleared
     * flag, leaves everything as is.
     */
    private fun handleSessionUserChange() {
        disposables.add(chatUseCase.isLoggedInUserSameAsPreviousSessionUser().iOSubscribeMainThreadObserve()
            .subscribe {
                if (shouldHandleSessionChange && !it) {
                    updateViewState(mutableViewState.value?.copy(isLoading = true, isShowChat = false))
                    endChat()
                    showEndChatConfirmation()
                }
            })
    }

    /**
     * Decides whether an incoming message needs a header: true when its sender type, its
     * event-type grouping or its formatted time differs from the message before it. For example,
     * two agent messages at 10:01 and 10:02 differ only in time, which is still enough for true.
     * The first message in the list returns false, and indexOf finds the first equal message, so
     * duplicates are judged by their first position.
     */
    private fun hasPreviousDifferentSender(message: Message, messages: List<Message>): Boolean {
        val currentMessageIndex = messages.indexOf(message)
        if (currentMessageIndex > 0) {
            val previousMessage = messages[currentMessageIndex - 1]

            // A PUSH_URL that directly follows a participant joining or leaving counts as a new
            // group.
            val isParticipant = message.eventType == PUSH_URL &&
                    (previousMessage.eventType == PARTICIPANT_JOINED ||
                            previousMessage.eventType == PARTICIPANT_LEFT)

            // Two non-PUSH_URL messages with different event types also start a new group.
            val isNormalMessage = message.eventType != PUSH_URL &&
                    previousMessage.eventType != PUSH_URL && message.eventType != previousMessage.eventType

            val differentParticipant = message.from.type != previousMessage.from.type || isParticipant || isNormalMessage

            // Times are compared as formatted strings, so two timestamps that format to the same
            // text count as the same time.
            val differentTimestamp = (formatTime(message.utcTime) !=
                    formatTime(previousMessage.utcTime))

            return differentParticipant || differentTimestamp

        } else {
            return false
        }

    }

    /**
     * Mirror of hasPreviousDifferentSender looking at the following message; it decides whether a
     * message shows a footer.
     */
    private fun hasNextDifferentSender(message: Message, messages: List<Message>): Boolean {
        val currentMessageIndex = messages.indexOf(message)
        var isDifferentSender = false
        // Only a message with a successor is compared; otherwise isDifferentSender stays false and
        // the last-message rule below decides.
        if (currentMessageIndex + 1 < messages.size) {
            val nextMessage = messages[currentMessageIndex + 1]

            val isParticipant = message.eventType == PUSH_URL &&
                    (nextMessage.eventType == PARTICIPANT_JOINED ||
                            nextMessage.eventType == PARTICIPANT_LEFT)

            val isNormalMessage = message.eventType != PUSH_URL &&
                    nextMessage.eventType != PUSH_URL && message.eventType != nextMessage.eventType

            val differentParticipant = message.from.type != nextMessage.from.type || isParticipant || isNormalMessage

            val differentTimestamp = (formatTime(message.utcTime) !=
                    formatTime(nextMessage.utcTime))

            isDifferentSender = differentParticipant || differentTimestamp
        }
        // The last message always gets a footer
        return if (messages.last() != message) isDifferentSender else true
    }

    /**
     * Throws IllegalStateException when the formatter lookup yields null; the exception is raised
     * inside whatever subscriber callback is mapping messages.
     */
    private fun formatTime(time: Long): String {
        val formatter = DateFormatters.getTimeFormatter().get()
            ?: throw IllegalStateException("Date time formatter is null")
        return formatter.format(time)
    }

    /**
     * Only messages sent by an AGENT change isUploadEnabled; messages from any other sender type
     * leave the state untouched.
     */
    private fun updateAgentTyping(message: Message, value: Boolean) {
        if (message.from.type == AGENT) {
            updateViewState(mutableViewState.value?.copy(isUploadEnabled = value))
        }
    }


    /**
     * A DataResult arrives on the success path; a thrown error goes to handleAemFetchFailure,
     * which shows the generic error.
     */
    fun fetchAEMContent() {
        disposables.add(
            chatUseCase.getAemContentForMemberServiceChat().iOSubscribeMainThreadObserve().subscribe(
                {
                    handleAemContentResult(it)
                },
                {
                    handleAemFetchFailure()
                }
            )
        )
    }

    /**
     * Success applies the content, Error is sorted by handleError into a no-internet or generic
     * error, and any other result shows the generic error.
     */
    private fun handleAemContentResult(dataResult: DataResult<MemberServicesChatIntentResponse>) {
        when (dataResult) {
            is DataResult.Success -> {
                handleAemContent(dataResult.data)
            }
            is DataResult.Error -> {
                handleError(dataResult.exception)
            }
            else -> showGenericError()
        }

    }


    /**
     * All fields are applied only when memberServiceChatUploadError is present; if it is null the
     * copy is skipped and the titles and access labels are not applied either.
     */
    private fun handleAemContent(aemContent: MemberServicesChatIntentResponse) {
        val memberServiceChatUploadError =
            aemContent.memberServicesChat.memberServiceChatUploadError
        val buttonTitle = aemContent.memberServicesChat.alertDialogButtonTitle
        val actionTitle = aemContent.memberServicesChat.memberServicesScreenTitle
        updateViewState(memberServiceChatUploadError?.let {
            mutableViewState.value?.copy(
                memberServiceChatUploadErrorList = it.filterNotNull(),
                actionBarTitle = actionTitle,
                buttonTitle = buttonTitle,
                cameraButtonAccessLabel = aemContent.memberServicesChat.cameraButtonAccessLabel,
                galleryButtonAccessLabel = aemContent.memberServicesChat.galleryButtonAccessLabel,
                fileButtonAccessLabel = aemContent.memberServicesChat.fileButtonAccessLabel,
            )
        })
    }

    /**
     * A failed AEM fetch is shown the same way as an unexpected DataResult.
     */
    private fun handleAemFetchFailure() {
        showGenericError()
    }


    /**
     * Turns loading on before the request; handleUploadResult turns it off again for every result
     * that reaches it.
     */
    fun uploadFileAttachment(file: String, context: Context) {
        updateViewState(mutableViewState.value?.copy(isLoading = true))
        disposables.add(
            chatUseCase.uploadFileAttachment(file).iOSubscribeMainThreadObserve()
                .subscribe { result ->
                    handleUploadResult(result, context)
                }
        )
    }

    private fun handleUploadResult(
        result: DataResult<RefreshResponse>,
        context: Context
    ) {
        updateViewState(mutableViewState.value?.copy(isLoading = false))

        when (result) {
            is DataResult.Success -> {
                val errors = result.data.errors
                // An upload with no errors triggers a refresh so the new file appears; otherwise
                // only the last reported error code is shown.
                if (errors.isNullOrEmpty()) {
                    refreshChat(context)
                } else {
                    errors.lastOrNull()?.code?.let { showGenesysError(it.toInt()) }
                }
            }

            is DataResult.Error -> {
                handleError(result.exception)
            }

            else -> {
                // Other results need no handling
            }
        }
    }

    /**
     * Looks up the upload error whose genesysErrorCode matches the code from the AEM list loaded
     * in handleAemContent; if nothing matches, or the list was never loaded, no event is sent.
     */
    private fun showGenesysError(errorCode: Int) {
        viewState.value?.memberServiceChatUploadErrorList?.find { it.genesysErrorCode == errorCode }?.let { uploadError ->
            val errorTitle = uploadError.genesysErrorDescription.header.toString()
            val errorDescription = uploadError.genesysErrorDescription.subHeader.toString()
            val buttonTitle = viewState.value?.buttonTitle.toString()

            mutableViewEvents.value = SingleEvent(
                ChatViewEvent.ChatUploadAttachmentError(
                    errorTitle,
                    errorDescription,
                    buttonTitle
                )
            )
        }
    }


    /**
     * Saves the bytes to a local file and opens the viewer with its uri; null bytes or a save that
     * yields no uri produce no event.
     */
    fun onFileClicked(bytes: ByteArray?, fileName: String, context: Context) {
        bytes?.also {
            saveByteArrayFileLocally(it, fileName, context)?.also { uri ->
                mutableViewEvents.value = SingleEvent(ChatViewEvent.FileViewerEvent(fileName, uri))
            }
        }
    }

    /**
     * Same flow as onFileClicked for text content, saved through saveTextFileLocally.
     */
    fun onTextFileClicked(stringFile: String?, fileName: String, context: Context) {
        stringFile?.also {
            saveTextFileLocally(it, fileName, context)?.also { uri ->
                mutableViewEvents.value = SingleEvent(ChatViewEvent.FileViewerEvent(fileName, uri))
            }
        }
    }

    /**
     * A null bitmap sends no event; otherwise the image, its file name and the optional timestamp
     * go to the enlarge view.
     */
    fun onEnlargeImageClicked(
        bitmap: Bitmap?,
        isUploadFile: Boolean,
        fileName: String,
        timeStamp: String?
    ) {
        bitmap?.also {
            mutableViewEvents.value =
                SingleEvent(
                    ChatViewEvent.EnlargeImageViewEvent(
                        it,
                        isUploadFile,
                        fileName,
                        timeStamp
                    )
                )
        }
    }

    /**
     * Delegates to the use case; it is also called before no-internet and generic error events are
     * sent.
     */
    fun clearUnReadMessageCount() {
        chatUseCase.clearUnReadMessageCount()
    }

    /**
     * Used for refresh and disconnect failures: a RemoteApiException is sorted by error type,
     * while any other throwable or null puts the screen into the ended state.
     */
    private fun handleErrorResult(t: Throwable?) {
        if (t is RemoteApiException) {
            handleRemoteApiError(t)
        } else {
            showErrorState()
        }
    }

    /**
     * Disables sending and marks the chat ended; from then on onEndChatClicked takes the local
     * close path instead of calling endChat.
     */
    private fun showErrorState() {
        updateViewState(
            mutableViewState.value?.copy(
                isSendMessageEnable = false,
                isChatEnded = true
            )
        )
    }


    /**
     * Despite its name, it sets isSendMessageEnable; participant join events enable sending and
     * leave events disable it.
     */
    private fun updateLoading(enabled: Boolean) {
        updateViewState(mutableViewState.value?.copy(isSendMessageEnable = enabled))
    }

    /**
     * No internet only sends an event and keeps the chat open; every other remote error ends the
     * chat in the view state.
     */
    private fun handleRemoteApiError(remoteApiErrorException: RemoteApiException) {
        when (remoteApiErrorException.remoteApiError) {
            RemoteApiError.NO_INTERNET -> {
                clearUnReadMessageCount()
                mutableViewEvents.value = SingleEvent(ChatViewEvent.NoInternetError)
            }
            else -> {
                showErrorState()
            }
        }
    }

    /**
     * Null or blank input is ignored and no request is made; the result of a send is handled by
     * onSendMessageSuccess.
     */
    fun onSendMessage(messageStringValue: String?) {
        messageStringValue?.takeIf { it.isNotBlank() }?.also {
            disposables.add(
                chatUseCase.sendMessage(it).iOSubscribeMainThreadObserve().subscribe { result ->
                    onSendMessageSuccess(result)
                }
            )
        }
    }

    /**
     * The closing step sends FinishActivity directly; there is no separate confirmation event.
     */
    private fun showEndChatConfirmation() {
        mutableViewEvents.value = SingleEvent(ChatViewEvent.FinishActivity)
    }

    /**
     * The disconnect result is handled by processDisconnectResponse, which closes the screen only
     * when the server reports the chat ended.
     */
    fun endChat() {
        disposables.add(chatUseCase.endChat().iOSubscribeMainThreadObserve().subscribe { result ->
            processDisconnectResponse(result)
        })
    }

    /**
     * Stores the pair once it arrives; endChatQualtrics uses whatever values are stored when it
     * runs.
     */
    private fun subscribeQualtricsParameters() {
        disposables.add(
            chatUseCase.getParametersForQualtrics().iOSubscribeMainThreadObserve()
                .subscribe { result ->
                    processQualtricsParameters(result)
                }
        )
    }

    private fun processQualtricsParameters(result: Pair<String, String>) {
        qualtricsFirstParameter = result.first
        qualtricsSecondParameter = result.second
    }

    /**
     * The threshold checks the entry counts of both maps, so at least three entries on the client
     * side and three on the agent side are needed; chatId may still be null here.
     */
    private fun endChatQualtrics() {
        //Show Qualtrics popup alert after completion of 3 successful messages minimum from both is confirmed
        if (chatUseCase.isEndChatEnabled() && clientMessageCounts.size >= 3 && agentMessageCounts.size >= 3) {
            mutableViewEvents.value = SingleEvent(
                ChatViewEvent.ShowQualtricsPopUp(
                    chatUseCase.getQualtricsProperties(
                        qualtricsFirstParameter,
                        qualtricsSecondParameter,
                        chatId
                    )
                )
            )
        }
    }

    /**
     * Subscribes without callbacks, so neither the outcome nor an error of clearing the history is
     * handled here.
     */
    private fun clearChatHistory() {
        disposables.add(chatUseCase.clearChatHistory().iOSubscribeMainThreadObserve().subscribe())
    }

    /**
     * Success hands the response to handleChatEndedResponse; Error and any other result go through
     * handleErrorResult, the latter with null, which sets the ended state.
     */
    private fun processDisconnectResponse(dataResult: DataResult<DisconnectChatResponse>) {
        when (dataResult) {
            is DataResult.Success -> {
                handleChatEndedResponse(dataResult.data)
            }
            is DataResult.Error -> {
                handleErrorResult(dataResult.exception)
            }
            else -> handleErrorResult(null)
        }

    }

    /**
     * A refresh that reports chatEnded moves the screen into the ended state through
     * showErrorState.
     */
    private fun handleChatEnded(chatResult: RefreshResponse) {
        if (chatResult.chatEnded) {
            showErrorState()
        }
    }

    /**
     * An empty Optional2 clears the message list; a present value is read as
     * DataResult<RefreshResponse> and sorted by result type.
     */
    private fun processResponse(chatRefreshResult: Optional2) {
        val dataResult = chatRefreshResult.toNullable<DataResult<RefreshResponse>>()
        if (dataResult == null) {
            updateViewState(mutableViewState.value?.copy(messages = listOf()))
        } else {
            when (dataResult) {
                is DataResult.Success -> {
                    handleChatMessages(dataResult.data)
                }
                is DataResult.Error -> {
                    handleErrorResult(dataResult.exception)
                }
                else -> {
                    handleErrorResult(null)
                }
            }
        }
    }

    /**
     * The order of steps matters: the ended check and the new-messages flag run first, and the
     * flag must be computed before the list below replaces the displayed items it compares
     * against.
     */
    private fun handleChatMessages(chatResult: RefreshResponse) {
        handleChatEnded(chatResult)
        updateNewMessagesFlag(chatResult)
        val chatMessages = chatResult.messages
        // mapNotNull drops typing events and file uploads without userData, so the displayed list
        // can be shorter than chatResult.messages.
        val chatItemList = chatMessages.mapNotNull { message ->
            when (message.eventType) {
                PARTICIPANT_JOINED, PARTICIPANT_LEFT -> {
                    // Building this item also changes isUploadEnabled and isSendMessageEnable as a
                    // side effect while the list is being mapped.
                    buildParticipantEventItem(message, message.eventType)
                }

                FILE_UPLOADED -> {
                    // The footer and header checks use the raw server order, not the order after
                    // the final sort.
                    val footerUpdate = hasNextDifferentSender(message, chatResult.messages)
                    chatId = chatResult.chatId
                    trackMessageCount(message)
                    message.userData?.let {
                        val bitmap: Bitmap? = getUploadedBitmap(it)
                        val fileBytes: ByteArray? = getFileByteArray(it)
                        val textFile: String? = getTextFileContent(it)
                        // The file extension is null when the upload has no fileName.
                        val fileExtension = it.fileName?.let(::getFileExtension)
                        // The two calls differ only in the boolean, which is true for files sent
                        // by the client.
                        if (message.from.type == CLIENT) {
                            processFileUploadEvent(
                                message,
                                fileExtension,
                                footerUpdate,
                                true,
                                bitmap,
                                textFile,
                                fileBytes
                            )
                        } else {
                            processFileUploadEvent(
                                message,
                                fileExtension,
                                footerUpdate,
                                false,
                                bitmap,
                                textFile,
                                fileBytes
                            )
                        }
                    }
                }

                TYPING_STARTED, TYPING_STOPPED -> {
                    // These events are not operated on the chat screen, so they return null.
                    null
                }

                else -> {
                    // Covers every remaining event type, including PUSH_URL, which is shown but
                    // not counted by trackMessageCount.
                    val footerUpdate = hasNextDifferentSender(message, chatResult.messages)
                    chatId = chatResult.chatId
                    trackMessageCount(message)
                    when (message.from.type) {
                        CLIENT -> {
                            getChatViewState(
                                ItemStateType.OUTGOING,
                                message,
                                footerUpdate
                            )
                        }
                        else -> {
                            // Only incoming messages compute a header; outgoing client messages
                            // get a footer only.
                            val headerUpdate = hasPreviousDifferentSender(message, chatResult.messages)
                            getChatViewState(
                                ItemStateType.INCOMING,
                                message,
                                footerUpdate,
                                headerUpdate
                            )
                        }
                    }
                }
            }
        }.sortedBy {
            // The final display order comes from each item's sortOrder, which can differ from the
            // server order used for header and footer decisions.
            it.sortOrder
        }
        updateViewState(mutableViewState.value?.copy(messages = chatItemList))
    }

    /**
     * Compares the raw message count with the number of items shown now, for example 6 raw
     * messages against 5 shown items gives true; without a current state nothing is updated.
     */
    private fun updateNewMessagesFlag(chatResult: RefreshResponse) {
        viewState.value?.let {
            val hasSizeIncreased = chatResult.messages.size > it.messages.size
            updateViewState(mutableViewState.value?.copy(hasMessageSizeIncreased = hasSizeIncreased))
        }
    }

    /**
     * PUSH_URL events are skipped, SUPERVISOR messages count toward the agent side, and other
     * sender types are ignored.
     */
    private fun trackMessageCount(message: Message) {
        if (message.eventType != PUSH_URL) {
            when (message.from.type) {
                CLIENT -> clientMessageCounts =
                    chatUseCase.getMessageCountPerUser(message, clientMessageCounts)
                AGENT, SUPERVISOR -> agentMessageCounts =
                    chatUseCase.getMessageCountPerUser(message, agentMessageCounts)
                else -> {}
            }
        }
    }

    /**
     * Builds the joined or left text from the sender's nickname and, as a side effect, enables or
     * disables uploads (for agents) and sending.
     */
    private fun buildParticipantEventItem(
        message: Message,
        eventType: EventType
    ): ChatItemState {
        val text: String
        if (eventType == PARTICIPANT_JOINED) {
            updateAgentTyping(message, true)
            updateLoading(true)
            text = message.from.nickname + " has joined the session"
        } else {
            updateAgentTyping(message, false)
            updateLoading(false)
            text = message.from.nickname + " has left the session"
        }
        return getChatViewState(
            itemStateType = ItemStateType.PARTICIPANT_EVENT,
            message = message,
            messageText = text
        )
    }

    /**
     * An Error goes through handleError and keeps the typed text; any other result, including a
     * Success with a null body, clears the input.
     */
    fun onSendMessageSuccess(response: DataResult<RefreshResponse?>) {
        if (response is DataResult.Error) {
            handleError(response.exception)
            return
        }
        mutableViewEvents.value = SingleEvent(ChatViewEvent.ClearMessageInput)
    }

    /**
     * Each of the three getters below delegates to the use case, which decides how the upload's
     * userData becomes an image, bytes or text; any of them may yield null.
     */
    private fun getUploadedBitmap(userData: MessageUserData): Bitmap? {
        return chatUseCase.getImageBitmap(userData)
    }

    private fun getFileByteArray(userData: MessageUserData): ByteArray? {
        return chatUseCase.getFileByteArray(userData)
    }

    private fun getTextFileContent(userData: MessageUserData): String? {
        return chatUseCase.getTextFile(userData)
    }

    /**
     * A null state, which happens when the copy was made against an empty LiveData, is ignored
     * instead of clearing the screen.
     */
    private fun updateViewState(state: ChatViewState?) {
        state?.also { mutableViewState.value = it }
    }

    /**
     * Besides the base cleanup of disposables, the use case is asked to release its own
     * subscriptions.
     */
    override fun onCleared() {
        super.onCleared()
        chatUseCase.clearDisposable()
    }

    /**
     * If the chat has already ended locally, it shows the survey when eligible, clears history and
     * closes at once; otherwise it asks the server to end the chat and cancels the scheduled
     * refresh worker, and the screen closes later through handleChatEndedResponse.
     */
    fun onEndChatClicked(context: Context) {
        recordAnalyticClickEvent("chat with acme:end this chat session:close chat")
        if (viewState.value?.isChatEnded == true) {
            endChatQualtrics()
            clearChatHistory()
            showEndChatConfirmation()
        } else {
            endChat()
            // The application context is passed to the worker call rather than the screen context.
            val context: Context = context.applicationContext
            cancelScheduledWorker(context)
        }
    }

    /**
     * Same effect as init(...): it changes how a later session-user mismatch is handled.
     */
    fun setShouldHandleSessionChange(shouldHandleSessionChange: Boolean) {
        this.shouldHandleSessionChange = shouldHandleSessionChange
    }

    /**
     * Clears the unread count first, then sends the generic service error event.
     */
    private fun showGenericError() {
        clearUnReadMessageCount()
        mutableViewEvents.value = SingleEvent(ChatViewEvent.GeneralServiceError)
    }

    /**
     * A null throwable is ignored; only a RemoteApiException with NO_INTERNET gets the no-internet
     * event, and every other error shows the generic error.
     */
    private fun handleError(t: Throwable?) {
        t?.let { error ->
            if (error is RemoteApiException && error.remoteApiError == RemoteApiError.NO_INTERNET) {
                clearUnReadMessageCount()
                mutableViewEvents.value = SingleEvent(ChatViewEvent.NoInternetError)
            } else {
                showGenericError()
            }
        }
    }

    /**
     * The survey check runs before the close event; a response with chatEnded false leaves the
     * screen open.
     */
    private fun handleChatEndedResponse(chatEndedResult: DisconnectChatResponse) {
        if (chatEndedResult.chatEnded) {
            endChatQualtrics()
            showEndChatConfirmation()
        }
    }

    /**
     * Does nothing when the user is not logged in; otherwise it queues a background refresh, whose
     * results reach this view model through the chat data stream.
     */
    fun refreshChat(context: Context) {
        if (kpSessionManager.isLoggedIn()) {
            val context: Context = context.applicationContext
            enqueueRefreshMemberServiceChatWorkRequest(
                context,
                callingScreenFrom = "ChatScreen"
            )
        }
    }


    /**
     * Every click event is tagged with the current user's region.
     */
    fun recordAnalyticClickEvent(eventName: String) {
        val user = kpSessionManager.getUser()
        analyticsManager.recordClickEventWithRegion(user.region, eventName)
    }

    /**
     * Called once from the init block, so each view model records exactly one screen view.
     */
    fun recordAnalyticScreenView() {
        val user = kpSessionManager.getUser()
        analyticsManager.recordScreenViewWithRegion(
            user.region,
            "chat with acme",
            "chat with acme"
        )
    }

}
