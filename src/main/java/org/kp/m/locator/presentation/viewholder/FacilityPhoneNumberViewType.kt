/*
 * Lists the row kinds of the facility phone list, with each constant supplying its own view holder
 * factory. PHONE_NUMBER inflates a telephone row and wraps it with the shared details view model.
 */
package org.kp.m.locator.presentation.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.locator.databinding.FacilityTelephoneRowBinding
import org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel

enum class FacilityPhoneNumberViewType {

    PHONE_NUMBER{
        override fun createViewHolder(parent: ViewGroup, locatorFacilityDetailsViewModel: LocatorFacilityDetailsViewModel): BindingViewHolder<*> {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            val facilityTelephoneRowBinding: FacilityTelephoneRowBinding = FacilityTelephoneRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PhoneNumberViewHolder(facilityTelephoneRowBinding, locatorFacilityDetailsViewModel)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, locatorFacilityDetailsViewModel: LocatorFacilityDetailsViewModel): BindingViewHolder<*>
}
