package org.kp.m.pharmacy.prescriptiondetails.view.viewholder

import android.view.accessibility.AccessibilityNodeInfo

import androidx.recyclerview.widget.RecyclerView

import org.kp.m.pharmacy.databinding.ItemStatePrescriptionAutoRefillModuleBinding
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AutoRefillStatusItemState

/**
 * Generic item view holder for binding [RecyclerView]
 * Used to display Auto Refill status data
 */
class AutoRefillViewHolder(
    val binding: ItemStatePrescriptionAutoRefillModuleBinding,
    prescriptionDetailViewModel: PrescriptionDetailViewModel
) : RecyclerView.ViewHolder(binding.root) {
    private val viewModel: PrescriptionDetailViewModel

    /**
     * init block.
     * Sets the ViewModel for binding
     */
    init {
        // Kept in a field because the switch listener calls it on each bind.
        viewModel = prescriptionDetailViewModel
        binding.setViewModel(viewModel)
    }

    /**
     * bind data to Prescription Details
     * @param autoRefillStatusItemState
     */
    fun bind(autoRefillStatusItemState: AutoRefillStatusItemState) {
        binding.setItemState(autoRefillStatusItemState)
        // There is no check against the current state: every change of the switch, whether by the
        // user or by code, calls updateAutoRefillEnrollment.
        binding.autoRefillSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateAutoRefillEnrollment(isChecked)
        }
        binding.executePendingBindings() // force binding to take effect immediately
    }

    /**
     * Requests input focus, then accessibility focus, so the switch is announced next.
     */
    fun performAccessibilityAction() {
        binding.autoRefillSwitch.requestFocus()
        binding.autoRefillSwitch.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
