package org.kp.m.settings.addareaofcare.viewmodel.itemstate

import androidx.annotation.StringRes

/**
 * View Item State
 */
data class AreaOfCareItemState(
    val areaCode: String,
    @StringRes val regionName: Int
)
