/*
 * Binds one SingleTrainingItemState into a single training row and lets a caller move both input
 * focus and accessibility focus onto it. The viewModel is attached once at construction, and
 * bindData replaces only the row item.
 */
package org.kp.m.finddoctor.doctordetail.view.viewholder

import android.view.accessibility.AccessibilityNodeInfo
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemDoctorTrainingSingleBinding
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.SingleTrainingItemState
import org.kp.mobile.core.BindingViewHolder

class FocusableViewHolder(private val binding: ItemDoctorTrainingSingleBinding, viewModel: ProviderDetailViewModel) :
    BindingViewHolder<Any?>(binding) {
    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    override fun bindData(data: Any?) {
        bindData(data as SingleTrainingItemState)
    }

    fun bindData(dataModel: SingleTrainingItemState) {
        binding.setVariable(BindingVariables.trainingnItem, dataModel)
        binding.executePendingBindings()
    }

    /**
     * Requests input focus on the whole row first. Then it asks accessibility to focus detailText,
     * so a screen reader announces that text rather than the row container.
     */
    fun performAccessibilityAction() {
        itemView.requestFocus()
        binding.detailText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
