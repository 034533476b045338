/*
 * Binds a deprecated-record row by passing the item state's medicalRecordDeprecatedModel to the
 * layout's deprecatedModel variable.
 */
package org.kp.m.mmr.proxylist.view.adapter.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BindingVariables
import org.kp.mmr.databinding.DeprecatedItemBinding
import org.kp.m.mmr.proxylist.viewmodel.itemstates.MedicalRecordDeprecatedItemState

class DeprecatedViewHolder(private val binding: DeprecatedItemBinding) :
    BindingViewHolder<MedicalRecordDeprecatedItemState>(binding) {

    override fun bindData(dataModel: MedicalRecordDeprecatedItemState) {
        binding.setVariable(BindingVariables.deprecatedModel, dataModel.medicalRecordDeprecatedModel)
        // Applies the binding now, so a recycled row shows its new model before it is drawn.
        binding.executePendingBindings()
    }
}
