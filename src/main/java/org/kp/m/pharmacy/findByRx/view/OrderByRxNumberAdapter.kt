/*
 * Renders the order-by-Rx section list, creating each row's view holder from its
 * OrderByRxSectionType and the shared view model.
 */
package org.kp.m.pharmacy.findByRx.view

import org.kp.m.core.view.getGenericAsyncDifferConfig
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.findByRx.view.viewholder.OrderByRxSectionType
import org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel

class OrderByRxNumberAdapter(private val viewModel: OrderByRxViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {

    /**
     * Every item's viewType must be an OrderByRxSectionType, and its ordinal becomes the
     * RecyclerView view type; any other type throws ClassCastException.
     */
    override fun getItemViewType(position: Int) = (getItem(position).viewType as OrderByRxSectionType).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // Reverses the ordinal, so view type 2 maps back to values()[2].
        val orderByRxSectionsType = OrderByRxSectionType.values()[viewType]
        return orderByRxSectionsType.createViewHolder(parent, viewModel)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }
}
