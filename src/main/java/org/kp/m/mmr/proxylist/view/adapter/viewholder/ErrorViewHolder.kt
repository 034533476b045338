/*
 * Binds an error row by passing the item state's errorDataModel to the layout's
 * medicalRecordErrorModel variable.
 */
package org.kp.m.mmr.proxylist.view.adapter.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BindingVariables
import org.kp.mmr.databinding.ItemMmrDetailsErrorBinding
import org.kp.m.mmr.proxylist.viewmodel.itemstates.MedicalRecordErrorItemState

class ErrorViewHolder(private val binding: ItemMmrDetailsErrorBinding) :
    BindingViewHolder<MedicalRecordErrorItemState>(binding) {

    override fun bindData(dataStateMedicalRecord: MedicalRecordErrorItemState) {
        binding.setVariable(BindingVariables.medicalRecordErrorModel, dataStateMedicalRecord.errorDataModel)
        // Runs the binding at once instead of on the next frame, so a reused row never shows the
        // previous error.
        binding.executePendingBindings()
    }
}
