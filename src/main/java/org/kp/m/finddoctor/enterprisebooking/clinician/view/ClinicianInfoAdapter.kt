/*
 * Feeds a RecyclerView with ViewTypeItem rows for the clinician info sheet and diffs submitted
 * lists through the shared differ config. getItemViewType turns each item's ClinicianInfoViewType
 * into its ordinal, and onCreateViewHolder maps that ordinal back to the enum constant, which
 * builds the matching holder. Binding just hands the item to the holder.
 */
package org.kp.m.finddoctor.enterprisebooking.clinician.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.ClinicianInfoViewModel
import org.kp.mobile.core.BindingViewHolder

class ClinicianInfoAdapter(
    val clinicianInfoViewModel: ClinicianInfoViewModel
) : ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(
    getGenericAsyncDifferConfig<ViewTypeItem>()
) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val viewItem = getItem(position)
        holder.bindData(viewItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // The index is valid only because it came from getItemViewType below; for example, ordinal
        // 1 yields INFO_ITEM.
        val viewPagerType: ClinicianInfoViewType = ClinicianInfoViewType.values()[viewType]
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return viewPagerType.createViewHolder(parent, layoutInflater, clinicianInfoViewModel)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Every item in the list must carry a ClinicianInfoViewType, since any other view type
        // makes this cast throw.
        return (item.viewType as ClinicianInfoViewType).ordinal
    }

}
