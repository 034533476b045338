/*
 * Wraps one inflated coverage row binding. The view model is set once at construction so the
 * layout can reach it, and each bind swaps in the row's item state.
 */
package org.kp.m.billpay.coveragecosts.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.billpay.BR
import org.kp.m.billpay.databinding.ItemCoverageInfoBinding
import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoItemState
import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoViewModel

class CoverageInfoViewHolder(
    private val binding: ItemCoverageInfoBinding,
    coverageInformationViewModel: CoverageInfoViewModel) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(coverageInformationViewModel)
    }

    fun bind(coverageInfoViewState: CoverageInfoItemState) {
        with(binding) {
            setVariable(BR.itemState, coverageInfoViewState)
            // Applies the new state immediately rather than on the next frame, so a recycled row
            // shows this item before RecyclerView measures it.
            executePendingBindings()
        }
    }
}
