/*
 * Shows one facility phone number through data binding. The details view model is attached once
 * per holder, and only the number changes on each bind.
 */
package org.kp.m.locator.presentation.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.locator.data.model.FacilityPhoneNumber
import org.kp.m.locator.databinding.FacilityTelephoneRowBinding
import org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel

class PhoneNumberViewHolder(
    private val rowBinding: FacilityTelephoneRowBinding,
    private val detailsViewModel: LocatorFacilityDetailsViewModel
) : BindingViewHolder<FacilityPhoneNumber>(rowBinding) {
    init {
        rowBinding.setViewModel(detailsViewModel);
    }

    override fun bindData(dataModel: FacilityPhoneNumber) {
        rowBinding.setTelephoneNumber(dataModel.phoneNumber)
        // Runs the binding now so a recycled row shows the new number before it is drawn.
        rowBinding.executePendingBindings()
    }
}
