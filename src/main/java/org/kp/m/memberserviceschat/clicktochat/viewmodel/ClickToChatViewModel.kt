/*
 * Loads the chat-with-KP intent content and, when the user holds the dynamic operating hours
 * entitlement, also the estimated wait time and operating hours, then turns them into list item
 * states inside a single LiveData view state. Navigation and dialog requests go out separately as
 * SingleEvent values on viewEvents. fetchAEMContentAndDynamicOperatingHours has to run first,
 * because it sets the lateinit entryPoint and relId that the later list building and click
 * handlers read. A second flow fetches notification preferences and then shows or hides the push
 * settings banner. Both flows change the state only by copying the current value, so the value
 * seeded in init is the base for every update.
 */
package org.kp.m.memberserviceschat.clicktochat.viewmodel

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.proxy.ProxyRelation
import org.kp.m.domain.models.user.isCareAwayFromHome
import org.kp.m.memberserviceschat.NotificationPreferenceSource
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.EstimatedChatWaitResponse
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant
import org.kp.m.memberserviceschat.clicktochat.repository.remote.responsemodel.ClickToChatOperatingHoursResponse
import org.kp.m.memberserviceschat.clicktochat.usecase.ClickToChatUseCase
import org.kp.m.memberserviceschat.clicktochat.usecase.displayDynamicOperationHours
import org.kp.m.memberserviceschat.clicktochat.usecase.getOpenNowStatus
import org.kp.m.memberserviceschat.clicktochat.usecase.getWaitTimeStatus
import org.kp.m.memberserviceschat.clicktochat.viewmodel.itemstate.ClickToChatIntentItemState
import org.kp.m.memberserviceschat.repository.remote.responsemodel.ChatWithKpSubCategory
import org.kp.m.memberserviceschat.repository.remote.responsemodel.MemberServicesChatIntentResponse
import org.kp.app.memberserviceschat.view.MemberServicesChatListener
import org.kp.m.memberserviceschat.viewmodel.ChatWithKp
import org.kp.m.memberserviceschat.viewmodel.SubIntents
import org.kp.m.memberserviceschat.viewmodel.getChatWithKpList
import org.kp.m.memberserviceschat.viewmodel.setClickToChatIntentItemState
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.MemberChatRouting
import org.kp.app.navigation.getChaWithKpRoute
import org.kp.m.network.NetworkConnectivity
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException

/**
 * Implements MemberServicesChatListener so the banner's dismiss and go-to-settings buttons reach
 * hideSettingBanner and navigateToNotificationScreen.
 */
class ClickToChatViewModel(
    private val clickToChatUseCase: ClickToChatUseCase,
    private val notificationUseCase: NotificationPreferenceSource,
    private val connectivityService: NetworkConnectivity,
    private val analyticsManager: AnalyticsManager2,
    private val sessionManager: SessionManager
) : DisposableViewModel(), MemberServicesChatListener {

    /**
     * Every update copies the current value, so any field not named in a copy keeps its earlier
     * content, for example isAEMContentLoaded across the banner updates.
     */
    private val mutableViewState = MutableLiveData<ClickToChatViewState>()
    val viewState: LiveData<ClickToChatViewState> = mutableViewState

    /**
     * Carries the navigation and dialog requests, each wrapped in a SingleEvent; openLanguageHelp
     * and emitSubIntentsState can also set it to null when no view state exists.
     */
    private val mutableViewEvents = MutableLiveData<SingleEvent<ClickToChatNavigation>>()
    val viewEvents: LiveData<SingleEvent<ClickToChatNavigation>> = mutableViewEvents

    /**
     * Both fields are set only by fetchAEMContentAndDynamicOperatingHours; reading them earlier,
     * for example in setSubcategory, throws UninitializedPropertyAccessException.
     */
    private lateinit var entryPoint: ChatWithKPEntryTypes
    private lateinit var relId: String

    /**
     * Seeds the state with empty values so later copy calls have a base; with a null value,
     * postViewState and the banner updates would silently drop every change.
     */
    init {
        mutableViewState.value = ClickToChatViewState(
            viewStateItems = listOf(), clickToChatHeader = "",
            clickToChatFooter = "", isLoading = false, actionBarTitle = "",
            isAEMContentLoaded = false, languageHelpText = "", languageHelpHyperLink = "",
            languageHelpUrlEndPoint = ""
        )
    }

    fun fetchAEMContentAndDynamicOperatingHours(
        entryPoint: ChatWithKPEntryTypes,
        relId: String
    ) {
        // Stored before any request starts, because the asynchronous result handlers and the later
        // click handlers read these fields.
        this.relId = relId
        this.entryPoint = entryPoint
        // The GetCareNow entry records its own line-of-business load event; every other entry
        // point records the generic screen view with the user's region.
        if (entryPoint == ChatWithKPEntryTypes.GetCareNow) {
            recordGetCareNowLobLoad()
        } else {
            recordAnalyticScreenViewWithRegion()
        }
        // The entitlement chooses between the three-request chain for wait time, hours and
        // content, and a request for the content alone.
        if (hasDynamicOperatingHours()) {
            fetchChatWaitAndHours()
        } else {
            fetchAemContent()
        }
    }

    private fun fetchChatWaitAndHours() {
        // The nested flatMaps make the calls sequential: wait time for relId, then operating
        // hours, then the content, which ends as a Triple of (hours, content result, wait time).
        val disposable = clickToChatUseCase.getEstimatedChatWaitTime(relId)
            .flatMap { estWaitTimeResponse ->
                clickToChatUseCase.dynamicOperatingHours
                    .flatMap { dynamicOperatingHoursResponse ->
                        val aemResponse =
                            extractResponseData(dynamicOperatingHoursResponse) as ClickToChatOperatingHoursResponse?
                        val waitTimeResponse =
                            extractResponseData(estWaitTimeResponse) as EstimatedChatWaitResponse?
                        fetchHoursWithWait(aemResponse, waitTimeResponse)
                    }
            }
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe { setLoading(true, false) }
            .subscribe({
                handleHoursResult(it.first, it.second, it.third)
            }, {
                // Reached only when the stream itself errors; a failed hours or wait-time
                // DataResult has already become null and does not end up here.
                showErrorState()
            })
        disposables.add(disposable)
    }

    /**
     * Anything other than Success becomes null, so a failed hours or wait-time call leaves the
     * list without that data instead of failing the screen.
     */
    private fun extractResponseData(response: DataResult<*>): Any? {
        return when (response) {
            is DataResult.Success -> response.data
            else -> null
        }
    }

    /**
     * The Triple order (hours, content result, wait time) matches the parameter order of
     * handleHoursResult.
     */
    private fun fetchHoursWithWait(
        aemResponse: ClickToChatOperatingHoursResponse?,
        estWaitTimeResponse: EstimatedChatWaitResponse?
    ) = clickToChatUseCase.aemContentForMemberServiceChat
        .map { Triple(aemResponse, it, estWaitTimeResponse) }

    /**
     * Passes null hours and wait time, so buildAndPostItems skips the hours overlay and shows the
     * plain content.
     */
    private fun fetchAemContent() {
        clickToChatUseCase.aemContentForMemberServiceChat
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe { setLoading(true, false) }
            .subscribe({ aemResult ->
                handleHoursResult(null, aemResult, null)
            }, {
                showErrorState()
            }).also { disposables.add(it) }
    }

    // An empty relId stands for the signed-in user, otherwise for the matching proxy
    private fun getProxy(relId: String): Proxy =
        if (relId.isEmpty()) {
            // Reads the signed-in user's own proxy entry.
            sessionManager.userSession.selfProxy
        } else {
            // first throws NoSuchElementException when no proxy has this relationship id.
            sessionManager.userSession.sortedProxyList.first { it.relationshipId == relId }
        }

    /**
     * A known age decides directly, for example "17" gives false and "18" gives true; otherwise
     * the proxy is adult when it is not a teen or its relation counts as ADULT.
     */
    private fun isRelIdAdult(): Boolean {
        val proxyAge = if (relId.isEmpty()) {
            sessionManager.user.age
        } else {
            sessionManager.userSession.sortedProxyList.first { it.relationshipId == relId }.age
        }
        if (proxyAge.isNotKpBlank()) {
            // toInt throws NumberFormatException if the age text is not a plain integer.
            return proxyAge.toInt() >= 18
        }
        val proxy = getProxy(relId)
        return (!proxy.isTeen) || ProxyRelation.ADULT.isRelated(proxy.relation)
    }

    /**
     * Picks the single intent shown for doctor chat. If both the pediatric and adult intents
     * exist, the age of relId decides; if only the pediatric one exists, it wins; if only the
     * adult one exists, it wins; if neither exists, the first entry is used. Callers pass a
     * non-empty list, because first throws on an empty one.
     */
    private fun selectPreferredIntent(
        subCategory: List<ChatWithKpSubCategory>
    ): ChatWithKpSubCategory {
        val pedIntent = subCategory.firstOrNull { it.intentType == INTENT_PED }
        val adultIntent = subCategory.firstOrNull { it.intentType == INTENT_ADULT }
        val preferIntentAccordingToRelId = if (pedIntent != null && adultIntent != null) {
            !isRelIdAdult()
        } else {
            (adultIntent == null)
        }
        // The false branch is only reached when adultIntent is non-null, so the non-null assertion
        // holds in every case above.
        return if (preferIntentAccordingToRelId) (pedIntent ?: subCategory.first()) else adultIntent!!
    }

    /**
     * Asked fresh on each call and not cached; buildAndPostItems and postClickToChatState each ask
     * again.
     */
    private fun hasDynamicOperatingHours() =
        clickToChatUseCase.hasDynamicOperatingHoursEntitlement()

    /**
     * Success builds the list, Error goes to handleError, and any other DataResult shows the error
     * state.
     */
    private fun handleHoursResult(
        aemResponse: ClickToChatOperatingHoursResponse?,
        aemResult: DataResult<*>,
        estWaitTimeResponse: EstimatedChatWaitResponse?
    ) {
        when (aemResult) {
            is DataResult.Success -> {
                buildAndPostItems(
                    aemResponse,
                    aemResult.data as MemberServicesChatIntentResponse,
                    entryPoint,
                    estWaitTimeResponse
                )
            }
            is DataResult.Error -> {
                handleError(aemResult.exception)
            }
            else -> {
                showErrorState()
            }
        }.exhaustive
    }

    /**
     * Filters the content's item list by date and entitlements, applies hours and wait times when
     * they are available, and then posts the result.
     */
    private fun buildAndPostItems(
        aemResponse: ClickToChatOperatingHoursResponse?,
        aemResult: MemberServicesChatIntentResponse,
        entryPoint: ChatWithKPEntryTypes,
        estWaitTimeResponse: EstimatedChatWaitResponse?
    ) {
        val chatRouting = getChaWithKpRoute(entryPoint)
        var items = getChatWithKpList(
            aemResult,
            entryPoint,
            hasDynamicOperatingHours(),
            aemResponse != null
        ) as MutableList<ChatWithKp>?
        items?.run {
            // Drops the new-member chat item on dates when member services is not available.
            removeIf {
                it.id == CHAT_AS_NEW_MEMBER && !clickToChatUseCase.isMemberServiceAvailableForCurrentDate()
            }
            // The two records items exclude each other: with the Genesys appointment entitlement
            // on, the medical records item is dropped, and with it off, the
            // records-and-appointments item is dropped.
            removeIf {
                (it.id == CHAT_WITH_MEDICAL_RECORDS && clickToChatUseCase.hasChatWithAppointmentGenesysEntitlementEnabled()) ||
                        (it.id == CHAT_WITH_RECORDS_AND_APPOINTMENTS && !clickToChatUseCase.hasChatWithAppointmentGenesysEntitlementEnabled())
            }
            // The overlay runs only when the entitlement is held and hours data actually arrived;
            // it replaces items with a new list built after the removals above.
            if (hasDynamicOperatingHours() && aemResponse != null) {
                items = applyHoursAndWaitTimes(this, aemResponse, estWaitTimeResponse)
            }
        }
        postClickToChatState(items, aemResult, chatRouting)
    }

    /**
     * For each item this narrows doctor chat to one preferred intent, writes the dynamic hours
     * text, works out the open status and, when the wait API is enabled and relId is entitled,
     * adds wait-time data. It returns copies, but the hours text is also written onto the original
     * item before it is copied.
     */
    private fun applyHoursAndWaitTimes(
        items: List<ChatWithKp>,
        aemResponse: ClickToChatOperatingHoursResponse,
        estWaitTimeResponse: EstimatedChatWaitResponse?
    ): MutableList<ChatWithKp> {
        return items.map {
            val subCategory = if (CHAT_WITH_DOCTOR == it.id) {
                // An empty doctor subcategory list is kept as it is, because selectPreferredIntent
                // cannot pick from an empty list.
                it.subCategory?.let { list -> if (list.isNotEmpty()) listOf(selectPreferredIntent(list)) else it.subCategory }
            } else {
                it.subCategory
            }
            aemResponse?.displayDynamicOperationHours(subCategory)?.let { updatedHours ->
                it.hoursOfOperation =
                    updatedHours
            }
            val clickStatus = subCategory?.getOpenNowStatus(aemResponse)
            val updatedWaitTime = if (clickToChatUseCase.isChatWaitApiEnabled()) {
                if (clickToChatUseCase.isUserEntitledForChatWaitFeature(relId)) {
                    subCategory?.getWaitTimeStatus(estWaitTimeResponse, clickStatus, it.id)
                } else {
                    subCategory
                }
            } else {
                subCategory
            }
            // With more than one subcategory the service counts as open whatever the status, for
            // example two intents mean true; with one or none it is open only when the status
            // equals OPEN_NOW.
            it.copy(
                subCategory = updatedWaitTime,
                isChatServiceOpen = if (subCategory?.size ?: 0 > 1) true else {
                    clickStatus == DynamicHoursConstant.OPEN_NOW.status
                },
                isDynamicOperationHoursEnabled = true
            )
        }.toMutableList()
    }

    /**
     * A question item supplies the header text and the action bar title and then turns into null,
     * which filterNotNull removes; if several items are questions, the last one supplies the
     * header. All other items become intent item states.
     */
    private fun postClickToChatState(
        items: List<ChatWithKp>?,
        aemResult: MemberServicesChatIntentResponse,
        chatRouting: MemberChatRouting
    ) {
        var toDoText: String? = null
        var actionBarTitle: String? = null

        val viewStateItems = items?.map { data ->
            if (data.isQuestion) {
                toDoText = data.title
                actionBarTitle = aemResult.memberServicesChat.memberServicesScreenTitle
                null
            } else {
                // The flag is true for every item except one that equals the last element of the
                // list.
                val lastChatItem = data != items.last()
                setClickToChatIntentItemState(
                    data,
                    lastChatItem,
                    chatRouting,
                    hasDynamicOperatingHours() && clickToChatUseCase.isChatWaitApiEnabled() && clickToChatUseCase.isUserEntitledForChatWaitFeature(relId)
                )
            }
        }?.filterNotNull() ?: listOf()
        // Clears loading and marks the content as loaded; nothing is posted if the current state
        // is null.
        postViewState(
            viewState.value?.copy(
                viewStateItems = viewStateItems,
                clickToChatHeader = toDoText ?: "",
                clickToChatFooter = aemResult.clickToChatHelp?.clickToChatHelpTitle ?: "",
                isLoading = false,
                isAEMContentLoaded = true,
                actionBarTitle = actionBarTitle ?: "",
                languageHelpText = aemResult.clickToChatHelp?.clickToChatHelpDescription ?: "",
                languageHelpHyperLink = aemResult.clickToChatHelp?.clickToChatHelpLinkText ?: "",
                languageHelpUrlEndPoint = aemResult.clickToChatHelp?.clickToChatHelpLinkEndPoint ?: ""
            )
        )
    }

    /**
     * No internet stops loading and emits NavigateToChat; any other non-null error shows the error
     * state; a null error changes nothing, so loading stays as it was.
     */
    fun handleError(error: Throwable?) {
        when {
            error is RemoteApiException && error.remoteApiError == RemoteApiError.NO_INTERNET -> {
                postViewState(viewState.value?.copy(isLoading = false, isAEMContentLoaded = true))
                mutableViewEvents.value = SingleEvent(ClickToChatNavigation.NavigateToChat)
            }
            error != null -> showErrorState()
        }
    }

    /**
     * Ends loading, marks the content as loaded so the screen can leave the loading view, and
     * emits ShowLoading.
     */
    private fun showErrorState() {
        postViewState(viewState.value?.copy(isLoading = false, isAEMContentLoaded = true))
        mutableViewEvents.value = SingleEvent(ClickToChatNavigation.ShowLoading)
    }

    private fun postViewState(clickToChatViewState: ClickToChatViewState?) {
        clickToChatViewState?.run { mutableViewState.value = this }
    }

    /**
     * Shows loading but keeps the current isAEMContentLoaded; fetches preferences only when
     * needed, otherwise goes straight to deciding on the banner.
     */
    fun fetchPreferencesIfNeeded(context: Context) {
        setLoading(true, viewState.value?.isAEMContentLoaded)
        if (notificationUseCase.preferencesNeedToFetch()) {
            fetchPreferences(context)
        } else {
            // Preference Api already fetched, so show/hide settings banner
            updatePushNotificationsBannerVisibility(context)
        }
    }

    /**
     * Users entitled to smart notifications get NavigateToSupport; everyone else gets ShowError.
     */
    fun navigateToNotificationScreen() {
        when {
            isSmartNotificationEnabled() -> mutableViewEvents.value =
                SingleEvent(ClickToChatNavigation.NavigateToSupport)
            else -> mutableViewEvents.value = SingleEvent(ClickToChatNavigation.ShowError)
        }.exhaustive
    }

    fun isSmartNotificationEnabled() =
        notificationUseCase.isEntitledForSmartNotification()

    /**
     * The fetched data is not read here; success only triggers the banner decision. observeOn
     * keeps the LiveData writes on the main thread, which setValue requires.
     */
    private fun fetchPreferences(context: Context) {
        notificationUseCase.fetchPreferences()
            .doOnSubscribe { setLoading(true, false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onPreferencesFetched(context)
            }, {
                // On failure, loading ends and the banner is left as it was.
                processPreferencesOnError()
            }).also {
                disposables.add(it)
            }
    }

    private fun onPreferencesFetched(context: Context) {
        setLoading(false, viewState.value?.isAEMContentLoaded)
        updatePushNotificationsBannerVisibility(context)
    }

    fun processPreferencesOnError() {
        setLoading(false, viewState.value?.isAEMContentLoaded)
    }

    /**
     * The banner is shown only when shouldShowPushBanner is true and the user is not receiving
     * care away from home; in every other case it is hidden.
     */
    fun updatePushNotificationsBannerVisibility(context: Context) {
        if (shouldShowPushBanner(context) && !isUserCareAwayFromHome()) {
            showSettingBanner()
        } else {
            hideSettingBanner()
        }
    }

    private fun isNotificationChannelOn() = notificationUseCase.isNotificationChannelEnabled()

    /**
     * All three must hold: push eligibility, the smart notification entitlement and a network
     * connection.
     */
    private fun canShowPushNotification(): Boolean {
        return notificationUseCase.isEligibleForPushNotification() &&
                isSmartNotificationEnabled() && connectivityService.isConnected()
    }

    /**
     * Example: eligible, entitled and connected, with app notifications on but the channel off,
     * gives true; with both on, the banner is not needed.
     */
    fun shouldShowPushBanner(context: Context): Boolean {
        return canShowPushNotification() && (!isSystemNotificationEnabled(context) || !isNotificationChannelOn())
    }

    override fun onDismissClicked() {
        hideSettingBanner()
    }

    override fun onGoToSettingsClicked() {
        navigateToNotificationScreen()
    }

    /**
     * Reads the app-wide notification setting, separate from the channel check in
     * isNotificationChannelOn.
     */
    fun isSystemNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    private fun isUserCareAwayFromHome(): Boolean {
        return sessionManager.user.isCareAwayFromHome()
    }

    /**
     * Also clears loading, so the banner update ends the preference fetch's loading state.
     */
    private fun showSettingBanner() {
        postViewStateIfPresent(viewState.value?.copy(isLoading = false, showSettingBanner = true))
    }

    fun hideSettingBanner() {
        postViewStateIfPresent(viewState.value?.copy(isLoading = false, showSettingBanner = false))
    }

    /**
     * Passing null for aemContentLoaded stores null in the copied state.
     */
    private fun setLoading(value: Boolean, aemContentLoaded: Boolean?) {
        postViewState(viewState.value?.copy(isLoading = value, isAEMContentLoaded = aemContentLoaded))
    }

    private fun postViewStateIfPresent(viewState: ClickToChatViewState?) {
        viewState?.let { mutableViewState.value = it }
    }

    /**
     * Records the click and asks the screen to go back.
     */
    fun onRiskMitigationClicked() {
        recordAnalyticClickEventWithRegion("chat with kp:l1 questionnaire:review emergency & urgent care information")
        mutableViewEvents.value = SingleEvent(ClickToChatNavigation.ReturnToPreviousScreen)
    }

    /**
     * Repackages the language help fields and footer from the current state; with no state, a null
     * event is posted.
     */
    fun openLanguageHelp() {
        recordAnalyticClickEventWithRegion("chat with kp:l1 questionnaire:help in spanish")
        val intentState = mutableViewState.value
        mutableViewEvents.value = intentState?.let {
            SingleEvent(
                ClickToChatNavigation.OpenLanguageHelp(
                    it.languageHelpText,
                    it.languageHelpHyperLink,
                    it.languageHelpUrlEndPoint,
                    it.clickToChatFooter
                )
            )
        }
    }

    /**
     * Reads the lateinit entryPoint to choose the analytics event, then opens the subcategory
     * screen for the tapped item.
     */
    fun setSubcategory(
        item: ClickToChatIntentItemState,
        list: List<ChatWithKpSubCategory>,
        chatRouting: MemberChatRouting,
        title: String?
    ) {
        if (entryPoint == ChatWithKPEntryTypes.GetCareNow) {
            recordGetCareNowLobSelect()
        } else {
            recordAnalyticClickEventWithRegion("chat with kp:l1 questionnaire:$title")
        }
        emitSubIntentsState(list, item.id, chatRouting)
    }

    private fun emitSubIntentsState(
        subCategory: List<ChatWithKpSubCategory>,
        id: String?,
        chatRouting: MemberChatRouting
    ) {
        // Narrows doctor chat the same way as applyHoursAndWaitTimes, so the next screen shows the
        // same single intent as the list.
        val selectedSubIntent = if (id == CHAT_WITH_DOCTOR && subCategory.isNotEmpty()) {
            listOf(selectPreferredIntent(subCategory))
        } else {
            subCategory
        }
        val subIntents = getSubIntents(selectedSubIntent)
        val intentState = mutableViewState.value
        // The action bar title, footer and language help fields come from the state that
        // postClickToChatState posted earlier.
        mutableViewEvents.value = intentState?.let {
            SingleEvent(
                ClickToChatNavigation.OpenSubCategoryScreen(
                    subCategoryList = subIntents,
                    actionBarTitle = intentState.actionBarTitle,
                    footerText = intentState.clickToChatFooter,
                    chatRouting = chatRouting,
                    languageHelpContent = intentState.languageHelpText,
                    languageHelpEndPoint = intentState.languageHelpUrlEndPoint,
                    languageHelpHyperLink = intentState.languageHelpHyperLink
                )
            )
        }
    }

    /**
     * Replaces each null field with an empty string, an empty list or false, so SubIntents
     * receives only non-null values.
     */
    private fun getSubIntents(
        subItems: List<ChatWithKpSubCategory>
    ): List<SubIntents> {
        return subItems.map {
            SubIntents(
                it.accessLableNotSelected ?: "",
                it.accessLableSelected ?: "",
                it.allowedPlanTypes ?: listOf(),
                it.intentType ?: "",
                it.isQuestion ?: false,
                it.subTitle ?: "",
                it.title ?: "",
                it.lineOfBusiness ?: ""
            )
        }
    }

    /**
     * Builds the load event's data in insertion order and records it as a screen view without
     * appending a category name.
     */
    private fun recordGetCareNowLobLoad() {
        val region = sessionManager.user.region
        val map = LinkedHashMap<String, String>()
        map["page_category_primaryCategory"] = "get care"
        map[EVENT_CHAT_LOB_LOAD] = "1"
        map["funnel_name"] = "chat with kp"
        map["funnel_step"] = "chat with kp:line of business:load"
        map["user_segment_region"] = region
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "get care:chat with kp:line of business:load",
            map
        )
    }

    /**
     * Records the line-of-business selection as a tap event with the same funnel name and the
     * user's region.
     */
    private fun recordGetCareNowLobSelect() {
        val region = sessionManager.user.region
        val map = LinkedHashMap<String, String>()
        map["linkInfo_name"] = "get care:chat with kp:line of business:select"
        map["linkInfo_tap"] = "1"
        map[EVENT_CHAT_LOB_SELECT] = "1"
        map["funnel_name"] = "chat with kp"
        map["funnel_step"] = "chat with kp:line of business:select"
        map["user_segment_region"] = region
        analyticsManager.recordEvent("get care:chat with kp:line of business:select", map)
    }

    fun recordAnalyticScreenViewWithRegion() {
        analyticsManager.recordScreenViewWithRegion(
            sessionManager.user.region, CHAT_WITH_KP, L1_QUESTIONNAIRE
        )
    }

    fun recordAnalyticClickEventWithRegion(eventName: String) {
        analyticsManager.recordClickEventWithRegion(sessionManager.user.region, eventName)
    }

    /**
     * The item ids are compared with ChatWithKp.id, and the two private intent types with
     * ChatWithKpSubCategory.intentType.
     */
    companion object {
        const val CHAT_WITH_KP = "chat with kp"
        const val L1_QUESTIONNAIRE = "l1 questionnaire"
        const val EVENT_CHAT_LOB_LOAD = "event_chat_LOB_load"
        const val EVENT_CHAT_LOB_SELECT = "event_chat_LOB_select"
        const val CHAT_AS_NEW_MEMBER = "CHAT_AS_NEW_MEMBER"
        const val CHAT_WITH_MEDICAL_RECORDS = "CHAT_WITH_MEDICAL_RECORDS"
        const val CHAT_WITH_RECORDS_AND_APPOINTMENTS = "CHAT_WITH_RECORDS_AND_APPOINTMENTS"
        const val CHAT_WITH_DOCTOR = "CHAT_WITH_DOCTOR"
        private const val INTENT_ADULT = "CHAT_ADULT"
        private const val INTENT_PED = "CHAT_PED"
    }
}
