/*
 * Shows the picker's proxy rows in a RecyclerView. Each submitted list is diffed through
 * ProxyDiffCallback. Every view holder shares the one view model, which receives row taps.
 */
package org.kp.m.sharedfeatures.proxy.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.sharedfeatures.databinding.ProxyItemBaseBinding
import org.kp.m.sharedfeatures.proxy.view.viewholder.ProxyViewHolder
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyPickerViewModel
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyViewState

class ProxyListAdapter(private val viewModel: ProxyPickerViewModel) :
    ListAdapter<ProxyViewState, ProxyViewHolder>(AsyncDifferConfig.Builder(ProxyDiffCallback()).build()) {

    override fun onBindViewHolder(holder: ProxyViewHolder, position: Int) {
        val itemState = getItem(position)
        // The item count goes to the holder so it can tell whether this row is the last one.
        holder.bindTo(itemState, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProxyViewHolder {
        val binding = ProxyItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // All holders get the same view model, so a tap in any row updates the shared list state.
        return ProxyViewHolder(binding, viewModel)
    }

    /**
     * Ids equal the position, so they follow the row slot rather than the proxy.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
