/*
 * Backs the setup-successful screen. On construction it records the screen view and loads the
 * success copy from the use case's geolocation AEM content into the view state. The done button
 * records a click and posts a DoneAction event only for the everyday flow. The mutableViewState
 * and mutableViewEvents fields are inherited from BaseViewModel2.
 */
package org.kp.m.arrivalnotification.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.mdk.log.KaiserDeviceLog

class ArrivalPermissionCompletedViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val arrivalNotificationsUseCase: ArrivalDetectionUseCase,
    private val kaiserLog: KaiserDeviceLog
) : BaseViewModel2<ArrivalPermissionCompletedViewState, Any>() {

    companion object {
        const val SCREEN_PERMISSION_SETUP_SUCCESSFUL = "homescreen:onprem-permission-setup-successful"
        const val CLICK_ONPREM_CLOSE_SUCCESSFUL_SETUP = "homescreen:onprem-permission:close-successful-setup"
    }

    init {
        initViewModel()
    }

    /**
     * Runs from init, so each new instance records one screen view and opens one content
     * subscription. Content fields map in order onto the view state. The note is also passed
     * through stripHtmlTags to serve as its accessibility label. An error is logged under a fixed
     * tag and leaves the view state unchanged.
     */
    fun initViewModel() {
        analyticsManager.recordScreenView(
            "",
            SCREEN_PERMISSION_SETUP_SUCCESSFUL
        )
        arrivalNotificationsUseCase.getGeoLocationPermissionsAEMContent()
            .iOSubscribeMainThreadObserve()
            .subscribe({
                mutableViewState.value =
                    ArrivalPermissionCompletedViewState(
                        it.permissionSuccessTitle,
                        it.permissionSuccessMessage,
                        it.permissionSuccessNote,
                        stripHtmlTags(it.permissionSuccessNote),
                        it.permissionSuccessDoneButtonTitle,
                        it.permissionSuccessDoneButtonAccessLabel
                    )
            }) {
                kaiserLog.e(
                    "ArrivalNotification:ArrivalPermissionCompletedViewModel",
                    it.message
                )
            }.also {
                disposables.add(it)
            }
    }

    /**
     * Non-greedy removal of anything between < and >, so "<b>Hi</b> there" becomes "Hi there".
     * Entities such as &amp; are left as they are. A lone "<" with a later ">" also removes the
     * text between them.
     */
    fun stripHtmlTags(sourceContent: String): String {
        return sourceContent.replace("\\<.*?\\>".toRegex(), "")
    }

    /**
     * The click is always recorded; when isFromEveryDay is false, no event is posted.
     */
    fun onDoneButton(isFromEveryDay: Boolean) {
        analyticsManager.recordClickEvent(CLICK_ONPREM_CLOSE_SUCCESSFUL_SETUP)
        if (isFromEveryDay)
            mutableViewEvents.value = SingleEvent(ArrivalNotificationViewAction.DoneAction)
    }
}
