/*
 * Binds one deep-link row. The row's item and the view model are pushed into the inflated layout's
 * binding, then evaluated at once.
 */
package org.kp.m.dashboard.surgicalprocedure.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.surgicalprocedure.viewmodel.SurgicalProcedureViewModel

class DeepLinkViewHolder(val binding: ViewDataBinding, val surgicalProcedureModel: SurgicalProcedureViewModel) : BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        // The integer ids must match variables declared in the layout; setVariable ignores an id
        // the layout lacks and returns false.
        binding.setVariable(25, dataModel)
        binding.setVariable(282, surgicalProcedureModel)
        // Forces evaluation now, so a reused holder shows the new item at once rather than on a
        // later frame.
        binding.executePendingBindings()
    }
}
