/*
 * Binds the add-phone-number card: the view model is set once in init, and each bind writes the
 * item's current phone number into the input before binding the state variable.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.ItemAddPhoneNumberCardBinding
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.AddPhoneNumberItemState

class AddPhoneNumberViewHolder(val binding: ItemAddPhoneNumberCardBinding, val viewModel: ReviewAndBookViewModel) :
    BindingViewHolder<AddPhoneNumberItemState>(binding) {

      init {
          binding.setViewModel(viewModel)
      }

    override fun bindData(dataModel: AddPhoneNumberItemState) {
        // The input text is reset from the state on every bind, so any text left in a recycled row
        // is overwritten by the new item's number.
        binding.phoneNumberInput.setText(dataModel.currentPhoneNumber)
        binding.setVariable(BR.viewModel,binding.viewModel)
        binding.setVariable(BR.state,dataModel)
        binding.executePendingBindings()
    }

}
