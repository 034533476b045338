/*
 * Forwards arrival-notification click events to the arrival detection use case, holding no state;
 * each method is a single pass-through call.
 */
package org.kp.m.arrivalnotification.viewmodel

import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.mobile.core.DisposableViewModel

class ArrivalNotificationClickViewModel(private val arrivalNotificationsUseCase: ArrivalDetectionUseCase) :
    DisposableViewModel() {

    fun recordBLENotificationClickEvent() {
        arrivalNotificationsUseCase.recordBLENotificationClickEvent()
    }

    /**
     * The login flag reaches the use case unchanged.
     */
    fun recordGeoLocationOnClickEvent(isLoggedIn: Boolean) {
        arrivalNotificationsUseCase.recordGeoLocationOnClickEvent(isLoggedIn)
    }
}
