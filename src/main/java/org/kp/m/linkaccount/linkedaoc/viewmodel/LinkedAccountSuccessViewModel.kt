/*
 * Turns the linked areas of care emitted by the use case into the rows of the success list. On
 * creation it seeds an empty state, records the screen view, then subscribes to the change stream.
 * updateLinkedItems rebuilds each emission as a header, the non-Washington regions and at most one
 * Washington row, and a stream error emits Dismiss. The view holders share this instance and read
 * row data from the item states it builds.
 */
package org.kp.m.linkaccount.linkedaoc.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.domain.models.user.Region
import org.kp.m.linkaccount.R
import org.kp.m.linkaccount.repository.remote.responsemodel.UnLinkedAccountResponse
import org.kp.m.linkaccount.usecase.LinkedAreaOfCareUseCase
import org.kp.m.linkaccount.viewmodel.LinkAccountEvent
import org.kp.m.linkaccount.viewmodel.LinkedAccountViewState
import org.kp.m.linkaccount.linkedaoc.viewmodel.itemstate.LinkedBrowserItemState
import org.kp.m.linkaccount.linkedaoc.viewmodel.itemstate.LinkedItemState
import org.kp.m.linkaccount.linkedaoc.viewmodel.itemstate.SuccessItemState
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2

/**
 * View model for the account linking success screen.
 */
class LinkedAccountSuccessViewModel(
    val accountLinkingLocalCacheUseCase: LinkedAreaOfCareUseCase,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<LinkedAccountViewState, LinkAccountEvent>() {

    init {
        // This must come before fetchLinkedAOC, because later updates go through value?.copy and a
        // null state would stay null, so no rows would ever appear.
        mutableViewState.value = LinkedAccountViewState(linkedSections = listOf())
        recordSuccessLinkingScreenView()
        fetchLinkedAOC()
    }

    fun containsWashingtonRegion(list: List<UnLinkedAccountResponse>) =
        list.any { it.unlinkedAOC == Region.KPWASHINGTON.kpRegionCode }

    fun fetchLinkedAOC() {
        disposables.add(
            accountLinkingLocalCacheUseCase.linkedAreaOfCareDataChangeObservable
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe { mutableViewState.value = mutableViewState.value?.copy(linkedSections = listOf()) }
                .subscribe(
                    { updateLinkedItems(it) },
                    { emitLoadError() }
                )
        )
    }

    fun buildLinkedRegionItems(list: List<UnLinkedAccountResponse>): List<LinkedItemState> {
        // Washington entries are shown separately as a browser item
        val linkedRegions = list.filterNot { it.unlinkedAOC == Region.KPWASHINGTON.kpRegionCode }
        // For an empty list this is -1, but mapIndexed then yields nothing. For three regions it
        // is 2, giving top, plain and bottom backgrounds.
        val lastIndex = linkedRegions.size - 1
        return linkedRegions.mapIndexed { index, item ->
            LinkedItemState(
                linkedAOCRegion = Region.lookupByKpRegionCode(item.unlinkedAOC)?.regionName ?: 0,
                linkedAOCCode = item.unlinkedAOC,
                unlinkedAOCBackground = getItemBackground(index, lastIndex),
                isLastIndexItem = isLastItem(index, lastIndex),
                guid = item.guid
            )
        }
    }

    /**
     * Each entry gets the Washington label and code whatever its own code, and only its guid is
     * taken. updateLinkedItems passes one element, so the last index is 0 and the row is fully
     * rounded and marked last.
     */
    fun buildWashingtonItems(list: List<UnLinkedAccountResponse>) =
        list.mapIndexed { index, _ ->
            LinkedBrowserItemState(
                linkedAOCRegion = Region.lookupByKpRegionCode(Region.KPWASHINGTON.kpRegionCode)?.regionName ?: 0,
                linkedAOCCode = Region.KPWASHINGTON.kpRegionCode,
                unlinkedAOCBackground = getItemBackground(index, list.size - 1),
                isLastIndexItem = isLastItem(index, list.size - 1),
                guid = list[index].guid
            )
        }

    /**
     * The second argument is the last index, not the count. With lastIndex 2, index 0 gets top
     * corners, 1 none and 2 bottom. lastIndex 0 means a single row, which is rounded on all
     * corners.
     */
    fun getItemBackground(index: Int, size: Int): Int =
        when {
            size == 0 -> org.kp.mobile.core.R.drawable.background_rounded_corner_white
            index == 0 -> R.drawable.background_top_rounded_corner_white
            index == size -> R.drawable.background_bottom_rounded_corner_white
            else -> R.drawable.background_rectangle_white_no_rounded_corners
        }

    /**
     * This is true only for the final row, because the size argument is the last index.
     */
    fun isLastItem(index: Int, size: Int): Boolean = index == size

    fun emitLoadError() {
        mutableViewEvents.value = SingleEvent(LinkAccountEvent.Dismiss)
    }

    fun updateLinkedItems(linkedAccountRegions: List<UnLinkedAccountResponse>) {
        mutableViewState.value = mutableViewState.value?.copy(
            linkedSections = buildList {
                add(SuccessItemState())
                addAll(buildLinkedRegionItems(linkedAccountRegions))
                if (containsWashingtonRegion(linkedAccountRegions)) {
                    // The containsWashingtonRegion check guarantees that first finds a Washington
                    // entry.
                    add(buildWashingtonItems(listOf(linkedAccountRegions.first { it.unlinkedAOC == Region.KPWASHINGTON.kpRegionCode }))[0])
                }
            }
        )
    }

    fun onDoneButtonClick() {
        mutableViewEvents.value = SingleEvent(LinkAccountEvent.ShowBlockingError)
    }

    @VisibleForTesting
    fun recordSuccessLinkingScreenView() {
        // This runs once from init, so each view model instance logs one screen view with these
        // fixed funnel values.
        analyticsManager.recordScreenView(
            "success",
            hashMapOf<String, String>().apply {
                put("page_category_primaryCategory", "homescreen")
                put("funnel_name", "link MRN Accounts")
                put("funnel_step", "Success Linking")
            }
        )
    }
}
