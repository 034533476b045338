/*
 * Lists the row kinds of the delivery time list. Each constant inflates its own binding layout and
 * wraps it in the matching view holder, passing along the shared view model. The adapter uses the
 * constant's ordinal as the RecyclerView view type, so the order of constants defines the integer
 * mapping.
 */
package org.kp.m.pharmacy.specialinstructions.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.databinding.DeliveryTimeHeaderBinding
import org.kp.m.pharmacy.databinding.DeliveryTimeOptionRowBinding
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionSDDViewModel

enum class DeliveryTimeSectionType {
    DELIVERY_HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: SpecialInstructionSDDViewModel
        ): BindingViewHolder<ViewTypeItem> {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed so the layout params resolve against it.
            val binding =
                DeliveryTimeHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DeliveryHeaderViewHolder(binding, viewModel)
        }
    },
    DELIVERY_TIMING {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: SpecialInstructionSDDViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding =
                DeliveryTimeOptionRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return DeliveryTimingViewHolder(binding, viewModel)
        }
    };

    /**
     * Every constant must implement this factory, so adding a row kind forces a holder for it,
     * which the adapter then picks by ordinal.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        viewModel: SpecialInstructionSDDViewModel
    ): BindingViewHolder<ViewTypeItem>
}
