/*
 * Gives every row of a section the ordinal of that section's viewType, which is then used to index
 * DataSharingAndAuthInfoViewType.values().
 */
package org.kp.m.settings.datasharingandauth.view.viewholder

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.datasharingandauth.viewmodel.itemstate.DataSharingAndAuthTitleItemState

class ViewTypeOrdinalFunction(private val dataModel: DataSharingAndAuthTitleItemState) : (ViewTypeItem) -> Int {
    override fun invoke(it: ViewTypeItem) = dataModel.viewType.ordinal
}
