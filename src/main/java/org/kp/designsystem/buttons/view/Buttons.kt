package org.kp.designsystem.buttons.view

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import org.kp.designsystem.R
import org.kp.m.core.R.style

/**
 * A reference to all of our available programmatic buttons.
 *
 * @property styleId A button style reference.
 * @property stringId A string resource to label the button.
 * @property isLight Indicates whether the background for the button should be dark or light.
 */
enum class Buttons(@StyleRes val styleId: Int,
                   @StringRes val stringId: Int,
                   val isLight: Boolean = false) {

    /**
     * Declaration order is the order ButtonsFragment shows the buttons. isLight defaults to false.
     * Entries that pass true are drawn on a black backing so they stay visible.
     */
    BlueRoundedButton(style.Kp_Button_BlueRoundedButton, R.string.blue_rounded_button),
    BlueRoundedButtonWithStroke(style.Kp_Button_BlueRoundedButtonWithStroke, R.string.blue_rounded_button_with_stroke, true),
    CloseButton(style.Kp_Button_CloseButton, R.string.close_button, true),
    RoundedButton(style.Kp_Button_RoundedButton, R.string.rounded_button),
    RoundedButtonClose(style.Kp_Button_RoundedCloseButton, R.string.rounded_close_button, true),
    RoundedButtonDolphinLight(style.Kp_Button_RoundedButton_DolphinLight, R.string.dolphin_light_rounded_button),
    WhiteRoundedButton(style.Kp_Button_RoundedButton_White, R.string.white_rounded_button, true),
}
