/*
 * Binds a section title item state into the section header row.
 */
package org.kp.m.mmr.recordlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BR
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordSectionTitleItemState

@Suppress("UndocumentedPublicClass", "UndocumentedPublicFunction")
internal class SectionViewHolder(private val binding: ViewDataBinding) :
    BindingViewHolder<MedicalRecordSectionTitleItemState>(binding) {
    override fun bindData(dataModel: MedicalRecordSectionTitleItemState) {
        // Exposes the whole title state to the layout, which reads its fields itself.
        binding.setVariable(BR.medicalRecordSectionItemState, dataModel)
        binding.executePendingBindings()
    }
}
