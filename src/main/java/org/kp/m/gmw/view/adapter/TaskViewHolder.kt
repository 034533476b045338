/*
 * Holds one task row. The hub view model is bound once at creation, while each bind swaps only the
 * row's state.
 */
package org.kp.m.gmw.view.adapter

import android.view.accessibility.AccessibilityEvent
import org.kp.m.gmw.databinding.ItemGmwProfileBinding
import org.kp.m.gmw.viewmodel.GmwHubViewModel
import org.kp.m.gmw.viewmodel.itemstate.GmwHubViewState
import org.kp.mobile.core.BindingViewHolder

class TaskViewHolder(private val binding: ItemGmwProfileBinding, viewModel: GmwHubViewModel) : BindingViewHolder<GmwHubViewState>(binding) {
    init {
        binding.setGmwViewModel(viewModel)
        // Sent once, when the holder is created, not on each rebind.
        binding.itemLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
    override fun bindData(dataModel: GmwHubViewState) {
        binding.setItemState(dataModel)
        binding.executePendingBindings()
    }

}
