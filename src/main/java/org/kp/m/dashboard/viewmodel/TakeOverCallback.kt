/*
 * When run, fetches reminder-to-take schedules if the RTT push opt-in is set, and otherwise
 * reports SUCCESS for the pharmacy status at once. In both cases it then lets the HomeViewModel
 * decide on the member transition, using shouldShowTakeOver.
 */
package org.kp.m.dashboard.viewmodel

import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus

class TakeOverCallback(
    private val homeViewModel: HomeViewModel,
    private val shouldShowTakeOver: Boolean
) : () -> Unit {
    override fun invoke() {
        if (homeViewModel.setReminderUseCase.isRTTPushNotificationOpted()) {
            homeViewModel.fetchReminderToTakeSchedules()
        } else {
            homeViewModel.pharmacyObservables.sendPreferenceAndRTTApiStatusObservable(PrescriptionApiStatus.SUCCESS)
        }
        homeViewModel.maybeShowMemberTransition(shouldShowTakeOver)
    }
}
