/*
 * Lists the three spacing categories (vertical, horizontal and surrounding), each carrying the
 * string resource that TitleProvider exposes as its title.
 */
package org.kp.designsystem.spacings.landingpage.view

import androidx.annotation.StringRes
import org.kp.designsystem.landingpage.view.TitleProvider
import org.kp.designsystem.R

enum class SpacingsShowCasingItems(
    @StringRes override val titleStringId: Int
) : TitleProvider {
    VERTICAL(R.string.vertical),
    HORIZONTAL(R.string.horizontal),
    SURROUNDING(R.string.surrounding)
}
