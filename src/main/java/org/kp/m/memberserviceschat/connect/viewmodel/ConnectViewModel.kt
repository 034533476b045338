/*
 * Drives the member services chat connect screen: it turns a list of chat sub-intents into
 * selectable option rows, sometimes annotated with live operating hours, tracks the user's choice
 * and starts a chat through ConnectUseCase. All screen data lives in one ConnectViewState in
 * LiveData, and nearly every update copies the current value, so later updates keep fields set by
 * earlier ones. One-off outcomes such as retry, reset, back or close go out as SingleEvent values
 * on viewEvents. init is the entry point: it stores the entry point, then either fetches
 * notification preferences or hides the settings banner, and finally connects at once, fetches
 * dynamic hours or shows the list. Rx subscriptions are added to the inherited disposables.
 */
package org.kp.m.memberserviceschat.connect.viewmodel

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.memberserviceschat.NotificationPreferenceSource
import org.kp.m.memberserviceschat.R
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant
import org.kp.m.memberserviceschat.clicktochat.repository.remote.responsemodel.ClickToChatOperatingHoursResponse
import org.kp.m.memberserviceschat.clicktochat.usecase.getHoursOfOperation
import org.kp.m.memberserviceschat.clicktochat.usecase.getStatusText
import org.kp.m.memberserviceschat.connect.usecase.ConnectUseCase
import org.kp.m.memberserviceschat.connect.view.ChatIntentSectionProvider
import org.kp.m.memberserviceschat.connect.viewmodel.itemstate.OptionItemState
import org.kp.m.memberserviceschat.connect.viewmodel.itemstate.allowedPlanTypeOptionsForOnlineCare
import org.kp.m.memberserviceschat.connect.viewmodel.itemstate.optionItemStateForOnlineCare
import org.kp.app.memberserviceschat.view.MemberServicesChatListener
import org.kp.m.memberserviceschat.viewmodel.SubIntents
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.MemberChatRouting
import org.kp.m.network.NetworkConnectivity
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The constructor is private, so instances come only from ConnectViewModelFactory.create.
 */
class ConnectViewModel private constructor(
    private val connectUseCase: ConnectUseCase,
    private val notificationUseCase: NotificationPreferenceSource,
    private val sessionManager: SessionManager,
    private val analyticsManager: AnalyticsManager2,
    private val connectivityService: NetworkConnectivity,
    private val kaiserDeviceLog: KaiserDeviceLog
) : DisposableViewModel(), MemberServicesChatListener {

    /**
     * Backing state for viewState. Every postState and copy call reads its current value, so it
     * must stay non-null for updates to take effect.
     */
    private val mutableViewState = MutableLiveData<ConnectViewState>()

    val viewState: LiveData<ConnectViewState> = mutableViewState

    private var mutableViewEvents = MutableLiveData<SingleEvent<ConnectViewEvent>>()

    val viewEvents: LiveData<SingleEvent<ConnectViewEvent>> = mutableViewEvents

    /**
     * Set by initChatRouting. It must be assigned before connect runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var routingKey: MemberChatRouting

    /**
     * Read by isContactUsEntry, which the banner check reaches during init. That is why init calls
     * setEntryPoint before anything else.
     */
    private lateinit var entryPoint: ChatWithKPEntryTypes

    init {
        // Seeds a non-null state. postState drops null, so without a starting value every later
        // copy-based update would do nothing.
        mutableViewState.value = ConnectViewState(showAnimation = false)
    }

    companion object ConnectViewModelFactory {
        fun create(connectUseCase: ConnectUseCase,
                   notificationUseCase: NotificationPreferenceSource,
                   sessionManager: SessionManager,
                   analyticsManager: AnalyticsManager2,
                   connectivityService: NetworkConnectivity,
                   kaiserDeviceLog: KaiserDeviceLog
        ) = ConnectViewModel(
            connectUseCase = connectUseCase,
            notificationUseCase = notificationUseCase,
            sessionManager = sessionManager,
            analyticsManager = analyticsManager,
            connectivityService = connectivityService,
            kaiserDeviceLog = kaiserDeviceLog
        )
    }

    /**
     * Reports whether the user has allowed notifications for the whole app at system level. The
     * channel-level setting is checked separately.
     */
    fun isNotificationsEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    // Show the setting banner when the push banner applies and either app notifications
    // or the notification channel are disabled.
    private fun shouldShowSettingBanner(context: Context) =
        (shouldShowPushBanner() && (!isNotificationsEnabled(context) || !isNotificationChannelEnabled()))


    private fun isNotificationChannelEnabled(): Boolean {
        return notificationUseCase.isNotificationChannelEnabled()
    }

    /**
     * Success path of fetchPreferences. It clears the loading flag, then works out the banner
     * again from the freshly fetched preferences.
     */
    fun onPreferencesFetched(context: Context) {
        setLoading(false)
        updatePushNotificationsBannerVisibility(context)
        kaiserDeviceLog.d("MemberServicesChat:ConnectViewModel", "get preference success")
    }

    /**
     * A Success applies the returned rules. An Error still shows the list, passing null so the
     * titles stay unannotated. Any other DataResult variant shows the generic error instead.
     */
    fun handleDynamicHoursResult(
        dynamicHoursRes: DataResult<ClickToChatOperatingHoursResponse>,
        subCategoryList: List<SubIntents>,
        screenTitle: String,
        englishNote: String
    ) {
        when (dynamicHoursRes) {
            is DataResult.Success -> {
                applyOperationHours(dynamicHoursRes.data, subCategoryList, screenTitle, englishNote)
            }
            is DataResult.Error -> {
                applyOperationHours(null, subCategoryList, screenTitle, englishNote)
            }
            else -> showGenericError()
        }.exhaustive
    }

    fun initChatRouting(
        routingKey: MemberChatRouting,
        subCategoryList: List<SubIntents>,
        screenTitle: String,
        englishNote: String,
        relId: String
    ) {
        this.routingKey = routingKey
        handleSubIntents(subCategoryList, screenTitle, englishNote, relId)
    }

    /**
     * With exactly one sub-intent there is nothing to pick. Its intent type and line of business
     * go straight into state and the chat starts. With zero or several, the list is shown, after
     * fetching operating hours when the user is entitled to them.
     */
    private fun handleSubIntents(subCategoryList: List<SubIntents>, screenTitle: String, englishNote: String, relId: String) {
        if (subCategoryList.isNotEmpty() && subCategoryList.size == 1) {
            // This must be posted before connect, because connect reads chatIntentType and
            // lineOfBusiness back from viewState.
            postState(
                viewState.value?.copy(
                    showAnimation = false,
                    chatIntentType = subCategoryList[0].intentType,
                    showConnectButton = false,
                    connectButtonBackground = R.drawable.background_start_chat_button_deactivate,
                    isLoading = true,
                    showRiskMitigation = false,
                    isButtonVisible = false,
                    lineOfBusiness = subCategoryList[0].lineOfBusiness
                )
            )
            connect(relId)
        } else if (isDynamicHoursEntitled()) {
            fetchDynamicOperatingHours(subCategoryList, screenTitle, englishNote)
        } else {
            showSubIntents(subCategoryList, screenTitle, englishNote)
        }
    }

    /**
     * Records the choice in state and activates the start-chat button. Option rows are restyled
     * separately in onOptionItemSelected.
     */
    fun selectSubIntent(intentType: String?, option: String?) {
        recordAnalyticClickEventWithRegion("chat with kp:l2 questionnaire:$option")
        postState(
            viewState.value?.copy(
                showAnimation = false,
                chatIntentType = intentType,
                showConnectButton = true,
                connectButtonBackground = R.drawable.background_button_start_chat_active,
            )
        )
    }

    fun setEntryPoint(entryPoint: ChatWithKPEntryTypes) {
        this.entryPoint = entryPoint
    }

    /**
     * Changes the SubIntents objects in place. When rules exist, each intent with a matching rule
     * gets " - status" appended to its title, hours as its subtitle, and an open flag. Each
     * non-question intent with no match gets the CLOSED status and is marked not open. A null or
     * empty rule list leaves every intent untouched.
     */
    private fun applyOperationHours(
        response: ClickToChatOperatingHoursResponse?,
        subCategoryList: List<SubIntents>,
        screenTitle: String,
        englishNote: String
    ) {
        if (!response?.rules.isNullOrEmpty()) {
            subCategoryList.forEach { intent ->
                intent.isDynamicOperationHoursEnabled = true
                // Each matching rule appends to the title again. An intent matched by two rules
                // therefore gets two suffixes, and its subtitle and open flag come from the last
                // match.
                response?.rules?.forEach {
                    if (it.intent.equals(intent.intentType)) {
                        intent.isIntentTypeAvailable = true
                        intent.title += " - ${it.getStatusText()}"
                        // If a rule has no hours, the existing subtitle is kept.
                        intent.subTitle =
                            it.hours?.let { hours -> hours.getHoursOfOperation(it.holidays) } ?: intent.subTitle
                        intent.isChatServiceOpened =
                            (it.getStatusText() == DynamicHoursConstant.OPEN_NOW.status)
                    }
                }
                // isIntentTypeAvailable is only ever set to true here, so this branch depends on
                // its incoming value. Question rows are headers and never get a status.
                if (!intent.isIntentTypeAvailable && !intent.isQuestion) {
                    intent.title += " - ${DynamicHoursConstant.CLOSED.status}"
                    intent.isChatServiceOpened = false
                }
            }
        }
        showSubIntents(subCategoryList, screenTitle, englishNote)
    }

    private fun showSubIntents(subCategoryList: List<SubIntents>, screenTitle: String, englishNote: String) {
        // buildItemStates posts its own updates, such as loading off and the question header,
        // before this copy. The copy reads viewState again afterwards, so those fields are kept.
        val itemStates = buildItemStates(subCategoryList,englishNote)
        postState(
            viewState.value?.copy(
                chatIntentList = itemStates,
                showAnimation = true,
                actionBarTitle = screenTitle
            )
        )
    }

    /**
     * Stops the spinner and emits ResetEvent. It is also used for stream errors and for unexpected
     * result variants.
     */
    fun showGenericError() {
        postState(withLoadingState(isLoading = false))
        mutableViewEvents.value = SingleEvent(ConnectViewEvent.ResetEvent)
    }

    /**
     * Question intents produce no row. Instead their title becomes the section header, so if there
     * are several questions the last one wins. Intents with plan type restrictions go through the
     * plan-aware builder, which also gets the session. Any null result is dropped, keeping the
     * original order of the rest.
     */
    fun buildItemStates(subCategoryList: List<SubIntents>, englishNotes: String): List<ChatIntentSectionProvider> {
        postState(
            viewState.value?.copy(
                isLoading = false
            )
        )
        val optionItemStates = ArrayList<ChatIntentSectionProvider>()
        subCategoryList.forEach { intents ->
            val itemState = if (intents.isQuestion) {
                postState(
                    viewState.value?.copy(
                        intentOptionHeader = intents.title,
                        englishNotes = englishNotes
                    )
                )
                null
            } else if (intents.allowedPlanTypes.isNotEmpty()) {
                allowedPlanTypeOptionsForOnlineCare(intents, sessionManager, subCategoryList)
            } else {
                optionItemStateForOnlineCare(intents, subCategoryList)
            }
            itemState?.let { optionItemStates.add(it) }
        }
        return optionItemStates
    }

    private fun showSettingBanner() {
        postState(viewState.value?.copy(showSettingBanner = true))
    }

    private fun withLoadingState(isLoading: Boolean): ConnectViewState? =
        viewState.value?.copy(
            isLoading = isLoading
        )

    private fun setLoading(loading: Boolean) {
        mutableViewState.value = viewState.value?.copy(isLoading = loading)
    }

    /**
     * A null state, which happens when viewState has no value to copy, is silently ignored.
     */
    fun postState(state: ConnectViewState?) {
        state?.let { mutableViewState.value = state }
    }

    fun announceSelectedItem(announceText: String) {
        mutableViewEvents.value = SingleEvent(ConnectViewEvent.AnnounceText(announceText))
    }

    /**
     * This replaces the whole state with a fresh ConnectViewState, so fields set earlier,
     * including showAnimation from the init block, go back to their defaults. Preferences are
     * fetched only when the notification source says they are needed. Otherwise the banner is
     * worked out from what is already cached.
     */
    fun fetchPreferencesIfNeeded(context: Context) {
        mutableViewState.value = ConnectViewState(isLoading = false)
        if (notificationUseCase.preferencesNeedToFetch()) {
            fetchPreferences(context)
        } else {
            updatePushNotificationsBannerVisibility(context)
        }
    }

    /**
     * Changes a row's spoken description from "not selected" to "disabled", for example "Billing,
     * not selected" becomes "Billing, disabled". Strings without that phrase are returned
     * unchanged, and null stays null.
     */
    fun getSubIntentAccessibility(accessibilityString: String?): String? =
        accessibilityString?.takeIf { subIntentAccessibility ->
            subIntentAccessibility.contains("not selected")
        }?.run { replace("not selected", "disabled") }
            ?: accessibilityString


    fun hideSettingBanner() {
        postState(viewState.value?.copy(showAnimation = false, showSettingBanner = false))
    }

    /**
     * Only NO_INTERNET gives RetryEvent. Every other error, including a null exception, falls back
     * to the generic error and ResetEvent.
     */
    private fun handleRemoteApiError(exception: RemoteApiException?) {
        if (exception?.remoteApiError == RemoteApiError.NO_INTERNET) {
            postState(withLoadingState(isLoading = false))
            mutableViewEvents.value = SingleEvent(ConnectViewEvent.RetryEvent)
        } else {
            showGenericError()
        }
    }

    fun init(
        entryPoint: ChatWithKPEntryTypes,
        routingKey: MemberChatRouting,
        context: Context,
        subCategoryList: List<SubIntents>,
        screenTitle: String,
        englishNote: String,
        relId: String
    ) {
        setEntryPoint(entryPoint)
        // Chats routed to a doctor never show the notification banner, so no preference fetch is
        // started.
        when (routingKey) {
            MemberChatRouting.CHAT_WITH_A_DOCTOR -> {
                hideSettingBanner()
            }
            else -> {
                fetchPreferencesIfNeeded(context)
            }
        }
        // Runs right after the preference fetch is started, without waiting for it to finish.
        // Banner and chat-list updates can therefore arrive in either order.
        initChatRouting(routingKey, subCategoryList, screenTitle, englishNote, relId)
    }

    fun isSmartNotificationEnabled(): Boolean {
        return notificationUseCase.isEntitledForSmartNotification()
    }

    fun handleThrowable(e: Throwable?) {
        if (e is RemoteApiException) {
            handleRemoteApiError(e)
        } else {
            showGenericError()
        }
    }

    /**
     * A missing intent type or line of business is sent as an empty string. Success emits
     * BackEvent, an Error result goes through handleThrowable, and any failure of the stream shows
     * the generic error.
     */
    private fun connect(relId: String) {
        postState(viewState.value?.copy(showAnimation = false,  isLoading = true))
        disposables.add(
            connectUseCase.connect(
                    viewState.value?.chatIntentType ?: "",
                    routingKey, entryPoint,
                    viewState.value?.lineOfBusiness ?: "",
                    relId
                ).iOSubscribeMainThreadObserve().subscribe(
                { handleConnectResponse(it) },
                { handleError(it) }
            )
        )
    }

    /**
     * The loading flag turns on when the subscription starts. Results are delivered on the main
     * thread because they write LiveData values. A failure only clears loading and leaves the
     * banner as it was.
     */
    private fun fetchPreferences(context: Context) {
        disposables.add(
            notificationUseCase.fetchPreferences()
                .doOnSubscribe { setLoading(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onPreferencesFetched(context) },
                    { processPreferencesOnError() },
                )
        )
    }

    /**
     * Users entitled to smart notifications get RefreshEvent. Everyone else gets SubmitEvent.
     */
    fun navigateToNotificationScreen() {
        when {
            isSmartNotificationEnabled() -> {
                mutableViewEvents.value = SingleEvent(ConnectViewEvent.RefreshEvent)
            }
            else -> {
                mutableViewEvents.value = SingleEvent(ConnectViewEvent.SubmitEvent)
            }
        }.exhaustive
    }

    override fun onDismissClicked() {
        hideSettingBanner()
    }

    override fun onGoToSettingsClicked() {
        navigateToNotificationScreen()
    }

    /**
     * Rows are matched by option text, so every row whose option equals the chosen one is marked
     * selected and given the inverse style. All other option rows are cleared, and non-option
     * sections are copied as they are.
     */
    fun onOptionItemSelected(newlySelectedOption: OptionItemState) {
        selectSubIntent(
            newlySelectedOption.intentType,
            newlySelectedOption.option
        )
        val states = viewState.value?.chatIntentList ?: emptyList()

        val updatedList = mutableListOf<ChatIntentSectionProvider>()
        states.forEach { state ->
            if (state is OptionItemState) {
                if (state.option == newlySelectedOption.option) {
                    updatedList.add(
                        state.copy(
                            isSelected = true,
                            textAppearance = CommonsR.style.inverse_text_body_medium
                        )
                    )
                } else {
                    updatedList.add(
                        state.copy(
                            isSelected = false,
                            textAppearance = CommonsR.style.body_link_medium
                        )
                    )
                }
            } else {
                updatedList.add(state)
            }
        }

        // lineOfBusiness is saved so that a later onStartChatClicked sends the line of business of
        // the chosen row.
        postState(viewState.value?.copy(
            chatIntentList = updatedList,
            showAnimation = false,
            lineOfBusiness = newlySelectedOption.lineOfBusiness))
    }

    fun onRiskMitigationClicked() {
        recordAnalyticClickEventWithRegion("chat with kp:l2 questionnaire:review emergency & urgent care information")
        mutableViewEvents.value = SingleEvent(ConnectViewEvent.CloseEvent)
    }

    fun onStartChatClicked(relId: String) {
        recordAnalyticClickEventWithRegion("chat with kp:l2 questionnaire:continue")
        connect(relId)
    }

    fun openLanguageHelp() {
        recordAnalyticClickEventWithRegion("chat with kp:l2 questionnaire:help in spanish")
        mutableViewEvents.value = SingleEvent(ConnectViewEvent.DismissEvent)
    }

    fun processPreferencesOnError() {
        setLoading(false)
        kaiserDeviceLog.d("MemberServicesChat:ConnectViewModel", "get preference failure")
    }

    /**
     * The loading flag is posted when the subscription starts. Errors in the stream itself go
     * straight to the generic error without showing the list.
     */
    private fun fetchDynamicOperatingHours(
        subCategoryList: List<SubIntents>,
        screenTitle: String,
        englishNote: String
    ) {
        disposables.add(connectUseCase.dynamicOperatingHours.iOSubscribeMainThreadObserve()
            .doOnSubscribe { postState(viewState.value?.copy(isLoading = true)) }
            .subscribe(
                { handleDynamicHoursResult(it, subCategoryList, screenTitle, englishNote) },
                { showGenericError() }
            )
        )
    }

    /**
     * Each click event is tagged with the signed-in user's region taken from the session.
     */
    fun recordAnalyticClickEventWithRegion(eventName: String) {
        analyticsManager.recordClickEventWithRegion(
            sessionManager.user.region,
            eventName
        )
    }

    /**
     * Sets showSettingBanner to true or false explicitly, so a banner shown earlier is hidden once
     * its conditions no longer hold.
     */
    fun updatePushNotificationsBannerVisibility(context: Context) {
        if (shouldShowSettingBanner(context)) {
            showSettingBanner()
        } else {
            hideSettingBanner()
        }
    }

    /**
     * The star projection means only the variant matters here. A success payload is never read.
     */
    private fun handleConnectResponse(result: DataResult<*>) {
        when (result) {
            is DataResult.Success -> {
                postState(viewState.value?.copy(showAnimation = false))
                mutableViewEvents.value = SingleEvent(ConnectViewEvent.BackEvent)
            }
            is DataResult.Error -> {
                handleThrowable(result.exception)
            }
            else -> showGenericError()
        }.exhaustive
    }

    private fun handleError(e: Throwable) {
        showGenericError()
    }

    private fun isDynamicHoursEntitled(): Boolean {
        return connectUseCase.hasDynamicOperatingHoursEntitlement()
    }

    /**
     * All four conditions must hold: network connected, eligible for push, entitled to smart
     * notifications, and entered from ContactUs. The conditions are checked left to right and stop
     * at the first false one.
     */
    private fun shouldShowPushBanner(): Boolean {
        return connectivityService.isConnected && notificationUseCase.isEligibleForPushNotification() &&
                isSmartNotificationEnabled() && isContactUsEntry()
    }

    fun isContactUsEntry(): Boolean {
        return entryPoint == ChatWithKPEntryTypes.ContactUs
    }
}
