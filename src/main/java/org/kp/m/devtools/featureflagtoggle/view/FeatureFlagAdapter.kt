/*
 * RecyclerView adapter for the feature-flag list. The view type of each row is the ordinal of its
 * FeatureToggleViewType, and the matching enum constant builds the holder, passing along the
 * shared view model.
 */
package org.kp.m.devtools.featureflagtoggle.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleItemState
import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleViewModel
import org.kp.mobile.core.BindingViewHolder

class FeatureFlagAdapter(private val viewModel: FeatureToggleViewModel) :
    ListAdapter<FeatureToggleItemState, BindingViewHolder<FeatureToggleItemState>>(FeatureFlagDiffCallback()) {

    override fun onBindViewHolder(holder: BindingViewHolder<FeatureToggleItemState>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<FeatureToggleItemState> {
        // Reverses getItemViewType: for example, FEATURE_FLAG has ordinal 0, so values()[0] builds
        // its holder.
        return FeatureToggleViewType.values()[viewType].createViewHolder(parent, viewModel)
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so the item at position 3 reports 3L.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }
}
