/*
 * Despite its name, this holder binds a PhoneNumberItemState through a PhoneNumberItemBinding. The
 * view model is set once in init, and bindData pushes each row's state and executes pending
 * bindings immediately.
 */
package org.kp.m.settings.contactinfo.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel
import org.kp.m.settings.contactinfo.viewmodel.itemstate.PhoneNumberItemState
import org.kp.m.settings.databinding.PhoneNumberItemBinding

class SectionHeaderViewHolder constructor(
    val binding: PhoneNumberItemBinding,
    private val contactInfoViewModel: ContactInfoViewModel
) : BindingViewHolder<PhoneNumberItemState>(binding) {

    init {
        binding.setViewModel(contactInfoViewModel)
    }

    override fun bindData(itemState: PhoneNumberItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }
}
