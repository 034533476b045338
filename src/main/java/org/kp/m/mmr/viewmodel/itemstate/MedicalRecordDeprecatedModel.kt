/*
 * Holds the display data for a deprecated notice, paired with a VaccinationRecordActions listener.
 */
package org.kp.m.mmr.viewmodel.itemstate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.mmr.viewmodel.VaccinationRecordActions

/**
 * Every display field defaults to 0 or empty, so only the listener is required; storeUrl is
 * private, so outside code can set it only through the constructor.
 */
data class MedicalRecordDeprecatedModel(
    @DrawableRes val icon: Int = 0,
    @StringRes val iconContentDescription: Int = 0,
    val title: String = "",
    val description: String = "",
    val buttonTitle: String = "",
    private val storeUrl: String = "",
    val deprecatedActionListener: VaccinationRecordActions
)
