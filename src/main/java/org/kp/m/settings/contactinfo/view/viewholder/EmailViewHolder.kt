/*
 * View holder for an email row. The view model is set on the binding once, at construction, and
 * each bind swaps in the row's EmailItemState.
 */
package org.kp.m.settings.contactinfo.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel
import org.kp.m.settings.contactinfo.viewmodel.itemstate.EmailItemState
import org.kp.m.settings.databinding.ItemEmailAddressBinding

class EmailViewHolder constructor(
    val binding: ItemEmailAddressBinding,
    private val contactInfoViewModel: ContactInfoViewModel
) : BindingViewHolder<EmailItemState>(binding) {

    init {
        binding.setViewModel(contactInfoViewModel)
    }

    override fun bindData(emailItemState: EmailItemState) {
        binding.setItemState(emailItemState)
        // Applies the new state immediately, so a recycled row does not briefly show the previous
        // item's values.
        binding.executePendingBindings()
    }
}
