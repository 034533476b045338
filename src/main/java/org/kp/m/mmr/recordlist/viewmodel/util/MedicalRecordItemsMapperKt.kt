/*
 * Turns medical-record use-case models into the rows the record list shows, and turns a tapped
 * row's id into a navigation destination. toMedicalRecordItemsViewState branches on the feature
 * access level. When access is granted, getMedicalRecordItemStateList and
 * getEntitledMedicalRecordItemStateList build sectioned rows with alert counts. When it is
 * deprecated or not entitled, a single message item is built instead. getNavigationKey records
 * analytics click events and then resolves a destination, looking up the proxy for the
 * relationship id through getProxyId, getProxyName and getDeploymentDescriptor. No state is kept
 * between calls; everything comes from the passed session, alert and analytics managers.
 */
package org.kp.m.mmr.recordlist.viewmodel.util

import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.commons.model.alerts.AlertManager
import org.kp.m.commons.model.alerts.NotificationType
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.FeatureAccessCopy
import org.kp.mobile.core.aem.ThreeTierChoiceMessageModel
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.proxy.`ProxyNode$NodeType` as NodeType
import org.kp.m.epicmychart.feature.DeepLinkHandler
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemInfoModel
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemInfoWrapper
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemsModel
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsViewState
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordDeniedEntitlementItemState
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordDeprecatedItemState
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordErrorItemState
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordItemState
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordLoadingItemState
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordSectionTitleItemState
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordThreeTierItemState
import org.kp.m.mmr.viewmodel.VaccinationRecordActions
import org.kp.m.mmr.viewmodel.itemstate.MedicalRecordDeprecatedModel
import org.kp.m.mmr.viewmodel.itemstate.MedicalRecordErrorModel
import org.kp.app.navigation.NavigationDestination

/**
 * Builds the granted-access list. Each map entry becomes a block of rows, led by a section title
 * when its key is not blank. The blocks are concatenated in the map's iteration order. Example:
 * {"Top" -> 2 wrappers, "" -> 1 wrapper} yields [title "Top", row, row, row], because the blank
 * key gets no title.
 */
fun Map<String, List<MedicalRecordItemInfoWrapper>>.getMedicalRecordItemStateList(
    alertManager: AlertManager,
    relationshipId: String,
    immunizationKeys: List<String>,
    showThreeTier: Boolean,
    threeTierModel: ThreeTierChoiceMessageModel?,
    shouldShowDelay : Boolean,
) :List<ViewTypeItem>{
    // map on a Map yields one list per entry, and flatten() joins them. A key whose wrapper list
    // is empty therefore still contributes its section title on its own.
    val medicalRecordItemStateList = map {
        getEntitledMedicalRecordItemStateList(
            it.value,
            alertManager,
            relationshipId,
            immunizationKeys
        ).let { list ->
            val listWithSectionTitle = mutableListOf<ViewTypeItem>()
            // Blank keys skip the header, so their rows join directly onto the preceding block.
            if (it.key.isNotKpBlank()) {
                // The second argument is false only when the key is exactly "fallback"; any other
                // non-blank key passes true.
                listWithSectionTitle.add(
                    MedicalRecordSectionTitleItemState(
                        it.key,
                        !(it.key == "fallback")
                    )
                )
            }
            listWithSectionTitle.addAll(list)
            listWithSectionTitle
        }
    }.flatten()
    // The three-tier message is prepended only when the flag is set and a model exists. A null
    // model silently falls back to the plain list even if showThreeTier is true.
    return if(showThreeTier && threeTierModel != null){
        // The message item is placed first, so it sits above every section title and row.
        val list = mutableListOf<ViewTypeItem>(threeTierModel.toErrorItemState(shouldShowDelay))
        list.addAll(medicalRecordItemStateList)
        list
    } else{
        medicalRecordItemStateList
    }

}

/**
 * Maps the message's title to header and message to disclaimerContent. collapse is always the
 * inverse of shouldShowDelay, so shouldShowDelay = true gives collapse = false.
 */
internal fun ThreeTierChoiceMessageModel.toErrorItemState(shouldShowDelay: Boolean): MedicalRecordThreeTierItemState {
    return MedicalRecordThreeTierItemState(
        header = title,
        disclaimerContent = message,
        collapse = shouldShowDelay.not(),
        shouldShowDelay = shouldShowDelay
    )

}

/**
 * Produces a view state whose list holds exactly one loading item, carrying the proxy name,
 * relationship id and screen origin.
 */
internal fun getLoadingViewState(proxyName: String, proxyRelationshipID: String, isFromProxyScreen: Boolean): MedicalRecordItemsViewState {
    val loadingItemState = MedicalRecordLoadingItemState()
    return MedicalRecordItemsViewState(
        medicalRecordItemStateList = listOf(loadingItemState),
        proxyName = proxyName,
        relationshipId = proxyRelationshipID,
        isFromProxyScreen = isFromProxyScreen
    )
}

/**
 * Builds one row per wrapper of a single section and picks its rounded background by position.
 * Example with 3 items: index 0 is top-rounded, index 1 is plain, and index 2 is bottom-rounded
 * with its separator hidden. An empty input returns an empty list.
 */
fun getEntitledMedicalRecordItemStateList(
    medicalRecordItemWrapperList: List<MedicalRecordItemInfoWrapper>,
    alertManager: AlertManager,
    relationshipID: String,
    immunizationKeys: List<String>,
): List<ViewTypeItem> {
    val modifiedList = mutableListOf<MedicalRecordItemState>()
    // lastIndex is -1 for an empty list, but the loop body never runs in that case.
    val listLastIndex = medicalRecordItemWrapperList.lastIndex
    for ((index, medicalRecordItemInfoModel) in medicalRecordItemWrapperList.withIndex()) {
        // Only the final row of a section hides its separator, and a single-row section has none.
        val isSeparatorVisible = index != listLastIndex
        // The size check comes first. Without it, a lone item would match index == 0 and get only
        // top corners instead of being fully rounded.
        val backgroundResId = when {
            medicalRecordItemWrapperList.size == 1 -> CoreR.drawable.background_rounded_corner_white
            index == 0 -> R.drawable.background_white_top_rounded_corner
            index == listLastIndex -> R.drawable.background_white_bottom_rounded_corner
            else -> R.drawable.background_white
        }

        // The alert count is looked up per row, so every row triggers its own AlertManager query
        // for its category and relationship.
        modifiedList.add(
            MedicalRecordItemState(
                id = medicalRecordItemInfoModel.itemModel.id,
                title = if (medicalRecordItemInfoModel.isDataFromRemote && medicalRecordItemInfoModel.title.isNotKpBlank()) {
                    // When the data came from remote and carries a non-blank remote title, the
                    // resource title is 0. remoteTitle is then the only title the row is given;
                    // otherwise the model's own title resource is used.
                    0
                } else {
                    medicalRecordItemInfoModel.itemModel.title
                },
                remoteTitle = medicalRecordItemInfoModel.title ?: "",
                contentDescription = medicalRecordItemInfoModel.itemModel.contentDescription,
                icon = medicalRecordItemInfoModel.itemModel.icon,
                isSeparatorVisible = isSeparatorVisible,
                background = backgroundResId,
                alertCount = getAlertCountForEachCategoryType(
                    alertManager,
                    relationshipID,
                    medicalRecordItemInfoModel.itemModel.categoryType
                ),
                categoryType = medicalRecordItemInfoModel.itemModel.categoryType,
                linkInfo = medicalRecordItemInfoModel.linkInfo,
                immunizationKeys = immunizationKeys,
                endPoint = medicalRecordItemInfoModel.endPoint
            )
        )
    }
    // The MedicalRecordItemState list is returned as List<ViewTypeItem> through covariance,
    // without copying.
    return modifiedList
}

/**
 * Returns the alert count as text only when it is positive. A null category type counts as 0.
 * Example: 3 alerts gives "3", while 0 alerts gives null so no badge value is supplied.
 */
fun getAlertCountForEachCategoryType(
    alertManager: AlertManager,
    relationshipId: String,
    type: NotificationType.CategoryType?
): String? {
    val alertCount = when {
        type != null -> alertManager.getAlertCountByTypeForRelation(
            type, relationshipId
        )

        else -> 0
    }
    // Zero and negative counts both map to null.
    return if (alertCount > 0) alertCount.toString() else null
}

/**
 * Builds the single denied-entitlement item used from the proxy screen. Its arguments are
 * positional, with the title resource 0 and visibility true.
 */
fun getNoEntitlementItemStates(medicalRecordActions: VaccinationRecordActions): List<ViewTypeItem> {
    return listOf(
        MedicalRecordDeniedEntitlementItemState(
            MedicalRecordErrorModel(
                R.drawable.ic_alert_icon,
                0,
                R.string.mmr_denied_entitlement_body,
                R.string.no_entitlement_call_action_button_text,
                CoreR.string.dialog_access_denied_number,
                true,
                medicalRecordActions
            )
        )
    )
}


/**
 * Builds the single access-denied error item used when the screen is not opened from the proxy
 * flow. It pairs the access-denied title with a call-for-assistance button and number.
 */
fun getAccessDeniedItemStates(medicalRecordActions: VaccinationRecordActions): List<ViewTypeItem> {
    return listOf(
        MedicalRecordErrorItemState(
            MedicalRecordErrorModel(
                icon = R.drawable.ic_error_illustrative,
                title = CoreR.string.access_denied_title,
                description = R.string.denied_entitlement_description,
                buttonTitle = CoreR.string.call_for_assistance,
                callForAssistanceNumber = R.string.no_entitlement_call_phone_number,
                isVisible = true,
                medicalRecordActions
            )
        )
    )
}

/**
 * Records the click event for the given medical record item and returns its navigation destination,
 * or null when the item id is unknown.
 */
fun getNavigationKey(
    kpSessionManager: SessionManager,
    relationshipId: String,
    medicalRecordItemID: String,
    medicalRecordItemRemoteTitle: String,
    medicalRecordItemLinkInfo: String,
    analyticsManager: AnalyticsManager2,
    medicalRecordItemImmunizationKeys: List<String>,
    completeWebUrlFromPartUrl: String,
    isImmunizationNew:Boolean = false,
    isPrimaryDetail:Boolean = false
): NavigationDestination? = when (medicalRecordItemID) {

    // Every known id records at least one click event before returning its destination. The event
    // text is a fixed prefix plus the remote title lowercased. Example: remote title "Allergies"
    // under ALLERGIES gives "medical record:planning:allergies".
    MedicalRecordItemInfoModel.QUESTIONNAIRES.id -> {
        analyticsManager.recordClickEvent(
            "medical record:health record:${
                medicalRecordItemRemoteTitle.toString().lowercase()
            }"
        )
        // The questionnaires destination is given an empty title rather than the remote title.
        NavigationDestination.ScreenDestination.LaunchQuestionnairesScreen(
            relationshipId = relationshipId,
            title = ""
        )
    }

    MedicalRecordItemInfoModel.LETTERS.id -> {
        analyticsManager.recordClickEvent(
            "medical record:planning:${
                medicalRecordItemRemoteTitle.toString().lowercase()
            }"
        )
        // Letters, test results, upcoming tests and share-my-record all resolve the deployment
        // descriptor, which may fall back to the self proxy's.
        NavigationDestination.AccountDestination.LaunchLettersScreen(
            relationshipId = relationshipId,
            deploymentDescriptor = getDeploymentDescriptor(relationshipId, kpSessionManager)
        )
    }

    MedicalRecordItemInfoModel.IMMUNIZATIONS.id -> {
        analyticsManager.recordClickEvent("medical record:health record:${medicalRecordItemRemoteTitle.toString().lowercase()}")
        // The record-item title is logged under the health-record prefix; isImmunizationNew then
        // picks between the two immunization screens.
        getImmunizationsNavigationKey(
            isImmunizationNew = isImmunizationNew,
            relationshipId = relationshipId,
            kpSessionManager = kpSessionManager
        )
    }

    MedicalRecordItemInfoModel.ALLERGIES.id -> {
        analyticsManager.recordClickEvent(
            "medical record:planning:${
                medicalRecordItemRemoteTitle.toString().lowercase()
            }"
        )
        // Allergies go through the proxy-node route, where isPrimaryDetail chooses the detail
        // screen or the generic item screen.
        getProxyNodeNavigationKey(
            isPrimaryDetail = isPrimaryDetail,
            nodeType = NodeType.Allergy.toString(),
            relationshipId = relationshipId,
            kpSessionManager = kpSessionManager
        )
    }

    MedicalRecordItemInfoModel.HEALTH_CARE_REMINDER.id -> {
        analyticsManager.recordClickEvent(
            "medical record:health record:${
                medicalRecordItemRemoteTitle.lowercase()
            }"
        )
        // A non-blank link opens the reminders web view at completeWebUrlFromPartUrl. A blank link
        // falls back to the proxy-node route with the HealthReminder type.
        if (medicalRecordItemLinkInfo.isNotKpBlank()) {
            NavigationDestination.AccountDestination.HealthCareReminder(
                webViewTitle = medicalRecordItemRemoteTitle,
                webUrl = completeWebUrlFromPartUrl,
                relID = relationshipId
            )
        } else {
            getProxyNodeNavigationKey(
                isPrimaryDetail = isPrimaryDetail,
                nodeType = NodeType.HealthReminder.toString(),
                relationshipId = relationshipId,
                kpSessionManager = kpSessionManager
            )
        }
    }

    MedicalRecordItemInfoModel.ONGOING_HEALTH_CONDITIONS.id -> {
        analyticsManager.recordClickEvent(
            "medical record:health record:${
                medicalRecordItemRemoteTitle.lowercase()
            }"
        )

        // Uses the HealthCondition node type, so the same proxy-node screens serve conditions,
        // allergies and reminders.
        getProxyNodeNavigationKey(
            isPrimaryDetail = isPrimaryDetail,
            nodeType = NodeType.HealthCondition.toString(),
            relationshipId = relationshipId,
            kpSessionManager = kpSessionManager
        )
    }

    MedicalRecordItemInfoModel.PERSONAL_ACTION_PLAN.id -> {
        analyticsManager.recordClickEvent(
            "medical record:planning:${
                medicalRecordItemRemoteTitle.lowercase()
            }"
        )
        NavigationDestination.ScreenDestination.LaunchPersonalActionPlanScreen(relationshipId)
    }

    MedicalRecordItemInfoModel.TEST_RESULTS.id -> {
        // Test results are the only case that records two events: a fixed one first, then the
        // title-based one.
        analyticsManager.recordClickEvent("mmr:medical-record:test-results")
        analyticsManager.recordClickEvent(
            "medical record:top:${
                medicalRecordItemRemoteTitle.lowercase()
            }"
        )
        NavigationDestination.ScreenDestination.LaunchTestResultsScreen(
            relationshipId = relationshipId,
            proxyName = getProxyName(relationshipId, kpSessionManager),
            deploymentDescriptor = getDeploymentDescriptor(relationshipId, kpSessionManager)
        )
    }

    MedicalRecordItemInfoModel.UPCOMING_TEST.id -> {
        analyticsManager.recordClickEvent(
            "medical record:top:${
                medicalRecordItemRemoteTitle.lowercase()
            }"
        )
        NavigationDestination.ScreenDestination.LaunchUpComingTestsScreen(
            relationshipId = relationshipId,
            deploymentDescriptor = getDeploymentDescriptor(relationshipId, kpSessionManager)
        )
    }

    MedicalRecordItemInfoModel.PAST_VISIT.id -> {
        analyticsManager.recordClickEvent(
            "medical record:top:${
                medicalRecordItemRemoteTitle.lowercase()
            }"
        )
        // This destination is flagged as launched from the medical record, unlike the other
        // billing entries.
        NavigationDestination.BillingCommand.LaunchPastVisitsScreen(
            relationshipId = relationshipId,
            isNavigatingFromMedicalRecord = true
        )
    }

    MedicalRecordItemInfoModel.SHARE_MY_RECORD.id -> {
        analyticsManager.recordClickEvent(
            "medical record:health record:${
                medicalRecordItemRemoteTitle.lowercase()
            }"
        )
        NavigationDestination.ScreenDestination.LaunchShareMyRecordScreen(
            relationshipId = relationshipId,
            deploymentDescriptor = getDeploymentDescriptor(relationshipId, kpSessionManager)
        )
    }

    MedicalRecordItemInfoModel.EYEWEAR_PRESCRIPTION.id -> {
        analyticsManager.recordClickEvent(
            "medical record:health record:${
                medicalRecordItemRemoteTitle.lowercase()
            }"
        )
        NavigationDestination.AccountDestination.LaunchEyewearPrescriptionScreen(
            proxyName = getProxyName(relationshipId, kpSessionManager),
            relationshipId = relationshipId
        )
    }

    MedicalRecordItemInfoModel.COVID_19_CARD.id -> {
        analyticsManager.recordClickEvent(
            "medical record:health record:${
                medicalRecordItemRemoteTitle.lowercase()
            }"
        )
        // Whether the COVID card opens a web view or the local vaccination record depends only on
        // whether the link info is blank.
        getCovidCardNavigationKey(
            medicalRecordItemLinkInfo = medicalRecordItemLinkInfo,
            medicalRecordItemImmunizationKeys = medicalRecordItemImmunizationKeys,
            relationshipId = relationshipId,
            medicalRecordItemRemoteTitle = medicalRecordItemRemoteTitle,
            completeWebUrlFromPartUrl = completeWebUrlFromPartUrl
        )
    }

    else -> null
}

/**
 * Both branches pass the same proxy id and relationship id; the flag only selects which
 * immunization screen is opened.
 */
fun getImmunizationsNavigationKey(
    isImmunizationNew: Boolean,
    relationshipId: String,
    kpSessionManager: SessionManager
): NavigationDestination.AccountDestination {
    return if (isImmunizationNew) NavigationDestination.AccountDestination.LaunchImmunizationNewScreen(
        proxyId = getProxyId(kpSessionManager, relationshipId),
        relationshipId = relationshipId
    ) else
        NavigationDestination.AccountDestination.LaunchImmunizationsScreen(
            proxyId = getProxyId(kpSessionManager, relationshipId),
            relationshipId = relationshipId
        )
}

/**
 * Resolves the relationship's proxy from the current user session and returns its proxy id.
 * getProxyName and getDeploymentDescriptor use the same lookup.
 */
fun getProxyId(kpSessionManager: SessionManager, relationshipId: String): String =
    kpSessionManager.userSession.getProxyByRelId(relationshipId).proxyId

/**
 * The node type is the NodeType constant's toString() value. isPrimaryDetail chooses
 * MedicalRecordDetail over MMRItem, and both receive identical type, proxy id and relationship id.
 */
private fun getProxyNodeNavigationKey(
    isPrimaryDetail: Boolean,
    nodeType: String,
    relationshipId: String,
    kpSessionManager: SessionManager
): NavigationDestination =
    if (isPrimaryDetail) NavigationDestination.AccountDestination.MedicalRecordDetail(
        type = nodeType,
        proxyId = getProxyId(kpSessionManager, relationshipId),
        relationshipId = relationshipId,
    ) else NavigationDestination.AccountDestination.MMRItem(
        type = nodeType,
        proxyId = getProxyId(kpSessionManager, relationshipId),
        relationshipId = relationshipId,
    )

fun getProxyName(relationshipId: String, kpSessionManager: SessionManager): String =
    kpSessionManager.userSession.getProxyByRelId(relationshipId).name

/**
 * Uses the deployment descriptor of the given relation, falling back to the self proxy's one when it is blank.
 */
fun getDeploymentDescriptor(relationshipId: String, kpSessionManager: SessionManager): String =
    kpSessionManager.userSession.getProxyByRelId(relationshipId).deploymentDescriptor
        .takeIf { it.isNotKpBlank() }
        ?: run {
            kpSessionManager.userSession.selfProxy.deploymentDescriptor
        }

/**
 * A blank link opens the record keyed by the immunization keys. Otherwise the web view gets the
 * relationship id, the remote title as its header and the completed URL.
 */
private fun getCovidCardNavigationKey(
    medicalRecordItemLinkInfo: String,
    medicalRecordItemImmunizationKeys: List<String>,
    relationshipId: String,
    medicalRecordItemRemoteTitle: String,
    completeWebUrlFromPartUrl: String
): NavigationDestination =
    if (medicalRecordItemLinkInfo.isKpBlank()) NavigationDestination.AccountDestination.VaccinationRecordKey(
        immunizationKeys = medicalRecordItemImmunizationKeys
    ) else NavigationDestination.AccountDestination.CovidVaccinationRecord(
        relID = relationshipId,
        webViewTitle = medicalRecordItemRemoteTitle,
        webUrl = completeWebUrlFromPartUrl
    )

/**
 * Wraps the rows chosen by feature access into a view state. Any access level other than granted,
 * deprecated or not entitled throws IllegalArgumentException, so callers must only pass those
 * three.
 */
internal fun MedicalRecordItemsModel.toMedicalRecordItemsViewState(
    proxyName: String,
    relationshipId: String,
    alertManager: AlertManager,
    isFromProxyScreen: Boolean,
    medicalRecordActionListener: VaccinationRecordActions,
    showThreeTier: Boolean,
    threeTierModel: ThreeTierChoiceMessageModel?,
    shouldShowDelay: Boolean,
): MedicalRecordItemsViewState {
    val medicalRecordItemStates: List<ViewTypeItem> =
        when (featureAccess.featureAccessLevel) {
            // Only this branch applies the three-tier message and alert counts; the other branches
            // ignore those arguments.
            FeatureAccessLevel.GRANTED -> {
                entitledMedicalRecordsMap.getMedicalRecordItemStateList(
                    alertManager = alertManager,
                    relationshipId = relationshipId,
                    immunizationKeys = immunizationKeys,
                    showThreeTier = showThreeTier,
                    threeTierModel = threeTierModel,
                    shouldShowDelay = shouldShowDelay
                )
            }

            FeatureAccessLevel.DEPRECATED -> {
                // The access copy may be null, and getDeprecateFeatureModel then falls back to the
                // model's defaults.
                getDeprecateFeatureModel(featureAccess.featureAccessCopy, medicalRecordActionListener)
            }

            FeatureAccessLevel.NOT_ENTITLED -> {
                // The same not-entitled level yields the denied-entitlement item on the proxy
                // screen and the access-denied item elsewhere.
                if (isFromProxyScreen) getNoEntitlementItemStates(medicalRecordActionListener) else
                    getAccessDeniedItemStates(medicalRecordActionListener)
            }

            else -> throw IllegalArgumentException("Invalid Feature Access Level ${featureAccess.featureAccessLevel}")
        }

    // Every branch returns through this single constructor, so the proxy name, relationship id and
    // origin are carried through unchanged whatever the access level.
    return MedicalRecordItemsViewState(
        medicalRecordItemStateList = medicalRecordItemStates,
        proxyName = proxyName,
        relationshipId = relationshipId,
        isFromProxyScreen = isFromProxyScreen,
    )
}

/**
 * Returns one deprecated-feature item. Its header, message, button text and store URL come from
 * the access copy when it is present.
 */
fun getDeprecateFeatureModel(
    deprecatedCopyContent: FeatureAccessCopy?,
    deprecatedActionListener: VaccinationRecordActions
): List<ViewTypeItem> {
    // When the copy is null, only the listener is passed, so every other field takes
    // MedicalRecordDeprecatedModel's defaults.
    val modelItem = if (deprecatedCopyContent != null) MedicalRecordDeprecatedModel(
        icon = R.drawable.ic_error_illustrative,
        iconContentDescription = CoreR.string.content_description_attention_image,
        title = deprecatedCopyContent.header,
        description = deprecatedCopyContent.deprecatedMessage,
        buttonTitle = deprecatedCopyContent.goToStoreButton,
        storeUrl = deprecatedCopyContent.storeUrl,
        deprecatedActionListener
    ) else MedicalRecordDeprecatedModel(
        deprecatedActionListener = deprecatedActionListener
    )
    return listOf(
        MedicalRecordDeprecatedItemState(modelItem)
    )
}

/**
 * Returns a [DeepLinkHandler] whose source is [appFlowSource] and whose destination is [tag]
 * prefixed with "KPMyChart:".
 */
fun getMyChartDeepLinkListener(tag: String, appFlowSource: String) =
    object : DeepLinkHandler {
        // The source is whatever flow string the caller passes in, unchanged.
        override fun source(): String = appFlowSource
        override fun destination(): String = "KPMyChart:$tag"
        // This handler accepts every deep link regardless of the link or person passed.
        override fun shouldExecuteDeepLink(deepLink: IWPDeepLink?, person: IWPPerson?) = true
        // Returns false for every invocation and ignores the parameters map.
        override fun onDeepLinkInvoked(deepLink: IWPDeepLink?, params: MutableMap<String, String>?) = false
    }
