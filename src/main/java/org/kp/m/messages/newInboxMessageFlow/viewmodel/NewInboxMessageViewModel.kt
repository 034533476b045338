/*
 * Runs an inbox message list screen in two steps. downloadMessageForInbox first asks for a mailbox
 * search and keeps the returned searchId. fetchAllInboxMessages then loads the messages for
 * relIDInbox and turns them into list item states. The companion fields are shared by every
 * instance, and relIDInbox and messageProxy are lateinit, so fetchSenderDetail must set them
 * before any successful download reaches fetchAllInboxMessages. initializeNewInboxListItems must
 * also run first, because each later update copies the current state and leaves it null if no
 * state exists yet.
 */
package org.kp.m.messages.newInboxMessageFlow.viewmodel

import android.content.Context
import java.util.Date
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.model.Message
import org.kp.m.commons.util.StringUtil2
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
import org.kp.m.messages.newInboxMessageFlow.viewmodel.itemstates.HeaderMyChartItemState
import org.kp.m.messages.newInboxMessageFlow.viewmodel.itemstates.NewInboxMessageItemState
import org.kp.m.messages.usecase.MessagesUseCase
import org.kp.m.messages.utils.MessageDateUtils
import org.kp.m.messages.utils.getMessageL2ScreenTitle
import org.kp.mdk.log.KaiserDeviceLog

class NewInboxMessageViewModel(
    private val sessionManager: UserSessionManager,
    private val logger: KaiserDeviceLog,
    private val newMessageListUseCase: InboxMessageUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val singleton: MessageStore,
    private val mBuildConfiguration: BuildConfiguration,
    private val entitlementsManager: EntitlementRepository,
    private val messagesUseCase: MessagesUseCase,
) : BaseViewModel2<NewInboxMessageViewState, NewInboxMessageEvent>() {

    /**
     * These fields outlive any single ViewModel, so the paging cursor and sender are kept between
     * screens and instances.
     */
    companion object {
        var searchId: String? = null
        lateinit var messageProxy: MessageRecipient
        lateinit var relIDInbox: String
    }

    /**
     * A fresh load sends a null search id, which starts a new search. A load-more call instead
     * sends the searchId kept from the previous successful response.
     */
    fun downloadMessageForInbox(loadMoreInbox: Boolean, context: Context) {
        var inBoxSearchId: String? = null
        // These flags are captured before doOnSubscribe resets them to false, so the no-internet
        // branch can put them back.
        val previousHasMoreMessages = mutableViewState.value?.hasMoreMessages ?: false
        val previousIsLoadMoreInboxData = mutableViewState.value?.isLoadMoreInboxData ?: false
        if (loadMoreInbox) {
            mutableViewState.value = mutableViewState.value?.copy(isLoading = false, isLoadMore = true)
            inBoxSearchId = searchId
        }
        val mailboxMessageListRequestData = MailboxMessageListRequestData(
            "self",
            Message.SearchTargetType.INBOX, inBoxSearchId
        )
        disposables.add(
            newMessageListUseCase.downloadMessageForInbox(mailboxMessageListRequestData, context, messagesUseCase.isMyChartEnabled)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // The full-screen spinner shows only on a fresh load, and load-more shows only
                    // its own indicator. The paging flags are cleared so scrolling cannot ask for
                    // another page while this request is running.
                    mutableViewState.value = mutableViewState.value?.copy(
                        isLoading = !loadMoreInbox,
                        isLoadMore = loadMoreInbox,
                        isEmptyList = false,
                        hasMoreMessages = false,
                        isPullToRefreshInbox = false,
                        isLoadMoreInboxData = false
                    )
                }
                .subscribe({ response ->
                    when (response) {
                        is DataResult.Success<*> -> {
                            // The searchId is stored for the next load-more call, and only then
                            // does the second request fetch the messages themselves.
                            searchId = "${(response.data as ListMessageMailboxResponse).searchId}"
                            fetchAllInboxMessages(context)
                        }
                        is DataResult.Error -> {
                            // With no connection the old list is kept and its paging flags are
                            // restored, so the user can still load more later.
                            if (MessageDraftRules.showNoInternetPopup(response.exception)) {
                                mutableViewState.value = mutableViewState.value?.copy(
                                    isLoadMore = false,
                                    isLoading = false,
                                    hasMoreMessages = previousHasMoreMessages,
                                    isLoadMoreInboxData = previousIsLoadMoreInboxData
                                )
                                mutableViewEvents.value = SingleEvent<NewInboxMessageEvent>(NewInboxMessageEvent.OnGotoMessageMyChartEvent)
                            } else {
                                // On any other error the list is cleared down to the placeholder
                                // items, which is just the MyChart header when it is enabled, and
                                // the screen is marked empty.
                                mutableViewState.value = mutableViewState.value?.copy(
                                    inboxMessageItemList = createPlaceholderItems(),
                                    isEmptyList = true,
                                    isLoadMore = false,
                                    isLoading = false
                                )
                            }
                        }
                        else -> {}
                    }
                }) {
                    // A failure of the stream itself also clears the list, but isEmptyList stays
                    // false, unlike the DataResult.Error branch.
                    mutableViewState.value = mutableViewState.value?.copy(
                        inboxMessageItemList = createPlaceholderItems(),
                        isEmptyList = false,
                        isLoadMore = false,
                        isLoading = false
                    )
                    mutableViewEvents.value = SingleEvent<NewInboxMessageEvent>(NewInboxMessageEvent.OnNotificationDismissedEvent)
                    logger.e("Messages:NewInboxMessageViewModel", "Error in fetching response")
                }
        )
    }

    /**
     * Sender fields are replaced only when both values are present. Otherwise the earlier values
     * in the companion are used.
     */
    fun fetchSenderDetail(fromName: String?, kmbsIdentifier: String?, context: Context) {
        if (fromName != null && kmbsIdentifier != null) {
            relIDInbox = kmbsIdentifier
            messageProxy = MessageRecipient(fromName, relIDInbox)
        }
        downloadMessageForInbox(false, context)
    }

    /**
     * Returns -1 for a sent message unless it is Epic and the user holds the attachment
     * entitlement. The result is only checked for being above 0, so -1 hides the attachment icon.
     * For example, a sent non-Epic message with 3 attachments gives -1.
     */
    fun resolveAttachmentCount(message: Message): Int {
        return if (message.isSentMessage) {
            if (message.isEpic && entitlementsManager.hasEntitlement(
                    sessionManager.userGUID,
                    Entitlement.KP_EPIC_ATTACHMENT
                )
            ) {
                message.attachmentCount
            } else -1
        } else {
            message.attachmentCount
        }
    }

    /**
     * Replaces any previous state with a blank one, so later copy calls have a state to work from.
     */
    fun initializeNewInboxListItems() {
        mutableViewState.value = NewInboxMessageViewState(
            emptyList(),
            isLoading = false,
            isEmptyList = false,
            isLoadMore = false,
            hasMoreMessages = false,
            isPullToRefreshInbox = false,
            isLoadMoreInboxData = false,
            showMyChartContent = messagesUseCase.isMyChartEnabled,
            titleText = getMessageL2ScreenTitle(messagesUseCase.isMyChartEnabled)
        )
        recordAnalyticsEventForScreen()
    }

    /**
     * When reloadMessages is true, an empty result still goes through updateInboxList. The list
     * then shows only the placeholder items instead of switching to the empty state.
     */
    private fun fetchAllInboxMessages(context: Context, reloadMessages: Boolean = false) {
        disposables.add(
            newMessageListUseCase.getAllInboxMessage(relIDInbox, context, "INBOX")
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = true)
                }
                .subscribe({ response ->
                    when (response) {
                        is DataResult.Success<*> -> {
                            val messages = response.data as List<Message>
                            // The store keeps the same list that is mapped below. Each item's
                            // index is its position in this stored list.
                            singleton.currentMessageInboxList = messages
                            if (messages.isEmpty() && !reloadMessages) {
                                setEmptyListState(true)
                            } else {
                                val messageConfigLoader = MessageConfigLoader(context, mBuildConfiguration, logger)
                                // This reads the lateinit messageProxy, which fetchSenderDetail is
                                // expected to have set.
                                val hasMoreMessages = messageConfigLoader.hasMoreMessages(Message.SearchTargetType.INBOX, messageProxy)
                                updateInboxList(messages, hasMoreMessages)
                            }
                        }
                        else -> {
                            setEmptyListState(true)
                            logger.e("Messages:NewInboxMessageViewModel", "Error in fetching Success response")
                        }
                    }
                }, {
                    // A thrown error clears the list but does not mark it empty, and a single
                    // event goes out to the view.
                    setEmptyListState(false)
                    mutableViewEvents.value = SingleEvent<NewInboxMessageEvent>(NewInboxMessageEvent.OnNotificationDismissedEvent)
                    logger.e("Messages:NewInboxMessageViewModel", "Couldn't fetch Message $it")
                })
        )
    }

    fun onComposeButtonClick(){
        if(messagesUseCase.isMyChartEnabled){
            mutableViewEvents.value = SingleEvent(NewInboxMessageEvent.OnBackPressedEvent)
        }
        else{
            mutableViewEvents.value = SingleEvent(NewInboxMessageEvent.OnRetryEvent)
        }
    }
    fun onGotoMessageMyChart() {
        mutableViewEvents.value = SingleEvent(NewInboxMessageEvent.OnRefreshEvent)
    }
    fun onNewInboxMessageItemClick(model: NewInboxMessageItemState) {
        mutableViewEvents.value = SingleEvent(NewInboxMessageEvent.OnInboxMessageItemSelectedEvent(model.index))
    }

    /**
     * Both flags are set together by updateInboxList and cleared when the next download starts. So
     * the event fires only after a page that reported more messages, and until the next load
     * begins.
     */
    fun onRecyclerViewScrolled() {
        if (viewState.value?.hasMoreMessages == true && viewState.value?.isLoadMoreInboxData == true) {
            mutableViewEvents.value = SingleEvent(NewInboxMessageEvent.OnCloseEvent)
        }
    }


    /**
     * A new mutable list is built on every call, so each list update gets its own copy.
     */
    private fun createPlaceholderItems(): MutableList<ViewTypeItem> =
        if (messagesUseCase.isMyChartEnabled) {
            mutableListOf<ViewTypeItem>(HeaderMyChartItemState())
        } else mutableListOf()



    /**
     * Only the flag and the event are set here, and no download starts in this method.
     */
    fun pullToRefreshInbox() {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false, isPullToRefreshInbox = true)
        mutableViewEvents.value = SingleEvent<NewInboxMessageEvent>(NewInboxMessageEvent.OnLoadMoreEvent)
    }

    /**
     * If no state exists, let returns null and the state stays null.
     */
    private fun setEmptyListState(isEmptyList: Boolean) {
        mutableViewState.value = mutableViewState.value?.let {
            it.copy(
                inboxMessageItemList = createPlaceholderItems(),
                isLoading = false,
                isLoadMore = false,
                isEmptyList = isEmptyList
            )
        }
    }

    /**
     * Indexes come from mapIndexed over the messages alone, so the header does not count. With
     * MyChart enabled, the message shown at list position 1 has index 0.
     */
    private fun updateInboxList(messages: List<Message>, hasMoreMessages: Boolean) {
        val newInboxItems = messages.mapIndexed { index, message ->
            val isMessageUnread = message.isInboxMessage && !message.isMessageRead && StringUtil2.isKpNull(message.firstRead)
            val hasAttachments = resolveAttachmentCount(message) > 0
            NewInboxMessageItemState(
                index = index,
                senderName = message.fromName,
                subject = message.subject,
                times = MessageDateUtils.formatDateForMessageCenterRedesign(Date(message.created.toLong()).toString()),
                isNewMessage = isMessageUnread,
                isMessageSeen = !isMessageUnread,
                isAttachmentVisible = hasAttachments
            )
        }
        // Placeholder items come first, so the MyChart header stays at the top of the message
        // rows.
        val items = createPlaceholderItems() + newInboxItems
        mutableViewState.value = mutableViewState.value?.copy(
            inboxMessageItemList = items,
            isEmptyList = false,
            isLoadMore = false,
            isLoading = false,
            hasMoreMessages = hasMoreMessages,
            isLoadMoreInboxData = hasMoreMessages
        )
    }

    /**
     * The map only ever holds the one category entry, sent with the Inbox screen view.
     */
    fun recordAnalyticsEventForScreen() {
        val myChartEnabledMap: HashMap<String, String> = HashMap()
        myChartEnabledMap["page_category_primaryCategory"] = "message center"
        analyticsManager.recordScreenView("Inbox", myChartEnabledMap)
    }

    /**
     * Refreshes only when the shared store says the inbox needs reloading, and an empty result
     * then replaces the list instead of showing the empty state.
     */
    fun reloadInboxList(context: Context) {
        if (singleton.isRefreshInboxMessages)
            fetchAllInboxMessages(context, true)
    }
}
