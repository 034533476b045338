/*
 * Holds a footer binding whose bind never passes the item in and only flushes pending bindings, so
 * the row shows whatever the layout already holds.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.databinding.CareGapsDetailFooterStateBinding

internal class BasicItemViewHolder(private val binding: CareGapsDetailFooterStateBinding) :
    BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        binding.executePendingBindings()
    }
}
