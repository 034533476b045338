/*
 * Binds the amount-options status-message row. It also lets code holding this holder move
 * accessibility focus onto the message container. The view model is set once and the item state on
 * every bind.
 */
package org.kp.m.pharmacy.prescriptiondetails.view.viewholder

import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.PrescriptionAmountStatusMessageBinding
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsStatusMessageItemState

class AmountOptionsStatusMessageViewHolder(private val binding: PrescriptionAmountStatusMessageBinding, prescriptionDetailViewModel: PrescriptionDetailViewModel) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(prescriptionDetailViewModel)
    }

    fun bind(itemState: AmountOptionsStatusMessageItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }

    /**
     * Requests input focus on the container, then asks accessibility services to move their focus
     * there, so a screen reader announces the message. The null argument supplies no extra action
     * arguments.
     */
    fun performAccessibilityAction() {
        binding.container.requestFocus()
        binding.container.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
