/*
 * Defines the view types for the category question list. Each constant inflates its own binding
 * and wraps it in a view holder that holds the view model. The activity uses a constant's ordinal
 * as the RecyclerView view type and indexes values() to get back here.
 */
package org.kp.m.billpay.medicalbillshelp.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.billpay.databinding.MedicalBillsHelpCategoryBinding
import org.kp.m.billpay.medicalbillshelp.view.viewholder.MedicalBillsHelpCategoryViewHolder
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpCategoryViewModel
import org.kp.mobile.core.BindingViewHolder

/**
 * There is only one constant, so every item uses ordinal 0. Reordering or adding constants changes
 * the ordinals the activity maps.
 */
enum class MedicalBillsHelpCategoryViewType {
    MEDICAL_BILLS_HELP_CATEGORY {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: MedicalBillsHelpCategoryViewModel
        ): BindingViewHolder<Any?> {
            // attachToParent is false because the RecyclerView attaches the view holder's view
            // itself.
            val binding = MedicalBillsHelpCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MedicalBillsHelpCategoryViewHolder(binding, viewModel)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: MedicalBillsHelpCategoryViewModel): BindingViewHolder<Any?>
}
