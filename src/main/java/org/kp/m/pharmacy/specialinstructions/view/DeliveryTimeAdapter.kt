/*
 * Displays the delivery time list. Each item's view type becomes an integer through the
 * DeliveryTimeSectionType ordinal and is turned back into the enum to build the matching holder.
 * Diffing uses the shared generic async differ config, and every holder is given the same view
 * model.
 */
package org.kp.m.pharmacy.specialinstructions.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionSDDViewModel

class DeliveryTimeAdapter(
    private val sddViewModel: SpecialInstructionSDDViewModel
) : ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(getGenericAsyncDifferConfig<ViewTypeItem>()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        // Indexing values() by viewType reverses getItemViewType, so the mapping depends on the
        // enum's declaration order.
        return DeliveryTimeSectionType.values()[viewType].createViewHolder(parent, sddViewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // The cast throws ClassCastException if an item's viewType is not a
        // DeliveryTimeSectionType, for example a sort-list item state.
        return (getItem(position).viewType as DeliveryTimeSectionType).ordinal
    }
}
