package org.kp.m.pharmacy.prescriptiondetails.view.viewholder

import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.PrescriptionAmountOptionsBinding
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsItemState

/**
 * Binds one amount-option row. It also exposes a way to put accessibility focus on the option's
 * root layout. The view model is attached once per holder and the item state on every bind.
 */
class AmountOptionsViewHolder(private val binding: PrescriptionAmountOptionsBinding, prescriptionDetailViewModel: PrescriptionDetailViewModel) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(prescriptionDetailViewModel)
    }

    fun bind(itemState: AmountOptionsItemState) {
        binding.setItemState(itemState)
        binding.executePendingBindings()
    }

    /**
     * Requests input focus first and then sends ACTION_ACCESSIBILITY_FOCUS to the root layout, so
     * a screen reader lands on this option and reads it.
     */
    fun performAccessibilityAction() {
        binding.optionRootLayout.requestFocus()
        binding.optionRootLayout.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
