/*
 * Binds the no-result row by setting the given item as its item state and applying the binding at
 * once; it takes no view model or listener.
 */
package org.kp.m.pharmacy.findByRx.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.databinding.ItemSearchNoResultBinding

class SearchNoResultViewHolder(
    private val binding: ItemSearchNoResultBinding
) :
    BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        binding.apply {
            setVariable(BR.itemState, dataModel)
            executePendingBindings()
        }
    }
}
