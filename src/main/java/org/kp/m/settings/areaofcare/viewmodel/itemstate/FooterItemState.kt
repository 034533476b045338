/*
 * Footer row state holding blocked regions as integers, tagged with the REGION_FOOTER view type by
 * default.
 */
package org.kp.m.settings.areaofcare.viewmodel.itemstate

import org.kp.m.settings.areaofcare.view.AreaOfCareSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class FooterItemState(
    val blockedRegions: List<Int>,
    override val viewType: AreaOfCareSectionType = AreaOfCareSectionType.REGION_FOOTER
) : ViewTypeItem
