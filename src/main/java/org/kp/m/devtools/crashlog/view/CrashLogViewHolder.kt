/*
 * Holds one row's CrashLogItemBinding. The view model is set once when the holder is built, while
 * the item is replaced on every bind, so recycled holders keep the same view model.
 */
package org.kp.m.devtools.crashlog.view

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.devtools.crashlog.viewmodel.CrashLogItemState
import org.kp.m.devtools.crashlog.viewmodel.CrashLogViewModel
import org.kp.m.devtools.databinding.CrashLogItemBinding

class CrashLogViewHolder(private val binding: CrashLogItemBinding, viewModel: CrashLogViewModel) : BindingViewHolder<CrashLogItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: CrashLogItemState) {
        binding.run {
            setItem(dataModel)
            // Applies the new item right away, so the row shows it before RecyclerView lays it out
            // and not on a later frame.
            executePendingBindings()
        }
    }
}
