/*
 * A no-argument callback for a failed load. It reports PrescriptionApiStatus.FAILED through the
 * pharmacy observables and clears the HomeViewModel's loading flag.
 */
package org.kp.m.dashboard.viewmodel

import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus

class FailureCallback(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        homeViewModel.pharmacyObservables.sendPreferenceAndRTTApiStatusObservable(PrescriptionApiStatus.FAILED)
        homeViewModel.isLoading().set(false)
    }
}
