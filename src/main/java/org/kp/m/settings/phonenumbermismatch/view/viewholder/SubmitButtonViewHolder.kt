/*
 * Binds the submit button row, giving its layout the view model and the SubmitItemState used by
 * its binding expressions.
 */
package org.kp.m.settings.phonenumbermismatch.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.settings.databinding.ItemPhoneNumberMismatchSubmitButtonBinding
import org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel
import org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.SubmitItemState

class SubmitButtonViewHolder(
    val binding: ItemPhoneNumberMismatchSubmitButtonBinding,
    val viewModel: PhoneNumberMismatchViewModel
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Sets the view model before the item state; both are reapplied on every bind so a recycled
     * holder reflects the current submit state.
     */
    fun bind(submitItemState: SubmitItemState) {
        binding.setViewModel(viewModel)
        binding.setItemState(submitItemState)
    }
}
