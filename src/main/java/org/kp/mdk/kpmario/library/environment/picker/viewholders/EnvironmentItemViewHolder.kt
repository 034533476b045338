/*
 * Holds one data-bound environment row for a RecyclerView: the picker view model is set once when
 * the holder is created, and bind then swaps in each row's item state.
 */
package org.kp.mdk.kpmario.library.environment.picker.viewholders

import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpmario.library.databinding.ItemStatePickerEnvironmentBinding
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerViewModel
import org.kp.mdk.kpmario.library.environment.picker.itemstates.EnvironmentItemState

class EnvironmentItemViewHolder(val binding: ItemStatePickerEnvironmentBinding, environmentPickerViewModel: EnvironmentPickerViewModel)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.viewModel = environmentPickerViewModel
    }

    fun bind(itemState: EnvironmentItemState) {
        binding.itemState = itemState
        // Applies the binding at once rather than on the next frame, so a recycled row does not
        // briefly show the previous item's values.
        binding.executePendingBindings()
    }
}
