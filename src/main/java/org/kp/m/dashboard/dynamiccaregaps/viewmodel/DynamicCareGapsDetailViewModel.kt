/*
 * Drives a care-gap detail screen. loadItems records a screen view, asks the use case for a detail
 * UI model, and builds item states from it with buildDetailItemState. It publishes them in
 * mutableViewState and then records a help-text view when a scheduling-unavailable row exists. The
 * click handlers for about links, phone numbers and row actions record analytics first. They then
 * post a LaunchPhoneCall event or call base-class launch helpers, which for row actions sit behind
 * the action's kill switch. The two return-back message properties read the current state;
 * setDialogMessage fills them and resetMessagesInViewState clears them, both by copying whatever
 * state loadItems last set.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.usecase.DynamicCareGapsUseCase
import org.kp.m.dashboard.dynamiccaregaps.view.buildDetailItemState
import org.kp.m.dashboard.dynamiccaregaps.view.isTypeSame
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsDetailViewType
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.ButtonNavigationState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailAboutItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailRowItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailSchedulingUnavailableRowItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicDetailAttributeParcelModel
import org.kp.mdk.log.KaiserDeviceLog

class DynamicCareGapsDetailViewModel(
    dynamicCareGapsListUseCase: DynamicCareGapsUseCase,
    private val logger: KaiserDeviceLog,
    kpSessionManager: SessionManager,
    private val analyticsManager: AnalyticsManager2
) : DynamicCareGapsBaseViewModel<DynamicCareGapDetailViewState>(dynamicCareGapsListUseCase, logger, kpSessionManager, analyticsManager) {

    /**
     * The cast is to a nullable type, so a null state yields a null message, but a non-null state
     * of another class would throw ClassCastException.
     */
    override val returnBackMessage: String?
        get() = (mutableViewState.value as DynamicCareGapDetailViewState?)?.returnBackConfirmationMessage
    override val returnBackAppointmentMessage: String?
        get() = (mutableViewState.value as DynamicCareGapDetailViewState?)?.returnBackAppointmentConfirmationMessage

    /**
     * Loads the detail item states for the given care gap
     */
    fun loadItems(dynamicDetailAttributeParcelModel: DynamicDetailAttributeParcelModel) {
        recordScreenViewWithAttributes(
            screenName = "health-todo:gap-detail",
            attributes = hashMapOf(
                "gap_name" to dynamicDetailAttributeParcelModel.title.getNonNullableString()
            )
        )
        // The list starts empty, and buildDetailItemState fills it from the UI model; its result
        // replaces any earlier state as a whole.
        val items = mutableListOf<ViewTypeItem>()
        val viewState = dynamicCareGapsListUseCase.getDynamicCareGapsDetailUIModel(dynamicDetailAttributeParcelModel)
        mutableViewState.value = items.buildDetailItemState(viewState)
        // This is called only after the new state is set, so the help-text view is recorded only
        // when the freshly built items contain a scheduling-unavailable row.
        recordHelpTextScreenView(getSchedulingUnavailableItemState())
    }

    private fun recordHelpTextScreenView(schedulingUnavailableRowItemState: DynamicCareGapsDetailSchedulingUnavailableRowItemState?) {
        // Because run uses the row as receiver, cardAction here is the row's own action; a null
        // row records nothing.
        schedulingUnavailableRowItemState?.run {
            recordScreenView("care-task-detail", "${cardAction.name}:help-text")
        }
    }

    fun getSchedulingUnavailableItemState(): DynamicCareGapsDetailSchedulingUnavailableRowItemState? {
        val itemStates = (viewState.value as DynamicCareGapDetailViewState?)?.itemStates
        // Only the first item with the SCHEDULING_UNAVAILABLE_ROW_STATE view type is checked; if
        // it is not of the row class, the safe cast returns null instead of throwing.
        return itemStates?.firstOrNull { it.viewType == DynamicCareGapsDetailViewType.SCHEDULING_UNAVAILABLE_ROW_STATE } as? DynamicCareGapsDetailSchedulingUnavailableRowItemState
    }

    fun onAboutClick(itemState: DynamicCareGapsDetailAboutItemState) {
        // When webViewAttribute is null, neither the learn-more event nor any navigation happens.
        itemState.webViewAttribute.runWhenNonNull {
            recordClickEventWithAttributes(
                event = "health-todo:gap-detail:learn-more",
                attributes = hashMapOf(
                    "gap_name" to itemState.pageTitle.getNonNullableString()
                )
            )
            when (itemState.type) {
                // About links pass null for both return messages, unlike row actions, which
                // forward their card action's messages.
                ButtonNavigationState.WEB_VIEW -> launchWebViewAfterUrlCheck(url, title, null, null)
                ButtonNavigationState.IN_APP_BROWSER -> launchInAppBrowserAfterUrlCheck(url, null, null)
                else -> logger.e(TAG, "No matching event")
            }
        }
    }

    /**
     * Kotlin renders a null title in the template as text, so a call with title null tracks
     * "care-task-detail:null:phone-number" before the call event is posted.
     */
    val onClickPhoneNumber: (String, String?) -> Unit = { phoneNumber: String, title: String? ->
        trackClick("care-task-detail:${title}:phone-number")
        mutableViewEvents.value = SingleEvent(DynamicCareGapsEvent.LaunchPhoneCall(phoneNumber))
    }

    private fun trackClick(clickEventSource: String) {
        analyticsManager.recordClickEvent(clickEventSource)
    }

    override fun resetMessagesInViewState() {
        // Both messages are cleared together; if no state has been set yet, the value stays null.
        mutableViewState.value = (mutableViewState.value as DynamicCareGapDetailViewState?)?.copy(
            returnBackConfirmationMessage = null,
            returnBackAppointmentConfirmationMessage = null
        )
    }

    override fun setDialogMessage(
        returnToAppMessageWebview: String?,
        returnToAppMessageAppointment: String?
    ) {
        // The web-view and appointment messages are written as a pair, so passing null for one
        // clears it even if it was set before.
        mutableViewState.value = (mutableViewState.value as DynamicCareGapDetailViewState?)?.copy(
            returnBackConfirmationMessage = returnToAppMessageWebview,
            returnBackAppointmentConfirmationMessage = returnToAppMessageAppointment
        )
    }

    /**
     * This method is used to launch activity based on the screen action
     */
    fun launchActivityBasedOnNavigationType(itemState: DynamicCareGapsDetailRowItemState) {
        val cardAction = itemState.cardAction
        // Types are checked in order WEB_VIEW, IN_APP_BROWSER, NATIVE and the first match wins; an
        // unmatched type is only logged.
        when {
            ButtonNavigationState.WEB_VIEW.isTypeSame(cardAction.type
            ) -> launchWhenFeatureNotKilled(cardAction.killSwitch) {
                recordFeatureClick(
                    page = "health-todo:gap-detail:webview-feature",
                    featureName = itemState.cardAction.name,
                    gapName = itemState.title
                )
                cardAction.webviewAttribute.runWhenNonNull {
                    launchWebViewAfterUrlCheck(
                        url,
                        title,
                        cardAction.returnBackMessage,
                        cardAction.appointmentReturnMessage
                    )
                }
            }

            ButtonNavigationState.IN_APP_BROWSER.isTypeSame(cardAction.type
            ) -> launchWhenFeatureNotKilled(cardAction.killSwitch) {
                recordFeatureClick(
                    page = "health-todo:gap-detail:webview-feature",
                    featureName = itemState.cardAction.name,
                    gapName = itemState.title
                )
                cardAction.webviewAttribute.runWhenNonNull {
                    // The in-app browser gets no title, unlike the web-view branch, which passes
                    // the attribute's title.
                    launchInAppBrowserAfterUrlCheck(
                        url,
                        cardAction.returnBackMessage,
                        cardAction.appointmentReturnMessage
                    )
                }
            }

            ButtonNavigationState.NATIVE.isTypeSame(cardAction.type
            ) -> launchWhenFeatureNotKilled(cardAction.killSwitch) {
                recordFeatureClick(
                    page = "health-todo:gap-detail:native-feature",
                    featureName = itemState.cardAction.name,
                    gapName = itemState.title
                )
                cardAction.nativeAttribute.runWhenNonNull {
                    handleNativeDeepLinking(
                        urlScheme,
                        cardAction.returnBackMessage,
                        cardAction.appointmentReturnMessage
                    )
                }
            }
            else -> logger.e(TAG, "No matching event")
        }
    }

    /**
     * Both the feature_name and gap_name keys are always present, even when the names given are
     * null.
     */
    private fun recordFeatureClick(page: String, featureName: String?, gapName: String?) {
        recordClickEventWithAttributes(
            event = page,
            attributes = hashMapOf(
                "feature_name" to featureName.getNonNullableString(),
                "gap_name" to gapName.getNonNullableString()
            )
        )
    }

    companion object {
        /**
         * Used for the error logs written when an about item or card action has no matching
         * navigation type.
         */
        private const val TAG = "App:DynamicCareGapsDetailViewModel"
    }
}
