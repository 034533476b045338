/*
 * Binds one row of the proxy picker list and sends taps to the shared view model. bindTo puts the
 * item state into the data binding, hides the divider on the last row, sets the checked state and
 * text style, and sets a click listener. A tap goes through the companion functions, which ask the
 * view model to select that proxy and then announce the selection for accessibility.
 */
package org.kp.m.vucproxypicker.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.databinding.ProxyPickerItemBinding
import org.kp.m.memberserviceschat.R
import org.kp.m.vucproxypicker.viewmodel.ProxyItemState
import org.kp.m.vucproxypicker.viewmodel.ProxyPickerViewModel

class ProxyPickerViewHolder(val binding: ProxyPickerItemBinding, val viewModel: ProxyPickerViewModel) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.viewModel = viewModel
    }

    fun bindTo(proxyItemState: ProxyItemState, totalSize: Int) {
        // 136 is the generated data-binding id of the item state variable
        binding.setVariable(136, proxyItemState)
        // Only the last row hides its divider; for example, with totalSize 5, the row at
        // adapterPosition 4 gets GONE.
        binding.dividerView.visibility =
            if (adapterPosition == totalSize - 1) View.GONE else View.VISIBLE
        binding.checkedText.isChecked = proxyItemState.isChecked
        binding.checkedText.setTextAppearance(proxyItemState.textAppearance)
        itemView.setOnClickListener { onProxyClick(binding, proxyItemState, it) }
        // Applies the pending binding changes now, so the row shows the new state before it is
        // drawn.
        binding.executePendingBindings()
    }

    companion object {
        @JvmStatic
        fun onProxyClick(binding: ProxyPickerItemBinding, proxyItemState: ProxyItemState, it: View) {
            onProxySelected(binding, proxyItemState, it)
        }

        @JvmStatic
        fun onProxySelected(binding: ProxyPickerItemBinding, proxyItemState: ProxyItemState, it: View) {
            binding.viewModel?.onSelectProxy(proxyItemState.proxy)
            val selectedText = binding.root.context.getString(R.string.proxy_item_accessibility_selected, proxyItemState.proxy.name)
            AccessibilityUtils.announceText(selectedText, binding.root.context)
        }
    }
}
