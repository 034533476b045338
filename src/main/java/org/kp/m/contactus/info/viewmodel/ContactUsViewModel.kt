/*
 * Drives the Contact Us screen by holding a ContactUsViewState in mutableViewState and posting
 * one-shot dialog and navigation actions through mutableViewEvents. On creation it seeds a state
 * with no region selected and starts listening for unread chat counts. fetchAEMContent loads the
 * chat section and moves the state through loading, error or content. A chat click passes through
 * the kill switch, an optional active-chat lookup and a proxy check before a route is chosen. The
 * last viewed region is saved to AppSettingsStore and later matched back to a list position.
 */
package org.kp.m.contactus.info.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.contactus.info.repository.local.model.ContactRegion
import org.kp.m.contactus.info.repository.remote.responsemodel.MemberServiceDataModel
import org.kp.m.contactus.info.usecase.ContactUsUseCase
import org.kp.m.contactus.info.viewmodel.ContactUsScreenState.LOADING
import org.kp.m.contactus.info.viewmodel.ContactUsScreenState.NO_NETWORK
import org.kp.m.contactus.info.viewmodel.ContactUsScreenState.SERVER_ERROR
import org.kp.m.contactus.info.viewmodel.ContactUsViewAction.RefreshMemberServiceChat
import org.kp.m.contactus.info.viewmodel.ContactUsViewAction.ShowChatSessionActiveDialog
import org.kp.m.contactus.info.viewmodel.ContactUsViewAction.ShowKillSwitchDialog
import org.kp.m.contactus.info.viewmodel.ContactUsViewAction.LaunchChatProxyPicker
import org.kp.m.contactus.info.viewmodel.ContactUsViewAction.LaunchChatWithMemberServices
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DataResult.Error
import org.kp.mobile.core.DataResult.Success
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbDownloadService
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.NavigationDestination.ChatRoute
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The constructor is private, so code outside the class builds this through Factory.create, which
 * passes all eight collaborators straight through.
 */
class ContactUsViewModel private constructor(private val contactUsUseCase: ContactUsUseCase,
                         private val settingsManager: AppSettingsStore,
                         private val analyticsManager: AnalyticsManager2,
                         private val kpSessionManager: SessionManager,
                         private val appFlow: AppFlow,
                         private val activeChatUseCase: ActiveChatUseCase,
                         private val kaiserDeviceLog: KaiserDeviceLog,
                         private val remoteLocationDbUseCase: LocationDbDownloadService) : BaseViewModel2<ContactUsViewState, ContactUsViewAction>() {

    companion object Factory {

        /**
         * Marks that no list position is selected; setSavedRegionFromList compares against it to
         * decide whether the user must pick a region.
         */
        private const val NONE_REGION_SELECTED = -1

        fun create(contactUsUseCase: ContactUsUseCase,
                   settingsManager: AppSettingsStore,
                   analyticsManager: AnalyticsManager2,
                   kpSessionManager: SessionManager,
                   appFlow: AppFlow,
                   activeChatUseCase: ActiveChatUseCase,
                   kaiserDeviceLog: KaiserDeviceLog,
                   remoteLocationDbUseCase: LocationDbDownloadService): ContactUsViewModel {
            return ContactUsViewModel(contactUsUseCase, settingsManager, analyticsManager, kpSessionManager, appFlow,
                    activeChatUseCase, kaiserDeviceLog, remoteLocationDbUseCase)
        }
    }

    init {
        // Seeding the state first matters because most updates below call copy on the current
        // value and would leave it null without this.
        mutableViewState.value = ContactUsViewState(selectedRegionIndex = NONE_REGION_SELECTED, isUserNeedingToSelectRegion = false)
        observeUnReadMessageCount()
    }

    fun cancelDownload() = remoteLocationDbUseCase.cancelDownload()

    /**
     * Does nothing when chat with member services is disabled, so the state stays as seeded.
     * LOADING is set in doOnSubscribe, before the request runs. A stream failure goes straight to
     * showServerError, while an Error result is sorted by handleLoadError.
     */
    fun fetchAEMContent() {
        if (contactUsUseCase.isChatWithMemberServicesEnabled()) {
            disposables.add(contactUsUseCase.getAemContentForMemberServiceContactUs()
                    .iOSubscribeMainThreadObserve()
                    .doOnSubscribe {
                        appFlow.recordFlow("ContactUs", "ContactUs", "Api:getAemContentForMemberServiceContactUs ->started")
                        mutableViewState.value = mutableViewState.value?.copy(state = LOADING)
                    }
                    .subscribe({ result ->
                        appFlow.recordFlow("ContactUs", "ContactUs", "Api:getAemContentForMemberServiceContactUs ->Success")
                        handleAemContentResult(result)
                    }, {
                        appFlow.recordFlow("ContactUs", "ContactUs", "Api:getAemContentForMemberServiceContactUs ->Failed : Status code-> ${it.message}")
                        //Failed to load MemberServiceDataModel from AEM.
                        showServerError()
                    }))
        }
    }

    /**
     * Success stores the chat section and clears state, which ends both loading and any error.
     * Error results are split into no-network and other failures, and any other DataResult type
     * counts as a server error.
     */
    private fun handleAemContentResult(result: DataResult<MemberServiceDataModel>) {
        return when (result) {
            is Success -> {
                mutableViewState.value = mutableViewState.value?.copy(
                        chatSection = result.data.memberServicesContactUs.chatSection,
                        isUserNeedingToSelectRegion = false,
                        state = null
                    )
            }
            is Error -> handleLoadError(result.exception)
            else -> showServerError()
        }.exhaustive
    }

    private fun handleLoadError(throwable: Throwable?) {
        // Only a RemoteApiException carrying NO_INTERNET maps to NO_NETWORK; a null throwable or
        // any other exception maps to SERVER_ERROR.
        if (throwable is RemoteApiException && throwable.remoteApiError == RemoteApiError.NO_INTERNET) {
            showNoNetwork()
        } else
            showServerError()
    }

    /**
     * Hides the chat entry and unread badge along with setting the error, and the resulting
     * hasError keeps isChatWithMemberServiceVisible from showing chat again.
     */
    private fun showServerError() {
        mutableViewState.value = mutableViewState.value?.copy(
                showChatWithMemberServices = false,
                showMemberServiceUnReadMessageIcon = false,
                state = SERVER_ERROR)
    }

    private fun showNoNetwork() {
        mutableViewState.value = mutableViewState.value?.copy(
                showChatWithMemberServices = false,
                showMemberServiceUnReadMessageIcon = false,
                state = NO_NETWORK)
    }

    /**
     * Shows loading, then asks for an active chat. A Success result means a chat already exists,
     * so it requests a refresh, clears loading and shows the session-active dialog instead of
     * starting a new chat. An Error result and a stream failure both go to
     * handleActiveChatFailure.
     */
    fun callActiveChat(title: String) {
        mutableViewState.value = mutableViewState.value?.copy(
                state = LOADING
        )
        disposables.add(
                activeChatUseCase.activeChat
                        .iOSubscribeMainThreadObserve().subscribe({ result ->
                            when (result) {
                                is Success<*> -> {
                                    mutableViewEvents.value = SingleEvent(RefreshMemberServiceChat)
                                    mutableViewState.value = mutableViewState.value?.copy(
                                            state = null
                                    )
                                    navigateToChatFallback()
                                }
                                is Error -> {
                                    handleActiveChatFailure(title)
                                }
                                else -> {
                                }
                            }
                        }, {
                            handleActiveChatFailure(title)
                        })
        )
    }

    /**
     * Clears loading and logs, then relies on the local session flag. If a local chat session is
     * active, the session-active dialog is shown; otherwise normal navigation runs with the given
     * title.
     */
    fun handleActiveChatFailure(title: String) {
        mutableViewState.value = mutableViewState.value?.copy(
                state = null
        )
        kaiserDeviceLog.e("ContactUs: ContactUsViewModel", "Active Chat fetching failed")
        if (activeChatUseCase.isChatLocalSessionActive()) {
            navigateToChatFallback()
        } else {
            navigateToChatWithMemberServices(title = title)
        }
    }

    private fun navigateToChatFallback() {
        mutableViewEvents.value = SingleEvent(ShowChatSessionActiveDialog)
    }

    private fun navigateToChatKilled() {
        // Records the same click event as a normal chat start before showing the kill-switch
        // dialog.
        recordAnalyticsClickEvent("chat with member services:contact us:chat with member services")
        mutableViewEvents.value = SingleEvent(ShowKillSwitchDialog)
    }

    /**
     * With isConcurrentSession the user returns to an existing chat, with region-tagged analytics
     * and a direct ChatRoute.Chat launch. Otherwise the use case picks the route. If the user has
     * proxies besides self and that route is not ChatRoute.Chat, the proxy picker opens instead. A
     * null route falls back to the session-active dialog.
     */
    fun navigateToChatWithMemberServices(isConcurrentSession: Boolean = false,
                                         title: String) {
        if (isConcurrentSession) {
            recordAnalyticsClickEventWithRegion("chat with member services:contact us:concurrent session:return to chat")
            mutableViewEvents.value = SingleEvent(LaunchChatWithMemberServices(ChatRoute.Chat()))
        } else {
            recordAnalyticsClickEvent("chat with member services:contact us:chat with member services")
            contactUsUseCase.getMemberServiceChatNavigation()?.let {
                if (hasActiveProxies() && it !is ChatRoute.Chat) {
                    mutableViewEvents.value = SingleEvent(LaunchChatProxyPicker(title, ChatWithKPEntryTypes.ContactUs))
                } else {
                    mutableViewEvents.value = SingleEvent(LaunchChatWithMemberServices(it))
                }
            } ?: navigateToChatFallback()
        }.exhaustive
    }

    fun updateMemberServiceUnReadMessageBadge(hasUnreadMessages: Boolean) {
        // This is the one update that builds a fresh state when none exists, so an unread count
        // arriving before any other state is kept.
        mutableViewState.value = mutableViewState.value?.copy(
                showMemberServiceUnReadMessageIcon = hasUnreadMessages
        ) ?: ContactUsViewState(selectedRegionIndex = NONE_REGION_SELECTED, showMemberServiceUnReadMessageIcon = hasUnreadMessages)
    }

    fun isChatWithMemberServiceVisible(visible: Boolean,
                                       selectedRegionIndex: Int) {
        // Chat shows only when the caller passes visible, the feature is enabled and a state
        // exists without an error; either way the region index is stored and the region prompt
        // cleared. Example: visible=true after showServerError gives hasError true, so chat stays
        // hidden and the badge off.
        mutableViewState.value = if (!visible
                || !contactUsUseCase.isChatWithMemberServicesEnabled()
                || mutableViewState.value == null || mutableViewState.value!!.hasError) {
            mutableViewState.value?.copy(
                    showChatWithMemberServices = false,
                    selectedRegionIndex = selectedRegionIndex,
                    isUserNeedingToSelectRegion = false,
                    showMemberServiceUnReadMessageIcon = false
            )
        } else {
            mutableViewState.value?.copy(
                    showChatWithMemberServices = true,
                    showChatIcon = true,
                    selectedRegionIndex = selectedRegionIndex,
                    isUserNeedingToSelectRegion = false
            )
        }
    }

    fun onChatWithMemberServicesClick(title: String) {
        // Order sets priority: the kill switch wins, then the active-chat lookup when that feature
        // is on, and otherwise direct navigation.
        if (contactUsUseCase.isChatWithMemberServicesKilled()) {
            navigateToChatKilled()
        } else if (activeChatUseCase.isActiveChatFeatureEnabled()) {
            callActiveChat(title)
        } else {
            navigateToChatWithMemberServices(title = title)
        }.exhaustive
    }

    fun saveRegionInSettings(regionId: Int,
                             regionName: String) {
        // Both id and name are stored, but setSavedRegionFromList prefers the name whenever it is
        // non-empty.
        settingsManager.lastViewedRegionId = regionId
        settingsManager.lastViewedRegionName = regionName
    }

    /**
     * Matches by saved name when one is stored, otherwise by saved id, and returns at the first
     * match. A stored name that matches nothing does not fall back to the id. Example: saved name
     * "B" with regions [A, B] gives index 1 and no prompt.
     */
    fun setSavedRegionFromList(regionList: List<ContactRegion>) {
        val savedRegionId = settingsManager.lastViewedRegionId
        val savedRegionName = settingsManager.lastViewedRegionName
        var index = NONE_REGION_SELECTED
        if (savedRegionName.isNotEmpty()) {
            regionList.forEachIndexed { i, region ->
                if (region.name.equals(savedRegionName)) {
                    index = i
                    // Here index is a real list position, so isUserNeedingToSelectRegion is always
                    // false.
                    mutableViewState.value = mutableViewState.value?.copy(selectedRegionIndex = index, isUserNeedingToSelectRegion = index == NONE_REGION_SELECTED)
                    return
                }
            }
        } else {
            regionList.forEachIndexed { i, region ->
                if (region.id == savedRegionId) {
                    index = i
                    mutableViewState.value = mutableViewState.value?.copy(selectedRegionIndex = index, isUserNeedingToSelectRegion = index == NONE_REGION_SELECTED)
                    return
                }
            }
        }
        // Reached only when nothing matched, including an empty list, so index is still -1 and the
        // region prompt is requested.
        mutableViewState.value = mutableViewState.value?.copy(selectedRegionIndex = index, isUserNeedingToSelectRegion = index == NONE_REGION_SELECTED)
    }

    fun recordAnalyticsClickEvent(eventName: String) = analyticsManager.recordClickEvent(eventName)

    fun recordAnalyticsClickEventWithRegion(eventName: String) {
        // The region is read from the current session user at call time, not cached.
        val region = kpSessionManager.getUser().region
        analyticsManager.recordClickEventWithRegion(region, eventName)
    }

    /**
     * Started from init and held in disposables; each emitted value goes to
     * updateMemberServiceUnReadMessageBadge.
     */
    private fun observeUnReadMessageCount() {
        disposables.add(
                contactUsUseCase.getMemberServiceUnReadMessageCount().iOSubscribeMainThreadObserve()
                        .subscribe {
                            updateMemberServiceUnReadMessageBadge(it)
                        })
    }

    /**
     * True only when the session's proxy list without self is non-null and has at least one entry.
     */
    private fun hasActiveProxies() = !kpSessionManager.userSession.getActiveProxyListWithoutSelf().isNullOrEmpty()

}
