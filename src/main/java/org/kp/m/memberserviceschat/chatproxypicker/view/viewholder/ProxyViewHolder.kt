/*
 * Binds one proxy row: it shows the row's state and checked mark, and hides the separator on the
 * last row. A tap sends the proxy to the shared view model, which rebuilds the checked flags, and
 * then announces the selection for accessibility.
 */
package org.kp.m.memberserviceschat.chatproxypicker.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.memberserviceschat.R
import org.kp.m.memberserviceschat.chatproxypicker.viewmodel.ChatProxyPickerViewModel
import org.kp.m.memberserviceschat.chatproxypicker.viewmodel.ChatProxyViewState
import org.kp.m.memberserviceschat.databinding.ChatProxyPickerItemBinding

class ProxyViewHolder(private val binding: ChatProxyPickerItemBinding, private val chatViewModel: ChatProxyPickerViewModel) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(itemState: ChatProxyViewState, totalCount: Int) {
        binding.setItemState(itemState)
        // With totalCount 3, the row at position 2 hides its separator and positions 0 and 1 show
        // it.
        binding.separatorView.visibility = if (this.adapterPosition == totalCount - 1) View.GONE else View.VISIBLE
        binding.proxyNameTextView.isChecked = itemState.isChecked
        // The listener is set again on every bind, so it always holds the item state of the
        // current row.
        itemView.setOnClickListener { handleSelection(itemState) }
        // This applies the binding at once, so a recycled row does not briefly show the previous
        // proxy.
        binding.executePendingBindings()
    }

    private fun handleSelection(itemState: ChatProxyViewState) {
        // The view model publishes a new list with only this proxy checked, and that list rebinds
        // the rows.
        chatViewModel.onSelectProxy(proxy = itemState.proxy)
        AccessibilityUtils.announceText(
            binding.root.context.getString(
                R.string.proxy_item_accessibility_selected, itemState.proxy.name
            ), binding.root.context
        )
    }
}
