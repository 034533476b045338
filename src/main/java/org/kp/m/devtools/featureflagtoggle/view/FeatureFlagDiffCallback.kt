/*
 * DiffUtil callback that lets ListAdapter work out the changes between successive feature-flag
 * lists.
 */
package org.kp.m.devtools.featureflagtoggle.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleItemState

class FeatureFlagDiffCallback : DiffUtil.ItemCallback<FeatureToggleItemState>() {
    override fun areItemsTheSame(
        oldItem: FeatureToggleItemState,
        newItem: FeatureToggleItemState
    ): Boolean {
        // Matches items by full equality of FeatureToggleItemState.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: FeatureToggleItemState,
        newItem: FeatureToggleItemState
    ): Boolean {
        // DiffUtil asks this only for pairs that areItemsTheSame already matched, and here it
        // compares titles alone.
        return oldItem.title == newItem.title
    }
}
