/*
 * Binds one chat intent option row to its item state and forwards taps to the shared
 * ClickToChatViewModel. The state goes to the data binding, while the root's enabled flag and
 * accessibility text are set directly from it.
 */
package org.kp.m.memberserviceschat.clicktochat.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatViewModel
import org.kp.m.memberserviceschat.clicktochat.viewmodel.itemstate.ClickToChatIntentItemState
import org.kp.m.memberserviceschat.databinding.ClickToChatIntentOptionBinding

class ClickToChatItemViewHolder(
    private val binding: ClickToChatIntentOptionBinding,
    private val viewModel: ClickToChatViewModel
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindItems(itemState: ClickToChatIntentItemState) {
        binding.apply {
            binding.setItemState(itemState)
            root.apply {
                // A disabled root gets no click events, so rows whose chat service is closed do
                // nothing when tapped.
                isEnabled = itemState.isChatServiceOpen
                contentDescription = itemState.accessLabelForItem()
                setOnClickListener {
                    // The view model is called only when the item has a subcategory list; with a
                    // null list the tap is ignored.
                    itemState.subAEMCategoryList?.let { it1 ->
                        viewModel.setSubcategory(
                            itemState, it1, itemState.chatRouting, itemState.intentHeader
                        )
                    }
                }
            }
        }
    }
}
