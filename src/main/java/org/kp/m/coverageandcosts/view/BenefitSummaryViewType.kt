/*
 * Pairs each row type of the benefit summary list with the layout and view holder that render it.
 * Every constant inflates its own generated binding from the parent's context and hands it,
 * together with the shared BenefitsSummaryViewModel, to a view holder class. The common return
 * type BindingViewHolder<Any?> lets one caller create all four row kinds through a single call.
 */
package org.kp.m.coverageandcosts.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.coverageandcosts.databinding.BenefitSummaryItemBinding
import org.kp.m.coverageandcosts.databinding.IncludeBenefitServicesHeaderBinding
import org.kp.m.coverageandcosts.databinding.IncludeBsPlanDetailsLayoutBinding
import org.kp.m.coverageandcosts.databinding.ItemMceBenefitSummaryBinding
import org.kp.m.coverageandcosts.view.viewholder.DataViewHolder
import org.kp.m.coverageandcosts.view.viewholder.EmptyViewHolder
import org.kp.m.coverageandcosts.view.viewholder.InfoTextViewHolder
import org.kp.m.coverageandcosts.view.viewholder.ListViewHolder
import org.kp.m.coverageandcosts.viewmodel.BenefitsSummaryViewModel
import org.kp.mobile.core.BindingViewHolder

enum class BenefitSummaryViewType {
    BENEFIT_SUMMARY_SERVICES {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: BenefitsSummaryViewModel
        ): BindingViewHolder<Any?> {
            // attachToRoot is false because the list attaches the row view itself; parent is
            // passed only so the layout's params are resolved against it.
            val binding = BenefitSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return InfoTextViewHolder(binding, viewModel)
        }
    },
    BENEFIT_SUMMARY_MCE_LAYOUT {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: BenefitsSummaryViewModel
        ): BindingViewHolder<Any?> {
            val binding = ItemMceBenefitSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyViewHolder(binding, viewModel)
        }
    },
    BENEFIT_SUMMARY_SERVICES_DESCRIPTION_HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: BenefitsSummaryViewModel
        ): BindingViewHolder<Any?> {
            val binding = IncludeBenefitServicesHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DataViewHolder(binding, viewModel)
        }
    },
    BENEFIT_SUMMARY_PLAN_DETAILS_LAYOUT {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: BenefitsSummaryViewModel
        ): BindingViewHolder<Any?> {
            val binding = IncludeBsPlanDetailsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ListViewHolder(binding, viewModel)
        }
    };

    /**
     * Declared abstract so every constant must supply its own body, and a new constant without one
     * fails to compile, keeping row types and view holders in step.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        viewModel: BenefitsSummaryViewModel
    ): BindingViewHolder<Any?>
}
