/*
 * Binds the order-by-Rx footer row. The view model is set once when the holder is built, and each
 * bind sets the row's item state and applies the bindings at once.
 */
package org.kp.m.pharmacy.findByRx.view.viewholder

import androidx.core.view.ViewCompat
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.databinding.ItemRxOrderFooterBinding
import org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel

class OrderByRxFooterViewHolder(
    private val binding: ItemRxOrderFooterBinding,
    private val viewModel: OrderByRxViewModel
) :
    BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.apply {
            // Lets accessibility services reach the clickable spans in footerText.
            ViewCompat.enableAccessibleClickableSpanSupport(footerText)
            setVariable(BR.itemState, dataModel)
            executePendingBindings()
        }
    }
}
