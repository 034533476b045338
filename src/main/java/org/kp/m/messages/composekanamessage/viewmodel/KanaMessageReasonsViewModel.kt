/*
 * Drives the bottom sheet where a member picks a message subject. buildSubjectList records a
 * screen view and builds one radio-style item per subject, then publishes them as the view state.
 * Taps on an item or on close record click analytics and post a selection or dismiss event.
 */
package org.kp.m.messages.composekanamessage.viewmodel

import io.reactivex.Single
import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.R as CoreR
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.app.messages.R
import org.kp.m.messages.composekanamessage.viewmodel.itemstates.KanaReasonBottomSheetViewState
import org.kp.m.messages.composekanamessage.viewmodel.itemstates.KanaReasonEvent
import org.kp.m.messages.composekanamessage.viewmodel.itemstates.KanaReasonItemState
import org.kp.mdk.log.KaiserDeviceLog

class KanaMessageReasonsViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog
) : BaseViewModel2<KanaReasonBottomSheetViewState, KanaReasonEvent>() {

    fun onCloseClick() {
        analyticsManager.recordClickEvent(
            "$ANA_PAGE_ID:close"
        )
        mutableViewEvents.value = SingleEvent(KanaReasonEvent.OnDismissedEvent)
    }

    fun onItemClick(model: KanaReasonItemState) {
        analyticsManager.recordClickEvent(
            "$ANA_PAGE_ID:${model.subject}"
        )
        // The event carries the item's index, which is its position in the subjects array.
        mutableViewEvents.value = SingleEvent(KanaReasonEvent.OnReasonSelectedEvent(model.index))
    }

    /**
     * An index outside 0 until subjects.size, such as -1, leaves every item unselected.
     */
    fun buildSubjectList(currentSelectedIndex: Int, subjects: Array<String>) {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            ANA_DEEPLINK_ID,
            ANA_PAGE_ID
        )

        disposables.add(Single.just(subjects)
            .map {
                // The map reads subjects directly rather than its argument, which is the same
                // array.
                buildSubjectItems(currentSelectedIndex, subjects)
            }.iOSubscribeMainThreadObserve().subscribe({
                mutableViewState.value = it
            }, {
                kaiserDeviceLog.e(TAG, "Error on building subject list ${it.localizedMessage}")
            }))
    }

    fun buildSubjectItems(
        currentSelectedIndex: Int,
        subjects: Array<String>
    ): KanaReasonBottomSheetViewState {
        val itemStates = ArrayList<KanaReasonItemState>(subjects.size)
        var index = 0
        subjects.forEach {
            // Example: with index 1 selected among three subjects, item 1 gets the selected icon,
            // description and blue title, and items 0 and 2 get the unselected set in black.
            val isSelected = index == currentSelectedIndex

            val icon: Int
            val contentDescription: Int
            val titleTextColor: Int
            if (isSelected) {
                icon = R.drawable.ic_radio_round_selected
                contentDescription = R.string.ada_tab_selected
                titleTextColor = CoreR.color.blue_mild_kp
            } else {
                icon = R.drawable.ic_radio_round_unselected
                contentDescription = R.string.ada_tab_not_selected
                titleTextColor = CoreR.color.black
            }
            itemStates.add(
                KanaReasonItemState(
                    index++, it, icon, contentDescription, titleTextColor,
                    isSelected
                )
            )
        }
        return KanaReasonBottomSheetViewState(
            itemStates
        )
    }

    companion object {
        private const val TAG = "Messages:KanaMessageReasonsViewModel"
        private const val ANA_DEEPLINK_ID = "message-center"
        /**
         * Click events append ":close" or the subject text to this id.
         */
        private const val ANA_PAGE_ID =
            "$ANA_DEEPLINK_ID:select-a-subject-member-services"
    }
}
