/*
 * Maps each section of the days-of-supply list to a factory that inflates its own data-binding
 * layout and wraps it in a PharmacyViewHolder bound to the shared view model, so adding a section
 * means adding a constant with its layout.
 */
package org.kp.m.pharmacy.view.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.pharmacy.databinding.CheckoutShippingMethodBottomViewBinding
import org.kp.m.pharmacy.databinding.SelectDaysOfSupplyHeaderBinding
import org.kp.m.pharmacy.databinding.SelectDaysOfSupplyMainBinding
import org.kp.m.pharmacy.view.viewholder.PharmacyViewHolder
import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel

enum class PharmacySelectDaysOfSupplySectionType {
    HEADER {
        // Inflating with attachToParent false leaves attaching the row to RecyclerView, which
        // needs a detached view.
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacySelectDaysOfSupplyViewModel): BindingViewHolder<Any?> = PharmacyViewHolder(SelectDaysOfSupplyHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
    },
    DAYS_OF_SUPPLY_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacySelectDaysOfSupplyViewModel): BindingViewHolder<Any?> = PharmacyViewHolder(SelectDaysOfSupplyMainBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
    },
    FOOTER_VIEW {
        // The footer reuses the checkout shipping-method bottom view layout rather than a
        // days-of-supply one.
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacySelectDaysOfSupplyViewModel): BindingViewHolder<Any?> = PharmacyViewHolder(CheckoutShippingMethodBottomViewBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: PharmacySelectDaysOfSupplyViewModel): BindingViewHolder<Any?>
}
