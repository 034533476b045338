/*
 * Row holder for one feature flag that binds its state and forwards user switch toggles to the
 * shared view model.
 */
package org.kp.m.devtools.featureflagtoggle.view

import org.kp.m.devtools.databinding.FeatureFlagToggleItemBinding
import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleItemState
import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleViewModel
import org.kp.mobile.core.BindingViewHolder

class FeatureFlagViewHolder(val binding: FeatureFlagToggleItemBinding, viewModel: FeatureToggleViewModel) :
    BindingViewHolder<FeatureToggleItemState>(binding) {

    init {
        // Set once at creation, since a recycled holder keeps the same view model across binds.
        binding.viewModel = viewModel
    }

    override fun bindData(dataModel: FeatureToggleItemState) {
        binding.itemState = dataModel
        // The listener is replaced on every bind so it captures the current dataModel rather than
        // a row that was recycled earlier.
        binding.toggleSwitch.setOnCheckedChangeListener { button, isChecked ->
            // Only user-initiated toggles are forwarded, not state restored on rebind
            if (button.isPressed) {
                binding.viewModel?.switchValueChange(dataModel, isChecked)
            }
        }
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show its old item.
        binding.executePendingBindings()
    }
}
