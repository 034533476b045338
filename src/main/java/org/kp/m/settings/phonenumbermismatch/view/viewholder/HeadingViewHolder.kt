/*
 * Holds the heading row's binding and pushes a HeadingItemState into it whenever the row is bound.
 */
package org.kp.m.settings.phonenumbermismatch.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.settings.databinding.PhoneNumberMismatchHeadingBinding
import org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel
import org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.HeadingItemState

class HeadingViewHolder(
    val binding: PhoneNumberMismatchHeadingBinding,
    viewModel: PhoneNumberMismatchViewModel
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Reapplied on every bind, so a recycled holder shows the heading of its new position.
     */
    fun bind(itemState: HeadingItemState) {
        binding.setItemState(itemState)
    }
}
