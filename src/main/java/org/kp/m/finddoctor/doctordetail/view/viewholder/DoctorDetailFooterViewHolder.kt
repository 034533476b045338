/*
 * Binds a TrainingsItemState into the trainings row of a list. The ProviderDetailViewModel is set
 * once at construction, so each later bind only swaps the row's data.
 */
package org.kp.m.finddoctor.doctordetail.view.viewholder

import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.DoctorTrainingsBinding
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.TrainingsItemState
import org.kp.mobile.core.BindingViewHolder

class DoctorDetailFooterViewHolder(private val binding: DoctorTrainingsBinding, viewModel: ProviderDetailViewModel) :
    BindingViewHolder<Any?>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    /**
     * The adapter passes an untyped item. Any value other than a TrainingsItemState throws
     * ClassCastException here.
     */
    override fun bindData(data: Any?) {
        bindData(data as TrainingsItemState)
    }

    fun bindData(dataModel: TrainingsItemState) {
        binding.setVariable(BR.trainings, dataModel)
        binding.executePendingBindings()
    }
}
