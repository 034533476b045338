/*
 * Holds the save-button row. The view model is bound once at creation, and each bind swaps in a
 * SaveButtonItemState, applied at once so recycled rows show current state.
 */
package org.kp.m.pharmacy.newmobilenumber.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.NewMobileNumberAddButtonBinding
import org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberViewModel
import org.kp.m.pharmacy.newmobilenumber.viewmodel.itemstate.SaveButtonItemState

class SaveButtonViewHolder(
    val binding: NewMobileNumberAddButtonBinding,
    viewModel: NewMobileNumberViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(viewModel)
    }

    fun bind(buttonViewItemState: SaveButtonItemState) {
        binding.apply {
            setItemState(buttonViewItemState)
            executePendingBindings()
        }
    }
}
