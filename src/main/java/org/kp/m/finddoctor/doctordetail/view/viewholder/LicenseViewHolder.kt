/*
 * Binds license state into its layout, with the view model set once in init.
 */
package org.kp.m.finddoctor.doctordetail.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.DoctorActiveLicenseInfoBinding
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.LicenseItemState

class LicenseViewHolder(
    private val binding: DoctorActiveLicenseInfoBinding,
    viewModel: ProviderDetailViewModel
) : BindingViewHolder<LicenseItemState>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    /**
     * Bindings are applied at once, so a recycled row never shows the previous license while
     * RecyclerView lays it out.
     */
    override fun bindData(dataModel: LicenseItemState) {
        binding.setVariable(BR.licenseItem, dataModel)
        binding.executePendingBindings()
    }
}
