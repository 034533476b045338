/*
 * Lists ViewTypeItem rows in a RecyclerView with ListAdapter diffing. Each item's viewType becomes
 * its PEMListViewType ordinal. onCreateViewHolder maps that number back to the constant, which
 * builds the holder with the view model, and onBindViewHolder passes the item to that holder's
 * bindData.
 */
package org.kp.m.login.pemdashboard.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.pemdashboard.view.viewholders.PEMListViewType
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel

class PemDashboardAdapter(
    private val pemViewModel: PemDashboardViewModel
) : ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(
    getGenericAsyncDifferConfig()
) {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        val data = getItem(position)
        holder.bindData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        val inflater = LayoutInflater.from(parent.context)

        // Each view type creates a holder for its own item state type
        @Suppress("UNCHECKED_CAST")
        return PEMListViewType.values()[viewType].createViewHolder(parent, inflater, pemViewModel) as BindingViewHolder<ViewTypeItem>
    }

    override fun getItemViewType(position: Int): Int {
        // Throws ClassCastException for an item whose viewType is not a PEMListViewType; for an
        // ERROR item this returns 3.
        return (getItem(position).viewType as PEMListViewType).ordinal
    }
}
