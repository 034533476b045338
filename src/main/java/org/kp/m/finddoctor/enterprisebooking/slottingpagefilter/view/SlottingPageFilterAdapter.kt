/*
 * Feeds the slotting-page filter items to a RecyclerView. getItemViewType turns each item's view
 * type into an ordinal, onCreateViewHolder indexes SlottingPageFilterViewType with that ordinal to
 * inflate a row, and onBindViewHolder passes the item to the holder. List changes go through the
 * shared differ config, and every holder receives the same view model.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder.SlottingPageFilterViewType
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel

class SlottingPageFilterAdapter(private val viewModel: SlottingPageFilterViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(getGenericAsyncDifferConfig()) {

    /**
     * The holder at this position was built for this item's ordinal, so handing it the item
     * matches the type the holder expects.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    // The view type's ordinal is used as the RecyclerView item view type
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> =
        SlottingPageFilterViewType.values()[viewType].createViewHolder(parent, viewModel) as BindingViewHolder<ViewTypeItem>

    /**
     * Every item must carry a SlottingPageFilterViewType, or the cast throws ClassCastException.
     * With the single SELECT_DAYS_OF_THE_WEEK constant, each row returns 0.
     */
    override fun getItemViewType(position: Int): Int {

        return (getItem(position).viewType as SlottingPageFilterViewType).ordinal
    }
}
