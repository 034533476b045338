/*
 * Holds the whole state of the refill reminder screen in one immutable value: loading, the section
 * rows, the empty-list texts and visibility flags.
 */
package org.kp.m.pharmacy.refillreminder.viewmodel

import org.kp.m.pharmacy.refillreminder.view.RefillReminderSectionTypeProvider
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.RefillReminderItemState

/**
 * isLoading, relId and isSelf have no defaults, so every instance must set them. The section list
 * is nullable but starts as an empty list. Several flags are nullable with false defaults.
 * isPreferencesDataAvailable starts true.
 */
data class RefillReminderViewState(
    val isLoading: Boolean,
    val refillReminderSectionList: List<RefillReminderSectionTypeProvider>? = listOf(),
    val contentItemState: RefillReminderItemState? = null,
    val isListEmpty: Boolean? = false,
    val isBannerVisible: Boolean = false,
    val emptyListTitle: String? = "",
    val emptyListTitleAda: String? = "",
    val emptyListSubTitle: String? = "",
    val emptyListSubTitleAda: String? = "",
    val noteVisibility: Boolean? = false,
    val isPreferencesDataAvailable: Boolean = true,
    val relId: String?,
    val isSelf: Boolean?
) {
    /**
     * Lists every constructor property by name in declaration order. Any new property has to be
     * added here by hand to show up in logs.
     */
    override fun toString(): String {
        return "RefillReminderViewState(" +
                "isLoading=$isLoading, " +
                "refillReminderSectionList=$refillReminderSectionList, " +
                "contentItemState=$contentItemState, " +
                "isListEmpty=$isListEmpty, " +
                "isBannerVisible=$isBannerVisible, " +
                "emptyListTitle=$emptyListTitle, " +
                "emptyListTitleAda=$emptyListTitleAda, " +
                "emptyListSubTitle=$emptyListSubTitle, " +
                "emptyListSubTitleAda=$emptyListSubTitleAda, " +
                "noteVisibility=$noteVisibility, " +
                "isPreferencesDataAvailable=$isPreferencesDataAvailable, " +
                "relId=$relId, " +
                "isSelf=$isSelf" +
                ")"
    }
}
