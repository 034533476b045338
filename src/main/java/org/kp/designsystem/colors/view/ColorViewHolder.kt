package org.kp.designsystem.colors.view

import androidx.databinding.ViewDataBinding
import org.kp.designsystem.BR
import org.kp.mobile.core.BindingViewHolder

/**
 * @property binding Used to store a reference to our data binding object.
 */
class ColorViewHolder(val binding: ViewDataBinding) : BindingViewHolder<Colors>(binding) {

    override fun bindData(dataModel: Colors) {
        binding.apply {
            setVariable(BR.color, dataModel)
            // Applies the new model at once, so a recycled row doesn't show its previous color
            // until the next frame.
            executePendingBindings()
        }
    }
}
