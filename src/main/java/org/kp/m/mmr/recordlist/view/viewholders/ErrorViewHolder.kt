/*
 * Binds the error model held by an error item state into its row layout.
 */
package org.kp.m.mmr.recordlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BR
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordErrorItemState

@Suppress("UndocumentedPublicClass", "UndocumentedPublicFunction")
internal class ErrorViewHolder(private val binding: ViewDataBinding) : BindingViewHolder<MedicalRecordErrorItemState>(binding) {
    override fun bindData(dataModel: MedicalRecordErrorItemState) {
        // Only the inner error model is exposed to the layout. The wrapper state itself is not
        // bound.
        binding.setVariable(BR.medicalRecordErrorModel, dataModel.medicalRecordErrorModel)
        binding.executePendingBindings()
    }
}
