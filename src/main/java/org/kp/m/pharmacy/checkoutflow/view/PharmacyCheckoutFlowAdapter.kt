/*
 * Feeds checkout flow items to a RecyclerView, using each item's PharmacyCheckoutFlowSectionType
 * ordinal as the view type. That enum then builds the matching view holder with the shared view
 * model. List diffing runs through the generic async differ config.
 */
package org.kp.m.pharmacy.checkoutflow.view

import org.kp.m.core.view.getGenericAsyncDifferConfig
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel

class PharmacyCheckoutFlowAdapter(private val viewModel: CheckoutFlowViewModel) : ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // Reverses getItemViewType by indexing values() with the ordinal. An index outside the
        // enum throws ArrayIndexOutOfBoundsException.
        val pharmacyCheckoutFlowSectionType = PharmacyCheckoutFlowSectionType.values()[viewType]
        return pharmacyCheckoutFlowSectionType.createViewHolder(parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // Every item's viewType must be a PharmacyCheckoutFlowSectionType, or this cast throws
        // ClassCastException.
        return (getItem(position).viewType as PharmacyCheckoutFlowSectionType).ordinal
    }
}
