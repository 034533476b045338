/*
 * Maps each kind of row in the pharmacy detail list to the code that builds its view. Every
 * constant inflates one generated data-binding layout from the parent's context, wraps it in its
 * own view holder, and hands that holder the screen's PharmacyDetailViewModel. The detail activity
 * builds PharmacyDetailAdapter with that same view model, so the holders made here and the
 * activity share one instance per screen. Nothing is kept between calls, and each call makes a
 * fresh binding and holder.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.databinding.ItemStatePharmacyDetailDefaultPharmacyBinding
import org.kp.m.locator.databinding.PharmacyAddressBinding
import org.kp.m.locator.databinding.PharmacyDetailLocationMapBinding
import org.kp.m.locator.databinding.PharmacyDetailNameHeaderBinding
import org.kp.m.locator.databinding.PharmacyDetailNoticeMessageBinding
import org.kp.m.locator.databinding.PharmacyDetailPhoneNumbersBinding
import org.kp.m.locator.databinding.PharmacyDetailViewLineBinding
import org.kp.m.locator.databinding.PharmacyHoursItemBinding
import org.kp.m.locator.databinding.PharmacyOutOfStockInfoBinding
import org.kp.m.locator.databinding.PharmacyPhoneLabelBinding
import org.kp.m.locator.pharmacylocator.pharmacydetail.view.viewholder.PharmacyDetailHolderA
import org.kp.m.locator.pharmacylocator.pharmacydetail.view.viewholder.PharmacyDetailHolderB
import org.kp.m.locator.pharmacylocator.pharmacydetail.view.viewholder.PharmacyDetailHolderC
import org.kp.m.locator.pharmacylocator.pharmacydetail.view.viewholder.PharmacyDetailHolderD
import org.kp.m.locator.pharmacylocator.pharmacydetail.view.viewholder.PharmacyDetailHolderH
import org.kp.m.locator.pharmacylocator.pharmacydetail.view.viewholder.PharmacyDetailHolderI
import org.kp.m.locator.pharmacylocator.pharmacydetail.view.viewholder.PharmacyMapHolder
import org.kp.m.locator.pharmacylocator.pharmacydetail.view.viewholder.PharmacyDetailHolderJ
import org.kp.m.locator.pharmacylocator.pharmacydetail.view.viewholder.PharmacyDetailHolderM
import org.kp.m.locator.pharmacylocator.pharmacydetail.view.viewholder.PhoneNumberViewHolder
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel

/**
 * Each constant carries its own createViewHolder body instead of a when over view types. Adding a
 * row kind means adding a constant that implements the abstract method, and the compiler rejects a
 * constant that lacks it.
 */
enum class PharmacyDetailSectionType {

    GOOGLE_MAP_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacyDetailViewModel): BindingViewHolder<ViewTypeItem> {
            // attachToParent is false because a RecyclerView adds the item view to the parent
            // itself. The parent is still passed so the layout's root layout params are resolved
            // against it.
            val binding = PharmacyDetailLocationMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacyMapHolder(binding, viewModel)
        }
    },

    /**
     * Holders are paired by constant, not by letter order, so this table is the only place that
     * shows which holder serves which layout.
     */
    PHARMACY_LOCATOR_HOURS_LABEL {
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacyDetailViewModel): BindingViewHolder<ViewTypeItem> {
            val binding =
                PharmacyHoursItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacyDetailHolderI(binding, viewModel)
        }
    },

    /**
     * The phone label and the phone number list are separate row kinds, each with its own layout
     * and holder. A screen that shows numbers under a label lists both items.
     */
    PHARMACY_LOCATOR_PHONE_NUMBER_LABEL {
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacyDetailViewModel): BindingViewHolder<ViewTypeItem> {
            val binding =
                PharmacyPhoneLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacyDetailHolderM(binding, viewModel)
        }
    },

    PHARMACY_LOCATOR_PHONE_NUMBERS {
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacyDetailViewModel): BindingViewHolder<ViewTypeItem> {
            val binding =
                PharmacyDetailPhoneNumbersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PhoneNumberViewHolder(binding, viewModel)
        }
    },

    /**
     * The error row reuses the notice message layout rather than a layout of its own.
     */
    PHARMACY_LOCATOR_ERROR_MSG {
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacyDetailViewModel): BindingViewHolder<ViewTypeItem> {
            val binding =
                PharmacyDetailNoticeMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacyDetailHolderH(binding, viewModel)
        }
    },

    PHARMACY_LOCATOR_NAME_HEADER {
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacyDetailViewModel): BindingViewHolder<ViewTypeItem> {
            val binding =
                PharmacyDetailNameHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacyDetailHolderJ(binding, viewModel)
        }
    },

    PHARMACY_LOCATOR_ADDRESS {
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacyDetailViewModel): BindingViewHolder<ViewTypeItem> {
            val binding =
                PharmacyAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacyDetailHolderC(binding, viewModel)
        }
    },

    /**
     * Even the divider row gets the view model, which keeps every holder on the same constructor
     * shape.
     */
    PHARMACY_LOCATOR_VIEW_DIVIDER {
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacyDetailViewModel): BindingViewHolder<ViewTypeItem> {
            val binding =
                PharmacyDetailViewLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacyDetailHolderD(binding, viewModel)
        }
    },

    DEFAULT_PHARMACY_LOCATOR {
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacyDetailViewModel): BindingViewHolder<ViewTypeItem> {
            val binding =
                ItemStatePharmacyDetailDefaultPharmacyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacyDetailHolderA(binding, viewModel)
        }
    },

    /**
     * The semicolon after this last constant is required by Kotlin before the abstract member that
     * follows.
     */
    OUT_OF_STOCK_INFO {
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacyDetailViewModel): BindingViewHolder<ViewTypeItem> {
            val binding =
                PharmacyOutOfStockInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacyDetailHolderB(binding, viewModel)
        }
    };

    /**
     * Takes the RecyclerView as parent. Every holder is returned as a BindingViewHolder of
     * ViewTypeItem, so the adapter can bind any row item through that one type.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: PharmacyDetailViewModel): BindingViewHolder<ViewTypeItem>
}
