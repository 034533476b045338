/*
 * Binds one option row of the chat intent list. It hands the view model and the item state to data
 * binding, sets the row's accessibility text and shows one of two dividers. When chat is closed,
 * the view model builds the description from the not-selected label. When chat is open and the row
 * is selected, the selected label is announced through the view model and used as the description.
 */
package org.kp.m.memberserviceschat.connect.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
import org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel
import org.kp.m.memberserviceschat.connect.viewmodel.itemstate.OptionItemState
import org.kp.m.memberserviceschat.databinding.IntentOptionBinding

class OptionViewHolder(
    private val binding: IntentOptionBinding,
    private val connectViewModel: ConnectViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemState: OptionItemState) {
        binding.setViewModel(connectViewModel)
        binding.setItemState(itemState)

        binding.separatorView.isEnabled = itemState.isChatServiceOpened

        with(itemState) {
            if (!isChatServiceOpened) {
                itemView.contentDescription =
                    connectViewModel.getSubIntentAccessibility(accessLabelNotSelected)
            } else {
                if (isSelected) {
                    // Nothing is announced when the selected label is null, and the description is
                    // then set to null.
                    accessLabelSelected?.let {
                        connectViewModel.announceSelectedItem(it)
                    }

                    itemView.contentDescription = accessLabelSelected
                } else {
                    itemView.contentDescription = accessLabelNotSelected
                }
            }
        }.exhaustive

        itemState.apply {
            // With a subtitle, the contact-us divider is removed and the online-care divider
            // either shows or stays INVISIBLE, which keeps its space. Without a subtitle, the two
            // dividers swap these roles.
            if (subTitle.isNotEmpty()) {
                binding.contactusDividerView.visibility = View.GONE

                if (isOnlineCareDividerViewVisible) {
                    binding.dividerView.visibility = View.VISIBLE
                } else {
                    binding.dividerView.visibility = View.INVISIBLE
                }
            } else {
                binding.dividerView.visibility = View.GONE

                if (isContactUsDividerViewVisible) {
                    binding.contactusDividerView.visibility = View.VISIBLE
                } else {
                    binding.contactusDividerView.visibility = View.INVISIBLE
                }
            }
        }

        // Applies the pending binding values now, so a recycled row shows the new item before it
        // is drawn.
        binding.executePendingBindings()
    }
}
