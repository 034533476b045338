/*
 * Binds the header row of the success list: the shared view model is set on the binding once at
 * construction, and each bind only flushes pending bindings, since nothing from the
 * SuccessItemState is read.
 */
package org.kp.m.linkaccount.linkedaoc.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.linkaccount.databinding.ItemLinkedAccountHeaderBinding
import org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel
import org.kp.m.linkaccount.linkedaoc.viewmodel.itemstate.SuccessItemState

class LinkedHeaderViewHolder(
    val binding: ItemLinkedAccountHeaderBinding,
    val viewModel: LinkedAccountSuccessViewModel
) : BindingViewHolder<SuccessItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(viewState: SuccessItemState) {
        binding.executePendingBindings()
    }
}
