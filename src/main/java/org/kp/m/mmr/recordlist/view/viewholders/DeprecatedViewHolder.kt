/*
 * Binds the deprecated model carried inside the item state into its row, not the state itself.
 */
package org.kp.m.mmr.recordlist.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BR
import org.kp.mmr.databinding.DeprecatedItemBinding
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordDeprecatedItemState

@Suppress("UndocumentedPublicClass", "UndocumentedPublicFunction")
internal class DeprecatedViewHolder(private val binding: DeprecatedItemBinding) : BindingViewHolder<MedicalRecordDeprecatedItemState>(binding) {
    override fun bindData(dataModel: MedicalRecordDeprecatedItemState) {
        // The layout variable receives the nested model, so layout expressions reference its
        // fields directly.
        binding.setVariable(BR.deprecatedModel, dataModel.medicalRecordDeprecatedModel)
        binding.executePendingBindings()
    }
}
