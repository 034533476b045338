/*
 * Adapts a quick link item view to show a layered icon whose QR-code layer is tinted with the
 * entry's icon colour. The refresh method lets the base class update first, then replaces the
 * button's tone, icon and content description, and it stops early while no link data is set.
 */
package com.brivitra.patientengagement.homepage.header

import android.content.Context
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.utilities.UiHelpers
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.menu.quicklink.QuickLinkEntry
import com.brivitra.patientengagement.homepage.menu.quicklink.QuickLinkItemView

internal class CovidQuickLink(context: Context) : QuickLinkItemView(context){

    override fun refresh() {
        super.refresh()
        val linkData = linkData ?: return

        button.setTone(ButtonTone.CUSTOM)
        // Clears any icon colour override, leaving the icon's colours as set by buildCovidIcon.
        button.setIconColorOverride(null)

        val drawable = buildCovidIcon(linkData)
        button.icon = drawable

        button.contentDescription = resources.getString(R.string.wp_home_onboarding_covid_quick_access_title)
    }

    fun buildCovidIcon(linkData: QuickLinkEntry): LayerDrawable {
        // The cast assumes the resource is a layer list; only the layer with the QR code id is
        // recoloured.
        val drawable = ContextCompat.getDrawable(context, R.drawable.covid_quick_access_icon) as LayerDrawable
        UiHelpers.colorifyDrawable(drawable.findDrawableByLayerId(R.id.qr_code_icon), linkData.iconColor)
        return drawable
    }
}
