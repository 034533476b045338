/*
 * Binds a PageUpdateItemState into the last-update row under the itemState variable.
 */
package org.kp.m.finddoctor.doctordetail.view.viewholder

import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.DoctorLastUpdateBinding
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.PageUpdateItemState
import org.kp.mobile.core.BindingViewHolder

class DoctorInfoViewHolder2(private val binding: DoctorLastUpdateBinding, viewModel: ProviderDetailViewModel) :
    BindingViewHolder<Any?>(binding) {

    override fun bindData(`val`: Any?) {
        bindData(`val` as PageUpdateItemState)
    }

    /**
     * Sets the item, then flushes the bindings at once so the row shows current values when it is
     * next drawn.
     */
    fun bindData(dataModel: PageUpdateItemState) {
        binding.setVariable(BindingVariables.itemState, dataModel)
        binding.executePendingBindings()
    }
}
