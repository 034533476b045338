/*
 * Lists the kinds of row the log list can show, and each kind builds its own view holder for
 * LogsAdapter.
 */
package org.kp.m.devtools.logs.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.devtools.databinding.ItemAllLogsBinding
import org.kp.m.devtools.logs.viewmodel.LogsItemState
import org.kp.m.devtools.logs.viewmodel.LogsViewModel
import org.kp.mobile.core.BindingViewHolder

enum class ViewType {
    ALL_LOGS {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: LogsViewModel
        ): BindingViewHolder<LogsItemState> {
            // Inflated without attaching to the parent, because RecyclerView adds the row view
            // itself.
            val binding = ItemAllLogsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LogsViewHolder(binding, viewModel)
        }
    };

    /**
     * Each constant supplies its own holder, and its ordinal is the number LogsAdapter uses as the
     * view type.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: LogsViewModel): BindingViewHolder<LogsItemState>
}
