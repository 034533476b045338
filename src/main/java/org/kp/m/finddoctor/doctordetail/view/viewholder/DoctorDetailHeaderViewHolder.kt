/*
 * Shows a SectionHeaderItemState in a section header row. The ProviderDetailViewModel is attached
 * once when the holder is built, and the header item is rebound each time the row is recycled.
 */
package org.kp.m.finddoctor.doctordetail.view.viewholder

import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemDoctorSectionHeaderBinding
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.SectionHeaderItemState
import org.kp.mobile.core.BindingViewHolder

class DoctorDetailHeaderViewHolder(private val binding: ItemDoctorSectionHeaderBinding, viewModel: ProviderDetailViewModel) :
    BindingViewHolder<Any?>(binding) {
    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)

    }

    override fun bindData(data: Any?) {
        bindData(data as SectionHeaderItemState)
    }

    /**
     * executePendingBindings applies the new item right away, so a recycled row does not keep its
     * previous header until the next frame.
     */
    fun bindData(dataModel: SectionHeaderItemState) {
        binding.setVariable(BindingVariables.sectionItem, dataModel)
        binding.executePendingBindings()
    }
}
