/*
 * Binds any inflated layout by setting its viewModel and itemState variables, with no logic of its
 * own; most section types use it.
 */
package org.kp.m.pharmacy.setupautorefill.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class GenericViewHolder(
    val binding: ViewDataBinding,
    val viewModel: SetUpAutoRefillViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        // The binding is untyped, so variables are set by BR id; setVariable returns false instead
        // of failing if the layout does not declare one.
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
    }
}
