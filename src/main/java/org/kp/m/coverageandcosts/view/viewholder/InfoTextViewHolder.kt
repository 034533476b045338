/*
 * Binds a BenefitSummaryItemBinding row from a CoverageItemState. The item goes through data
 * binding, and the end icon is handled in code: it is shown with the loaded drawable when
 * coverageData carries an iconId, and is otherwise removed from the layout.
 */
package org.kp.m.coverageandcosts.view.viewholder

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import org.kp.m.coverageandcosts.databinding.BenefitSummaryItemBinding
import org.kp.m.coverageandcosts.viewmodel.BenefitsSummaryViewModel
import org.kp.m.coverageandcosts.viewmodel.CoverageItemState
import org.kp.mobile.core.BindingViewHolder

class InfoTextViewHolder(val binding: BenefitSummaryItemBinding, viewModel: BenefitsSummaryViewModel) : BindingViewHolder<CoverageItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: CoverageItemState) {
        binding.setInfoItem(dataModel)
        with(binding.endIcon) {
            // Silences the inspection that would rewrite this if/else as a safe call.
            @Suppress("IfThenToSafeAccess")
            if (dataModel.coverageData?.iconId != null) {
                // coverageData is read again through safe calls. If this second read yields null,
                // bindData returns at once and skips both the visibility change and
                // executePendingBindings.
                setImageDrawable(ContextCompat.getDrawable(context, dataModel.coverageData?.iconId?.drawableRes
                        ?: return))
                visibility = VISIBLE
            } else
                visibility = GONE
        }
        binding.executePendingBindings()
    }
}
