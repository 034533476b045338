/*
 * Shows co-brand logo items in a RecyclerView with one view type. Each row inflates
 * ItemCoBrandLogoBinding and is wrapped in an ItemStateViewHolder. List updates are diffed by
 * ItemStateDiffCallback.
 */
package org.kp.m.dmc.memberidcard.details.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.dmc.databinding.ItemCoBrandLogoBinding
import org.kp.m.dmc.memberidcard.details.view.viewholders.ItemStateViewHolder
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.CoBrandLogoItemState

class ItemStateAdapter : ListAdapter<CoBrandLogoItemState, ItemStateViewHolder>(
        AsyncDifferConfig.Builder(ItemStateDiffCallback()).build()
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemStateViewHolder {
        val binder =
            ItemCoBrandLogoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemStateViewHolder(binder)
    }

    override fun onBindViewHolder(holder: ItemStateViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }
}
