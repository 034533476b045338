/*
 * Binds a medical record item state into its row, and gives the layout the list view model as
 * well.
 */
package org.kp.m.mmr.recordlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BR
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordItemState

@Suppress("UndocumentedPublicClass", "UndocumentedPublicFunction")
internal class MedicalRecordInfoViewHolder(private val binding: ViewDataBinding, private val medicalRecordItemsListViewModel: MedicalRecordItemsListViewModel) : BindingViewHolder<MedicalRecordItemState>(binding) {

    /**
     * Set once, because a recycled holder keeps the same view model and only its item state
     * changes.
     */
    init {
        binding.setVariable(BR.medicalRecordItemsListViewModel, medicalRecordItemsListViewModel)
    }
    override fun bindData(dataModel: MedicalRecordItemState) {
        binding.setVariable(BR.medicalRecordInfoItemState, dataModel)
        binding.executePendingBindings()
    }
}
