/*
 * Drives the message center mailbox screen. It builds the mailbox rows, decides from HCO
 * entitlement and MyChart status which sections are shown, and keeps the inbox and draft counts
 * current for the selected proxy. Construction starts an AEM and settings fetch. Its results go
 * into the shared message and disclaimer stores before a plan banner (three tier, dual choice or
 * none) is applied to the state. View state lives in mutableViewState, and one-shot requests go
 * out as SingleEvent values on mutableViewEvents. Every update copies the existing state, so
 * nothing takes effect until initializeMailboxTypeListItems has created it.
 */
package org.kp.m.messages.messagecentermailbox.viewmodel

import io.reactivex.Single
import java.util.Date
import java.util.Locale
import org.kp.m.analytics.AnalyticsManager
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.app.messages.DraftMessageType
import org.kp.app.messages.MessageDraftRules
import org.kp.app.messages.MessageStore
import org.kp.app.messages.R
import org.kp.m.messages.data.model.MessageDisclaimersResponse
import org.kp.m.messages.data.model.isValidResponse
import org.kp.m.messages.data.persistence.MessageDisclaimerStore
import org.kp.m.messages.messagecentermailbox.usecase.MessageCenterMailboxUseCase
import org.kp.m.messages.messagecentermailbox.view.MessageMailboxTypeViewType
import org.kp.m.messages.messagecentermailbox.viewmodel.itemstates.MyChartCustomerServiceTypeItemState
import org.kp.m.messages.messagecentermailbox.viewmodel.itemstates.MessageMailboxTypeItemState
import org.kp.m.messages.messagelist.viewmodel.model.MessagePlanModel
import org.kp.m.messages.messagelist.viewmodel.model.MessagePlanType
import org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel.DraftMessageListRequestData
import org.kp.m.messages.newDraftMessageFlow.usecase.DraftMessageUseCase
import org.kp.m.messages.usecase.MessagesUseCase
import org.kp.m.messages.utils.MessageDateUtils
import org.kp.mdk.log.KaiserDeviceLog

class MessageCenterMailboxViewModel(
    private val sessionManager: UserSessionManager,
    val kaiserDeviceLog: KaiserDeviceLog,
    private val messageCenterMailboxUseCase: MessageCenterMailboxUseCase,
    private val messageSingleton: MessageStore,
    private val analyticsManager: AnalyticsManager,
    private val messagesUseCase: MessagesUseCase,
    private val messageDraftUseCase: DraftMessageUseCase,
    private val messageSettings: MessageDisclaimerStore,
    private val killSwitch: KillSwitch
) : BaseViewModel2<MessageCenterMailboxViewState, MessageCenterMailboxAction>() {

    /**
     * The index lives in the companion as a mutable JVM static, so every instance shares it. Each
     * newly built view state starts with it as its selectedProxyIndex.
     */
    companion object {
        @JvmField
        var defaultProxyIndex = 0
    }

    init {
        // This runs during construction, possibly before initializeMailboxTypeListItems has
        // created a state. In that case the loading flag and banner copies find a null state and
        // leave it null.
        initializeAemData()
    }

    /**
     * Sets the banner flags for the plan type. Every branch recomputes the faster-ways banner from
     * messageSingleton, so it should run after saveAemResponse has stored the current options.
     * Missing heading or sub-heading values become empty strings.
     */
    fun applyMessagePlan(messagePlanModel: MessagePlanModel) {
        when (messagePlanModel.messagePlanType) {
            MessagePlanType.NONE -> {
                // With no plan, both plan banners are hidden. The earlier banner heading,
                // description and dual-choice model are kept as they are rather than cleared.
                mutableViewState.value = mutableViewState.value?.copy(
                    isFasterWaysToGetCareEnabled = isFasterWaysBannerEnabled(),
                    fasterWaysToGetCareHeading = messageSingleton.messageFasterCareOptions?.bannerHeading ?: "",
                    fasterWaysToGetCareDescription = messageSingleton.messageFasterCareOptions?.bannerSubHeading
                        ?: "",
                    isDualChoiceBannerEnabled = false,
                    isThreeTierBannerEnabled = false
                )
                kaiserDeviceLog.e("Messages:MessageCenterMailboxViewModel", "Neither three tier nor dual choice")
            }
            MessagePlanType.THREE_TIER -> {
                // A three tier plan starts collapsed: "more" is visible and "less" is hidden.
                mutableViewState.value = mutableViewState.value?.copy(
                    isFasterWaysToGetCareEnabled = isFasterWaysBannerEnabled(),
                    fasterWaysToGetCareHeading = messageSingleton.messageFasterCareOptions?.bannerHeading ?: "",
                    fasterWaysToGetCareDescription = messageSingleton.messageFasterCareOptions?.bannerSubHeading
                        ?: "",
                    isDualChoiceBannerEnabled = false,
                    bannerHeading = messagePlanModel.messageModel?.title,
                    bannerDescription = messagePlanModel.messageModel?.message,
                    isThreeTierBannerEnabled = true,
                    isMoreVisible = true,
                    isLessVisible = false
                )
            }
            else -> {
                // Any type other than NONE and THREE_TIER is treated as dual choice. The link
                // label is upper-cased with the device's default locale, and the whole message
                // model is kept for the search-doctor action.
                mutableViewState.value = mutableViewState.value?.copy(
                    isFasterWaysToGetCareEnabled = isFasterWaysBannerEnabled(),
                    fasterWaysToGetCareHeading = messageSingleton.messageFasterCareOptions?.bannerHeading ?: "",
                    fasterWaysToGetCareDescription = messageSingleton.messageFasterCareOptions?.bannerSubHeading
                        ?: "",
                    isDualChoiceBannerEnabled = true,
                    bannerHeading = messagePlanModel.messageModel?.title,
                    bannerDescription = messagePlanModel.messageModel?.message,
                    isThreeTierBannerEnabled = false,
                    isMoreVisible = true,
                    isLessVisible = false,
                    searchDoctorText = messagePlanModel.messageModel?.urlLabel?.uppercase(
                        Locale.getDefault()
                    ),
                    dualChoiceMessageModel = messagePlanModel.messageModel
                )
            }
        }
    }

    fun initializeAemData() {
        disposables.add(
            messageCenterMailboxUseCase.fetchAemAndMessageSettings()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // Loading is switched on only when the subscription starts. Both the success
                    // and error handlers below switch it off again.
                    setLoading(true)
                }
                .subscribe({ resource ->
                    setLoading(false)
                    if (resource is DataResult.Success) {
                        resource.data.aemResponse?.let {
                            // The response is saved first because applyMessagePlan reads the
                            // faster-care options back from messageSingleton.
                            saveAemResponse(it)
                        }
                        resource.data.messagePlanModel?.let { applyMessagePlan(it) }
                    } else {
                        // A non-success DataResult is only logged; the state keeps whatever banner
                        // flags it already had.
                        kaiserDeviceLog.e("Messages:MessageCenterMailboxViewModel", "Failed to get aem response")
                    }
                }) {
                    setLoading(false)
                    kaiserDeviceLog.e("Messages:MessageCenterMailboxViewModel", "Error in fetching aem response")
                }
        )
    }

    /**
     * This is evaluated on every call from the logged-in user's region and the current message
     * config, so a config change affects the next row build or count refresh.
     */
    private fun isDraftEnabledForRegion() = MessageDraftRules.isCurrentRegionEnabledForDraft(
        sessionManager.loggedInUserRegion,
        messagesUseCase.messageConfig
    )

    /**
     * All four conditions must hold, checked in order with short-circuiting. Faster-care options
     * must be present with a non-blank heading, the MSG_FWTGC kill switch must be on, and the user
     * must be HCO entitled without MyChart.
     */
    private fun isFasterWaysBannerEnabled() =
        messageSingleton.messageFasterCareOptions != null &&
            messageSingleton.messageFasterCareOptions?.bannerHeading.isNotKpBlank() &&
            killSwitch.getFeatureEnabled("MSG_FWTGC") &&
            isHcoEntitledWithoutMyChart()

    private fun setLoading(isLoading: Boolean) {
        // This does nothing while the view state is still null.
        mutableViewState.value = mutableViewState.value?.copy(isLoading = isLoading)
    }

    fun saveAemResponse(aemResponse: MessageDisclaimersResponse) {
        // Disclaimers are stored only for a valid response. The category and faster-care options
        // below are stored whenever they are non-null, whatever the validity. A null field leaves
        // the previously stored value in place.
        if (aemResponse.isValidResponse()) {
            with(messageSettings) {
                setCreateMessageDisclaimers(
                    aemResponse.messageDisclaimers.doctorsOffice,
                    aemResponse.messageDisclaimers.memberServices,
                    aemResponse.messageDisclaimers.myChartMemberServices,
                    aemResponse.outOfOfficeDisclaimer
                )
            }
        }
        aemResponse.messageCategory?.let { messageSingleton.messageCategory = it }
        aemResponse.messageFasterCareOptions?.let { messageSingleton.messageFasterCareOptions = it }
    }

    private fun recordBannerLinkClick() {
        // A missing view state counts as not three tier, so it is reported as a dual-choice link.
        analyticsManager.recordClickEvent(
            if (viewState.value?.isThreeTierBannerEnabled ?: false) {
                "Messages:3 Tier:link"
            } else {
                "Messages:Dual Choice:link"
            }
        )
    }

    private fun recordBannerToggleEvent(isOpen: Boolean) {
        // This reads the current flag, so the same toggle is reported under 3 Tier or Dual Choice
        // depending on which banner is shown. For example, opening with three tier enabled records
        // "Messages:3 Tier:open".
        val isThreeTier = viewState.value?.isThreeTierBannerEnabled ?: false
        analyticsManager.recordClickEvent(
            if (isOpen.not()) {
                if (isThreeTier) {
                    "Messages:3 Tier:close"
                } else {
                    "Messages:Dual Choice:close"
                }
            } else {
                if (isThreeTier) {
                    "Messages:3 Tier:open"
                } else {
                    "Messages:Dual Choice:open"
                }
            }
        )
    }

    private fun recordFasterWaysClick() {
        // A click event and a screen view are recorded for every faster-ways tap.
        analyticsManager.recordClickEvent("messages:faster ways to get care")
        analyticsManager.recordScreenView(
            "messages",
            "faster ways to get care"
        )
    }

    private fun recordDraftEvent(eventName: String) {
        // The event name is sent both as the event and as linkInfo_name, with linkInfo_tap fixed
        // at "1".
        val eventProps = HashMap<String, String>()
        eventProps["linkInfo_name"] = eventName
        eventProps["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(eventName, eventProps)
    }

    private fun shouldShowDraftNewFeature(): Boolean {
        // A stored value of 0 means no date has been saved yet.
        val loginDate = messageCenterMailboxUseCase.loginDateForDraftNewFeature
        if (loginDate == 0L) {
            // This has a side effect: the first check stores the current time in epoch
            // milliseconds, which starts the window.
            messageCenterMailboxUseCase.saveLoginDateForDraftNewFeature(
                Date.from(
                    RelativeDates.now.toInstant()
                ).time
            )
            return true
        } else {
            // Once a date is stored, the result stays true until MessageDateUtils reports that
            // more than 60 have passed since that date.
            return MessageDateUtils.isDifferenceMoreThanGiveDay(
                loginDate,
                60
            ).not()
        }
    }

    /**
     * Updates the Inbox or Drafts row, chosen by mailboxTypeId, by matching its title resource
     * against the string ids used when the list was built. The matched row is replaced at the same
     * index, so row order is kept. The cast is safe only because the view type was checked first.
     */
    private fun updateMailboxCounts(itemsCount: Int, mailboxTypeId: Int = R.string.text_inbox) {
        // This reads one snapshot list. Each match replaces the state with a copy that differs
        // only at that index, and rows of other view types are skipped.
        val item = viewState.value?.messageMailboxTypeList

        item?.forEachIndexed { index, viewTypeItem ->
            if (viewTypeItem.viewType == MessageMailboxTypeViewType.MESSAGE_MAILBOX_TYPE) {
                // The Inbox count is stored but its visibility is always forced off.
                if (mailboxTypeId == R.string.text_inbox && (item[index] as MessageMailboxTypeItemState).mailboxTypeName == TextResource.fromStringId(
                        R.string.text_inbox
                    )
                ) {
                    val modifiedItem = (item[index] as MessageMailboxTypeItemState)
                        .copy(isMessageCountVisible = false, inBoxCount = itemsCount)
                    val list = item.toMutableList()

                    list.removeAt(index)
                    list.add(index, modifiedItem)
                    mutableViewState.value = viewState.value?.copy(messageMailboxTypeList = list)
                } else if (mailboxTypeId == R.string.text_drafts && (item[index] as MessageMailboxTypeItemState).mailboxTypeName == TextResource.fromStringId(
                        R.string.text_drafts
                    )
                ) {
                    // The Drafts count is shown only when positive. For example, 3 makes it
                    // visible and 0 hides it.
                    val modifiedItem = (item[index] as MessageMailboxTypeItemState)
                        .copy(isMessageCountVisible = itemsCount > 0, inBoxCount = itemsCount)

                    val list = item.toMutableList()
                    list.removeAt(index)
                    list.add(index, modifiedItem)
                    mutableViewState.value = viewState.value?.copy(messageMailboxTypeList = list)
                }
            }
        }
    }

    /**
     * Builds the message mailbox items and the initial view state.
     */
    fun initializeMailboxTypeListItems() {
        // The self proxy supplies the initial name and the self relationship id that
        // resolveProxyRelId and updateInboxDraftCount later compare against.
        val proxy = sessionManager.userSession.selfProxy
        val items = mutableListOf<ViewTypeItem>()
        // Row order is: the optional MyChart customer-service row, Inbox, then Drafts when the
        // region allows them, then Sent.
        if (messagesUseCase.isMyChartEnabled) {
            items.add(
                MyChartCustomerServiceTypeItemState()
            )
        }
        items.add(
            MessageMailboxTypeItemState(
                TextResource.fromStringId(R.string.text_inbox),
                TextResource.fromStringId(R.string.text_inbox_desc), false, false, true
            )
        )
        if (isDraftEnabledForRegion()) {
            // shouldShowDraftNewFeature is called only here, so its first-use date is saved only
            // when the Drafts row is built.
            items.add(
                MessageMailboxTypeItemState(
                    TextResource.fromStringId(R.string.text_drafts),
                    TextResource.fromStringId(R.string.text_drafts_desc),
                    shouldShowDraftNewFeature(), false, true
                )
            )
        }
        items.add(
            MessageMailboxTypeItemState(
                TextResource.fromStringId(R.string.text_Sent),
                TextResource.fromStringId(R.string.text_sent_desc), false, false, false
            )
        )
        // This replaces any earlier state entirely. All visibility flags start off, and
        // updateEntitlementState then turns on the ones that apply.
        mutableViewState.value = MessageCenterMailboxViewState(
            messageMailboxTypeList = items,
            isFasterWaysToGetCareEnabled = false,
            fasterWaysToGetCareHeading = null,
            fasterWaysToGetCareDescription = null,
            selectedProxyIndex = defaultProxyIndex,
            proxyName = proxy.name,
            isDualChoiceBannerEnabled = false,
            bannerHeading = null,
            bannerDescription = null,
            isThreeTierBannerEnabled = false,
            isMoreVisible = false,
            isLessVisible = false,
            searchDoctorText = null,
            dualChoiceMessageModel = null,
            selfProxyRelId = proxy.relationshipId,
            accessDeniedView = false,
            messageCenterHeader = false,
            msgProxyList = false,
            mailboxRecyclerView = false,
            composeButton = false,
            isMyChartEnabled = false,
            memberServiceDescription = false
        )
        updateEntitlementState()
    }

    private fun updateEntitlementState() {
        // Three cases follow. HCO with MyChart shows only the mailbox list in MyChart mode. HCO
        // without MyChart shows the header, proxy list, list, compose button and member-service
        // text. Without HCO entitlement, the access-denied view is shown.
        mutableViewState.value = if (messageCenterMailboxUseCase.checkHCOEntitlement() &&
            messagesUseCase.isMyChartEnabled
        ) {
            mutableViewState.value?.copy(
                isFasterWaysToGetCareEnabled = false, accessDeniedView = false,
                messageCenterHeader = false, msgProxyList = false,
                mailboxRecyclerView = true, composeButton = false, isMyChartEnabled = true,
                memberServiceDescription = false
            )
        } else if (messageCenterMailboxUseCase.checkHCOEntitlement()) {
            mutableViewState.value?.copy(
                accessDeniedView = false, messageCenterHeader = true, msgProxyList = true,
                mailboxRecyclerView = true, composeButton = true, isMyChartEnabled = false,
                memberServiceDescription = true
            )
        } else {
            // For a user without entitlement, the event is posted before the new state is
            // assigned.
            mutableViewEvents.value = SingleEvent(MessageCenterMailboxAction.OnComposeClicked)
            // Both plan banners and the faster-ways banner are forced off, together with every
            // other section.
            mutableViewState.value?.copy(
                isFasterWaysToGetCareEnabled = false, isDualChoiceBannerEnabled = false,
                isThreeTierBannerEnabled = false, accessDeniedView = true,
                messageCenterHeader = false, msgProxyList = false, mailboxRecyclerView = false,
                composeButton = false, isMyChartEnabled = false, memberServiceDescription = false
            )
        }
    }

    private fun isHcoEntitledWithoutMyChart(): Boolean =
        messageCenterMailboxUseCase.checkHCOEntitlement() && !messagesUseCase.isMyChartEnabled

    fun updateDetailsOnLessClicked() {
        // These two setters keep the pair exclusive: exactly one of "more" and "less" is visible
        // afterwards.
        mutableViewState.value = mutableViewState.value?.copy(isMoreVisible = true, isLessVisible = false)
    }

    fun updateDetailsOnMoreClicked() {
        mutableViewState.value = mutableViewState.value?.copy(isMoreVisible = false, isLessVisible = true)
    }

    fun onComposeButtonClicked() {
        mutableViewEvents.value = SingleEvent(MessageCenterMailboxAction.OnRetryClicked)
    }

    fun onInfoClicked() {
        mutableViewEvents.value = SingleEvent(MessageCenterMailboxAction.OnInfoClicked(messageSingleton))
    }

    fun onMessageTypeClicked(messageType: TextResource) {
        // Rows are matched by TextResource equality against the string ids used in
        // initializeMailboxTypeListItems. Any type that is neither Inbox nor Sent goes to the
        // drafts branch.
        if (messageType == TextResource.fromStringId(R.string.text_inbox)) {
            mutableViewEvents.value = SingleEvent(
                MessageCenterMailboxAction.OnInboxItemClicked(
                    messageType,
                    viewState.value?.proxyName ?: "",
                    resolveProxyRelId(viewState.value?.proxyRelId)
                )
            )
        } else if (messageType == TextResource.fromStringId(R.string.text_Sent)) {
            mutableViewEvents.value = SingleEvent(
                MessageCenterMailboxAction.OnSendItemClicked(
                    messageType,
                    viewState.value?.proxyName ?: "",
                    resolveProxyRelId(
                        viewState.value?.proxyRelId
                    )
                )
            )
        } else {
            // Analytics is recorded only for the drafts branch.
            recordDraftEvent("message center:drafts")
            mutableViewEvents.value = SingleEvent(
                MessageCenterMailboxAction.OnDraftItemClicked(
                    messageType,
                    viewState.value?.proxyName ?: "",
                    relationshipId = resolveProxyRelId(
                        viewState.value?.proxyRelId,
                        true
                    )
                )
            )
        }
    }

    /**
     * Worked cases with self id "A1": a null or "a1" proxy id gives "A1", or "SELF" when isDraft
     * is true. Another id such as "B2" is returned unchanged. A missing self id is treated as an
     * empty string.
     */
    private fun resolveProxyRelId(proxyRelId: String?, isDraft: Boolean = false): String {
        val base = viewState.value?.selfProxyRelId.orEmpty()
        return when {
            proxyRelId == null || base.equals(proxyRelId, ignoreCase = true) -> {
                if (isDraft) "SELF" else base
            }
            else -> proxyRelId
        }
    }

    fun onMessageCustomerServiceButtonClick() {
        mutableViewEvents.value = SingleEvent(MessageCenterMailboxAction.OnFooterClicked)
    }

    fun onMessageYourDoctorButtonClick() {
        mutableViewEvents.value = SingleEvent(MessageCenterMailboxAction.OnRefreshed)
    }

    fun onProxyClicked() {
        // Nothing is emitted while the view state is null.
        mutableViewState.value?.selectedProxyIndex?.let {
            mutableViewEvents.value = SingleEvent(MessageCenterMailboxAction.OnProxyDropdownClicked(it))
        }
    }

    fun updateProxyName(proxyText: String, selectedIndex: Int, proxyRelId: String?) {
        mutableViewState.value = mutableViewState.value?.copy(
            selectedProxyIndex = selectedIndex,
            proxyName = proxyText,
            proxyRelId = proxyRelId
        )
        // The state is updated first because updateInboxDraftCount reads the new proxyRelId from
        // the view state.
        updateInboxDraftCount()
    }

    fun onMoreClicked() {
        recordBannerToggleEvent(true)
        mutableViewEvents.value = SingleEvent(MessageCenterMailboxAction.OnLoadingDismissed)
    }

    fun onclickFasterWaysToGetCare() {
        recordFasterWaysClick()
        mutableViewEvents.value = SingleEvent(MessageCenterMailboxAction.OnBackClicked)
    }

    fun onLessClicked() {
        recordBannerToggleEvent(false)
        mutableViewEvents.value = SingleEvent(MessageCenterMailboxAction.OnCloseClicked)
    }

    fun onSearchDoctorClicked(dualChoiceMessageModel: DualChoiceMessageModel) {
        recordBannerLinkClick()
        mutableViewEvents.value = SingleEvent(
            MessageCenterMailboxAction.OnSearchDoctorClicked(
                messageSingleton,
                dualChoiceMessageModel
            )
        )
    }

    /**
     * A null proxyRelId requests the count for the signed-in user's own mailbox. Only the Inbox
     * row is updated.
     */
    fun fetchInboxCount(proxyRelId: String? = null) {
        disposables.add(
            messagesUseCase.getInboxCount(proxyRelId)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    setLoading(true)
                }
                .subscribe({ resource ->
                    setLoading(false)
                    if (resource is DataResult.Success)
                        updateMailboxCounts(resource.data)
                    else {
                        kaiserDeviceLog.e("Messages:MessageCenterMailboxViewModel", "Failed to get inbox count $resource")
                    }
                }) {
                    setLoading(false)
                    kaiserDeviceLog.e("Messages:MessageCenterMailboxViewModel", "Failed to get inbox count", it)
                }
        )
    }

    private fun fetchMailboxCounts(proxyRelId: String) {
        // the inbox count for the user's own mailbox is requested without a relationship id
        val actualProxyRelId = if (proxyRelId.equals("self", false)) null else proxyRelId

        // The draft request receives the original proxyRelId, including the literal "self", while
        // only the inbox call uses actualProxyRelId.
        DraftMessageListRequestData(
            null, null, proxyRelId, "0"
        ).apply {
            // With MyChart enabled, only KANA drafts are counted; otherwise all drafts are
            // counted.
            val draftMessageType = if (messagesUseCase.isMyChartEnabled) {
                DraftMessageType.KANA
            } else {
                DraftMessageType.ALL
            }
            disposables.add(
                Single.zip(
                    messagesUseCase.getInboxCount(actualProxyRelId),
                    messageDraftUseCase.getAllDraftMessage(this, draftMessageType)
                ) { inboxCount, draftCount -> Pair(inboxCount, draftCount) }
                    .iOSubscribeMainThreadObserve()
                    .doOnSubscribe {
                        setLoading(true)
                    }
                    .subscribe({ result ->
                        setLoading(false)
                        // The two DataResult values are handled separately, so a failed inbox
                        // result still lets a successful draft count update the Drafts row.
                        when (val inboxCount = result.first) {
                            is DataResult.Success -> updateMailboxCounts(inboxCount.data)
                            else -> kaiserDeviceLog.e("Messages:MessageCenterMailboxViewModel", "Failed to get inbox count")
                        }

                        when (val draftCount = result.second) {
                            is DataResult.Success -> updateMailboxCounts(draftCount.data.pageSettings.totalNumberOfRecords, R.string.text_drafts)
                            else -> kaiserDeviceLog.e("Messages:MessageCenterMailboxViewModel", "Failed to get Draft count")
                        }
                    }) {
                        setLoading(false)
                        kaiserDeviceLog.e("Messages:MessageCenterMailboxViewModel", "Failed to get mailbox count", it)
                    }
            )
        }
    }

    fun updateInboxDraftCount() {
        val proxyRelId = viewState.value?.proxyRelId
        // A proxy is in use only when proxyRelId is set and differs, ignoring case, from the self
        // relationship id. If the view state itself is null, a non-null id also takes this branch.
        if (proxyRelId != null &&
            !viewState.value?.selfProxyRelId.equals(proxyRelId, ignoreCase = true)
        ) {
            if (isDraftEnabledForRegion()) {
                fetchMailboxCounts(proxyRelId)
            } else {
                fetchInboxCount(proxyRelId)
            }
        } else {
            if (isDraftEnabledForRegion()) {
                // The lowercase "self" here matches the case-sensitive check in
                // fetchMailboxCounts, which then sends no relationship id for the inbox count.
                fetchMailboxCounts("self")
            } else {
                fetchInboxCount()
            }
        }
    }
}
