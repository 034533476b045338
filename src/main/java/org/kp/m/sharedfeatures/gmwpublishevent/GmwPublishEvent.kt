/*
 * Events carried by GmwPublishEventBus; both doctor-selection events default to status false with
 * analytics firing, while AppointmentsEvent needs an explicit status.
 */
package org.kp.m.sharedfeatures.gmwpublishevent

sealed class GmwPublishEvent {
    data class PCPDoctorSelectedEvent(
            val status: Boolean = false,
            val isAnalyticsEventFire: Boolean = true
    ) : GmwPublishEvent()

    data class PCPForChildDoctorSelectedEvent(
        val status: Boolean = false,
        val isAnalyticsEventFire: Boolean = true
    ) : GmwPublishEvent()

    data class AppointmentsEvent(
        val status: Boolean
    ) : GmwPublishEvent()


}
