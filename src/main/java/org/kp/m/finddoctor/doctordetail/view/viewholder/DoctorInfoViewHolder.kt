/*
 * Binds provider info state into its layout. The view model is set once at creation, and the
 * per-item state is set on each bind.
 */
package org.kp.m.finddoctor.doctordetail.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ProviderInfoBinding
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.DoctorInfoItemState

class DoctorInfoViewHolder(
    val binding: ProviderInfoBinding,
    viewModel: ProviderDetailViewModel
) : BindingViewHolder<DoctorInfoItemState>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    /**
     * Bindings are applied at once, so the row has its final content before RecyclerView measures
     * it.
     */
    override fun bindData(dataModel: DoctorInfoItemState) {
        binding.setVariable(BR.providerInfo, dataModel)
        binding.executePendingBindings()
    }
}
