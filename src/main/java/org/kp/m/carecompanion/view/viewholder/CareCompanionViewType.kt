/*
 * Each constant builds the view holder for its view type, inflating its binding into parent
 * without attaching it and passing in the view model. The adapter uses the ordinal as the
 * RecyclerView view type, so the order of constants is what maps those ints to holders. Each
 * holder is cast to BindingViewHolder<Any> so the adapter can keep a single holder type.
 */
package org.kp.m.carecompanion.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.carecompanion.databinding.ItemCareCompanionFeatureBinding
import org.kp.m.carecompanion.databinding.ItemCareCompanionHeaderBinding
import org.kp.m.carecompanion.viewmodel.CareCompanionViewModel
import org.kp.mobile.core.BindingViewHolder

// Each view holder is only bound with items of its own view type
@Suppress("UNCHECKED_CAST")
enum class CareCompanionViewType {
    CARE_COMPANION_HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            careCompanionViewModel: CareCompanionViewModel
        ): BindingViewHolder<Any> {
            return CareCompanionHeaderViewHolder(
                ItemCareCompanionHeaderBinding.inflate(layoutInflater, parent, false),
                careCompanionViewModel
            ) as BindingViewHolder<Any>
        }
    },
    CARE_COMPANION_FEATURE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            careCompanionViewModel: CareCompanionViewModel
        ): BindingViewHolder<Any> {
            return CareCompanionFeatureViewHolder(
                ItemCareCompanionFeatureBinding.inflate(layoutInflater, parent, false),
                careCompanionViewModel
            ) as BindingViewHolder<Any>
        }
    };

    /**
     * Abstract, so each constant supplies its own layout and holder.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        careCompanionViewModel: CareCompanionViewModel
    ): BindingViewHolder<Any>
}
