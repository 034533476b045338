/*
 * Lists ViewTypeItem rows for a facility's phone numbers and diffs submitted lists with the shared
 * generic async config; it creates holders from FacilityPhoneNumberViewType and binds each item
 * unchanged.
 */
package org.kp.m.locator.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.locator.presentation.viewholder.FacilityPhoneNumberViewType
import org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem

class FacilityPhoneNumberAdapter(
    private val viewModel: LocatorFacilityDetailsViewModel,
) : ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {
    /**
     * viewType serves as an ordinal into FacilityPhoneNumberViewType; because getItemViewType is
     * not overridden here, RecyclerView's default of 0 selects the first entry, which gets the
     * view model for its holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        return FacilityPhoneNumberViewType.values()[viewType].createViewHolder(parent, viewModel)
    }
    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        getItem(position).let { item ->
            holder.bindData(item)
        }
    }
}
