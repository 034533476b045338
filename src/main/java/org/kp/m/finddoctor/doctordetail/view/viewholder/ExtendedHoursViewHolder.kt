/*
 * Binds extended-hours state into its layout. performAccessibilityAction focuses the row and then
 * gives accessibility focus to the first visible child of containerLayout.
 */
package org.kp.m.finddoctor.doctordetail.view.viewholder

import android.view.accessibility.AccessibilityNodeInfo
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ExtendedHoursBinding
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ExtendedHoursItemState
import org.kp.m.finddoctor.util.firstVisibleChildren

class ExtendedHoursViewHolder(
    private val binding: ExtendedHoursBinding,
    viewModel: ProviderDetailViewModel
) : BindingViewHolder<ExtendedHoursItemState>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    override fun bindData(dataModel: ExtendedHoursItemState) {
        binding.setVariable(BindingVariables.itemState, dataModel)
        binding.executePendingBindings()
    }

    /**
     * If firstVisibleChildren returns null, only the row's focus request takes effect and no
     * accessibility action is sent.
     */
    fun performAccessibilityAction() {
        itemView.requestFocus()
        binding.containerLayout.firstVisibleChildren()
            ?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
