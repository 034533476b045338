/*
 * Row kinds for the app flow list; each kind inflates its own binding and view holder. The adapter
 * uses a constant's ordinal as the view type, so reordering the constants changes those numbers.
 * APP_FLOW_SCRIPT is currently the only kind.
 */
package org.kp.m.devtools.appflow.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.devtools.appflow.viewmodel.AppFlowItemState
import org.kp.m.devtools.appflow.viewmodel.AppFlowViewModel
import org.kp.m.devtools.databinding.ItemAppFlowBinding
import org.kp.mobile.core.BindingViewHolder

enum class AppFlowViewType {
    APP_FLOW_SCRIPT {
        override fun createViewHolder(parent: ViewGroup, viewModel: AppFlowViewModel): BindingViewHolder<AppFlowItemState> {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding = ItemAppFlowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppFlowViewHolder(binding, viewModel)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: AppFlowViewModel): BindingViewHolder<AppFlowItemState>
}
