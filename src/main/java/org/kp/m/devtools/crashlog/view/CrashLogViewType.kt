/*
 * Each constant knows how to build the view holder for its kind of row, and the adapter picks the
 * constant by ordinal. The single CrashLog constant inflates CrashLogItemBinding and passes the
 * shared view model into CrashLogViewHolder.
 */
package org.kp.m.devtools.crashlog.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.devtools.crashlog.viewmodel.CrashLogItemState
import org.kp.m.devtools.crashlog.viewmodel.CrashLogViewModel
import org.kp.m.devtools.databinding.CrashLogItemBinding

enum class CrashLogViewType {
    CrashLog {
        override fun createViewHolder(parent: ViewGroup, viewModel: CrashLogViewModel): BindingViewHolder<CrashLogItemState> {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Passes false for attachToParent because RecyclerView attaches the view itself;
            // parent is still passed so the view gets the right layout params.
            val viewDataBinding = CrashLogItemBinding.inflate(layoutInflater, parent, false)
            return CrashLogViewHolder(viewDataBinding, viewModel)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: CrashLogViewModel): BindingViewHolder<CrashLogItemState>
}
