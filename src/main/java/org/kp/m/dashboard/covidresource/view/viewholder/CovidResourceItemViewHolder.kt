/*
 * Binds one resource row. The view model is set once when the holder is created, and each bind
 * sets the item state plus a click listener that hands that item to covidResourceItemClick.
 */
package org.kp.m.dashboard.covidresource.view.viewholder

import android.view.View
import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.covidresource.viewmodel.CovidResourceViewModel
import org.kp.m.dashboard.covidresource.viewmodel.itemstate.CovidResourceItemState

class CovidResourceItemViewHolder(
    private val binding: ViewDataBinding, val viewModel: CovidResourceViewModel
) : BindingViewHolder<CovidResourceItemState>(binding) {

    init {
        // Data binding variable id of the view model
        binding.setVariable(287, viewModel)
    }

    override fun bindData(dataModel: CovidResourceItemState) {
        with(dataModel) {
            // The listener is replaced on every bind, so a recycled holder reports its current
            // item.
            binding.root.setOnClickListener { handleItemClick(this@CovidResourceItemViewHolder, this, it) }
            // Data binding variable id of the item state
            binding.setVariable(56, this)
            // Applies the bindings now rather than on the next frame, so a reused row never
            // briefly shows old values.
            binding.executePendingBindings()
        }
    }

    companion object {
        private fun handleItemClick(
            holder: CovidResourceItemViewHolder,
            dataModel: CovidResourceItemState,
            it: View
        ) {
            holder.viewModel.covidResourceItemClick(dataModel)
        }
    }
}
