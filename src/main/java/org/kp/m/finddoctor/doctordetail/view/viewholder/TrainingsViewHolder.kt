/*
 * Binds the show-more row and forwards its taps to ProviderDetailViewModel.showAllTrainings,
 * passing the row's adapter position.
 */
package org.kp.m.finddoctor.doctordetail.view.viewholder

import android.view.View
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.DoctorShowMoreBinding
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ShowMoreItemState
import org.kp.mobile.core.BindingViewHolder

class TrainingsViewHolder(
    private val binding: DoctorShowMoreBinding,
    val providerDetailsViewModel: ProviderDetailViewModel
) : BindingViewHolder<Any?>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, providerDetailsViewModel)
    }

    override fun bindData(data: Any?) {
        bindData(data as ShowMoreItemState)
    }


    /**
     * The click listener is replaced on every bind. It reads the position when clicked, not when
     * bound, so it follows the row if items move.
     */
    fun bindData(dataModel: ShowMoreItemState) {
        binding.setVariable(BR.showMoreItem, dataModel)
        binding.showMoreText.setOnClickListener {
            onTrainingsClicked(it)
        }

        binding.executePendingBindings()
    }

    /**
     * bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is detached or
     * awaiting layout, and that value is passed on unchanged.
     */
    private fun onTrainingsClicked(view: View) {
        providerDetailsViewModel.showAllTrainings(bindingAdapterPosition)
    }
}
