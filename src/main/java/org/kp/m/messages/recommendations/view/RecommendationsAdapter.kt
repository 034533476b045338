/*
 * Renders the recommendation items in a RecyclerView by turning each item's view type into an int
 * and back again to build the matching view holder. Each holder gets the shared view model so its
 * clicks reach it.
 */
package org.kp.m.messages.recommendations.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel

class RecommendationsAdapter(private val viewModel: RecommendationsViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val recommendationItem = getItem(position)
        holder.bindData(recommendationItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // Reverses getItemViewType: the int is an enum ordinal, so 1 maps back to LINKS.
        val recommendationsViewType = RecommendationsViewType.values()[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        return recommendationsViewType.createViewHolder(parent, layoutInflater, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        val viewItem = getItem(position)
        // Every item must carry a RecommendationsViewType, or this cast throws.
        return (viewItem.viewType as RecommendationsViewType).ordinal
    }
}
