/*
 * Binds the three-tier choice item and can trigger an animation on its disclaimer view first. The
 * view model is set once at construction. Each bind may then animate and always rebinds the state.
 */
package org.kp.m.mmr.recordlist.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BR
import org.kp.m.medicalrecords.ExpandCollapseAnimator
import org.kp.mmr.databinding.ThreeTierChoiceItemBinding
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordThreeTierItemState

@Suppress("UndocumentedPublicProperty", "UndocumentedPublicFunction")
internal class ThreeTierViewHolder(private val medicalRecordItemsListViewModel: MedicalRecordItemsListViewModel, private val binding: ThreeTierChoiceItemBinding) : BindingViewHolder<MedicalRecordThreeTierItemState>(binding) {
    init {
        // Uses the generated typed setter rather than setVariable, and sets it once because every
        // bound item shares the view model.
        binding.setViewmodel(medicalRecordItemsListViewModel)
    }

    override fun bindData(dataModel: MedicalRecordThreeTierItemState) {

        // The animator is called only when the flag is set. Binds without the flag make no expand
        // or collapse call here.
        if (dataModel.shouldShowDelay) {
            val choiceMessageTextView = binding.disclaimer
            // Runs before the state is bound below, on the disclaimer view taken from the binding.
            ExpandCollapseAnimator.expandOrCollapse(choiceMessageTextView, true, true)
        }

        binding.setVariable(BR.threeTierItemState, dataModel)
        // Forces the new state onto the views at once, so the row is current in the same frame it
        // is shown.
        binding.executePendingBindings()
    }
}
