/*
 * Wraps proxy picker data as a PROXY_PICKER landing-screen row and chooses the row background
 * colour from that data.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.ColorRes
import org.kp.mobile.core.R
import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes
import org.kp.m.pharmacy.viewmodel.ProxyPickerData
import org.kp.m.core.view.itemstate.ViewTypeItem

data class ProxySwitcherItemState(
    val proxyPickerData: ProxyPickerData,
    override val viewType: LandingScreenSectionTypes = LandingScreenSectionTypes.PROXY_PICKER,
    @ColorRes val itemBackground: Int =
        when {
            /**
             * The colour resources come from the core module's R. An explicitly passed
             * itemBackground overrides this theme-based choice.
             */
            proxyPickerData.isBlueTheme -> R.color.blue_deep
            else -> R.color.pebble
        }
) : ViewTypeItem
