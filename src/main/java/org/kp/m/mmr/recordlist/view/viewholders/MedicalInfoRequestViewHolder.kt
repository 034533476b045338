/*
 * Binds a medical information request item into its row, with the list view model available to the
 * layout.
 */
package org.kp.m.mmr.recordlist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BR
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRequestInfoItemState

@Suppress("UndocumentedPublicProperty", "UndocumentedPublicFunction")
internal class MedicalInfoRequestViewHolder(private val medicalRecordItemsListViewModel: MedicalRecordItemsListViewModel, private val binding: ViewDataBinding) : BindingViewHolder<MedicalRequestInfoItemState>(binding) {
    /**
     * The view model is the same for every item this holder shows, so it is set once at creation.
     * bindData only swaps the item state.
     */
    init {
        binding.setVariable(BR.medicalRecordItemsListViewModel, medicalRecordItemsListViewModel)
    }

    override fun bindData(dataModel: MedicalRequestInfoItemState) {
        binding.setVariable(BR.medicalRequestInfoItemState, dataModel)
        binding.executePendingBindings()
    }
}
