/*
 * LoginTheme is an IPETheme backed by a map from each BrandedColor to a color int, which Gson
 * stores under "ThemeColors" and Java serialization can also persist. One constructor copies every
 * color from the default theme and then overwrites the header, tint, bar, status bar and neutral
 * button colors with the phonebook entry's login colors. Another copies every color from a given
 * theme, or from the default theme when that one is null. getBrandedColor reads the map, then asks
 * the current default theme, then returns white. The default theme is looked up in
 * ComponentRegistry each time it is read.
 */
package com.brivitra.patientengagement.authentication.login.models

import android.content.Context
import android.graphics.Color

import androidx.annotation.Keep

import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.utilities.color.ColorHelper

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LoginTheme : IPETheme, Serializable {
    /**
     * Starts empty, so an instance from the no-argument constructor answers every color through
     * the getBrandedColor fallbacks.
     */
    @SerializedName("ThemeColors")
    private var colorMap = HashMap<IPETheme.BrandedColor, Int>()

    @Keep
    constructor()

    constructor(context: Context, phonebookEntry: IAuthenticationComponentAPI.PhonebookEntry) {
        colorMap = createColorMap(context, defaultTheme)

        val headerBackgroundColor = phonebookEntry.getLoginBackgroundColor(context)

        // Alpha 68 of 255 keeps the hue but makes it about 27% opaque: 0xFF3366CC becomes
        // 0x443366CC.
        colorMap[IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR] =
                getFadedColor(headerBackgroundColor)

        // The header color replaces the tint only when ColorHelper would put white text on it.
        // Otherwise the default theme's tint stays.
        if (ColorHelper.getContrastingTextColor(
                context,
                headerBackgroundColor
            ) == Color.WHITE
        ) {
            colorMap[IPETheme.BrandedColor.TINT_COLOR] = headerBackgroundColor
        }

        colorMap[IPETheme.BrandedColor.BAR_TINT_COLOR] = phonebookEntry.getLoginActionBarColor(context)
        colorMap[IPETheme.BrandedColor.BAR_BUTTON_COLOR] =
                phonebookEntry.getLoginActionBarButtonColor(context)
        colorMap[IPETheme.BrandedColor.BAR_TEXT_COLOR] = phonebookEntry.getLoginActionBarTextColor(context)

        colorMap[IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR] = phonebookEntry.getLoginStatusBarColor(context)

        colorMap[IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR] = phonebookEntry.getNeutralButtonColor(context)
        colorMap[IPETheme.BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR] =
                phonebookEntry.getNeutralButtonTextColor(context)
    }

    constructor(context: Context, theme: IPETheme?) {
        colorMap = createColorMap(context, theme ?: defaultTheme)
    }

    private fun createColorMap(context: Context, theme: IPETheme?): HashMap<IPETheme.BrandedColor, Int> {
        val map = HashMap<IPETheme.BrandedColor, Int>()
        // With no theme, for example when no default theme is registered, the map stays empty and
        // every lookup falls back.
        val actualTheme = theme ?: return map
        IPETheme.BrandedColor.values().forEach { c ->
            map[c] = actualTheme.getBrandedColor(context, c)
        }
        return map
    }

    override fun getBrandedColor(context: Context, color: IPETheme.BrandedColor): Int =
            colorMap[color] ?: defaultTheme?.getBrandedColor(
                    context,
                    color
            ) ?: Color.WHITE

    override fun getBackgroundImageUrl(): String? = null

    override fun shouldTurnOffToDoTheme(context: Context) = false

    /**
     * Null when the registry has no Application component or that component has no default theme.
     */
    private val defaultTheme: IPETheme?
        get() {
            return ComponentRegistry.getComponentAPIProvider().get(
                    ComponentAPIKey.Application,
                    ApplicationComponent::class.java
            )?.defaultTheme
        }

    private fun getFadedColor(color: Int) =
            Color.argb(68, Color.red(color), Color.green(color), Color.blue(color))

}
