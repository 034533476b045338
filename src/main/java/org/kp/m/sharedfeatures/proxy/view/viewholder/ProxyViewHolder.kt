/*
 * Binds one proxy row: its checked state, label style, separator and tap handling. A tap tells the
 * shared view model to select this proxy and announces the selection for accessibility.
 */
package org.kp.m.sharedfeatures.proxy.view.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.sharedfeatures.BindingVariables
import org.kp.m.sharedfeatures.R
import org.kp.m.sharedfeatures.databinding.ProxyItemBaseBinding
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyPickerViewModel
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyViewState

class ProxyViewHolder(private val binding: ProxyItemBaseBinding, private val viewModel: ProxyPickerViewModel) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once per holder, because the view model never changes while the holder is reused.
        binding.setViewmodel(viewModel)
    }

    fun bindTo(itemState: ProxyViewState, itemCount: Int) {
        // Exposes the row state to the layout's binding expressions.
        binding.setVariable(BindingVariables.itemState, itemState)
        // Hide the separator below the last item
        binding.separatorView.isVisible = adapterPosition != itemCount - 1
        binding.checkedText.let {
            it.isChecked = itemState.isChecked
            it.setTextAppearance(itemState.textAppearance)
        }
        // The listener is replaced on every bind, so a recycled holder always selects the proxy it
        // currently shows.
        itemView.setOnClickListener {
            // The view model rebuilds the whole list state with only this proxy's id checked.
            viewModel.onSelectProxy(itemState.proxy)

            val announceText =
                binding.root.context.getString(
                    R.string.proxy_item_accessibility_selected,
                    itemState.proxy.name
                )
            // The announcement uses the proxy's name, formatted into the selected-item string.
            AccessibilityUtils.announceText(announceText, binding.root.context)
        }

        // Forces pending bindings to apply now, so a recycled row does not briefly show the
        // previous item's data.
        binding.executePendingBindings()
    }
}
