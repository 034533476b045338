/*
 * Binds a header item into the MyChart header layout through the romiSectionItemState variable,
 * which SectionViewHolder also uses. It then applies the bindings at once.
 */
package org.kp.m.mmr.romilist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BindingVariables
import org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState

class MedicalRecordHeaderViewHolder(val binding: ViewDataBinding) : BindingViewHolder<RomiItemState>(binding) {
    override fun bindData(dataModel: RomiItemState) {
        with(binding) {
            setVariable(BindingVariables.romiSectionItemState, dataModel)
            executePendingBindings()
        }
    }
}
