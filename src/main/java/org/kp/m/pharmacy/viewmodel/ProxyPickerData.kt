/*
 * Derives the proxy picker's text colour, start and end icons and background resource ids from the
 * single isBlueTheme flag, next to the proxy name and its optional accessibility label.
 */
package org.kp.m.pharmacy.viewmodel

import org.kp.m.commons.R as CommonsR
import org.kp.m.core.R as CoreR
import org.kp.m.pharmacy.R as PharmacyR
import org.kp.m.widget.R

/**
 * Model class for the proxy picker.
 */
data class ProxyPickerData(val proxyName: String, val proxyPickerAda: String?, val isBlueTheme: Boolean = false) {
    /**
     * All four resource ids are fixed at construction; false, the default, selects the inky-text,
     * white-button set.
     */
    val textColor: Int = if (isBlueTheme) R.color.white else CoreR.color.text_inky
    val startDrawable: Int = if (isBlueTheme) PharmacyR.drawable.ic_blue_proxy_switcher else PharmacyR.drawable.ic_proxy_switcher
    val endDrawable: Int = if (isBlueTheme) PharmacyR.drawable.ic_down_arrow_light_blue else
        CommonsR.drawable.ic_chevron_down_kpblue
    val background: Int = if (isBlueTheme) PharmacyR.drawable.background_blue_proxy_switcher else
        CoreR.drawable.bg_rounded_white_button
}
