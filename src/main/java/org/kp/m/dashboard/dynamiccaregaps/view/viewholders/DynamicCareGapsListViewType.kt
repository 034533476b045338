/*
 * Works as the factory for the dynamic care gaps list: each constant pairs one row kind with the
 * generated binding it inflates and the holder class that wraps that binding. A caller picks a
 * constant and calls createViewHolder with the RecyclerView parent, an inflater and the list view
 * model, and gets back the constant's holder. Eight constants hand the shared view model to their
 * holder and the other six ignore it, so every row that takes it gets the same view model
 * instance.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel
import org.kp.m.databinding.ActionHeaderBinding
import org.kp.m.databinding.CareGapsSubtitleBinding
import org.kp.m.databinding.DynamicCareGapWaitTimeBinding
import org.kp.m.databinding.DynamicCareGapsActionItemBinding
import org.kp.m.databinding.DynamicCareGapsActionSubHeaderBinding
import org.kp.m.databinding.DynamicCareGapsErrorStateBinding
import org.kp.m.databinding.ItemDynamicCareGapsFeatureBodyBinding
import org.kp.m.databinding.DynamicCareGapsFeedbackBinding
import org.kp.m.databinding.DynamicCareGapsLoadingBinding
import org.kp.m.databinding.DynamicCareGapsPermissionBinding
import org.kp.m.databinding.FacilityNameBinding
import org.kp.m.databinding.FeatureHeaderItemBinding
import org.kp.m.databinding.ItemDynamicCareGapsEmptyStateBinding
import org.kp.m.databinding.ItemDynamicCareGapsFeatureFooterBinding

/**
 * Adding a row kind means adding a constant here with its own createViewHolder override, because
 * the abstract method has no default.
 */
enum class DynamicCareGapsListViewType {
    DYNAMIC_CARE_GAPS_EMPTY_STATE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
        ): BindingViewHolder<*> {
            // Every inflate here passes attachToParent false because the RecyclerView attaches the
            // returned holder's view itself, and it rejects a view that already has a parent.
            val binding = ItemDynamicCareGapsEmptyStateBinding.inflate(layoutInflater, parent, false)
            // The holder classes paired here do not follow the constant names; for example, the
            // empty state uses DynamicCareGapsSecondaryViewHolder, so look up a row's holder in
            // this mapping rather than guessing from its name.
            return DynamicCareGapsSecondaryViewHolder(
                binding
            )
        }
    },
    DYNAMIC_CARE_GAPS_SUB_TITLE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
        ): BindingViewHolder<*> {
            val binding = CareGapsSubtitleBinding.inflate(layoutInflater, parent, false)
            // As with the empty state, this row's holder gets only the binding.
            return DynamicCareGapsEmptyViewHolder(
                binding
            )
        }
    },
    DYNAMIC_CARE_GAPS_ACTION_HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
        ): BindingViewHolder<*> {
            val binding = ActionHeaderBinding.inflate(layoutInflater, parent, false)
            // ActionHeaderViewHolder sets only the item variable, so this holder never binds a
            // view model into its layout.
            return ActionHeaderViewHolder(binding)
        }
    },
    DYNAMIC_CARE_GAPS_ACTION_SUB_HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
        ): BindingViewHolder<*> {
            val binding = DynamicCareGapsActionSubHeaderBinding.inflate(layoutInflater, parent, false)
            // ActionSubHeaderViewHolder accepts any ViewDataBinding, since it uses only
            // setVariable and executePendingBindings on it.
            return ActionSubHeaderViewHolder(binding)
        }
    },
    DYNAMIC_CARE_GAPS_ACTION_BODY {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
        ): BindingViewHolder<*> {
            val binding = DynamicCareGapsActionItemBinding.inflate(layoutInflater, parent, false)
            // ActionBodyViewHolder stores the view model in its binding once, at construction, so
            // a recycled holder keeps the same view model and only its item changes on each bind.
            return ActionBodyViewHolder(
                binding,
                dynamicCareGapsListViewModel
            )
        }
    },
    DYNAMIC_CARE_GAPS_FACILITY {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
        ): BindingViewHolder<*> {
            val binding = FacilityNameBinding.inflate(layoutInflater, parent, false)
            // Facility rows also get no view model.
            return DynamicCareGapsTitleViewHolder(binding)
        }
    },
    DYNAMIC_CARE_GAPS_FEATURE_HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
        ): BindingViewHolder<*> {
            val binding = FeatureHeaderItemBinding.inflate(layoutInflater, parent, false)
            // The feature header, body and footer holders all receive the same view model
            // instance.
            return DynamicCareGapsHeaderViewHolder(
                binding,
                dynamicCareGapsListViewModel
            )
        }
    },
    DYNAMIC_CARE_GAPS_FEATURE_BODY {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
        ): BindingViewHolder<*> {
            val binding = ItemDynamicCareGapsFeatureBodyBinding.inflate(layoutInflater, parent, false)
            return DynamicCareGapsStatusViewHolder(
                binding,
                dynamicCareGapsListViewModel
            )
        }
    },
    DYNAMIC_CARE_GAPS_FEATURE_FOOTER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
        ): BindingViewHolder<*> {
            val binding = ItemDynamicCareGapsFeatureFooterBinding.inflate(layoutInflater, parent, false)
            return DynamicCareGapsFooterViewHolder(
                binding,
                dynamicCareGapsListViewModel
            )
        }
    },
    DYNAMIC_CARE_GAPS_LOADING_STATE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
        ): BindingViewHolder<*> {
            val binding = DynamicCareGapsLoadingBinding.inflate(layoutInflater, parent, false)
            // Loading rows take only the binding.
            return DynamicCareGapsPlainViewHolder(binding)
        }
    },
    DYNAMIC_CARE_GAPS_ERROR_STATE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
        ): BindingViewHolder<*> {
            val binding = DynamicCareGapsErrorStateBinding.inflate(layoutInflater, parent, false)
            // This constant and each one after it pass the view model along with the binding.
            return DynamicCareGapsListViewHolder(
                binding,
                dynamicCareGapsListViewModel
            )
        }
    },
    DYNAMIC_CARE_GAPS_FEEDBACK_STATE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
        ): BindingViewHolder<*> {
            val binding = DynamicCareGapsFeedbackBinding.inflate(layoutInflater, parent, false)
            return DynamicCareGapsListItemViewHolder(
                binding,
                dynamicCareGapsListViewModel
            )
        }
    },
    DYNAMIC_CARE_GAPS_PERMISSION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
        ): BindingViewHolder<*> {
            val binding = DynamicCareGapsPermissionBinding.inflate(layoutInflater, parent, false)
            return DynamicCareGapsDescriptionViewHolder(
                binding,
                dynamicCareGapsListViewModel
            )
        }
    },
    DYNAMIC_CARE_GAPS_WAIT_TIME {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
        ): BindingViewHolder<*> {
            val binding = DynamicCareGapWaitTimeBinding.inflate(layoutInflater, parent, false)
            // Wait time rows use DynamicCareGapsActionViewHolder, another case where the holder
            // name differs from the row kind.
            return DynamicCareGapsActionViewHolder(
                binding,
                dynamicCareGapsListViewModel
            )
        }
    };

    /**
     * The star-projected return type lets each constant return a holder typed on a different item
     * type, but the caller sees only BindingViewHolder<*>, so it cannot pass typed data to
     * bindData without a cast.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
    ): BindingViewHolder<*>
}
