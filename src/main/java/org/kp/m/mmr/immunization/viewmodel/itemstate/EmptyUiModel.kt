/*
 * List row for an empty result, holding a message string resource, by default R.string.empty, and
 * the EMPTY_ITEM view type.
 */
package org.kp.m.mmr.immunization.viewmodel.itemstate

import androidx.annotation.StringRes
import org.kp.m.commons.R
import org.kp.m.mmr.immunization.view.viewholder.ImmunizationViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

internal data class EmptyUiModel(
        @StringRes val emptyMsg: Int = R.string.empty,
        override val viewType: ImmunizationViewType =
                ImmunizationViewType.EMPTY_ITEM
) : ViewTypeItem
