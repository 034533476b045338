package com.brivitra.patientengagement.authentication.login.activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Window
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.utilities.color.ColorHelper

open class PreloginActivity : AppCompatActivity() {

    /**
     * Boolean value indicating if the status bars should use light content (icons/text) or not.
     *
     * @param window [Window] for the status bars
     * @param isLight [Boolean] false for light system bar icons/text (dark background) and true for dark icons/text (light background)
     */
    private fun setLightStatusBars(window: Window, isLight: Boolean) {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = isLight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied after super.onCreate. If no Application component is registered,
        // this is skipped and default resources stay.
        val application = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)
        application?.updateResourcesForCurrentLocale(this)
    }

    private var actionBarTextColor: Int? = null

    /**
     * Set the color for the action bar's background and text and save the text color value for use in setTitle(CharSequence).
     * @param backgroundColor [Int] the color to set as the background of the action bar
     * @param textColor [Int] the color of the text (the action bar's title)
     */
    @SuppressLint("DiscouragedApi")
    @Suppress("SameParameterValue", "UNUSED_VALUE")
    fun setActionBarColor(@ColorInt backgroundColor: Int, @ColorInt textColor: Int) {
        supportActionBar?.run {
            setBackgroundDrawable(ColorDrawable(backgroundColor))
        }
        // Stored even when there is no action bar, so later setTitle calls still apply the color.
        actionBarTextColor = textColor
    }

    /**
     * Set the color for the status bar's background.
     * @param color [Int] the color to set as the background of the status bar
     */
    @Suppress("SameParameterValue")
    fun setStatusBarColor(@ColorInt color: Int) {
        this.window?.run {
            statusBarColor = color
        }
        this.window?.run {
            // isLight is true when the contrasting text color is dark, meaning the bar is light,
            // so the status bar icons are drawn dark.
            setLightStatusBars(this, ColorHelper.isContrastingTextColorDark(this@PreloginActivity, color))
        }
    }

    /**
     * Set the title for the action bar while retaining the text color set in setActionBarColor(Int, Int).
     * @param title [CharSequence] the contents to display as the bar's title
     */
    override fun setTitle(title: CharSequence?) {
        // If an action bar text color has not yet been set, don't mess with the ActionBar title at all; just set it
        if (actionBarTextColor == null || title == null) {
            // Without a saved color, the title is passed through unchanged and no span is added.
            super.setTitle(title)
            return
        }
        // The span covers the whole title, from 0 to its length. Being inclusive at both ends, it
        // also colors text inserted at either edge.
        val colorSpan = SpannableString(title)
        colorSpan.setSpan(
            ForegroundColorSpan(actionBarTextColor ?: Color.WHITE),
            0,
            colorSpan.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        super.setTitle(colorSpan)
    }
}
