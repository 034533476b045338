/*
 * Enum of feature-flag row types, where each constant inflates its own binding and builds its
 * holder.
 */
package org.kp.m.devtools.featureflagtoggle.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.devtools.databinding.FeatureFlagToggleItemBinding
import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleItemState
import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleViewModel
import org.kp.mobile.core.BindingViewHolder

enum class FeatureToggleViewType {
    FEATURE_FLAG {
        override fun createViewHolder(parent: ViewGroup, viewModel: FeatureToggleViewModel): BindingViewHolder<FeatureToggleItemState> {
            // attachToParent is false because RecyclerView attaches the row view itself.
            return FeatureFlagViewHolder(FeatureFlagToggleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        }
    };

    /**
     * Any new constant must implement this, and FeatureFlagAdapter finds it by ordinal.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: FeatureToggleViewModel): BindingViewHolder<FeatureToggleItemState>
}
