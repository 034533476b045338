/*
 * Maps each preventive care row kind to a factory that inflates that kind's layout binding and
 * wraps it in the matching holder. Every constant inflates with the caller's LayoutInflater and
 * attachToParent false, since the list adds the row to its parent itself. Holders that need the
 * screen's PreventiveCareViewModel get it here once at creation, which is why every
 * createViewHolder takes it even when a holder ignores it.
 */
package org.kp.m.dashboard.preventivecare.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel
import org.kp.m.databinding.PreventiveActionHeaderBinding
import org.kp.m.databinding.PreventiveCareErrorScreenBinding
import org.kp.m.databinding.ItemPapPromoInfoLayoutBinding
import org.kp.m.databinding.PreventiveCareSubtitleBinding
import org.kp.m.databinding.PreventiveCarePlanSectionBinding
import org.kp.m.databinding.ItemYourHealthCareLayoutBinding
import org.kp.m.databinding.YourHealthInfoHeaderBinding
import org.kp.m.databinding.YourHealthInfoFooterBinding
import org.kp.mobile.core.BindingViewHolder

enum class PreventiveCareSectionTypes {

    ACTION_ITEM_TITLE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: PreventiveCareViewModel
        ): BindingViewHolder<*> {
            // The header holder takes no view model, so the viewModel argument goes unused for
            // this kind.
            val binding = PreventiveActionHeaderBinding.inflate(layoutInflater, parent, false)
            return ActionItemTitleViewHolder(binding)
        }
    },
    ACTION_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: PreventiveCareViewModel
        ): BindingViewHolder<*> {
            val binding = PreventiveCarePlanSectionBinding.inflate(layoutInflater, parent, false)
            return ActionItemViewHolder(binding, viewModel)
        }
    },
    PREVENTIVE_CARE_ERROR_STATE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: PreventiveCareViewModel
        ): BindingViewHolder<*> {
            // The error holder accepts any ViewDataBinding and sets its variables by id, so this
            // specific binding is passed as its base type.
            val binding = PreventiveCareErrorScreenBinding.inflate(layoutInflater, parent, false)
            return PreventiveCareErrorStateViewHolder(binding, viewModel)
        }
    },
    PREVENTIVE_CARE_SUB_TITLE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: PreventiveCareViewModel
        ): BindingViewHolder<*> {
            val binding = PreventiveCareSubtitleBinding.inflate(layoutInflater, parent, false)
            // Like the action header, the subtitle holder is built without the view model.
            return PreventiveCareSubTitleViewHolder(binding)
        }
    },
    YOUR_HEALTH_ACTION_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: PreventiveCareViewModel
        ): BindingViewHolder<*> {
            val binding = ItemYourHealthCareLayoutBinding.inflate(layoutInflater, parent, false)
            // Your health rows, like action and pap promo rows, receive the view model so the
            // holder's init can bind it.
            return YourHealthActionItemViewHolder(binding, viewModel)
        }
    },
    PREVENTIVE_CARE_PAP_PROMO_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: PreventiveCareViewModel
        ): BindingViewHolder<*> {
            val binding = ItemPapPromoInfoLayoutBinding.inflate(layoutInflater, parent, false)
            return PapPromoItemViewHolder(binding, viewModel)
        }
    },
    YOUR_HEALTH_INFO_HEADER {
        // Header and footer use expression bodies and name the parameter preventiveCareViewModel;
        // overriding under another name is allowed, but named arguments at call sites still follow
        // the abstract declaration's viewModel.
        override fun createViewHolder(
                parent: ViewGroup,
                layoutInflater: LayoutInflater,
                preventiveCareViewModel: PreventiveCareViewModel
        ): BindingViewHolder<*> = YourHealthInfoHeaderViewHolder(
                YourHealthInfoHeaderBinding.inflate(layoutInflater, parent, false),
                preventiveCareViewModel
        )
    },
    YOUR_HEALTH_INFO_FOOTER {
        override fun createViewHolder(
                parent: ViewGroup,
                layoutInflater: LayoutInflater,
                preventiveCareViewModel: PreventiveCareViewModel
        ): BindingViewHolder<*> = YourHealthInfoFooterViewHolder(
                YourHealthInfoFooterBinding.inflate(layoutInflater, parent, false),
                preventiveCareViewModel
        )
    };

    /**
     * Abstract, so any constant added to this enum must supply its own factory or the enum will
     * not compile.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: PreventiveCareViewModel
    ): BindingViewHolder<*>
}
