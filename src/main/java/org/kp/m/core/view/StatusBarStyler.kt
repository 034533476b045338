/*
 * Sets the status bar colour and chooses light or dark status bar icons for a given window. Here
 * "light" means light text, so it turns off the light-status-bar appearance and gives light icons
 * for dark backgrounds.
 */
package org.kp.m.core.view

import android.view.View
import android.view.Window
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

object StatusBarStyler {
    fun setLightText(window: Window, light: Boolean) {
        window.decorView.apply {
            systemUiVisibility = if (light) {
                // When light is true, the mask clears only the light-status-bar bit and keeps the
                // other flags; when it is false, the bit is set.
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        setLightTextNewApi(window, light)
    }

    fun setBackgroundColor(window: Window, @ColorRes color: Int) {
        window.statusBarColor = window.context.getColor(color)
    }

    fun setLightTextNewApi(window: Window, light: Boolean) {
        ViewCompat.getWindowInsetsController(window.decorView)?.apply { isAppearanceLightStatusBars = !light }
    }

    fun setStatusBarColor(window: Window, @ColorRes color: Int, light: Boolean) {
        window.statusBarColor = window.context.getColor(color)
        WindowCompat.getInsetsController(window, window.decorView).apply { this.isAppearanceLightStatusBars = !light }
    }
}
