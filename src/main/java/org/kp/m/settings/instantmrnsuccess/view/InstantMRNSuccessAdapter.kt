/*
 * Displays the success screen's sections with a ListAdapter that diffs items through
 * InstantMRNSuccessDiffCallback. Each item's viewType is cast to InstantMRNSuccessViewType, and
 * its ordinal is used as the RecyclerView view type. onCreateViewHolder turns that ordinal back
 * into the enum value to build a holder, passing along the view model.
 */
package org.kp.m.settings.instantmrnsuccess.view

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewType
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class InstantMRNSuccessAdapter(private val instantMRNSuccessViewModel: InstantMRNSuccessViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(
        AsyncDifferConfig.Builder(InstantMRNSuccessDiffCallback()).build()
    ) {

    override public fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        holder.bindData(getItem(position))
    }

    override public fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InstantMRNSuccessViewType.values()[viewType].createViewHolder(parent, instantMRNSuccessViewModel)

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * This throws ClassCastException if an item's viewType is not an InstantMRNSuccessViewType.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position).viewType as InstantMRNSuccessViewType).ordinal

}
