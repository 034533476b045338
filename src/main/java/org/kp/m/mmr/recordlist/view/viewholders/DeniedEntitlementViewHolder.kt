/*
 * Binds a denied-entitlement item state into its row so the layout's expressions can read it.
 */
package org.kp.m.mmr.recordlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BR
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordDeniedEntitlementItemState

@Suppress("UndocumentedPublicClass", "UndocumentedPublicFunction")
internal class DeniedEntitlementViewHolder(private val binding: ViewDataBinding) : BindingViewHolder<MedicalRecordDeniedEntitlementItemState>(binding) {
    override fun bindData(dataModel: MedicalRecordDeniedEntitlementItemState) {
        binding.setVariable(BR.medicalRecordDeniedEntitlementItemState, dataModel)
        // Applies the binding now rather than on the next frame, so a recycled row never draws
        // with the previous item's data.
        binding.executePendingBindings()
    }
}
