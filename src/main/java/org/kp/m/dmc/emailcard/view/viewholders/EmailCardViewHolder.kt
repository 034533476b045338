/*
 * Binds one email-card row: the view model is set once per holder, and each bindData call sets the
 * item state and a click handler that reports that item to onProxyClicked.
 */
package org.kp.m.dmc.emailcard.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dmc.databinding.EmailCardItemBinding
import org.kp.m.dmc.emailcard.viewmodel.EmailCardViewModel
import org.kp.m.dmc.emailcard.viewmodel.itemstates.EmailCardItemState

class EmailCardViewHolder(private val binding: EmailCardItemBinding, private val viewModel: EmailCardViewModel) :
    BindingViewHolder<EmailCardItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: EmailCardItemState) {
        binding.setItemState(dataModel)
        binding.emailCard.setOnClickListener {
            viewModel.onProxyClicked(dataModel)
        }
        // Applies the bindings immediately rather than on the next frame, so a recycled row does
        // not show the old item.
        binding.executePendingBindings()
    }
}
