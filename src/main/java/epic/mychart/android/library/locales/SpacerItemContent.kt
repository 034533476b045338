/*
 * Draws a fixed 50 dp vertical gap as a lazy-list item. Because it is a LazyItemScope extension,
 * it can be called only inside a lazy list item.
 */
package epic.mychart.android.library.locales

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItemContent {

    @JvmStatic
    @Composable
    fun LazyItemScope.SpacerItem() {
        Spacer(modifier = Modifier.height(50.dp))
    }
}
