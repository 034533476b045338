/*
 * Binds CrashLogItemState rows to view holders and diffs each new list with CrashLogDiffCallback.
 * A row's view type is the ordinal of its CrashLogViewType, and onCreateViewHolder turns that
 * number back into the enum constant that builds the holder.
 */
package org.kp.m.devtools.crashlog.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.devtools.crashlog.viewmodel.CrashLogItemState
import org.kp.m.devtools.crashlog.viewmodel.CrashLogViewModel

class CrashLogAdapter(private val viewModel: CrashLogViewModel) : ListAdapter<CrashLogItemState, BindingViewHolder<CrashLogItemState>>(CrashLogDiffCallback()) {

    override fun onBindViewHolder(holder: BindingViewHolder<CrashLogItemState>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<CrashLogItemState> {
        return CrashLogViewType.values()[viewType].createViewHolder(parent, viewModel)
    }

    /**
     * The id is the position itself, so the third row gets id 2.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemViewType(position: Int): Int {
        // This ordinal is turned back into a constant through values() in onCreateViewHolder,
        // which keeps the two methods in step.
        return getItem(position).viewType.ordinal
    }
}
