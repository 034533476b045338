/*
 * Maps each kind of health summary row to a factory that inflates its generated binding and wraps
 * it in the matching holder. Callers pick a constant and call createViewHolder with the shared
 * view model and the parent view group. Every layout is inflated with attachToParent false, so the
 * parent only supplies context and layout params and the caller decides when the row is attached.
 */
package org.kp.m.mmr.mmrItems.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.mmr.databinding.HealthCareRemindersRowBinding
import org.kp.mmr.databinding.HealthConditionRowBinding
import org.kp.mmr.databinding.ItemMmrAllergyRowBinding
import org.kp.mmr.databinding.MmrItemEmptyBinding
import org.kp.mmr.databinding.MmrLoadingStateBinding
import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel

enum class MMRItemsViewType {
    LOADING {
        // Only LOADING drops the view model, because LoadingItemViewHolder binds no variables.
        override fun createViewHolder(viewModel: HealthSummaryViewModel, parent: ViewGroup): BindingViewHolder<*> {
            val binding = MmrLoadingStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LoadingItemViewHolder(binding)
        }
    },
    /**
     * ALLERGY, HEALTH_CONDITION, HEALTH_CARE_REMINDERS and EMPTY_ITEM pass the view model on, so
     * their holders can bind it once in init.
     */
    ALLERGY {
        override fun createViewHolder(viewModel: HealthSummaryViewModel, parent: ViewGroup): BindingViewHolder<*> {
            val binding = ItemMmrAllergyRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AllergyItemViewHolder(viewModel, binding)
        }
    },

    HEALTH_CONDITION {
        override fun createViewHolder(viewModel: HealthSummaryViewModel, parent: ViewGroup): BindingViewHolder<*> {
            val binding = HealthConditionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HealthConditionViewHolder(viewModel, binding)
        }
    },

    HEALTH_CARE_REMINDERS {
        override fun createViewHolder(viewModel: HealthSummaryViewModel, parent: ViewGroup): BindingViewHolder<*> {
            val binding = HealthCareRemindersRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HealthCareRemindersViewHolder(viewModel, binding)
        }
    },
    EMPTY_ITEM {
        override fun createViewHolder(viewModel: HealthSummaryViewModel, parent: ViewGroup): BindingViewHolder<*> {
            val binding = MmrItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyItemViewHolder(viewModel, binding)
        }
    };

    /**
     * Every constant must override this. The return type is a star projection because each holder
     * binds a different item state type.
     */
    abstract fun createViewHolder(viewModel: HealthSummaryViewModel, parent: ViewGroup): BindingViewHolder<*>
}
