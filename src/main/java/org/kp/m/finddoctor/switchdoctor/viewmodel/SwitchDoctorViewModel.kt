/*
 * Builds the switch-doctor screen's view state with the current primary care provider's photo URL
 * as soon as the view model is created. The init block calls loadExistingPcpImage. That method
 * reads the cached empanelment details and picks a photo path from them. It then prefixes the path
 * with the base photo URL from the doctor search use case and publishes the result through
 * mutableViewState.
 */
package org.kp.m.finddoctor.switchdoctor.viewmodel

import org.kp.m.finddoctor.FindDoctorCache
import org.kp.m.finddoctor.doctorsearch.usecase.DoctorSearchUseCase
import org.kp.m.core.viewmodel.BaseViewModel2

class SwitchDoctorViewModel constructor(
    private val findDoctorSingleton: FindDoctorCache,
    private val doctorSearchResultUseCase: DoctorSearchUseCase
) : BaseViewModel2<SwitchDoctorViewState, Any>() {
    init {
        loadExistingPcpImage()
    }

   internal fun loadExistingPcpImage() {
        val empanelmentDetails = findDoctorSingleton.getEmpanelmentDetails()

        val pcpPhotoUrl =
            empanelmentDetails?.run {
                val photoIndicator = existingPcpPhotoInd
                val resourceId = existingPcpResourceId
                // The resource-id path is chosen only when both fields are non-blank and the
                // indicator is "Y" in any case. For example, indicator "y" with id "123" gives
                // "/static/provider-images/123.jpg", while indicator "N" gives the no-photo path.
                if (!photoIndicator.isNullOrBlank() && !resourceId.isNullOrBlank()
                    && photoIndicator.equals("Y", ignoreCase = true)
                ) {
                    String.format("%s%s%s", "/static/provider-images/", resourceId, ".jpg")
                } else "/static/provider-images/no-photo.jpg"
            }.let { photoPath ->
                // The base photo URL is read even when there is no photo path
                val findDoctorPhotoUrl = doctorSearchResultUseCase.findDoctorPhotoUrl
                // photoPath is null only when no empanelment details are cached, and the state
                // then carries a null URL.
                photoPath?.let { findDoctorPhotoUrl + it }
            }
        mutableViewState.value = SwitchDoctorViewState(pcpPhotoUrl)
    }
}
