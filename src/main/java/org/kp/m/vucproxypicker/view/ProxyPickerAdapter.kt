/*
 * Feeds proxy row states to a RecyclerView, diffing each submitted list off the main thread
 * through the diff callback and binding each row to a view holder that shares the screen's view
 * model.
 */
package org.kp.m.vucproxypicker.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.databinding.ProxyPickerItemBinding
import org.kp.m.vucproxypicker.view.viewholder.ProxyPickerViewHolder
import org.kp.m.vucproxypicker.viewmodel.ProxyItemState
import org.kp.m.vucproxypicker.viewmodel.ProxyPickerViewModel

class ProxyPickerAdapter(private val viewModel: ProxyPickerViewModel) :
    ListAdapter<ProxyItemState, ProxyPickerViewHolder>(
        AsyncDifferConfig.Builder(ProxyItemDiffCallback()).build()
    ) {

    override fun onBindViewHolder(holder: ProxyPickerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProxyPickerViewHolder {
        // Inflates without attaching to the parent, because the RecyclerView adds the row view
        // itself.
        val itemBinding = ProxyPickerItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ProxyPickerViewHolder(itemBinding, viewModel)
    }

    /**
     * Ids are row positions; the activity turns on stable ids before attaching this adapter.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
