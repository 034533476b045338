/*
 * Names the landing page entries, each with its title string; as TitleProviders, the values()
 * array can be handed to LandingPageAdapter, which lists them in this order.
 */
package org.kp.designsystem.landingpage.view

import androidx.annotation.StringRes
import org.kp.designsystem.R

enum class LandingPageItems(@StringRes override val titleStringId: Int) : TitleProvider {
    SPACING(R.string.spacings),
    TEXT_APPEARANCES(R.string.text_appearances),
    CORNER_RADIUS(R.string.corner_radiuses),
    LINE_STROKE_WIDTH(R.string.line_stroke_width),
    COLORS(R.string.colors),
    LINE_SPACINGS(R.string.line_spacings),
    DIALOGS(R.string.dialogs),
    BUTTONS(R.string.buttons)
}
