/*
 * On a What's New failure the model is ignored. The pharmacy status is reported as FAILED and the
 * HomeViewModel's loading flag is cleared, the same as FailureCallback.
 */
package org.kp.m.dashboard.viewmodel

import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus
import org.kp.m.whatsnew.viewmodel.WhatsNewModel

class WhatsNewFailureHandler(private val homeViewModel: HomeViewModel) : (WhatsNewModel) -> Unit {
    override fun invoke(it: WhatsNewModel) {
        homeViewModel.pharmacyObservables.sendPreferenceAndRTTApiStatusObservable(PrescriptionApiStatus.FAILED)
        homeViewModel.isLoading().set(false)
    }
}
