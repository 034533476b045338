/*
 * Works as the factory for the wait time detail list, with one row kind that inflates
 * WaitTimeDetailsBinding and wraps it, together with the view model, in
 * DynamicCareGapsSummaryViewHolder.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.WaitTimeDetailViewModel
import org.kp.m.databinding.WaitTimeDetailsBinding

enum class WaitTimeDetailViewType {
    WAIT_TIME_TYPE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: WaitTimeDetailViewModel
        ): BindingViewHolder<*> {
            // Inflates with an inflater built from the parent's context; the layoutInflater
            // argument is not used.
            return DynamicCareGapsSummaryViewHolder(
                WaitTimeDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel
            )
        }
    };

    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: WaitTimeDetailViewModel
    ): BindingViewHolder<*>
}
