/*
 * Drives the sent-messages screen. fetchSenderDetailForSend records the mailbox owner, then
 * downloadMessageForSend has the use case download the sent folder. On success it keeps the
 * returned searchId and calls fetchAllSentMessages, which reads the sent messages for relID,
 * stores them in MessageStore and turns them into rows through appendMessages. searchId, relID and
 * messageProxy live in the companion object, so every instance shares them, and relID and
 * messageProxy must be set before fetchAllSentMessages runs or reading them throws. User actions
 * are emitted as single events for the screen to act on.
 */
package org.kp.m.messages.newSendMessageFlow.viewmodel

import android.content.Context
import java.util.Date
import java.util.HashMap
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.model.Message
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.app.messages.MessageDraftRules
import org.kp.app.messages.MessageStore
import org.kp.m.messages.business.bff.MessageConfigLoader
import org.kp.m.messages.data.model.MessageRecipient
import org.kp.m.messages.messagecentermailbox.repository.remote.requestmodel.MailboxMessageListRequestData
import org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel.ListMessageMailboxResponse
import org.kp.m.messages.newInboxMessageFlow.usecase.InboxMessageUseCase
import org.kp.m.messages.newSendMessageFlow.viewmodel.itemstates.HeaderMyChartItemState
import org.kp.m.messages.newSendMessageFlow.viewmodel.itemstates.NewSendMessageItemState
import org.kp.m.messages.usecase.MessagesUseCase
import org.kp.m.messages.utils.MessageDateUtils
import org.kp.m.messages.utils.getMessageL2ScreenTitle
import org.kp.mdk.log.KaiserDeviceLog

class NewSendMessageViewModel(
    private val sessionManager: UserSessionManager,
    private val logger: KaiserDeviceLog,
    private val newMessageListUseCase: InboxMessageUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val singleton: MessageStore,
    private val mBuildConfiguration: BuildConfiguration,
    private val entitlementsManager: EntitlementRepository,
    private val messagesUseCase: MessagesUseCase
) : BaseViewModel2<NewSendMessageViewState, NewSendMessageEvent>() {

    /**
     * Shared across all instances: searchId is the paging token from the last successful download,
     * and relID with messageProxy identify the mailbox owner.
     */
    companion object {
        var searchId: String? = null
        lateinit var messageProxy: MessageRecipient
        lateinit var relID: String
    }

    init {
        recordAnalyticsEventForScreen()
    }

    /**
     * With reload false an empty result shows the empty view; with reload true it shows only the
     * header rows. A non-success result also shows the empty view, while a thrown error hides it
     * and emits ShowErrorEvent.
     */
    fun fetchAllSentMessages(context: Context, reload: Boolean = false) {
        val fetchSentMessagesRequest = newMessageListUseCase.getAllInboxMessage(relID, context, "SENT")
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe {
                val currentState = mutableViewState.value
                mutableViewState.value = currentState?.copy(isLoading = true)
            }.subscribe({
                if (it is DataResult.Success<*>) {
                    val sentList = it.data as List<Message>
                    singleton.currentMessageSentList = sentList
                    if (sentList.isEmpty() && !reload) {
                        setLoading(true)
                    } else {
                        val configLoader = MessageConfigLoader(context, mBuildConfiguration, logger)
                        val hasMoreMessages = configLoader.hasMoreMessages(Message.SearchTargetType.SENT, messageProxy)
                        appendMessages(sentList, hasMoreMessages)
                    }
                } else {
                    setLoading(true)
                    logger.e("Messages:NewSendMessageViewModel", "Couldn't fetch response $it")
                }
            }, { e: Throwable? ->
                setLoading(false)
                mutableViewEvents.value = SingleEvent(NewSendMessageEvent.ShowErrorEvent)
                logger.e("Messages:NewSendMessageViewModel", "Couldn't fetch response $e")
            })
        disposables.add(fetchSentMessagesRequest)
    }

    fun reloadInboxList(context: Context) {
        // Refetches only when MessageStore flags the sent list for refresh, and passes reload true
        // so an empty list shows the header rows rather than the empty view.
        if (singleton.isRefreshSentMessages) {
            fetchAllSentMessages(context, true)
        }
    }

    fun onComposeButtonClick() {
        if (messagesUseCase.isMyChartEnabled) {
            mutableViewEvents.value = SingleEvent(NewSendMessageEvent.ComposeMyChartEvent)
        } else {
            mutableViewEvents.value = SingleEvent(NewSendMessageEvent.ComposeMessageEvent)
        }
    }

    fun onGotoMessageMyChart() {
        mutableViewEvents.value = SingleEvent(NewSendMessageEvent.GotoMyChartEvent)
    }

    /**
     * A load-more request sends the stored searchId to continue the previous search, and any other
     * request sends null and starts over. On subscribe the whole state is replaced with a fresh
     * one holding only the header rows, with isLoading true unless loading more.
     */
    fun downloadMessageForSend(loadMore: Boolean, context: Context) {
        // Only a load-more request continues from the previous search
        var requestSearchId: String? = null
        if (loadMore) {
            val currentState = mutableViewState.value
            mutableViewState.value = currentState?.copy(isLoading = false, isLoadMore = true)
            requestSearchId = searchId
        }

        val messageList = MailboxMessageListRequestData("self", Message.SearchTargetType.SENT, requestSearchId)
        val downloadRequest = newMessageListUseCase.downloadMessageForInbox(messageList, context, messagesUseCase.isMyChartEnabled)
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe { mutableViewState.value = NewSendMessageViewState(buildInitialItems(), isLoading = !loadMore, isLoadMore = loadMore, isEmptyViewVisible = false, hasMoreMessages = false, pullToRefreshInbox = false, showMyChartContent = messagesUseCase.isMyChartEnabled, titleText = getMessageL2ScreenTitle(messagesUseCase.isMyChartEnabled)) }
            .subscribe({
                when (it) {
                    is DataResult.Success<*> -> {
                        searchId = (it.data as ListMessageMailboxResponse).searchId.toString()
                        fetchAllSentMessages(context)
                    }

                    is DataResult.Error -> {
                        // Errors that MessageDraftRules reports as needing the no-internet popup
                        // clear both loading flags and emit NoInternetEvent; other errors show the
                        // empty view.
                        if (MessageDraftRules.showNoInternetPopup(it.exception)) {
                            val currentState = mutableViewState.value
                            mutableViewState.value = currentState?.copy(isLoading = false, isLoadMore = false)
                            mutableViewEvents.value = SingleEvent(NewSendMessageEvent.NoInternetEvent)
                        } else {
                            setLoading(true)
                        }
                    }
                    else -> {
                        //DO NOTHING
                    }
                }
            }, {
                setLoading(false)
                mutableViewEvents.value = SingleEvent(NewSendMessageEvent.ShowErrorEvent)
                logger.e("Messages:NewSendMessageViewModel", "Error in fetching response")
            })
        disposables.add(downloadRequest)
    }

    fun fetchSenderDetailForSend(displayName: String?, proxyId: String?, context: Context) {
        // relID and messageProxy are replaced only when both values are present; otherwise the
        // previously stored owner, shared across instances, is reused.
        if (displayName != null && proxyId != null) {
            relID = proxyId
            messageProxy = MessageRecipient(displayName, proxyId)
        }
        downloadMessageForSend(false, context)
    }

    fun onNewSentMessageItemClick(model: NewSendMessageItemState) {
        mutableViewEvents.value = SingleEvent(NewSendMessageEvent.OnSendMessageItemSelectedEvent(model.index))
    }

    fun onRecyclerViewScrolled() {
        val newMessageViewState = mutableViewState.value
        if (newMessageViewState?.hasMoreMessages == true) {
            mutableViewEvents.value = SingleEvent(NewSendMessageEvent.LoadMoreEvent)
        }
    }

    /**
     * With MyChart enabled every list starts with a HeaderMyChartItemState row, otherwise it
     * starts empty; all list rebuilds begin here.
     */
    fun buildInitialItems(): MutableList<ViewTypeItem> {
        return if (messagesUseCase.isMyChartEnabled) mutableListOf<ViewTypeItem>(HeaderMyChartItemState()) else mutableListOf()
    }

    /**
     * Only flags the refresh in state and emits PullToRefreshEvent; it fetches nothing itself.
     */
    fun pullToRefreshSent() {
        val currentState = mutableViewState.value
        mutableViewState.value = currentState?.copy(isLoading = false, pullToRefreshInbox = true)
        mutableViewEvents.value = SingleEvent(NewSendMessageEvent.PullToRefreshEvent)
    }

    /**
     * Resets the list to the header rows and clears both loading flags; the argument sets only
     * whether the empty view is visible.
     */
    fun setLoading(emptyViewVisible: Boolean) {
        val currentState = mutableViewState.value
        mutableViewState.value = currentState?.copy(sentMessageItemList = buildInitialItems(), isLoading = false, isLoadMore = false, isEmptyViewVisible = emptyViewVisible)
    }

    /**
     * Returns the attachment count only for Epic messages when the user holds the
     * KP_EPIC_ATTACHMENT entitlement, otherwise -1. For example, an Epic message with 3
     * attachments and the entitlement gives 3 and shows the icon, while 0 or -1 hides it.
     */
    fun getEpicAttachmentCount(message: Message): Int {
        return if (message.isEpic && entitlementsManager.hasEntitlement(sessionManager.userGUID, Entitlement.KP_EPIC_ATTACHMENT)) {
            message.attachmentCount
        } else {
            -1
        }
    }

    /**
     * Rebuilds the whole list rather than adding to the current one: header rows first, then one
     * row per message. Each row's index is its position in messageList, not in the final list, so
     * with the MyChart header two messages sit at list positions 1 and 2 but carry indices 0 and
     * 1.
     */
    fun appendMessages(messageList: List<Message>, hasMoreMessages: Boolean) {
        val list = buildInitialItems()
        val movieItems = messageList.mapIndexed { idx, message ->
            val showAttachmentIcon = getEpicAttachmentCount(message) > 0
            // created is read as epoch milliseconds and passed through Date.toString before
            // formatting.
            NewSendMessageItemState(idx, message.toName, message.subject, MessageDateUtils.formatDateForMessageCenterRedesign(Date(message.created.toLong()).toString()), showAttachmentIcon)
        }

        val currentState = mutableViewState.value
        mutableViewState.value = currentState?.copy(sentMessageItemList = list + movieItems, isLoading = false, isLoadMore = false, isEmptyViewVisible = false, hasMoreMessages = hasMoreMessages)
    }

    /**
     * Called once from init, so each new view model records one Sent screen view.
     */
    fun recordAnalyticsEventForScreen() {
        val data: MutableMap<String, String> = HashMap()
        data["page_category_primaryCategory"] = "message center"
        analyticsManager.recordScreenView("Sent", data)
    }
}
