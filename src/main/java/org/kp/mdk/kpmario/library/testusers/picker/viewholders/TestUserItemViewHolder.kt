/*
 * Shows one test user in the picker's RecyclerView: the shared view model goes on the binding once
 * at creation, and each bind replaces the item state.
 */
package org.kp.mdk.kpmario.library.testusers.picker.viewholders

import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpmario.library.databinding.TestUserPickerItemBaseBinding
import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerViewModel
import org.kp.mdk.kpmario.library.testusers.picker.itemstates.TestUserItemState

class TestUserItemViewHolder(
    val binding: TestUserPickerItemBaseBinding, testUserPickerViewModel: TestUserPickerViewModel
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.viewModel = testUserPickerViewModel
    }

    fun bind(itemState: TestUserItemState) {
        binding.itemState = itemState
        // Evaluates the bindings now rather than on the next frame, so a recycled row shows the
        // new user right away.
        binding.executePendingBindings()
    }
}
