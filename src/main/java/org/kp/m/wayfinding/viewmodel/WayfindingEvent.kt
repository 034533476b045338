/*
 * Defines the closed set of one-off events a wayfinding view model can emit for its screen to act
 * on. They cover closing navigation, dialogs, permission and Bluetooth requests, map load failure
 * and feedback surveys. Objects carry no data, while data classes carry what the screen needs,
 * such as a survey URL or dialog content.
 */
package org.kp.m.wayfinding.viewmodel

import org.kp.mobile.core.aem.WayfindingFeedbackContent
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.wayfinding.usecase.model.WayfindingErrorContentModel

/**
 * Because the class is sealed, a Kotlin when over these events can cover every case without an
 * else branch.
 */
sealed class WayfindingEvent : ViewModelMarker {
    data class CancelNavigationAndLaunchQualtricsFeedback(val surveyURL: String) : WayfindingEvent()
    object CloseNavigationInProgress : WayfindingEvent()
    object CloseWhileNavigationInProgress : WayfindingEvent()
    object DismissActiveDialog : WayfindingEvent()
    data class DismissDialogAndLaunchQualtricsFeedback(val surveyURL: String) : WayfindingEvent()
    object DismissPermissionDialog : WayfindingEvent()
    object EnableBluetooth : WayfindingEvent()
    object EndNavigationWhilePathFinding : WayfindingEvent()
    object FinishWayfinding : WayfindingEvent()
    /**
     * Pairs the survey URL with the arrival feedback content so both reach the dialog in one
     * event.
     */
    data class LaunchDestinationReachedFeedbackDialog(val surveyURL: String, val destinationArrivedFeedbackUIModel: DestinationArrivedFeedbackUIModel) :
        WayfindingEvent()

    data class LaunchPrematureNavigationEndDialog(val feedbackContent: WayfindingFeedbackContent, val surveyURL: String) :
        WayfindingEvent()

    data class OnMapFailedToLoad(val wayfindingErrorContentModel: WayfindingErrorContentModel) :
        WayfindingEvent()

    object OpenAppSettings : WayfindingEvent()
    object RequestBluetoothPermissions : WayfindingEvent()
    object RequestLocationPermissions : WayfindingEvent()
    data class ShowCustomPermissionDialog(val permissionUIModel: WayfindingPermissionUIModel) :
        WayfindingEvent()

    object ShowLocationServiceDialog : WayfindingEvent()
}
