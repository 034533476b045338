package org.kp.m.mmr.romilist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BindingVariables
import org.kp.m.mmr.romilist.viewmodel.itemstates.RomiSectionTitleItemState

class SectionViewHolder(val binding: ViewDataBinding) : BindingViewHolder<RomiSectionTitleItemState>(binding) {

    override fun bindData(dataModel: RomiSectionTitleItemState) {
        with(binding) {
            // Applies the binding immediately, so a recycled header never shows the previous
            // title.
            setVariable(BindingVariables.romiSectionItemState, dataModel)
            executePendingBindings()
        }
    }
}
