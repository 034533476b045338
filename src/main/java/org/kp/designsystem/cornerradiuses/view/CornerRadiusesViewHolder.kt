/*
 * Binds one CornerRadiuses entry into a row's data-binding layout through the cornerRadius
 * variable.
 */
package org.kp.designsystem.cornerradiuses.view

import androidx.databinding.ViewDataBinding
import org.kp.designsystem.BR
import org.kp.mobile.core.BindingViewHolder

class CornerRadiusesViewHolder(private val binding: ViewDataBinding, ) : BindingViewHolder<CornerRadiuses>(binding) {

    override fun bindData(dataModel: CornerRadiuses) {
        binding.setVariable(BR.cornerRadius, dataModel)
        // Applies the binding at once, so the row holds its new entry before layout.
        binding.executePendingBindings()
    }
}
