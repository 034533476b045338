/*
 * Runs the preventive care section: initData marks the view as loading, fetches care gaps for the
 * selected member's relationship id, filters them, and rebuilds the sectionList of one
 * PreventiveCareSectionViewState. It then records impression analytics from that list. That state
 * lives in mutableViewState, is seeded in init, and every builder reads it back through a nullable
 * cast, so a builder returns nothing or null when it is missing. User taps on care gap links,
 * health info cards, the proxy picker and the PAP button become one-shot SingleEvent values on
 * mutableViewEvents, most of them paired with an analytics record. Picking a different proxy only
 * updates selectedProxy and emits an event; no fetch starts there.
 */
package org.kp.m.dashboard.preventivecare.viewmodel

import org.kp.app.R
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.HealthInfoCard
import org.kp.mobile.core.aem.YourHealthInfoCard
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dashboard.preventivecare.model.CareGaps
import org.kp.m.dashboard.preventivecare.model.CareGapsBundles
import org.kp.m.dashboard.preventivecare.model.HealthInfoData
import org.kp.m.dashboard.preventivecare.model.PreventiveCareGap
import org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareGapDetail
import org.kp.m.dashboard.preventivecare.usecase.PreventiveCareFeatures
import org.kp.m.dashboard.preventivecare.usecase.PreventiveCareUseCase
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareActionItemState
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareActionItemsTitleState
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareErrorItemState
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareEvent
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCarePAPPromoItemState
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareProxyPickerItemState
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareSectionViewState
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareSubTitleState
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.YourHealthInfoFooterItemState
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.YourHealthInfoHeaderItemState
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.YourHealthInfoItemState
import org.kp.m.dashboard.usecase.DashboardFeatureFlags
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.isNullText
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.isCareAwayFromHome

/**
 * Builds screen items and navigation events for the preventive care destination. The two use cases
 * supply content, visibility rules and filters, while killSwitchAndEntitlementUseCase only decides
 * how care gap icons are chosen.
 */
class PreventiveCareViewModel(
    private val preventiveCareUseCase: PreventiveCareUseCase,
    private val preventiveCareUserUseCase: PreventiveCareFeatures,
    private val buildConfiguration: BuildConfiguration,
    private val sessionManager: UserSessionManager,
    private val analyticsManager: AnalyticsManager2,
    private val killSwitchAndEntitlementUseCase: DashboardFeatureFlags,
) : BaseViewModel2<Any, Any>() {

    init {
        // Seeds the single view state that every other method copies from, with the self proxy
        // selected and AEM content loaded once. Picker rows are checked by comparing each proxyId
        // with userGUID. sortedProxies can be read here although it is declared below, because it
        // is a getter with no backing field to be uninitialized.
        mutableViewState.value = PreventiveCareSectionViewState(
            selectedProxy = sessionManager.userSession.selfProxy,
            showBottom = false,
            preventiveCareAemData = preventiveCareUseCase.fetchAemForPreventiveCareDestination(),
            proxyPickerItemList = getProxyMemberItems(
                sessionManager.userGUID,
                sortedProxies
            )
        )
    }

    /**
     * Read from the session on every access, so each call reflects the session's current list
     * rather than a cached copy.
     */
    val sortedProxies: List<Proxy>
        get() = sessionManager.userSession.sortedProxyList

    // Launches a call when the linked sub text has no url, else opens the url
    val handleClickOnLinkedSubText: ((String, String?, String, String) -> Unit) =
        { span: String, linkUrl: String?, careGapName: String, careGapNumber: String ->

            val careGapDetails = PreventiveCareGapDetail(
                careGapName = careGapName,
                careGapNumber = careGapNumber
            )

            if (linkUrl.isNullText()) {
                // Only name and number are set on careGapDetails, so its other fields keep their
                // constructor defaults. This branch records no click analytics, unlike the url
                // branch.
                mutableViewEvents.value = SingleEvent(
                    PreventiveCareEvent.LaunchCallEvent(
                        span,
                        careGapDetails
                    )
                )
            } else {
                // linkUrl has already passed isNullText here. openCareGapWebView records click
                // analytics with span as the link text before emitting its event.
                openCareGapWebView(
                    linkUrl.toString(),
                    careGapDetails,
                    span
                )
            }
        }

    /**
     * Returns an empty list when the state is missing or the health info feature is off, so
     * callers can always addAll the result.
     */
    private fun getYourHealthInfoItems(): List<ViewTypeItem> {
        val yourHealthInfoItems = mutableListOf<ViewTypeItem>()
        (mutableViewState.value as PreventiveCareSectionViewState?)?.let { currentState ->
            if (preventiveCareUserUseCase.isYourHealthInfoFeatureEnable()) {
                yourHealthInfoItems.addAll(buildYourHealthInfoItems(currentState))
            }
        }
        return yourHealthInfoItems

    }

    /**
     * The button text is filled only when both the call-to-action url and its text are non-blank.
     * A url with blank text gives "", and so does text with no url.
     */
    private fun createCareGapItem(careGapDetails: PreventiveCareGapDetail): ViewTypeItem {
        return PreventiveCareActionItemState(
            title = careGapDetails.careGapName,
            subTitle = careGapDetails.ctaText,
            buttonText = if (careGapDetails.callToActionUrl.isNotKpBlank() &&
                careGapDetails.callToActionText.isNotKpBlank()
            ) {
                careGapDetails.callToActionText.orEmpty()
            } else {
                ""
            },
            preventiveCareDetail = careGapDetails,
            icon =
            if (killSwitchAndEntitlementUseCase.isPreventiveCareFilterFeatureEnable()) {
                // With the filter feature on, the icon is matched by group name alone. Otherwise
                // resolveCareGapDrawable matches by care gap number and falls back to the
                // immunization group.
                getCareGapDrawableByGroup(careGapDetails.groupName)
            } else {
                resolveCareGapDrawable(careGapDetails)
            },
        )
    }

    /**
     * Keeps the order of the filtered list, so card order on screen follows the order returned by
     * filterNativePreventiveCareGaps.
     */
    private fun mapCareGapsToItems(careGaps: List<PreventiveCareGapDetail>): List<ViewTypeItem> =
        mutableListOf<ViewTypeItem>().apply {
            careGaps.forEach { careGapsDetail ->
                add(createCareGapItem(careGapsDetail))
            }
        }

    /**
     * Yields an empty list when buildErrorItem returns null, which happens when the state or its
     * AEM destination is missing.
     */
    private fun buildErrorItems(showErrorLink: Boolean, showTeenError: Boolean): List<ViewTypeItem> =
        mutableListOf<ViewTypeItem>().apply { buildErrorItem(showErrorLink, showTeenError)?.let { add(it) } }

    /**
     * Item order is title, sub text, one card per care gap, the optional PAP promo, then the
     * health info block. The whole list is empty when there is no current state.
     */
    private fun buildSectionList(careGaps: List<PreventiveCareGapDetail>, showOpapPromo: Boolean): List<ViewTypeItem> {
        return mutableListOf<ViewTypeItem>().apply {
            (mutableViewState.value as PreventiveCareSectionViewState?)?.let { currentState ->
                add(createActionItemsTitle())
                add(createSubTextItem())
                addAll(mapCareGapsToItems(careGaps))
                // showOpapPromo also drives showBottom in updateSectionState, so the promo card
                // and the bottom area appear together.
                if (showOpapPromo)
                    add(PreventiveCarePAPPromoItemState(currentState.preventiveCareAemData.preventiveCareDestination))
                addAll(getYourHealthInfoItems())
            }
        }
    }

    /**
     * Used for a member with no care gaps whose HCO check passes. It gives the same tail as
     * buildSectionList but without the title, sub text or care gap cards.
     */
    private fun buildPromoAndHealthItems(showOpapPromo: Boolean): List<ViewTypeItem> =
        mutableListOf<ViewTypeItem>().apply {
            (mutableViewState.value as PreventiveCareSectionViewState?)?.let { currentState ->
                if (showOpapPromo)
                    add(PreventiveCarePAPPromoItemState(currentState.preventiveCareAemData.preventiveCareDestination))
                addAll(getYourHealthInfoItems())
            }
        }

    /**
     * Falls back to an empty string when there is no state, and onProxySelection compares proxyId
     * values against this result.
     */
    private fun getSelectedProxyId(): String {
        return (mutableViewState.value as PreventiveCareSectionViewState?)?.selectedProxy?.proxyId.orEmpty()
    }

    private fun createSubTextItem(): ViewTypeItem {
        return PreventiveCareSubTitleState(
            (mutableViewState.value as PreventiveCareSectionViewState?)?.preventiveCareAemData?.preventiveCareDestination?.subText
        )
    }

    /**
     * Wraps each filtered card in its own item, keeping input order.
     */
    private fun mapHealthInfoCards(healthInfoCards: List<HealthInfoCard>): List<ViewTypeItem> =
        mutableListOf<ViewTypeItem>().apply {
            healthInfoCards.forEach { healthInfo ->
                add(YourHealthInfoItemState(healthInfo))
            }
        }

    private fun createYourHealthInfoHeader(yourHealthInfoCard: YourHealthInfoCard): ViewTypeItem {
        return YourHealthInfoHeaderItemState(
            yourHealthInfoCard.yourHealthInfoCardHeader,
            yourHealthInfoCard.yourHealthInfoCardSubText
        )
    }

    /**
     * Cards are filtered for the selected member's relationship id first. Header and footer are
     * added only when at least one card survives, so an empty result never shows a header alone.
     */
    private fun buildYourHealthInfoItems(currentState: PreventiveCareSectionViewState): List<ViewTypeItem> {
        val yourHealthCardAEMData = currentState.preventiveCareAemData.yourHealthCardAEMData

        val healthInfoCards = preventiveCareUserUseCase.filterYourHealthInfo(
            yourHealthCardAEMData.healthInfoCards,
            currentState.selectedProxy.relationshipId
        )

        return mutableListOf<ViewTypeItem>().apply {
            if (healthInfoCards.isNotEmpty()) {
                add(createYourHealthInfoHeader(yourHealthCardAEMData))
                addAll(mapHealthInfoCards(healthInfoCards))
                add(YourHealthInfoFooterItemState())
            }
        }
    }

    /**
     * Reads sectionList after it has been rebuilt, so it must run after updateSectionState or
     * updateErrorState. Any error item takes precedence over care gap impressions.
     */
    private fun sendSectionImpressionAnalytics() {
        val analyticsAttributeMap = hashMapOf<String, String>()
        var careGapsDisplayNumber = ""
        var careGapDisplayText = ""
        var isErrorStateVisible = false
        var errorCode = ""
        var errorServiceUri = ""
        (mutableViewState.value as PreventiveCareSectionViewState?)?.sectionList?.forEach {
            when (it) {
                is PreventiveCareActionItemState -> {
                    // Each care gap appends one pipe-terminated entry. Gaps 12 and 34 give
                    // "preventativecaredestination:preventativecare:12|preventativecaredestination:preventativecare:34|".
                    careGapsDisplayNumber += String.format(
                        "preventativecaredestination:preventativecare:%1\$s",
                        it.preventiveCareDetail.careGapNumber
                    ) + '|'
                    careGapDisplayText += String.format(
                        "preventativecaredestination:preventativecare:%1\$s:%2\$s",
                        it.preventiveCareDetail.careGapNumber,
                        it.preventiveCareDetail.careGapName
                    ) + '|'
                }

                is PreventiveCareErrorItemState -> {
                    // If several error items were present, the last one's subHeader would be the
                    // reported code.
                    isErrorStateVisible = true
                    errorCode = "${it.subHeader}"
                    errorServiceUri = "bhprvntcaregapsbff/v1/caregaps"
                }
            }
        }
        // When the list holds neither an error item nor a care gap, as in the HCO-only state, no
        // event is recorded.
        if (isErrorStateVisible) {
            analyticsAttributeMap["user_system_error_code"] = errorCode
            analyticsAttributeMap["user_system_error_service_uri"] = errorServiceUri
            analyticsManager.recordEvent(
                "preventativecaredestination:preventativecare:error",
                analyticsAttributeMap
            )
        } else if (careGapsDisplayNumber.isNotKpBlank()) {

            // The string is non-blank only after at least one entry added a trailing '|', so
            // dropping the last character always removes that pipe and never cuts into text.
            careGapsDisplayNumber =
                careGapsDisplayNumber.substring(0, careGapsDisplayNumber.length - 1)
            careGapDisplayText = careGapDisplayText.substring(0, careGapDisplayText.length - 1)

            // The event name is built from the joined number-and-name text, while linkInfo_name
            // and displayedDetails use the number-only text.
            val notificationImpression =
                ("$careGapDisplayText:impression")
            analyticsAttributeMap["linkInfo_name"] =
                "$careGapsDisplayNumber:impression"
            analyticsAttributeMap["linkInfo_tap"] =
                "1"
            analyticsAttributeMap["notification_impression"] =
                "1"
            analyticsAttributeMap["notification_displayedDetails"] =
                careGapsDisplayNumber
            analyticsManager.recordEvent(notificationImpression, analyticsAttributeMap)
        }
    }


    /**
     * The name comes from onHealthInfoClick as the card header lowercased, so headers that differ
     * only in case record the same event.
     */
    private fun recordYourHealthInfoClick(name: String) {
        val analyticsName =
            String.format("preventativecaredestination:yourhealthinfo:%1\$s", name)
        analyticsManager.recordEvent(
            analyticsName,
            hashMapOf(
                "linkInfo_tap" to "1",
                "linkInfo_name" to analyticsName
            )
        )
    }

    /**
     * Replaces the whole section list with at most one error item and hides the bottom area.
     * showTeenError defaults to false, so only handlePAPButtonClick can request the teen message.
     */
    private fun updateErrorState(showErrorLink: Boolean, showProxyPicker: Boolean, showTeenError: Boolean = false) {
        mutableViewState.value = (mutableViewState.value as PreventiveCareSectionViewState?)?.copy(
            isLoading = false,
            showBottom = false,
            isProxyPickerAvailable = showProxyPicker,
            sectionList = buildErrorItems(showErrorLink, showTeenError)
        )
    }

    private fun updateHcoState(showOpapPromo: Boolean, showProxyPicker: Boolean, relationShipId: String) {
        // When the HCO check fails for this relationship id, the member sees the generic error
        // without a link, because showErrorLink is false and the teen message is not requested.
        if (preventiveCareUserUseCase.isHCOenable(relationShipId)) {
            mutableViewState.value = (mutableViewState.value as PreventiveCareSectionViewState?)?.copy(
                isLoading = false,
                showBottom = showOpapPromo,
                isProxyPickerAvailable = showProxyPicker,
                sectionList = buildPromoAndHealthItems(showOpapPromo)
            )
        } else {
            updateErrorState(false, showProxyPicker)
        }
    }

    /**
     * The feature flag picks between two event types. Both carry the same proxy, so a screen
     * observing only one of them would miss taps while the flag is set the other way.
     */
    fun navigateToImmunization(proxy: Proxy) {
        val isImmunizationNewScreenFeatureEnable =
            preventiveCareUseCase.isImmunizationNewScreenFeatureEnable()
        if (isImmunizationNewScreenFeatureEnable) {
            mutableViewEvents.value = SingleEvent(
                PreventiveCareEvent.LaunchMedicalRecordImmunisationNewItemDetail(
                    proxy
                )
            )
        } else {
            mutableViewEvents.value =
                SingleEvent(PreventiveCareEvent.LaunchMedicalRecordImmunisationItemDetail(proxy))
        }
    }

    fun navigateToTestResults(proxy: Proxy) {
        // An empty deployment descriptor on the proxy is replaced by the self proxy's descriptor.
        val deploymentDescriptor = getDeploymentDescriptorFor(proxy)
        mutableViewEvents.value =
            SingleEvent(
                PreventiveCareEvent.LaunchMedicalRecordTestResultDetail(
                    proxy,
                    deploymentDescriptor
                )
            )
    }

    /**
     * Handles navigation for call-to-action of care gaps.
     */
    fun handleCareGapAction(preventiveCareGapDetail: PreventiveCareGapDetail, selectedProxy: Proxy) {
        // A care gap with no call-to-action url returns here, before any analytics or event.
        val careGapWebUrl =
            getCallToActionWebUrl(preventiveCareGapDetail) ?: return
        recordCareGapClickAnalytics(
            preventiveCareGapDetail,
            preventiveCareGapDetail.callToActionText ?: ""
        )

        // URLs are matched by substring on the already-resolved url. Questionnaire paths are
        // checked before scheduling paths, and anything else opens the generic destination screen
        // with the full url.
        val preventiveCareEvent = when {
            careGapWebUrl.contains("/secure/medical-record/questionnaires") ||
                careGapWebUrl.contains("healthplan.example/questionnaires") ->
                PreventiveCareEvent.LaunchMedicalRecordQuestionnairesItemDetail(
                    selectedProxy.relationshipId,
                    preventiveCareGapDetail.careGapName.orEmpty()
                )
            careGapWebUrl.contains("/secure/appointments/schedule") ||
                careGapWebUrl.contains("/Scheduling?workflow=Procedure") -> {
                PreventiveCareEvent.LaunchScheduleAnAppointmentWebView(selectedProxy.relationshipId)
            }
            else ->
                PreventiveCareEvent.LaunchPreventiveDestinationScreen(
                    careGapWebUrl,
                    preventiveCareGapDetail.careGapName.orEmpty()
                )
        }
        mutableViewEvents.value = SingleEvent(preventiveCareEvent)
    }

    fun openCareGapWebView(
        careGapWebUrl: String,
        preventiveCareGapDetail: PreventiveCareGapDetail,
        title: String,
    ) {
        // Analytics are recorded before the url is examined, so they are still sent if the
        // questionnaire branch emits nothing because the state is null.
        recordCareGapClickAnalytics(preventiveCareGapDetail, title)

        // Unlike handleCareGapAction, a non-questionnaire url here is always passed through
        // preventiveCareDestinationWebViewUrl, whether or not it already contains http.
        if (careGapWebUrl.contains("/secure/medical-record/questionnaires") ||
            careGapWebUrl.contains("healthplan.example/questionnaires")
        ) {
            (mutableViewState.value as PreventiveCareSectionViewState?)?.let { currentState ->
                mutableViewEvents.value = SingleEvent(
                    PreventiveCareEvent.LaunchMedicalRecordQuestionnairesItemDetail(
                        currentState.selectedProxy.relationshipId.toString(),
                        title
                    )
                )
            }
        } else {
            mutableViewEvents.value = SingleEvent(
                PreventiveCareEvent.LaunchPreventiveDestinationScreen(
                    buildConfiguration.environmentConfiguration.preventiveCareDestinationWebViewUrl(careGapWebUrl),
                    title
                )
            )
        }
    }

    /**
     * A care-away user gets the care-away error in fetchCareGaps and buildErrorItem, ahead of
     * every other case.
     */
    private fun isCareAwayUser(): Boolean {
        return sessionManager.user.isCareAwayFromHome()
    }

    /**
     * Updates the UI state based on care gap details and OPAP promo visibility.
     */
    fun updateSectionState(careGapsDetail: List<PreventiveCareGapDetail>?) {
        (mutableViewState.value as PreventiveCareSectionViewState?)?.let { currentState ->
            val proxyId = currentState.selectedProxy.relationshipId
            // OPAP promo visibility depends on whether any filtered care gaps exist and on the
            // member's relationship id. A null list counts as no gaps.
            val showOpapPromo = preventiveCareUserUseCase.isOPAPPromoVisible(!careGapsDetail.isNullOrEmpty(), proxyId)
            val showProxyPicker = preventiveCareUserUseCase.isProxyPickerVisible()

            // No gaps means the HCO path, which shows either the promo and health info block or
            // the generic error. Otherwise the full section list is built.
            if (careGapsDetail.isNullOrEmpty()) {
                updateHcoState(showOpapPromo, showProxyPicker, proxyId)
            } else {
                (mutableViewState.value as PreventiveCareSectionViewState?)?.let { viewState ->
                    mutableViewState.value = viewState.copy(
                        isLoading = false,
                        showBottom = showOpapPromo,
                        isProxyPickerAvailable = showProxyPicker,
                        sectionList = buildSectionList(careGapsDetail, showOpapPromo)
                    )
                }
            }
        }
    }

    /**
     * For gap 12 named Flu with link text Go, the event name is
     * "preventativecaredestination:preventativecare:12:Flu:click" and linkInfo_name is
     * "preventativecaredestination:preventativecare:12:Flu:Go:click".
     */
    private fun recordCareGapClickAnalytics(preventiveCareGapDetail: PreventiveCareGapDetail, careGapLinkText: String) {

        val careGapDisplayNumber =
            String.format(
                "preventativecaredestination:preventativecare:%1\$s",
                preventiveCareGapDetail.careGapNumber
            )
        val careGapDisplayText = String.format(
            "preventativecaredestination:preventativecare:%1\$s:%2\$s",
            preventiveCareGapDetail.careGapNumber,
            preventiveCareGapDetail.careGapName
        )

        val analyticsName = ("$careGapDisplayText:click")
        val analyticsData = String.format(
            "preventativecaredestination:preventativecare:%1\$s:%2\$s:%3\$s",
            preventiveCareGapDetail.careGapNumber,
            preventiveCareGapDetail.careGapName,
            careGapLinkText
        )
        analyticsManager.recordEvent(
            "${analyticsName}",
            hashMapOf(
                "notification_displayedDetails" to careGapDisplayNumber,
                "notification_click" to "1",
                "linkInfo_tap" to "1",
                "linkInfo_name" to ("$analyticsData:click")
            )
        )
    }

    /**
     * Runs on every fetch, including the first one. proxyswitch is "subject_to_self" only when the
     * passed id equals userGUID; every other id reports "self_to_subject".
     */
    private fun recordProxyPickerAnalytics(selectedProxyId: String) {
        val analyticsAttributeMap = HashMap<String, String>().apply {
            put(
                "linkInfo_name",
                "preventivecare:global:proxypicker"
            )
            put(
                "linkInfo_tap",
                "1"
            )
            put("proxyGuid", sessionManager.userGUID)
            if (sessionManager.userGUID == selectedProxyId) {
                put("proxyswitch", "subject_to_self")
            } else {
                put(
                    "proxyswitch",
                    "self_to_subject"
                )
            }
        }
        analyticsManager.recordEvent(
            "preventivecare:global:proxypicker",
            analyticsAttributeMap
        )
    }

    /**
     * Every row except the last gets a separator, so three proxies give separators on rows 0 and
     * 1. A row is checked when its proxyId equals selectedProxyId, and no row is checked if none
     * match.
     */
    fun getProxyMemberItems(selectedProxyId: String, proxies: List<Proxy>): List<ViewTypeItem> =
        proxies.mapIndexed { index, proxy ->
            PreventiveCareProxyPickerItemState(
                proxy = proxy,
                isShowSeparator = index != proxies.size - 1,
                isChecked = proxy.proxyId.equals(selectedProxyId)
            )
        }

    /**
     * Differs from recordCareGapClickAnalytics in that popUp is part of the event name itself, and
     * linkInfo_name equals the event name.
     */
    fun handelPreventiveCareGapsAnalyticsNative(
        preventiveCareGapDetail: PreventiveCareGapDetail,
        popUp: String,
        title: String,
    ) {

        // ""preventativecaredestination:preventativecare:{caregapNumber}""
        val careGapDisplayNumber =
            String.format(
                "preventativecaredestination:preventativecare:%1\$s",
                preventiveCareGapDetail.careGapNumber
            )

        // For gap 12 named Flu with popUp Call, the event name becomes
        // "preventativecaredestination:preventativecare:12:Flu:Call:click".
        val analyticsData = String.format(
            "preventativecaredestination:preventativecare:%1\$s:%2\$s:%3\$s",
            preventiveCareGapDetail.careGapNumber,
            preventiveCareGapDetail.careGapName,
            popUp
        )

        val analyticsName = ("$analyticsData:click")

        analyticsManager.recordEvent(
            "$analyticsName",
            hashMapOf(
                "notification_displayedDetails" to careGapDisplayNumber,
                "notification_click" to "1",
                "linkInfo_tap" to "1",
                "linkInfo_name" to analyticsName
            )
        )
    }

    /**
     * Loading is set before fetchCareGaps because the care-away path and a failed fetch both clear
     * it by copying state. The screen view is recorded after the fetch has been started.
     */
    fun initData() {
        mutableViewState.value =
            (mutableViewState.value as PreventiveCareSectionViewState?)?.copy(isLoading = true)
        fetchCareGaps()
        recordScreenView()
    }

    private fun recordScreenView() {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "preventativecaredestination",
            hashMapOf("page_category_primaryCategory" to "preventativecare")
        )
    }

    /**
     * The proxy picker flag is read once up front and used only by the Partial branch; the other
     * error paths hide the picker.
     */
    private fun fetchCareGaps() {
        val isProxyPickerAvailable = preventiveCareUserUseCase.isProxyPickerVisible()

        // Care-away users get the error state with no link and no picker, and no proxy analytics
        // or network call is made.
        if (isCareAwayUser()) {
            updateErrorState(false, false)
            return
        }

        val selectedProxyState = mutableViewState.value as PreventiveCareSectionViewState?
        val selectedProxy = selectedProxyState?.selectedProxy?.relationshipId.orEmpty()
        val bundlingTypeForCareGap = selectedProxyState?.preventiveCareAemData?.bundlingTypeForCareGap

        // The analytics call receives the relationship id, which is an empty string when there is
        // no state.
        recordProxyPickerAnalytics(selectedProxy)

        // The subscription is kept in disposables. Results are observed on the main thread, so
        // mutableViewState is only set there.
        disposables.add(
            preventiveCareUseCase.fetchPreventiveCareGaps(selectedProxy)
                .iOSubscribeMainThreadObserve()
                .subscribe({ preventiveCareGapsResponse ->
                    when (preventiveCareGapsResponse) {
                        is DataResult.Success -> {
                            // A missing careGapDetails list is treated as empty. It still goes
                            // through the filter and then updateSectionState, which takes the HCO
                            // path.
                            val careGapsDetail =
                                preventiveCareGapsResponse.data.careGapDetails ?: emptyList()
                            val filtered = preventiveCareUserUseCase.filterNativePreventiveCareGaps(
                                careGapsDetail,
                                selectedProxy,
                                bundlingTypeForCareGap
                            )
                            updateSectionState(careGapsDetail = filtered)
                            sendSectionImpressionAnalytics()
                        }

                        is DataResult.Partial -> {
                            // A partial result shows the error without a link but keeps the proxy
                            // picker visibility read at the start of the fetch.
                            updateErrorState(
                                false,
                                isProxyPickerAvailable
                            )
                            sendSectionImpressionAnalytics()
                        }

                        else -> {
                            // Any other result, and the stream error below, show the error with
                            // its link and hide the picker. Each path ends with impression
                            // analytics.
                            updateErrorState(true, false)
                            sendSectionImpressionAnalytics()
                        }
                    }.exhaustive
                }, { updateErrorState(true, false); sendSectionImpressionAnalytics() })
        )
    }

    /**
     * Emits a no-op event, so this view model changes no state on close.
     */
    fun onCloseButtonClick() {
        mutableViewEvents.value = SingleEvent(PreventiveCareEvent.NoOpEvent)
    }

    fun onHealthInfoClick(healthInfoCard: HealthInfoCard, selectedProxy: Proxy) {
        // The click is recorded before matching, so a card whose id matches none of the three
        // branches is counted but opens nothing.
        recordYourHealthInfoClick(healthInfoCard.header.toString().lowercase())
        when (healthInfoCard.healthInfoId) {
            HealthInfoData.TEST_RESULT.healthInfoId -> navigateToTestResults(
                selectedProxy
            )

            HealthInfoData.IMMUNIZATION.healthInfoId -> navigateToImmunization(
                selectedProxy
            )

            // The health summary opens the card endpoint, resolved through the environment's web
            // view url builder, with the header as its title.
            HealthInfoData.HEALTH_SUMMARY.healthInfoId -> {
                mutableViewEvents.value =
                    SingleEvent(
                        PreventiveCareEvent.LaunchPreventiveDestinationScreen(
                            buildConfiguration.environmentConfiguration.preventiveCareDestinationWebViewUrl(
                                healthInfoCard.endPoint
                            ),
                            healthInfoCard.header
                        )
                    )
            }
        }
    }

    /**
     * Rebuilds the check marks with the tapped proxy checked before asking the screen to show the
     * picker. selectedProxy itself is left unchanged until onProxySelection.
     */
    fun onProxyPickerClick(proxy: Proxy) {
        val updatedProxyList =
            getProxyMemberItems(proxy.proxyId, sortedProxies)
        mutableViewState.value =
            (mutableViewState.value as PreventiveCareSectionViewState?)?.copy(proxyPickerItemList = updatedProxyList)
        mutableViewEvents.value =
            SingleEvent(PreventiveCareEvent.LaunchProxyPicker(proxy))
    }

    /**
     * If [proxy] differs from the selected proxy, shows the loader for it and emits
     * [PreventiveCareEvent.GetSelectedPreventiveCareProxyUser]; else emits a no-op event.
     */

    fun onProxySelection(proxy: Proxy) {
        // Matching on proxyId means choosing the already-selected member emits NoOpEvent and
        // leaves loading off.
        val isDifferentProxyUserSelected = getSelectedProxyId() != proxy.proxyId
        if (isDifferentProxyUserSelected) {
            // The new proxy is stored before the event is emitted, so later reads of selectedProxy
            // in builders, filters and analytics use it.
            mutableViewState.value =
                (mutableViewState.value as PreventiveCareSectionViewState?)?.copy(isLoading = true, selectedProxy = proxy)
            mutableViewEvents.value =
                SingleEvent(PreventiveCareEvent.GetSelectedPreventiveCareProxyUser(proxy))
        } else {
            mutableViewEvents.value = SingleEvent(PreventiveCareEvent.NoOpEvent)
        }
    }

    /**
     * The header text is null when the state or its AEM destination is missing.
     */
    private fun createActionItemsTitle(): ViewTypeItem {
        return PreventiveCareActionItemsTitleState(
            (mutableViewState.value as PreventiveCareSectionViewState?)?.preventiveCareAemData?.preventiveCareDestination?.header
        )
    }

    /**
     * The bundle's drawable is used only on an exact, case-sensitive group match; any other group
     * gets the syringe illustration.
     */
    private fun getImmunizationDrawable(groupName: String): Int =
        if (groupName == CareGapsBundles.IMMUNIZATION.careGapsGroupName) {
            CareGapsBundles.IMMUNIZATION.preventiveCareGapDrawable
        } else {
            R.drawable.preventive_syringe_illustrative_circle
        }

    /**
     * Lists are checked in this order and the first one containing the number wins. A number in
     * none of them gets the ribbon icon.
     */
    private fun getCareGapDrawable(careGapNumber: String): Int =
        when {
            CareGaps.MAMMOGRAM.careGaps.contains(careGapNumber) ->
                CareGaps.MAMMOGRAM.preventiveCareGapDrawable

            CareGaps.PAP_COLORECTAL.careGaps.contains(careGapNumber) ->
                CareGaps.PAP_COLORECTAL.preventiveCareGapDrawable

            CareGaps.HCR_COLORECTAL.careGaps.contains(careGapNumber) ->
                CareGaps.HCR_COLORECTAL.preventiveCareGapDrawable

            CareGaps.CERVICAL_CARE_GAP.careGaps.contains(careGapNumber) ->
                CareGaps.CERVICAL_CARE_GAP.preventiveCareGapDrawable

            CareGaps.COVID_19_VACCINE.careGaps.contains(careGapNumber) ->
                CareGaps.COVID_19_VACCINE.preventiveCareGapDrawable

            CareGaps.SOCIAL_HEALTH_REVIEW.careGaps.contains(careGapNumber) ->
                CareGaps.SOCIAL_HEALTH_REVIEW.preventiveCareGapDrawable

            CareGaps.FLU_VACCINE.careGaps.contains(careGapNumber) ->
                CareGaps.FLU_VACCINE.preventiveCareGapDrawable

            CareGaps.BLOOD_PRESSURE.careGaps.contains(careGapNumber) ->
                CareGaps.BLOOD_PRESSURE.preventiveCareGapDrawable

            else -> R.drawable.ic_ribbon_illustrative_circle
        }

    /**
     * A blank care gap number falls back to the group-based immunization icon, so such items never
     * reach the number lookup.
     */
    private fun resolveCareGapDrawable(item: PreventiveCareGapDetail): Int =
        if (item.careGapNumber.isNotKpBlank()) {
            getCareGapDrawable(item.careGapNumber)
        } else {
            getImmunizationDrawable(item.groupName)
        }

    /**
     * Takes the first PreventiveCareGap whose group name matches ignoring case. With no match the
     * DEFAULT_ICON drawable is returned.
     */
    fun getCareGapDrawableByGroup(cafGroupString: String?): Int =
        PreventiveCareGap.values().firstOrNull {
            it.groupName.equals(
                cafGroupString,
                ignoreCase = true
            )
        }?.preventiveCareGapDrawable
            ?: PreventiveCareGap.DEFAULT_ICON.preventiveCareGapDrawable

    /**
     * An empty descriptor falls back to the self proxy's descriptor from the session.
     */
    private fun getDeploymentDescriptorFor(proxy: Proxy): String =
        proxy.deploymentDescriptor.ifEmpty { sessionManager.userSession.selfProxy.deploymentDescriptor }

    /*
    * Adding the analytics for updated native UI for PAP button*/
    fun handlePAPButtonClick(showTeenError: Boolean) {
        (mutableViewState.value as PreventiveCareSectionViewState?)?.let { currentState ->
            if (preventiveCareUserUseCase.isPAPEnabled(currentState.selectedProxy.relationshipId)) {
                // The event name and linkInfo_name use the same fixed string.
                analyticsManager.recordEvent(
                    "preventativecaredestination:preventativecare:personal action plan:click here to view",
                    hashMapOf(
                        "linkInfo_tap" to "1",
                        "linkInfo_name" to "preventativecaredestination:preventativecare:personal action plan:click here to view"
                    )
                )
                mutableViewEvents.value =
                    SingleEvent(PreventiveCareEvent.LaunchMedicalRecordItemDetail(currentState.selectedProxy))
            } else {
                // When PAP is not enabled for this member, the tap replaces the whole section with
                // an error that has no link. The teen message is used only if showTeenError is
                // true and the proxy is a teen.
                updateErrorState(false, false, showTeenError)
            }
        }
    }

    /**
     * Builds the error item for care-away users, teen proxies and the generic error
     */
    private fun buildErrorItem(
        showErrorLink: Boolean,
        showTeenError: Boolean,
    ): PreventiveCareErrorItemState? {
        // The teen check is made even when care-away or showTeenError would decide the result
        // first.
        val isTeenUser = preventiveCareUserUseCase.isTeenProxy(
            (mutableViewState.value as PreventiveCareSectionViewState?)?.selectedProxy?.relationshipId
        )
        // Returns null when the state or its AEM destination is missing, so buildErrorItems adds
        // nothing in that case.
        return (mutableViewState.value as PreventiveCareSectionViewState?)?.preventiveCareAemData
            ?.preventiveCareDestination?.run {
                // The link title is blanked unless a link was requested, and it is shared by all
                // three error variants.
                val errorScreenLinkTitle = if (showErrorLink) {
                    this.errorScreenLinkTitle
                } else {
                    ""
                }
                when {
                    // Precedence is care-away first, then teen (only when requested and the proxy
                    // is a teen), then the generic error.
                    isCareAwayUser() -> {
                        PreventiveCareErrorItemState(
                            icon = R.drawable.ic_alert_icon_preventive,
                            header = cafhUserErrorScreenHeader,
                            subHeader = cafhUserErrorScreenSubText,
                            buttonText = errorScreenLinkTitle
                        )
                    }
                    showTeenError && isTeenUser -> {
                        PreventiveCareErrorItemState(
                            icon = R.drawable.ic_alert_icon_preventive,
                            header = teenUserErrorScreenHeader,
                            subHeader = teenUserErrorScreenSubText,
                            buttonText = errorScreenLinkTitle
                        )
                    }
                    else -> {
                        // The generic variant uses a different icon from the other two and passes
                        // its values by position in the order icon, header, subHeader, buttonText.
                        PreventiveCareErrorItemState(
                            R.drawable.error_screen_alert,
                            errorScreenHeader,
                            errorScreenSubText,
                            errorScreenLinkTitle
                        )
                    }
                }
            }
    }

    /**
     * Prefixes call-to-action urls without "http" with the web view base url.
     */
    private fun getCallToActionWebUrl(preventiveCareGapDetail: PreventiveCareGapDetail): String? {
        // A null url gives null, which makes handleCareGapAction return early. Any url without
        // "http" anywhere in it, such as "/secure/x", is prefixed through the environment builder;
        // any url containing "http" is kept as is.
        return preventiveCareGapDetail.callToActionUrl?.let { url ->
            when {
                !url.contains("http") -> {
                    buildConfiguration.environmentConfiguration.preventiveCareDestinationWebViewUrl(
                        url
                    )
                }

                else -> url
            }
        }
    }
}
