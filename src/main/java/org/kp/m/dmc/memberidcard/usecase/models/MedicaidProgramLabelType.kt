/*
 * Links each label kind to a string resource id, and NONE holds 0, which is not a real resource.
 */
package org.kp.m.dmc.memberidcard.usecase.models

import androidx.annotation.StringRes
import org.kp.m.dmc.R

enum class MedicaidProgramLabelType(@StringRes val value: Int) {
    NONE(0), FAMIS_ID(R.string.dmc_FAMIS_ID), MEDICAID_ID(R.string.dmc_MEDICAID_ID);
}
