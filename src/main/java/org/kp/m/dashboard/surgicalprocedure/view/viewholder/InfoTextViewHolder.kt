/*
 * Binds one info-text row. The row's item and the view model go into the layout binding through
 * fixed variable ids, then are evaluated immediately.
 */
package org.kp.m.dashboard.surgicalprocedure.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.surgicalprocedure.viewmodel.SurgicalProcedureViewModel

class InfoTextViewHolder(val binding: ViewDataBinding, val surgicalProcedureModel: SurgicalProcedureViewModel) : BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        // Same ids as the deep-link holder, so both layouts must declare variables under these
        // ids.
        binding.setVariable(25, dataModel)
        binding.setVariable(282, surgicalProcedureModel)
        binding.executePendingBindings()
    }
}
