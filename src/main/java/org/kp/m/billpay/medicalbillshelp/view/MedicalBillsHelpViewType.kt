/*
 * Defines the view types for the medical-bills help list. The single constant inflates the item
 * binding and wraps it in a view holder that holds a MedicalBillsHelpViewModel. This is the same
 * pattern as the category view type, but it is bound to a different view model.
 */
package org.kp.m.billpay.medicalbillshelp.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.billpay.databinding.ItemMedicalBillsHelpBinding
import org.kp.m.billpay.medicalbillshelp.view.viewholder.MedicalBillsHelpViewHolder
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewModel
import org.kp.mobile.core.BindingViewHolder

enum class MedicalBillsHelpViewType {
    MEDICAL_BILLS_HELP {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: MedicalBillsHelpViewModel
        ): BindingViewHolder<Any?> {
            // The view is inflated against the parent for its layout params but not attached, so
            // the RecyclerView can add it.
            val binding = ItemMedicalBillsHelpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MedicalBillsHelpViewHolder(binding, viewModel)
        }
    };

    /**
     * Each constant must supply this, so a new view type cannot be added without saying how its
     * holder is built.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: MedicalBillsHelpViewModel): BindingViewHolder<Any?>
}
