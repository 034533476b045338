/*
 * Binds NCQA state into its layout, with the view model set once in init.
 */
package org.kp.m.finddoctor.doctordetail.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.DoctorNcqaBinding
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.NCQAItemState

class NcqaViewHolder(
    private val binding: DoctorNcqaBinding,
    viewModel: ProviderDetailViewModel
) : BindingViewHolder<NCQAItemState>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    /**
     * Bindings are applied at once, so a recycled row shows this item's content immediately.
     */
    override fun bindData(dataModel: NCQAItemState) {
        binding.setVariable(BindingVariables.ncqaItem, dataModel)
        binding.executePendingBindings()
    }
}
