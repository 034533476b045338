/*
 * Holds the inflated empty-state layout for the care-gaps list; bindData ignores its item, so the
 * layout never changes.
 */
package org.kp.m.dashboard.caregaps.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.databinding.CareGapEmptyStateBinding

class EmptyStateViewHolder(binding: CareGapEmptyStateBinding) :
    BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
    }
}
