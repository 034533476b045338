/*
 * Exposes, for static access from Java, a lazy-list item lambda that draws SpacerItemContent's
 * spacer.
 */
package epic.mychart.android.library.locales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object LanguagePickerComposables {

    @JvmStatic
    val lambda: @Composable LazyItemScope.() -> Unit = {
        with(SpacerItemContent) { SpacerItem() }
    }
}
