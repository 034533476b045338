/*
 * Binds a SubHeaderItemState into the sub-header row under the groupName variable, after setting
 * the ProviderDetailViewModel once in init.
 */
package org.kp.m.finddoctor.doctordetail.view.viewholder

import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.DoctorSubHeaderBinding
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.SubHeaderItemState
import org.kp.mobile.core.BindingViewHolder

class DoctorDetailSectionViewHolder(
    private val binding: DoctorSubHeaderBinding,
    viewModel: ProviderDetailViewModel
) :
    BindingViewHolder<Any?>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    /**
     * Casts the adapter's item. Passing anything other than a SubHeaderItemState fails with
     * ClassCastException.
     */
    override fun bindData(data: Any?) {
        bindData(data as SubHeaderItemState)
    }

    fun bindData(dataModel: SubHeaderItemState) {
        binding.setVariable(BindingVariables.groupName, dataModel)
        binding.executePendingBindings()
    }
}
