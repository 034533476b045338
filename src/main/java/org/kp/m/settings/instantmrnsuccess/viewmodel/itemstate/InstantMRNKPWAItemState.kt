/*
 * Holds no data of its own; it only marks a row with the INSTANT_MRN_KPWA_ITEM view type.
 */
package org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewType

data class InstantMRNKPWAItemState(
    override val viewType: InstantMRNSuccessViewType =
        InstantMRNSuccessViewType.INSTANT_MRN_KPWA_ITEM
) : ViewTypeItem
