package org.kp.m.core.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig

class ViewHolderListAdapter(
    private val buildViewHolder: (parent: ViewGroup, viewType: Int) -> BindingViewHolder,
    private val itemState: (items: Any) -> Int,
) : ListAdapter<Any, BindingViewHolder>(
    getGenericAsyncDifferConfig()
) {
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return buildViewHolder(parent, viewType)
    }

    /**
     * Items are untyped, so itemState's result is the viewType later passed to buildViewHolder;
     * both lambdas must use the same numbering.
     */
    override fun getItemViewType(position: Int): Int {
        val indexItem = getItem(position)
        return itemState(indexItem)
    }
}
