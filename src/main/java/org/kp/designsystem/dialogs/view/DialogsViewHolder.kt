/*
 * Binds one Dialogs entry and the shared click callback into a row's layout, which reads both
 * through data-binding variables.
 */
package org.kp.designsystem.dialogs.view

import androidx.databinding.ViewDataBinding
import org.kp.designsystem.BR
import org.kp.mobile.core.BindingViewHolder

class DialogsViewHolder(
    private val binding: ViewDataBinding,
    val clickListener: (Dialogs) -> Unit
) : BindingViewHolder<Dialogs>(binding) {

    override fun bindData(dataModel: Dialogs) {
        binding.setVariable(BR.dialog, dataModel)
        // Both variables are set before executePendingBindings, so the layout applies them
        // together.
        binding.setVariable(BR.clickListener, clickListener)
        binding.executePendingBindings()
    }
}
