/*
 * The error state of the care gaps list, reporting the DYNAMIC_CARE_GAPS_ERROR_STATE view type.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import androidx.annotation.StringRes
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType
import org.kp.mobile.core.R
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Header and subHeader default to empty strings, and buttonText is a string resource ID that
 * defaults to tap_to_refresh from the core module's R.
 */
data class DynamicCareGapsErrorItemState(
    val header: String = "",
    val subHeader: String = "",
    @StringRes val buttonText: Int = R.string.tap_to_refresh,
    override val viewType: DynamicCareGapsListViewType = DynamicCareGapsListViewType.DYNAMIC_CARE_GAPS_ERROR_STATE
) : ViewTypeItem
