/*
 * Holds one data-bound error row for a RecyclerView: the picker view model is bound once at
 * creation, and bind passes in each error state as the holder is reused.
 */
package org.kp.mdk.kpmario.library.environment.picker.viewholders

import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpmario.library.databinding.ItemStateFetchErrorBinding
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerViewModel
import org.kp.mdk.kpmario.library.environment.picker.itemstates.FetchRemoteEnvironmentsErrorItemState

class ErrorItemViewHolder(val binding: ItemStateFetchErrorBinding, environmentPickerViewModel: EnvironmentPickerViewModel)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.viewModel = environmentPickerViewModel
    }

    fun bind(errorItemState: FetchRemoteEnvironmentsErrorItemState) {
        // Only the wrapped errorState reaches the layout; the item's itemType is not bound.
        binding.state = errorItemState.errorState
        // Forces the pending binding to run now, so reused rows never show an earlier error.
        binding.executePendingBindings()
    }
}
