/*
 * Extension functions on a mutable list of view items turn care gaps UI models and aem content
 * into the ordered item states of the care gaps list, detail and wait time screens. The list entry
 * point collects group and feature items in scratch lists and then decides whether to show an
 * empty state or a sub header, wait time and permission banner above them. The detail entry point
 * adds an image tag, action rows with a section header, a divider and a footer. Action type
 * strings become ButtonNavigationState values through a case-insensitive, first-match parser, and
 * that state decides whether a row is visible, a message row or an action row.
 */
package org.kp.m.dashboard.dynamiccaregaps.view

import org.kp.mobile.core.aem.CareGapsWaitTime
import org.kp.mobile.core.aem.GetMoreDone
import org.kp.mobile.core.aem.PermissionBanner
import org.kp.mobile.core.aem.Survey2
import org.kp.mobile.core.aem.WaitTimeDetail
import org.kp.m.core.extensions.ResourceExtensionsKt
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.usecase.model.DynamicCareGapsAemData
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapDetailViewState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.WaitTimeDetailViewState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.convertDynamicCardActionsToParcelableModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.getNonNullableString
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.ButtonNavigationState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsActionBodyItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsActionHeaderItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsActionSubHeaderItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsCardActionsUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailCardActionsUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailFooterItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailHeaderItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailRowItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailSchedulingUnavailableRowItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailTagItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsEmptyItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsErrorItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFacilityNameItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeatureBodyItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeatureFooterItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsWaitTimeItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeatureHeaderItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeaturesUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeedbackItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsGroupsUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.ImageTagState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsLoaderItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsPermissionItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsSubTitleItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailAboutItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.WaitTimeDetailRowItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicFooterParcelModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.WaitTimeModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.runWhenKPNotBlank
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.runWhenNonNull
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank

/**
 * Functions that create [ViewTypeItem] instances for dynamic care gaps item states
 */

/**
 * Add an empty item
 */
fun MutableList<ViewTypeItem>.buildEmptyItemState(getMoreDone: GetMoreDone?) {
    // A null getMoreDone still adds an empty item; both its header and its message go through
    // getNonNullableString.
    add(
        DynamicCareGapsEmptyItemState(
            getMoreDone?.emptyHeader.getNonNullableString(),
            getMoreDone?.emptyMessage.getNonNullableString()
        )
    )
}

/**
 * Add an error item
 */
fun MutableList<ViewTypeItem>.buildErrorItemState(getMoreDone: GetMoreDone?) {
    // As with the empty item, a null getMoreDone still adds the error item, with each text passed
    // through getNonNullableString.
    add(
        DynamicCareGapsErrorItemState(
            getMoreDone?.errorHeader.getNonNullableString(),
            getMoreDone?.errorMessage.getNonNullableString()
        )
    )
}

/**
 * Add Facility Name Item
 */
fun MutableList<ViewTypeItem>.buildFacilityNameItemState(facilityName: String) {
    // Nothing is added when runWhenKPNotBlank skips the block for this name.
    facilityName.runWhenKPNotBlank {
        add(DynamicCareGapsFacilityNameItemState(facilityName))
    }
}

/**
 * Add Care Gap Feature Footer
 */
fun MutableList<ViewTypeItem>.buildFeatureFooterItemState() {
    add(DynamicCareGapsFeatureFooterItemState())
}

/**
 * Add a feedback item
 */
fun MutableList<ViewTypeItem>.buildFeedbackSurveyItemState(survey: Survey2) {
    // The survey message and button are passed through unchanged, with no null or blank check.
    add(DynamicCareGapsFeedbackItemState(
        title = survey.surveyMessage,
        button = survey.surveyButton))
}

/**
 * Add a loading item
 */
fun MutableList<ViewTypeItem>.buildLoadingItemState(loadingMessage: String) {
    // Always adds exactly one loader item, whatever the message.
    add(DynamicCareGapsLoaderItemState(loadingMessage))
}

/**
 * Add a permission item
 */
fun MutableList<ViewTypeItem>.buildPermissionItemState(permissionBanner: PermissionBanner?) {
    // A null banner still adds the item; each of the four labels goes through
    // getNonNullableString.
    add(
        DynamicCareGapsPermissionItemState(
            permissionBanner?.title.getNonNullableString(),
            permissionBanner?.enableButtonTitle.getNonNullableString(),
            permissionBanner?.enableButtonAccessLabel.getNonNullableString(),
            permissionBanner?.closeButtonAccessLabel.getNonNullableString()
        )
    )
}


/**
 * Get the contents of a wait time list item
 */
fun getWaitTimeItemContents(
    model: WaitTimeModel?,
    waitTimeDetail: WaitTimeDetail?
): List<WaitTimeDetailRowItemState> {
    // A null model or a null department list gives an empty list, not null.
    val waitTimeModels = model?.epicDepartments ?: return emptyList()
    // Departments that fail filterDepartment (no valid wait time, blank name or blank specialty)
    // are dropped before mapping.
    return waitTimeModels.filter {
        filterDepartment(
            it.externalName,
            it.specialty,
            it.waitTime
        )
    }.map {
        // The subtitle is the singular label with {time} replaced by the wait time. For example,
        // 15 and "{time} min" give "15 min". When the wait time is null, the subtitle is null.
        WaitTimeDetailRowItemState(
            title = it.externalName,
            subTitle = it.waitTime?.let { waitTime ->
                replaceDynamicData(
                    waitTime.toString(),
                    waitTimeDetail?.waitTimeSingularLabel.getNonNullableString()
                )
            }
        )
    }
}

/**
 * Internal use. Add a care gap group sub header item
 */
private fun MutableList<ViewTypeItem>.buildGroupSubHeaderItemState(
    groupModel: DynamicCareGapsGroupsUIModel,
    position: Int
) {
    // Inserts at the given index rather than appending, so the caller picks whether the sub header
    // goes under a group header (1) or at the top (0). Inside the block, this is the description.
    groupModel.description.runWhenKPNotBlank {
        add(
            position, DynamicCareGapsActionSubHeaderItemState(
                subHeader = this
            )
        )
    }
}

/**
 * Internal use. Add a care gap card action header item
 */
private fun MutableList<ViewTypeItem>.buildSectionHeaderItemState(
    title: String?
) {
    // Index 0 puts the header above the action rows already collected in the list.
    add(0, DynamicCareGapsDetailHeaderItemState(title))
}

/**
 * Internal use. Add a image tag item state
 */
private fun MutableList<ViewTypeItem>.buildImageItemState(title: String?, assetName: String?) {
    // The tag's image comes from the asset name via parseImageTagState, which falls back to NONE.
    add(
        DynamicCareGapsDetailTagItemState(
            text = title,
            imageTagState = parseImageTagState(assetName)
        )
    )
}

/**
 * Internal use. add action item state
 */
private fun MutableList<ViewTypeItem>.buildActionItemState(
    cardAction: DynamicCareGapsDetailCardActionsUIModel,
    title: String?
) {
    // Only types whose parsed state is visible produce a row. Other entitled actions are dropped
    // silently.
    if (cardAction.type.parseButtonNavigationState().isVisible) {
        add(
            DynamicCareGapsDetailRowItemState(
                title = title,
                name = cardAction.name,
                type = cardAction.type.parseButtonNavigationState(),
                cardAction = cardAction
            )
        )
    }
}

/**
 * Internal use. add message item state
 */
private fun MutableList<ViewTypeItem>.buildMessageItemState(
    cardAction: DynamicCareGapsDetailCardActionsUIModel
) {
    // Two things are needed for the row: a visible type and a non-null messageAttribute. A message
    // action without an attribute adds nothing.
    if (cardAction.type.parseButtonNavigationState().isVisible) {
        cardAction.messageAttribute?.let {
            add(
                DynamicCareGapsDetailSchedulingUnavailableRowItemState(
                    schedulingUnavailableInfo = it.message,
                    type = cardAction.type.parseButtonNavigationState(),
                    cardAction = cardAction
                )
            )
        }
    }
}

/**
 * Internal use. Add a sub header item
 */
private fun MutableList<ViewTypeItem>.buildSubHeaderItemState(
    subHeader: String?
) {
    // Always adds the sub title, even when the text is null.
    add(DynamicCareGapsSubTitleItemState(subHeader.getNonNullableString()))
}

/**
 * Internal use. Add a care gap card header item
 */
private fun MutableList<ViewTypeItem>.buildCardActionsItemState(
    groupModel: DynamicCareGapsGroupsUIModel,
    hasEntitledCards: Boolean?,
    isHealthRecordListEmpty: Boolean?,
    isPermissionDisallowed: Boolean
) {
    // Because && short-circuits, the title block runs only when entitlement is unknown or true and
    // isHealthRecordListEmpty is non-null. Otherwise the group gets neither header nor sub header.
    // When the block runs, it puts the header at 0 and the sub header at 1, and its result is the
    // Unit from the sub header call. The fallback below, which puts the sub header at 0, runs only
    // when runWhenKPNotBlank returns null for the title.
    if ((hasEntitledCards == null || hasEntitledCards == true) && isHealthRecordListEmpty != null &&
        groupModel.title.runWhenKPNotBlank {
            add(0, DynamicCareGapsActionHeaderItemState(
                header = this, isPermissionUIEnabled = isPermissionDisallowed))
            buildGroupSubHeaderItemState(groupModel, 1) } == null) {
        buildGroupSubHeaderItemState(groupModel, 0)
    }
}

/**
 * Internal use. Add a care gap feature header item
 */
private fun MutableList<ViewTypeItem>.buildFeatureHeaderItemState(
    title: String?,
    description: String?
) {
    // Index 0 places the header before the body items already collected for this feature.
    title.runWhenKPNotBlank {
        add(0, DynamicCareGapsFeatureHeaderItemState(title = title, description = description))
    }
}

/**
 * Internal use. Add divider
 */
private fun MutableList<ViewTypeItem>.buildDividerItemState() {
    // The detail footer item serves as the divider between the action rows and what follows.
    add(DynamicCareGapsDetailFooterItemState())
}

/**
 * Add wait time item state
 */
fun MutableList<ViewTypeItem>.buildWaitTimeItemState(
    careGapsWaitTime: CareGapsWaitTime?,
    model: WaitTimeModel?
) {
    // Always adds the wait time card. The whole wait time model is passed as its card actions,
    // even when null.
    add(
        DynamicCareGapsWaitTimeItemState(
            title = careGapsWaitTime?.title.getNonNullableString(),
            liveButtonTitle = careGapsWaitTime?.liveIconTitle.getNonNullableString(),
            navigateButtonAccessLabel = careGapsWaitTime?.navigateButtonAccessLabel.getNonNullableString(),
            waitTimeCardActions = model
        )
    )
}

/**
 * Internal use.  Add a detail footer when the footer has an action
 */
private fun MutableList<ViewTypeItem>.addFooterItemState(footer: DynamicFooterParcelModel, toolbarTitle: String?) {
    // A footer without an action adds nothing, even if it has text.
    footer.action?.let { action ->
        add(
            DynamicCareGapsDetailAboutItemState(
                footer.text,
                action.name,
                toolbarTitle,
                action.type.parseButtonNavigationState(),
                action.webviewAttribute
            )
        )
    }
}

/**
 * Internal use.  Add a detail action item, or a message item for message actions
 */
private fun MutableList<ViewTypeItem>.addActionItemState(
    cardAction: DynamicCareGapsDetailCardActionsUIModel,
    title: String?
) {
    // A type matching MESSAGE in any letter case becomes a scheduling-unavailable message row.
    // Every other type goes through the visibility check for a normal row.
    if (cardAction.type.parseButtonNavigationState().isTypeSame(ButtonNavigationState.MESSAGE.type)) {
        buildMessageItemState(cardAction)
    } else {
        buildActionItemState(cardAction, title)
    }
}

/**
 * Build an item state that represents a care gaps detail/inbox item
 */
fun MutableList<ViewTypeItem>.buildDetailItemState(
    model: DynamicCareGapsDetailUIModel
): DynamicCareGapDetailViewState {

    // Action rows and the section header are collected here first, so the header can be inserted
    // above them before they join the receiver.
    val itemStates = mutableListOf<ViewTypeItem>()
    // Tri-state: null means there were no card actions at all, false means actions exist but none
    // is entitled, and true means at least one is entitled.
    var hasEntitledCards: Boolean? = null

    // Computed before anything else, but the cardActions loop below still passes the raw
    // model.title to each row.
    val toolbarTitle = model.title.getNonNullableString()
    // The view state's tag uses the footer asset name, the same value the image tag item uses.
    val imageTagState = parseImageTagState(model.footer?.assetName)

    //create image tagging first
    model.leftText.runWhenKPNotBlank {
        // This is the receiver list, not itemStates, so the image tag always comes first, ahead of
        // the header and the rows.
        this@buildDetailItemState.buildImageItemState(this, model.footer?.assetName)
    }

    // A null cardActions skips the loop and an empty one never enters it. Either way
    // hasEntitledCards stays null.
    model.cardActions.runWhenNonNull {
        forEach {
            if (hasEntitledCards == null) {
                hasEntitledCards = false
            }
            if (it.isEntitled) {
                if (hasEntitledCards == false) {
                    hasEntitledCards = true
                }
                // Non-entitled actions are skipped, so only entitled ones become rows.
                itemStates.addActionItemState(it, model.title)
            }
        }
    }

    // The header is kept when there were no actions at all, so a detail with a card header but no
    // actions still shows the header and a divider.
    if (hasEntitledCards == null || hasEntitledCards == true) {
        model.cardHeader.runWhenKPNotBlank { itemStates.buildSectionHeaderItemState(model.cardHeader) }
    }

    // The divider follows the header and the rows. With no header and no rows it is omitted.
    if (itemStates.isNotEmpty()) {
        itemStates.buildDividerItemState()
    }

    // The collected rows come after any image tag already in the receiver.
    this.addAll(itemStates)

    //Add footer for detail
    model.footer?.let {
        // The footer goes last, after the divider.
        this.addFooterItemState(it, model.title)
    }

    // The receiver list itself is handed over as itemStates, so the caller's list and the view
    // state hold the same items.
    return DynamicCareGapDetailViewState(
        toolbarTitle = toolbarTitle,
        imageTagState = imageTagState,
        itemStates = this
    )
}

/**
 * Internal use.  Add the care gap group items
 */
private fun MutableList<ViewTypeItem>.buildGroupItemStates(
    groups: List<DynamicCareGapsGroupsUIModel>?, isPermissionDisallowed: Boolean
): Boolean {
    // Each group's items are built in their own list, so the group header can be inserted at that
    // group's index 0, not the overall list's.
    val groupItems = mutableListOf<ViewTypeItem>()
    // Starting value: false when the group has no card actions, null otherwise.
    // addCardActionItemState then updates it for each entitled action.
    groups?.forEach { group ->
        var isGroupListEmpty: Boolean? = if (group.cardActions.isNullOrEmpty()) false else null
        var hasEntitledCards: Boolean? = null

        val cardActionItems = mutableListOf<ViewTypeItem>()
        // Entitlement uses the same null, false and true scheme as the detail builder.
        group.cardActions?.forEach { cardAction ->
            if (hasEntitledCards == null) {
                hasEntitledCards = false
            }
            if (cardAction.isEntitled) {
                if (hasEntitledCards == false) {
                    hasEntitledCards = true
                }
                // Only entitled actions can add body items or change the group's state.
                isGroupListEmpty = cardActionItems.addCardActionItemState(cardAction, isGroupListEmpty)
            }
        }
        // Decides from the entitlement and state values whether this group gets its header and sub
        // header.
        cardActionItems.buildCardActionsItemState(
            group, hasEntitledCards, isGroupListEmpty, isPermissionDisallowed
        )
        groupItems.addAll(cardActionItems)
    }

    // Nothing is added when groups is null.
    this.addAll(groupItems)

    // True only when no group produced any item, header or body.
    return groupItems.isEmpty()
}

/**
 * Internal use. Add a care gap feature item
 */
private fun MutableList<ViewTypeItem>.buildFeatureItemStates(
    features: List<DynamicCareGapsFeaturesUIModel>?, isPermissionDisallowed: Boolean
): Boolean {
    // Each feature builds its own list so its header and footer wrap only that feature's body
    // items.
    val featureItems = mutableListOf<ViewTypeItem>()
    features?.forEach { feature ->
        val cardItems = mutableListOf<ViewTypeItem>()
        var hasEntitledCards = false
        feature.cardAction?.forEach { cardAction ->
            if (cardAction.isEntitled && cardAction.type.parseButtonNavigationState().isVisible) {
                // Only actions that are both entitled and of a visible type make a body item.
                cardItems.add(DynamicCareGapsFeatureBodyItemState(
                        cardAction.convertDynamicCardActionsToParcelableModel(),
                        cardAction.type.parseButtonNavigationState()))
                hasEntitledCards = true
            }
        }

        // Show the feature title, description and footer once an entitled card was found.
        if (hasEntitledCards) {
            // The header is inserted at index 0 of this feature's items and the footer is appended
            // at the end, so they wrap the collected body items.
            cardItems.buildFeatureHeaderItemState(feature.title, feature.description)
            cardItems.buildFeatureFooterItemState()
        }
        // A feature without an entitled visible action adds nothing at all.
        featureItems.addAll(cardItems)
    }
    this.addAll(featureItems)
    // True when every feature was null, empty or had no qualifying action.
    return featureItems.isEmpty()
}

/**
 * Add a care gap card list item
 */
fun MutableList<ViewTypeItem>.buildDynamicCareGapsListItemState(
    uiModel: DynamicCareGapsUIModel,
    aemData: DynamicCareGapsAemData?,
    isPermissionDisallowed: Boolean,
    showWaitTime: Boolean,
    model: WaitTimeModel?
): Boolean {
    // Group and feature items collect here first. The banners can then go either before them or,
    // in the empty case, alone.
    val items = mutableListOf<ViewTypeItem>()
    // With neither groups nor features, the screen shows only the optional wait time card, the
    // optional permission banner and the empty item, and reports true.
    if (uiModel.groups.isNullOrEmpty() && uiModel.features.isNullOrEmpty()) {
        if (showWaitTime) items.buildWaitTimeItemState(aemData?.waitTime, model)
        if (isPermissionDisallowed) items.buildPermissionItemState(aemData?.permissionBanner)
        items.buildEmptyItemState(aemData?.getMoreDone)
        this@buildDynamicCareGapsListItemState.addAll(items)
        return true
    }
    // Groups are built before features, so group items always come first in the list.
    val groupEmpty = items.buildGroupItemStates(uiModel.groups, isPermissionDisallowed)
    val featureEmpty = items.buildFeatureItemStates(uiModel.features, isPermissionDisallowed)
    // Groups and features that exist but render nothing get the same empty layout as having none.
    return if (groupEmpty && featureEmpty) {
        if (showWaitTime) items.buildWaitTimeItemState(aemData?.waitTime, model)
        if (isPermissionDisallowed) items.buildPermissionItemState(aemData?.permissionBanner)
        items.buildEmptyItemState(aemData?.getMoreDone)
        this@buildDynamicCareGapsListItemState.addAll(items)
        true
    } else {
        // Inside the block, this is the sub header text. A null sub header adds nothing.
        aemData?.getMoreDone?.subHeader.runWhenNonNull {
            this@buildDynamicCareGapsListItemState.buildSubHeaderItemState(this)
        }
        // The sub header, wait time and permission banner go into the receiver before the
        // collected items, so they sit above the groups and features.
        if (showWaitTime) this@buildDynamicCareGapsListItemState.buildWaitTimeItemState(
            aemData?.waitTime, model)
        if (isPermissionDisallowed) this@buildDynamicCareGapsListItemState.buildPermissionItemState(
            aemData?.permissionBanner)
        this@buildDynamicCareGapsListItemState.addAll(items)
        // False tells the caller that content, not the empty state, was shown.
        false
    }
}

/**
 * Adds a body item for an action and returns the updated group state. The state moves from null to
 * false on the first action that isn't pharmacy data with a blank description, even if its type
 * isn't visible. It becomes true once a pharmacy action with a description is seen, and stays
 * true. For example, a pharmacy action with a description turns null into false and then true,
 * while a pharmacy action with a blank description leaves the state unchanged.
 */
private fun MutableList<ViewTypeItem>.addCardActionItemState(
    cardAction: DynamicCareGapsCardActionsUIModel,
    isGroupListEmpty: Boolean?
): Boolean? {
    // Pharmacy data without a bottom description is not rendered
    var isEmptyGroup = isGroupListEmpty
    if (!(cardAction.isPharmacyData && cardAction.bottomDescription.isKpBlank())) {
        if (isEmptyGroup == null) {
            isEmptyGroup = false
        }
        if (cardAction.type.parseButtonNavigationState().isVisible) {
            add(
                DynamicCareGapsActionBodyItemState(
                    name = cardAction.name,
                    bottomDescription = cardAction.bottomDescription,
                    cardAction.resolveNavigationState(),
                    cardAction.convertDynamicCardActionsToParcelableModel(),
                    isPharmacyCard = cardAction.isPharmacyData
                )
            )
        }
    }
    if (isEmptyGroup == false && cardAction.isPharmacyData && cardAction.bottomDescription.isNotKpBlank()) {
        isEmptyGroup = true
    }
    return isEmptyGroup
}

/**
 * Build the wait time detail view state, or null when there are no departments
 */
fun buildWaitTimeDetailState(waitTimeDetail: WaitTimeDetail?, model: WaitTimeModel?): WaitTimeDetailViewState? {
    // Returns null when there is no model or no department list. A list that filters down to
    // nothing still builds a state.
    if (model == null || model.epicDepartments == null) return null

    val facilityName = waitTimeDetail?.title.getNonNullableString()
    val groupTitle = waitTimeDetail?.subTitle.getNonNullableString()
    // The sub title's {facility} placeholder is replaced with the facility name as text.
    val updatedFacilityName = replaceDynamicDataFacility(model.fdlFacilityName.toString(), groupTitle)
    val liveIconTitle = waitTimeDetail?.liveIconTitle.getNonNullableString()
    val backNavigationLabel = waitTimeDetail?.backNavigationLabel.getNonNullableString()
    val backNavigationAccessLabel = waitTimeDetail?.backNavigationAccessLabel.getNonNullableString()
    val waitTimeSingularLabel = waitTimeDetail?.waitTimeSingularLabel.getNonNullableString()
    val waitTimePluralLabel = waitTimeDetail?.waitTimePluralLabel.getNonNullableString()
    val imagingServicesLabel = waitTimeDetail?.imagingServicesLabel.getNonNullableString()
    val labsLabel = waitTimeDetail?.labsLabel.getNonNullableString()
    val pharmacyLabel = waitTimeDetail?.pharmacyLabel.getNonNullableString()
    val disclaimerMessage = waitTimeDetail?.disclaimerMessage.getNonNullableString()
    // Rows are filtered and labeled by getWaitTimeItemContents with the singular label.
    val wtList = getWaitTimeItemContents(model, waitTimeDetail)

    return WaitTimeDetailViewState(
        facilityName,
        updatedFacilityName,
        liveIconTitle,
        backNavigationLabel,
        backNavigationAccessLabel,
        waitTimeSingularLabel,
        waitTimePluralLabel,
        imagingServicesLabel,
        labsLabel,
        pharmacyLabel,
        disclaimerMessage,
        wtList
    )
}

/**
 * Filter Wait Time data
 */
fun filterDepartment(externalName: String?, specialty: String?, waitTime: Int?):Boolean {
    // All three checks must pass. The wait time check is delegated to isValidResourceWithZero.
    return ResourceExtensionsKt.isValidResourceWithZero(waitTime) && !externalName.isNullOrBlank() && !specialty.isNullOrBlank()
}

/**
 * Whether the type of this navigation state matches [other], ignoring case
 */
fun ButtonNavigationState.isTypeSame(other: String?): Boolean {
    // Comparison ignores case. A null other does not match a non-null type.
    return this.type.equals(other, true)
}

/**
 * Internal use.  Parse ButtonNavigation State
 */
private fun String?.parseButtonNavigationState(): ButtonNavigationState {
    // Checks run in this order and the first match wins. A null or unrecognized type gives
    // NO_ACTION.
    return when {
        ButtonNavigationState.WEB_VIEW.isTypeSame(this) ->ButtonNavigationState.WEB_VIEW

        ButtonNavigationState.IN_APP_BROWSER.isTypeSame(this) ->ButtonNavigationState.IN_APP_BROWSER

        ButtonNavigationState.NATIVE.isTypeSame(this) -> ButtonNavigationState.NATIVE

        ButtonNavigationState.GAP_DETAIL.isTypeSame(this) -> ButtonNavigationState.GAP_DETAIL

        ButtonNavigationState.NONE.isTypeSame(this) -> ButtonNavigationState.NONE

        ButtonNavigationState.MESSAGE.isTypeSame(this) -> ButtonNavigationState.MESSAGE

        else -> ButtonNavigationState.NO_ACTION
    }
}

/**
 * Last ':'-separated part of the name, with '}' removed
 */
fun String.extractNhindFromPharmacyName(): String {
    // Removes every '}' and keeps the text after the last ':'. For example, "a:b:c}" gives "c".
    // Split always returns at least one element, so the last index exists.
    return this.replace("}", "").split(":").let {
        it[it.size - 1]
    }
}

/**
 * Case-insensitive match of the tag's type against the asset name, with null never matching a
 * non-null type.
 */
private fun isImageTagTypeSame(imageTagState: ImageTagState, other: String?): Boolean {
    return imageTagState.type.equals(other, true)
}

/**
 * Internal use.  Parse image tag State
 */
private fun parseImageTagState(assetName: String?): ImageTagState {
    // IMMUNIZATIONS is tested before GENERIC. A null or unmatched asset name gives NONE.
    return when {
        isImageTagTypeSame(
            ImageTagState.IMMUNIZATIONS,
            assetName
        ) -> ImageTagState.IMMUNIZATIONS

        isImageTagTypeSame(
            ImageTagState.GENERIC,
            assetName
        ) -> ImageTagState.GENERIC

        else -> ImageTagState.NONE
    }
}

/**
 * Replaces every {time} in the label with the value. For example, "20" and "{time} minutes" give
 * "20 minutes". A label without the placeholder is returned unchanged.
 */
fun replaceDynamicData(data: String, aemData: String): String {
    return aemData.replace("{time}", data)
}

/**
 * Replaces every {facility} in the label with the value. A label without the placeholder is
 * returned unchanged.
 */
fun replaceDynamicDataFacility(data: String, aemData: String): String {
    return aemData.replace("{facility}", data)
}

// Resolve button Navigation state
private fun DynamicCareGapsCardActionsUIModel.resolveNavigationState(): ButtonNavigationState {
     // Body items use the same parser, so an unrecognized type becomes NO_ACTION.
     return type.parseButtonNavigationState()
}
