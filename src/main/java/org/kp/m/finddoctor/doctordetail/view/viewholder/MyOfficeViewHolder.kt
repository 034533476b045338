/*
 * Binds my-office state into its layout, with the view model set once in init.
 */
package org.kp.m.finddoctor.doctordetail.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.DoctorMyOfficeBinding
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MyOfficeItemState

class MyOfficeViewHolder(
    private val binding: DoctorMyOfficeBinding,
    viewModel: ProviderDetailViewModel
) : BindingViewHolder<MyOfficeItemState>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    /**
     * Bindings are applied at once, so the row's final size is known when RecyclerView measures
     * it.
     */
    override fun bindData(dataModel: MyOfficeItemState) {
        binding.setVariable(BindingVariables.myOffice, dataModel)
        binding.executePendingBindings()
    }
}
