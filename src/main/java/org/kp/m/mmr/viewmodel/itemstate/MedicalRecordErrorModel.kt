/*
 * Holds an error notice's resource IDs, its visibility, and a listener paired with a
 * call-for-assistance action.
 */
package org.kp.m.mmr.viewmodel.itemstate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.mmr.viewmodel.VaccinationRecordActions

/**
 * callForAssistanceNumber is a string resource ID, not the number itself, and isVisible has no
 * default, so each caller chooses whether the notice shows.
 */
data class MedicalRecordErrorModel(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val buttonTitle: Int,
    @StringRes val callForAssistanceNumber: Int,
    val isVisible: Boolean,
    val callForAssistanceActionListener: VaccinationRecordActions
)
