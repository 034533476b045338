/*
 * Binds hospital-address state into its layout, with the view model set once in init.
 */
package org.kp.m.finddoctor.doctordetail.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.DoctorMyHospitalAddressBinding
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MyHospitalAddressItemState

class MyHospitalAddressViewHolder(
    private val binding: DoctorMyHospitalAddressBinding,
    viewModel: ProviderDetailViewModel
) : BindingViewHolder<MyHospitalAddressItemState>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    /**
     * The item state goes in under the itemState variable, which is the same name
     * ExtendedHoursViewHolder uses for its own state.
     */
    override fun bindData(dataModel: MyHospitalAddressItemState) {
        binding.setVariable(BindingVariables.itemState, dataModel)
        binding.executePendingBindings()
    }
}
