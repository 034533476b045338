/*
 * Drives the drafts list screen. It builds the first view state, loads drafts a page at a time
 * through DraftMessageUseCase, and turns each response into item states appended after an optional
 * leading item. Callers must run initViewState first and then fetchSenderDetail. fetchSenderDetail
 * stores the relationship id in a companion field and starts the first load, and scrolling and
 * pull to refresh reuse that id. Paging moves mOffset in steps of 10 and stops once the count of
 * loaded draft items reaches totalNumberRecord. User taps become one-shot events for the view.
 */
package org.kp.m.messages.newDraftMessageFlow.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.app.messages.DraftMessageType
import org.kp.app.messages.R
import org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel.DraftMessageListRequestData
import org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel.DraftListMessageResponse
import org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel.DraftMailBoxUserInfo
import org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel.DraftMessageItemResponse
import org.kp.m.messages.newDraftMessageFlow.usecase.DraftMessageUseCase
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageEvent.NavigateToCompose
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageEvent.NavigateToCreateScreen
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageEvent.NavigateToLearnMore
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageEvent.NavigateToMyChartCompose
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageEvent.NavigateToMyChartMessages
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageEvent.NavigateToReplyScreen
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageEvent.ShowError
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageEvent.ShowNoInternetPopup
import org.kp.m.messages.newDraftMessageFlow.viewmodel.itemstates.HeaderMyChartItemState
import org.kp.m.messages.newDraftMessageFlow.viewmodel.itemstates.MyChartTransitionInfoItemState
import org.kp.m.messages.newDraftMessageFlow.viewmodel.itemstates.NewDraftMessageItemState
import org.kp.app.messages.MessageDraftRules.showNoInternetPopup
import org.kp.m.messages.usecase.MessagesUseCase
import org.kp.m.messages.utils.MessageDateUtils
import org.kp.m.messages.utils.getDraftTileType
import org.kp.m.messages.utils.getMessageL2ScreenTitle
import org.kp.mdk.log.KaiserDeviceLog

class NewDraftMessageViewModel constructor(
    private val messageDraftUseCase: DraftMessageUseCase,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val sessionManager: UserSessionManager,
    private val analyticsManager: AnalyticsManager2,
    private val messagesUseCase: MessagesUseCase
) : BaseViewModel2<NewDraftMessageViewState, NewDraftMessageEvent>() {
    /**
     * Because it is static, every instance shares one value. Reading it before fetchSenderDetail
     * sets it throws UninitializedPropertyAccessException, and both fetchAllDrafts and
     * updateDraftList read it.
     */
    companion object {
        lateinit var relationId: String
    }

    /**
     * Must run after initViewState, because each later state update copies an existing
     * NewDraftMessageViewState and yields null otherwise.
     */
    fun fetchSenderDetail(selectedProxy: String) {
        relationId = selectedProxy
        fetchAllDrafts()
    }

    /**
     * Starts in the loading state with only the leading item from buildItemStates, and records the
     * screen view each time it runs.
     */
    fun initViewState() {
        mutableViewState.value = NewDraftMessageViewState(
            draftMessageItemList = buildItemStates(),
            isLoading = true,
            isNoDraftMassages = false,
            relationshipId = null,
            pullToRefreshDraft = false,
            isLoadMore = false,
            isLoadMoreCalled = false,
            showMyChartContent = messagesUseCase.isMyChartEnabled,
            titleText = getMessageL2ScreenTitle(isMemberSupport = messagesUseCase.isMyChartEnabled),
            showMyChartTransitionInfo = messagesUseCase.showMyChartTransitionInfo()
        )
        recordAnalyticsEventForScreen()
    }

    /**
     * Requests one page for relationId. The stored mOffset is used only while isLoadMoreCalled is
     * true, so the first load and any load after a small result start at 0. For example, with
     * isLoadMoreCalled true and mOffset 20, the request asks from 20.
     */
    private fun fetchAllDrafts() {
        var offSet = 0
        if (mutableViewState.value is NewDraftMessageViewState) {
            val value = mutableViewState.value as NewDraftMessageViewState
            if (value.isLoadMoreCalled) offSet = value.mOffset
        }
        // The first two request fields are passed as null, and the offset is sent as a string.
        val request = DraftMessageListRequestData(null, null, relationId, offSet.toString())
        disposables.add(
            messageDraftUseCase.getAllDraftMessage(request, getDraftMessageType())
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // Marks the state as loading before the request, so the isLoading guard in
                    // onRecyclerViewScrolled blocks another page fetch until a result arrives.
                    val value = viewState.value
                    mutableViewState.value = (value as? NewDraftMessageViewState)?.copy(
                        isLoading = true,
                        isNoDraftMassages = false,
                        pullToRefreshDraft = false,
                    )
                }.subscribe({ result ->
                    when (result) {
                        is DataResult.Error -> handleFetchError(result.exception)
                        is DataResult.Success -> {
                            // An empty data list shows the no-drafts state and rebuilds the list,
                            // which drops drafts loaded from earlier pages.
                            when {
                                result.data.data.isEmpty() -> setEmptyState(true)
                                else -> {
                                    kaiserDeviceLog.d("Messages:NewDraftMessageViewModel", "All Data Draft" + result.data)
                                    handleDraftPage(result.data)
                                }
                            }
                        }
                        else -> {}
                    }
                }, {
                    // A stream error, as opposed to a DataResult.Error, clears the list without
                    // setting the no-drafts flag and asks the view to show a generic error.
                    setEmptyState(false)
                    mutableViewEvents.value = SingleEvent(ShowError)
                    kaiserDeviceLog.e("Messages:NewDraftMessageViewModel", "Error to all draft message data")
                })
        )
    }

    /**
     * More than 10 total records turns paging on. For example, 25 records sets isLoadMoreCalled
     * true, while 10 or fewer sets it false, so scrolling never fetches again.
     */
    private fun handleDraftPage(response: DraftListMessageResponse) {
        if (response.pageSettings.totalNumberOfRecords > 10) updateDraftList(
            response.data,
            true,
            response.pageSettings.totalNumberOfRecords
        ) else updateDraftList(response.data, false, response.pageSettings.totalNumberOfRecords)
    }

    /**
     * Replaces the list with just the leading item, so any loaded drafts disappear; the flag
     * decides whether the no-drafts message shows.
     */
    private fun setEmptyState(noDraftMessage: Boolean) = mutableViewState.value.let { viewState ->
        mutableViewState.value = (viewState as? NewDraftMessageViewState)?.copy(
            isNoDraftMassages = noDraftMessage,
            isLoading = false,
            pullToRefreshDraft = false,
            draftMessageItemList = buildItemStates()
        )
    }

    /**
     * An offline error keeps the current list. If a load-more was in flight, it also undoes the 10
     * that onRecyclerViewScrolled added, so mOffset 20 goes back to 10 and the next scroll retries
     * the same page. Any other error shows the empty state.
     */
    private fun handleFetchError(throwable: Throwable?) {
        if (showNoInternetPopup(throwable)) {
            mutableViewState.value = (mutableViewState.value as? NewDraftMessageViewState)?.let {
                it.copy(
                    isLoading = false,
                    isLoadMore = false,
                    pullToRefreshDraft = false,
                    mOffset = if (it.isLoadMore) it.mOffset - 10 else it.mOffset
                )
            }
            mutableViewEvents.value = SingleEvent(ShowNoInternetPopup)
        } else setEmptyState(true)
    }

    /**
     * The destination depends on isMyChartEnabled, the same flag that picks the leading item and
     * the draft type.
     */
    fun onComposeButtonClick() {
        if (messagesUseCase.isMyChartEnabled) mutableViewEvents.value =
            SingleEvent(NavigateToMyChartCompose) else
            mutableViewEvents.value = SingleEvent(NavigateToCompose)
    }

    fun onGotoMessageMyChart() {
        mutableViewEvents.value = SingleEvent(NavigateToMyChartMessages)

    }

    fun onLearnMoreClick() {
        mutableViewEvents.value = SingleEvent(NavigateToLearnMore)

    }

    /**
     * A null or 0 parent id marks a standalone draft and opens the create screen. Any other value
     * marks a reply draft and opens the reply screen with the parent id, system id and attachment
     * flag.
     */
    fun onNewDraftMessageItemClick(itemState: NewDraftMessageItemState) {
        when (itemState.parentMessageId) {
            null, 0 -> mutableViewEvents.value = SingleEvent(
                NavigateToCreateScreen(
                    itemState.messageId,
                    itemState.relationshipId,
                    getDraftTileType(itemState.messageType)
                )
            )
            else -> mutableViewEvents.value =
                SingleEvent(
                    NavigateToReplyScreen(
                        itemState.messageId,
                        itemState.parentMessageId,
                        itemState.relationshipId,
                        getDraftTileType(itemState.messageType),
                        itemState.systemId,
                        itemState.isAttachmentVisible
                    )
                )
        }
    }

    /**
     * Fetches the next page only when paging is on, fewer draft items are loaded than
     * totalNumberRecord, and no load is running. Only NewDraftMessageItemState entries are
     * counted, so the leading item does not skew the total. For example, with 10 of 25 drafts
     * loaded, mOffset goes from 0 to 10 and a fetch starts.
     */
    fun onRecyclerViewScrolled() {
        val value1 = mutableViewState.value
        if (value1 != null) {
            val value = (value1 as? NewDraftMessageViewState)
            if (value != null && value.isLoadMoreCalled) {
                /* Checking whether we have more pages to load using item count from API before attempting to request for next page */
                if (value.draftMessageItemList.count { it is NewDraftMessageItemState } < value.totalNumberRecord) {
                    if (!value.isLoadMore && !value.isLoading) {
                        // Setting isLoadMore before the fetch blocks re-entry, and it tells
                        // handleFetchError to roll back the offset on an offline failure.
                        mutableViewState.value = value.copy(
                            isLoadMore = true,
                            mOffset = value.mOffset + 10
                        )
                        fetchAllDrafts()
                    }
                }
            }
        }
    }

    /**
     * Resets the list to its leading item and mOffset to 0 before fetching, so a refresh always
     * reloads from the first page, whatever isLoadMoreCalled holds.
     */
    fun pullToRefreshDraft(pullToRefreshDraft: Boolean) {
        mutableViewState.value.let { viewState ->
            mutableViewState.value = (viewState as? NewDraftMessageViewState)?.copy(
                pullToRefreshDraft = pullToRefreshDraft,
                draftMessageItemList = buildItemStates(),
                mOffset = 0
            )
        }
        fetchAllDrafts()
    }

    private fun updateDraftList(
        draftItemList: List<DraftMessageItemResponse>,
        loadMore: Boolean,
        totalNumberRecord: Int
    ) {
        // Works on a copy of the current list, so each new page is appended after earlier pages
        // and the leading item.
        val currentList: MutableList<ViewTypeItem>? = (viewState.value
                as? NewDraftMessageViewState)?.draftMessageItemList?.toMutableList()
        // The index restarts at 0 for each page, so it is the position within this response, not
        // within the whole list.
        draftItemList.forEachIndexed { index, itemResponse ->
            val isAttachmentVisible = itemResponse.attachments.isNotEmpty()
            // This is true when the subject has text, and it drives isShowSubject.
            val isSubjectEmpty = !itemResponse.subject.isNullOrBlank()
            currentList?.add(NewDraftMessageItemState(
                index = index,
                name = getRecipientLabel(itemResponse.to),
                subject = TextResource.fromString(itemResponse.subject.toString()),
                isAttachmentVisible = isAttachmentVisible,
                messageId = itemResponse.messageId,
                isShowSubject = isSubjectEmpty,
                relationshipId = relationId,
                times = MessageDateUtils.formatDateForMessageCenterRedesign(
                    itemResponse.updatedDateTime,
                    "Draft"
                ),
                messageType = itemResponse.additionalInfo.additionalInfoField1 ?: "",
                parentMessageId = itemResponse.parentMessageId,
                systemId = itemResponse.system
            ))
        }
        // Stores isLoadMoreCalled and the total from this response, so paging stays on until the
        // count of draft items reaches the total.
        mutableViewState.value = (mutableViewState.value as? NewDraftMessageViewState)?.copy(
            isLoading = false,
            isNoDraftMassages = false,
            isLoadMore = false,
            pullToRefreshDraft = false,
            draftMessageItemList = currentList ?: listOf(),
            isLoadMoreCalled = loadMore,
            totalNumberRecord = totalNumberRecord

        )
    }

    /**
     * Shows the first recipient's username when it is present and not empty, and otherwise the
     * no_recipient string resource. Any later recipients are ignored.
     */
    private fun getRecipientLabel(distanceInfo: List<DraftMailBoxUserInfo>?): TextResource =
        if (!distanceInfo.isNullOrEmpty() && !distanceInfo[0].username.isNullOrEmpty()) TextResource.fromString(
            distanceInfo[0].username ?: ""
        )
        else TextResource.fromStringId(R.string.no_recipient)

    /**
     * Returns KANA when isMyChartEnabled is true and ALL otherwise; the result is passed with
     * every list request.
     */
    fun getDraftMessageType(): DraftMessageType =
        if (messagesUseCase.isMyChartEnabled) DraftMessageType.KANA else DraftMessageType.ALL

    /**
     * Records a screen view named Drafts with a primary-category property.
     */
    private fun recordAnalyticsEventForScreen() {
        val analyticsPropertyMap: HashMap<String, String> = HashMap()
        analyticsPropertyMap["page_category_primaryCategory"] = "message center"
        analyticsManager.recordScreenView("Drafts", analyticsPropertyMap)
    }

    /**
     * Builds the item that heads the list. It returns the header when isMyChartEnabled is true,
     * otherwise the transition-info item filled from draftExpiryDetail when
     * showMyChartTransitionInfo returns true, and otherwise an empty list. Each call returns a
     * fresh mutable list, so callers can append to it.
     */
    private fun buildItemStates(): MutableList<ViewTypeItem> {
        return if (messagesUseCase.isMyChartEnabled)
            mutableListOf(HeaderMyChartItemState())
        else if (messagesUseCase.showMyChartTransitionInfo()) mutableListOf(
            MyChartTransitionInfoItemState(
                expiryHeaderMessage = messagesUseCase.draftExpiryDetail?.expiryHeaderMessage,
                learnMoreButtonTitle = messagesUseCase.draftExpiryDetail?.learnMoreButtonTitle,
                learnMoreButtonAccessibiltyLabel = messagesUseCase.draftExpiryDetail?.learnMoreButtonAccessibiltyLabel,
            )
        ) else mutableListOf()
    }
}
