/*
 * Binds medical-group state and, when the item gives a text style, applies that style to the
 * specialty text.
 */
package org.kp.m.finddoctor.doctordetail.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.DoctorMedicalGroupsBinding
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MedicalGroupsItemState

class MedicalGroupsViewHolder(
    private val binding: DoctorMedicalGroupsBinding,
    viewModel: ProviderDetailViewModel
) : BindingViewHolder<MedicalGroupsItemState>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    override fun bindData(dataModel: MedicalGroupsItemState) {
        binding.setVariable(BR.medicalGroup, dataModel)
        // A null textStyle leaves specialtyText with whatever appearance it last had. On a
        // recycled holder, that can be the style set for an earlier item.
        dataModel.textStyle?.let {
            binding.specialtyText.setTextAppearance(it)
        }
        binding.executePendingBindings()
    }
}
