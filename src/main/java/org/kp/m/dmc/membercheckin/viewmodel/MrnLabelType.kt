/*
 * Maps each record-number title or label variant to a string resource id. NONE points to the core
 * empty_space string rather than a string from this module.
 */
package org.kp.m.dmc.membercheckin.viewmodel

import androidx.annotation.StringRes
import org.kp.m.dmc.R

enum class MrnLabelType(@StringRes val value: Int) {
    NONE(org.kp.mobile.core.R.string.empty_space),
    HEALTH_RECORD_NUMBER(R.string.dmc_health_record_number_title),
    MEDICAL_RECORD_NUMBER(R.string.dmc_medical_record_number_title),
    HEALTH_RECORD_NUMBER_LABEL(R.string.dmc_health_record_number),
    MEDICAL_RECORD_NUMBER_LABEL(R.string.dmc_medical_record_number)
}
