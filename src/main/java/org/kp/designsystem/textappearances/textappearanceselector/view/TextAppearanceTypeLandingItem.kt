/*
 * Lists the two text appearance choices shown on a landing page, each carrying the string resource
 * used as its title.
 */
package org.kp.designsystem.textappearances.textappearanceselector.view

import androidx.annotation.StringRes
import org.kp.designsystem.R
import org.kp.designsystem.landingpage.view.TitleProvider
import org.kp.mobile.core.R as CoreR

enum class TextAppearanceTypeLandingItem(@StringRes override val titleStringId: Int) :
    TitleProvider {
    KP(titleStringId = CoreR.string.kp_app),
    MATERIAL(titleStringId = R.string.material)
}
