/*
 * Placeholder list row for the loading state; it holds only its view type, which defaults to
 * LOADING.
 */
package org.kp.m.mmr.immunization.viewmodel.itemstate

import org.kp.m.mmr.immunization.view.viewholder.ImmunizationViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

internal data class ImmunizationLoadingItemState(
        override val viewType: ImmunizationViewType = ImmunizationViewType.LOADING
) : ViewTypeItem
