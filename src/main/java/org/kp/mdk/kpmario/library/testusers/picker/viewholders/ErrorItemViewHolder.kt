/*
 * Shows a fetch error item in the picker's RecyclerView: the view model goes on the binding once
 * when the holder is created, and each bind call swaps in the item's error state.
 */
package org.kp.mdk.kpmario.library.testusers.picker.viewholders

import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpmario.library.databinding.ItemStateFetchErrorBinding
import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerViewModel
import org.kp.mdk.kpmario.library.testusers.picker.itemstates.FetchTestUsersErrorItemState

class ErrorItemViewHolder(
    val binding: ItemStateFetchErrorBinding, testUserPickerViewModel: TestUserPickerViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.viewModel = testUserPickerViewModel
    }

    fun bind(errorItemState: FetchTestUsersErrorItemState) {
        binding.state = errorItemState.errorState
        // Evaluates the bindings now rather than on the next frame, so a recycled row never
        // briefly shows the previous item's state.
        binding.executePendingBindings()
    }

}
