/*
 * Shows proxy view states in a RecyclerView list, diffing each submitted list with
 * ChatProxyDiffCallback and building one ProxyViewHolder per row with the shared view model.
 */
package org.kp.m.memberserviceschat.chatproxypicker.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.memberserviceschat.chatproxypicker.view.viewholder.ProxyViewHolder
import org.kp.m.memberserviceschat.chatproxypicker.viewmodel.ChatProxyPickerViewModel
import org.kp.m.memberserviceschat.chatproxypicker.viewmodel.ChatProxyViewState
import org.kp.m.memberserviceschat.databinding.ChatProxyPickerItemBinding

internal class ProxyPickerAdapter(private val viewModel: ChatProxyPickerViewModel) :
    ListAdapter<ChatProxyViewState, ProxyViewHolder>(
        AsyncDifferConfig.Builder(ChatProxyDiffCallback()).build()
    ) {

    override fun onBindViewHolder(holder: ProxyViewHolder, position: Int) {
        val chatProxyState = getItem(position)
        // The holder also receives the total item count alongside the row's state.
        holder.bindTo(chatProxyState, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProxyViewHolder {
        val binding =
            ChatProxyPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProxyViewHolder(binding, viewModel)
    }

    /**
     * The id is just the position, so a row's id follows its place in the list, not the proxy it
     * shows.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
