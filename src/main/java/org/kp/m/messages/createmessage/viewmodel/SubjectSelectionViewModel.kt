/*
 * Backs a subject-picker bottom sheet. buildSubjectList saves the message type, logs a screen view
 * chosen by that type, and builds the subject rows through an Rx Single before posting them as
 * view state. Tapping a row or closing the sheet each logs a click event keyed by message type and
 * emits a one-shot event: the selected index for a tap, or an empty event for close.
 */
package org.kp.m.messages.createmessage.viewmodel

import io.reactivex.Single
import org.kp.m.analytics.AnalyticsManager2
import org.kp.app.messages.IMessageConstant
import org.kp.app.messages.R
import org.kp.m.messages.createmessage.viewmodel.itemstates.ItemStateBase
import org.kp.m.messages.createmessage.viewmodel.itemstates.SubjectBottomSheetViewState
import org.kp.m.messages.createmessage.viewmodel.itemstates.SubjectItemState
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.R as CoreR
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve

class SubjectSelectionViewModel(
    val analyticsManager: AnalyticsManager2,
    val logger: KaiserDeviceLog
) : BaseViewModel2<SubjectBottomSheetViewState, ItemStateBase>() {

    companion object {
        /**
         * Log tag used when building the subject list fails.
         */
        private const val TAG = "Messages:MessageSubjectsViewModel"
    }

    /**
     * Call this before onCloseClick so that the close event is tagged with the right message type.
     * Advice nurse, managing my care and EPIC each log their own screen name; every other type,
     * including healthy living class and medical records, logs the member services screen.
     */
    public fun buildSubjectList(currentSelectedIndex: Int, subjects: Array<String>, messageType: String) {
        currentMessageType = messageType
        if (messageType == IMessageConstant.NewTileType.ADVICE_NURSE.name)
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "message-center",
                "message center:create a message:advice nurse:select a subject:advice nurse"
            )
        else if (messageType == IMessageConstant.NewTileType.MANAGING_MY_CARE.name) {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "message-center",
                "message center:create a message:managing my care:select a subject:managing my care"
            )
        } else if (messageType == IMessageConstant.MessageType.EPIC.name)
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "message-center",
                "message-center:select-a-subject-doctors-office"
            )
        else
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "message-center",
                "message-center:select-a-subject-member-services"
            )
        // The build runs through the shared IO/main-thread helper, and the subscription is kept in
        // disposables; an exception is only logged and leaves the earlier view state in place.
        disposables.add(
            Single.just(subjects).map {
                // The mapped value is ignored; the rows are built from the method's own arguments.
                buildSubjectItems(currentSelectedIndex, subjects, messageType)
            }.iOSubscribeMainThreadObserve().subscribe(
                { result -> mutableViewState.value = result },
                { exp ->
                    logger.e(TAG, "Error on building subject list ${exp.localizedMessage}")
                }
            )
        )
    }

    /**
     * Builds one row per subject, in order. For example, selectedIndex 1 with subjects A, B, C
     * makes B the selected row, with the selected radio icon, the selected content description and
     * the blue color, while A and C get the unselected icon, the not-selected description and
     * black. An index outside the array leaves every row unselected.
     */
    public fun buildSubjectItems(
        selectedIndex: Int,
        subjectList: Array<String>,
        messageType: String
    ): SubjectBottomSheetViewState {
        val items = subjectList.mapIndexed { index, s ->
            val isItemSelected = index == selectedIndex
            val selectedIcon = if (isItemSelected) {
                R.drawable.ic_radio_round_selected
            } else {
                R.drawable.ic_radio_round_unselected
            }
            val selectedItemState = if (isItemSelected) {
                R.string.ada_tab_selected
            } else {
                R.string.ada_tab_not_selected
            }
            val selectedItemColor = if (isItemSelected) {
                CoreR.color.blue_mild_kp
            } else {
                CoreR.color.black
            }
            SubjectItemState(
                index = index, subject = s,
                stateIcon = selectedIcon, contentDescription = selectedItemState, textColor = selectedItemColor,
                isSelected = isItemSelected, messageType = messageType
            )
        }
        return SubjectBottomSheetViewState(items)
    }

    /**
     * Picks the close event from the type saved by buildSubjectList; before that call the type is
     * empty and falls through to the member services event.
     */
    fun onCloseClick() {
        val analyticEvent = if (currentMessageType == IMessageConstant.NewTileType.ADVICE_NURSE.name) {
            "message center:create a message:advice nurse:select a subject:close"
        } else if (currentMessageType == IMessageConstant.NewTileType.MANAGING_MY_CARE.name) {
            "message center:create a message:managing my care:select a subject:close"
        } else if (currentMessageType == IMessageConstant.NewTileType.HEALTHY_LIVING_CLASS.name) {
            "message center:create a message:healthy living class:select a subject:close"
        } else if (currentMessageType == IMessageConstant.NewTileType.MEDICAL_RECORDS.name) {
            "message center:create a message:medical records:select a subject:close"
        } else if (currentMessageType == IMessageConstant.MessageType.EPIC.name) {
            "compose-to-doctor:select-a-subject:close"
        } else {
            "message-center:select-a-subject-member-services:close"
        }
        analyticsManager.recordClickEvent(analyticEvent)
        // Emits an event with no index, unlike onItemClick.
        mutableViewEvents.value = SingleEvent(ItemStateBase.EmptyEvent)
    }

    /**
     * Set only by buildSubjectList and read only by onCloseClick.
     */
    private var currentMessageType: String = ""
    /**
     * Tags the click using the row's own message type rather than the saved one, and appends the
     * subject text; it then emits the row's index as the selection event.
     */
    fun onItemClick(model: SubjectItemState) {
        val analyticEvent = when (model.messageType) {
            IMessageConstant.MessageType.EPIC.name -> {
                "compose-to-doctor:select-a-subject:doctors-office:${model.subject}"
            }

            IMessageConstant.NewTileType.ADVICE_NURSE.name -> {
                "message center:create a message:advice nurse:select a subject:advice nurse:${model.subject}"
            }

            IMessageConstant.NewTileType.MANAGING_MY_CARE.name -> {
                "message center:create a message:managing my care:select a subject:managing my care:${model.subject}"
            }

            IMessageConstant.NewTileType.HEALTHY_LIVING_CLASS.name -> {
                "message center:create a message:healthy living class:select a subject:healthy living class:${model.subject}"
            }

            IMessageConstant.NewTileType.MEDICAL_RECORDS.name -> {
                "message center:create a message:medical records:select a subject:medical records:${model.subject}"
            }

            else -> {
                "message-center:select-a-subject-member-services:${model.subject}"
            }
        }
        analyticsManager.recordClickEvent(analyticEvent)
        mutableViewEvents.value = SingleEvent(ItemStateBase.OnSubjectSelectedEvent(model.index))
    }
}
