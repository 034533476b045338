/*
 * Immutable screen state; every field except previousScreenName has a default, so callers must
 * always pass it, possibly as null.
 */
package org.kp.m.dashboard.notificationtakeover.viewmodel

import androidx.annotation.StringRes
import org.kp.m.core.view.itemstate.ViewTypeItem

data class NotificationTakeOverViewState(
    val isLoading: Boolean = false,
    @StringRes val buttonText: Int? = null,
    val subHeaderVisibility: Boolean = true,
    val previousScreenName: String?,
    val showScreen: Boolean = true,
    val sectionList: List<ViewTypeItem> = emptyList()
)
