/*
 * Feeds ViewTypeItem rows to a RecyclerView, diffing new lists with the shared differ config. Each
 * row's viewType must be a PharmacyDetailSectionType. Its ordinal is the view type, and
 * onCreateViewHolder turns that ordinal back into the section that builds the holder.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel

class PharmacyDetailAdapter(private val viewModel: PharmacyDetailViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(
        getGenericAsyncDifferConfig()
    ) {
    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        val model = getItem(position)
        holder.bindData(model)
    }

    /**
     * Reverses getItemViewType: ordinal 2 maps back to values()[2]. Both directions use the same
     * enum order, so they always match.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewTypeItem> =
        PharmacyDetailSectionType.values()[viewType].createViewHolder(parent, viewModel)

    /**
     * Throws ClassCastException if a row's viewType is not a PharmacyDetailSectionType.
     */
    override fun getItemViewType(position: Int): Int =
        ((getItem(position) as ViewTypeItem).viewType as PharmacyDetailSectionType).ordinal
}
