/*
 * Shows the auto-suggestion list from typed items, and the differ compares old and new lists off
 * the main thread. getItemViewType turns each item's type into an enum ordinal, and
 * onCreateViewHolder turns that ordinal back into the constant that builds the holder.
 */
package org.kp.m.finddoctor.presentation.adapter.searchOption

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewModel

internal class SearchOptionAdapter(private val searchOptionViewModel: SearchOptionViewModel):
    ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(AsyncDifferConfig.Builder(SearchOptionDiffCallback()).build()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        holder.bindData(getItem(position))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        // An ordinal of 0 gives SUGGESTION_ITEM here. The unchecked cast relies on the built
        // holder accepting the item later passed to bindData.
        return AutoSuggestionViewType.values()[viewType].createViewHolder(parent, searchOptionViewModel)
            as BindingViewHolder<ViewTypeItem>
    }

    override fun getItemViewType(position: Int): Int {
        // An item whose viewType is not an AutoSuggestionViewType makes this cast throw
        // ClassCastException.
        return (getItem(position).viewType as AutoSuggestionViewType).ordinal
    }
}
