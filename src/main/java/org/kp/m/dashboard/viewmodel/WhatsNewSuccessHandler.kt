/*
 * On What's New success, fetches reminder-to-take schedules if the RTT push opt-in is set, and
 * otherwise reports SUCCESS for the pharmacy status at once. It then posts a LaunchWhatsNewScreen
 * navigation event, wrapped in a SingleEvent, that carries the received model.
 */
package org.kp.m.dashboard.viewmodel

import org.kp.mobile.core.SingleEvent
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus
import org.kp.m.whatsnew.viewmodel.WhatsNewModel

class WhatsNewSuccessHandler(private val homeViewModel: HomeViewModel) : (WhatsNewModel) -> Unit {
    override fun invoke(it: WhatsNewModel) {
        if (homeViewModel.setReminderUseCase.isRTTPushNotificationOpted()) {
            homeViewModel.fetchReminderToTakeSchedules()
        } else {
            homeViewModel.pharmacyObservables.sendPreferenceAndRTTApiStatusObservable(PrescriptionApiStatus.SUCCESS)
        }
        homeViewModel.navigationLiveData.value =
            SingleEvent(DashboardEvent.LaunchWhatsNewScreen(it))
    }
}
