/*
 * Shows the review-and-book screen as a list of mixed cards. Each item's view type enum ordinal
 * picks the ReviewAndBookViewType constant that inflates the card and creates its holder.
 * Submitted lists are diffed through the shared async differ config. The view model passed in is
 * handed to every holder that gets created.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder.ReviewAndBookViewType
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel

class ReviewAndBookAdapter(val viewModel: ReviewAndBookViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<out ViewTypeItem>>(
        getGenericAsyncDifferConfig()
    ) {
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder<out ViewTypeItem>, position: Int) {
        getItem(position).let {
            // Each holder is created for the view type of the item it is bound to
            (holder as BindingViewHolder<ViewTypeItem>).bindData(it)
        }
    }

    /**
     * The viewType here is the ordinal returned by getItemViewType, so it indexes straight into
     * the enum's values. Items must carry a ReviewAndBookViewType so that the ordinal maps back to
     * the same constant.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out ViewTypeItem> {
       return ReviewAndBookViewType.values()[viewType].createViewHolder(parent, viewModel)
    }

    /**
     * The cast throws ClassCastException if an item's viewType is not an enum.
     */
    override fun getItemViewType(position: Int): Int {
        return (getItem(position).viewType as Enum<*>).ordinal
    }
}
