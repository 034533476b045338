/*
 * Holds the text and display flags for a missing-data error banner, which always reports the
 * ERROR_BANNER view type to the setup auto-refill list.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillSectionType

data class MissingDataErrorItemState(
    val title: String?,
    val errorContent: String?,
    val linkContent: String?,
    val errorBannerType: ErrorBannerType,
    val alert: Boolean,
    val alertADA: String?,
    val wantToShowErrorContent: Boolean
) : ViewTypeItem{
    override val viewType:  SetUpAutoRefillSectionType
        get() = SetUpAutoRefillSectionType.ERROR_BANNER
}
