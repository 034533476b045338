/*
 * Heading row state with no data of its own; the REGION_HEADING view type is its only field.
 */
package org.kp.m.settings.areaofcare.viewmodel.itemstate

import org.kp.m.settings.areaofcare.view.AreaOfCareSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class HeadingItemState(override val viewType: AreaOfCareSectionType = AreaOfCareSectionType.REGION_HEADING) :
    ViewTypeItem
