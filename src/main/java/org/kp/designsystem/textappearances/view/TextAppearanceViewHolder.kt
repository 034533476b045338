/*
 * Binds one text appearance entry into a data-binding row by setting it as the textAppearance
 * variable and applying the binding at once.
 */
package org.kp.designsystem.textappearances.view

import androidx.databinding.ViewDataBinding
import org.kp.designsystem.BR
import org.kp.mobile.core.BindingViewHolder

class TextAppearanceViewHolder(
    internal val binding: ViewDataBinding
) : BindingViewHolder<TextAppearanceProvider>(binding) {
    override fun bindData(dataModel: TextAppearanceProvider) {
        binding.setVariable(BR.textAppearance, dataModel)
        binding.executePendingBindings()
    }
}
