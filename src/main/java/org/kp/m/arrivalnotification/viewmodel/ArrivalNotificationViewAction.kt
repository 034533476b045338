/*
 * Defines the closed set of one-shot view actions for the arrival notification screens. Each is a
 * stateless singleton, so observers can match on identity. ArrivalPermissionCompletedViewModel
 * posts DoneAction, wrapped in a SingleEvent, when its done button is pressed from the everyday
 * flow.
 */
package org.kp.m.arrivalnotification.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class ArrivalNotificationViewAction : ViewModelMarker {
    object CloseAction : ArrivalNotificationViewAction()
    object NotificationPermissionAction : ArrivalNotificationViewAction()
    object CompleteSetupAction : ArrivalNotificationViewAction()
    object ReviewPrivacyAction : ArrivalNotificationViewAction()
    object BackgroundLocationPermissionAction : ArrivalNotificationViewAction()
    object LocationPermissionAction : ArrivalNotificationViewAction()
    object OpenLocationSettingsAction : ArrivalNotificationViewAction()
    object DismissAction : ArrivalNotificationViewAction()
    object RetryAction : ArrivalNotificationViewAction()
    object DoneAction : ArrivalNotificationViewAction()
}
