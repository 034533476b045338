/*
 * A RecyclerView ListAdapter for ViewTypeItem lists that hands view-holder creation and view-type
 * choice to two caller-supplied lambdas. Diffing runs through getGenericAsyncDifferConfig, and
 * each holder receives its item through bindData.
 */
package org.kp.m.core.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem

class ViewHolderListAdapter(
    private val buildViewHolder: (parent: ViewGroup, viewType: Int) -> BindingViewHolder<ViewTypeItem>,
    private val itemState: (items: ViewTypeItem) -> Int,
) : ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(
    getGenericAsyncDifferConfig()
) {
    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        // getItem reads the list last submitted with submitList, so binding follows the current
        // diff result.
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        return buildViewHolder(parent, viewType)
    }

    /**
     * itemState's result is the viewType later passed to buildViewHolder;
     * both lambdas must use the same numbering.
     */
    override fun getItemViewType(position: Int): Int {
        val indexItem = getItem(position)
        return itemState(indexItem)
    }
}
