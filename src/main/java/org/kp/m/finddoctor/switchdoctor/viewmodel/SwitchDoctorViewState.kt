package org.kp.m.finddoctor.switchdoctor.viewmodel

import androidx.annotation.DrawableRes
import org.kp.m.finddoctor.R

/**
 * Carries the current provider's photo URL, which may be null, and a default avatar drawable
 * resource.
 */
data class SwitchDoctorViewState(
    val existingPcpImageUrl: String?,
    @DrawableRes val defaultExistingPcpImage: Int = R.drawable.doctor_photo_avatar
)
