/*
 * Row state for the KPWA browser entry, carrying only its view type, which defaults to
 * KPWA_BROWSER.
 */
package org.kp.m.settings.areaofcare.viewmodel.itemstate

import org.kp.m.settings.areaofcare.view.AreaOfCareSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class KpwaBrowserItemState(
    override val viewType: AreaOfCareSectionType = AreaOfCareSectionType.KPWA_BROWSER
) : ViewTypeItem
