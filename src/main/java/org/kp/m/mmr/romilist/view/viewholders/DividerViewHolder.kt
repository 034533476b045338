/*
 * Holds a divider row in the records list; its layout takes no data, so binding a divider state
 * does nothing.
 */
package org.kp.m.mmr.romilist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.mmr.romilist.viewmodel.itemstates.RomiDividerItemState

internal class DividerViewHolder(val binding: ViewDataBinding) : BindingViewHolder<RomiDividerItemState>(binding) {
    override fun bindData(dataModel: RomiDividerItemState) {}
}
