/*
 * Binds contact information for one facility row. Tapping the address asks the view model to show
 * all contacts, passing the medical-group and facility indexes from the item and the row's current
 * adapter position. Other code can call setFocusToNextPhoneNumber to move input focus to this row
 * and accessibility focus to its email text.
 */
package org.kp.m.finddoctor.doctordetail.view.viewholder

import android.view.accessibility.AccessibilityNodeInfo
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.DoctorContactInformationBinding
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ContactInformationItemState

class ContactInformationViewHolder(
    private val binding: DoctorContactInformationBinding,
    private val viewModel: ProviderDetailViewModel
) : BindingViewHolder<ContactInformationItemState>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    override fun bindData(dataModel: ContactInformationItemState) {
        binding.setVariable(BindingVariables.contactInfo, dataModel)
        // bindingAdapterPosition is read when the click happens, so it reflects moves since
        // binding. It is RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
        binding.addressText.setOnClickListener {
            viewModel.showAllContacts(
                dataModel.medicalGroupIndex,
                dataModel.facilityIndex,
                bindingAdapterPosition
            )
        }
        binding.executePendingBindings()
    }

    /**
     * The focus request comes first so that the row itself holds focus before the email view is
     * given accessibility focus.
     */
    fun setFocusToNextPhoneNumber() {
        itemView.requestFocus()
        binding.emailText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
