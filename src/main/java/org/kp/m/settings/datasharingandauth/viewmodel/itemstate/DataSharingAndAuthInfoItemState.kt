/*
 * Describes one feature row: display text with ADA variants, an image, a link, and whether a
 * separator is drawn with it.
 */
package org.kp.m.settings.datasharingandauth.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.datasharingandauth.view.viewholder.DataSharingAndAuthInfoViewType

data class DataSharingAndAuthInfoItemState(
    val description: String,
    val descriptionADA: String,
    val id: String,
    val imageADA: String,
    val imageURL: String,
    val linkInfo: String,
    val title: String,
    val titleADA: String,
    val separatorVisible: Boolean
) : ViewTypeItem {
    /**
     * Every instance reports the same info view type, whatever its content.
     */
    override val viewType: DataSharingAndAuthInfoViewType = DataSharingAndAuthInfoViewType.ROMI_ITEMS_INFO
}
