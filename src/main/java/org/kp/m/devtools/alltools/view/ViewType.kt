/*
 * Maps each row type of the developer tools list to the code that inflates its binding and wraps
 * it in a holder. The adapter picks the constant by ordinal.
 */
package org.kp.m.devtools.alltools.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.devtools.alltools.viewmodel.DevToolsItemState
import org.kp.m.devtools.alltools.viewmodel.DevToolsViewModel
import org.kp.m.devtools.databinding.AllToolsItemBinding
import org.kp.mobile.core.BindingViewHolder

/**
 * Row types of the developer tools list. Every tool is a DEV_TOOL row.
 */
enum class ViewType {
    DEV_TOOL {
        // attachToParent is false because RecyclerView attaches the row view itself.
        override fun createViewHolder(parent: ViewGroup, viewModel: DevToolsViewModel): BindingViewHolder<DevToolsItemState> =
            DevToolViewHolder(AllToolsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: DevToolsViewModel): BindingViewHolder<DevToolsItemState>
}
