/*
 * Describes a titled group that carries its own list of info rows, with an ADA variant of the
 * title.
 */
package org.kp.m.settings.datasharingandauth.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.datasharingandauth.view.viewholder.DataSharingAndAuthTitleItemViewType

data class DataSharingAndAuthTitleItemState(
    val groupTitle: String,
    val groupTitleADA: String,
    val dataSharingAndAuthFeatureRowDataModelList: List<DataSharingAndAuthInfoItemState>
) : ViewTypeItem {
    /**
     * Every group reports the section view type, which is distinct from the type its rows report.
     */
    override val viewType: DataSharingAndAuthTitleItemViewType = DataSharingAndAuthTitleItemViewType.SECTION
}
