/*
 * Binds one phone number options row, giving its layout both the item state to display and the
 * view model its binding expressions refer to.
 */
package org.kp.m.settings.phonenumbermismatch.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.settings.databinding.ItemPhoneNumberOptionsBinding
import org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel
import org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.PhoneNumberOptionsItemState

class PhoneNumberOptionsViewHolder(
    val binding: ItemPhoneNumberOptionsBinding,
    val viewModel: PhoneNumberMismatchViewModel
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Both variables are set on every bind, so a recycled holder picks up the new item state.
     */
    fun bind(itemState: PhoneNumberOptionsItemState) {
        binding.setItemState(itemState)
        binding.setViewModel(viewModel)
    }
}
