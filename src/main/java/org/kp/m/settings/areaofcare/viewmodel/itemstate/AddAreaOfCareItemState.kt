/*
 * List row state for the add-area-of-care entry, tagged with the ADD_AREA_OF_CARE view type by
 * default.
 */
package org.kp.m.settings.areaofcare.viewmodel.itemstate

import org.kp.m.settings.areaofcare.view.AreaOfCareSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class AddAreaOfCareItemState(
    override val viewType: AreaOfCareSectionType = AreaOfCareSectionType.ADD_AREA_OF_CARE
) : ViewTypeItem
