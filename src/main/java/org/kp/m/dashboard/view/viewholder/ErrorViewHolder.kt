/*
 * Draws an error row with a retry button. The card's margin, background and padding depend on the
 * error type. The button text is the model's own call-to-action, or the type's retry string when
 * the model has none.
 */
package org.kp.m.dashboard.view.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.view.setErrorBindingText
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel
import org.kp.m.databinding.HomeErrorViewBinding

class ErrorViewHolder(
        private val binding: HomeErrorViewBinding,
        private val homeViewModel: HomeViewModel
) : BindingViewHolder<DashboardUiModel.ErrorUiModel>(binding) {

    override fun bindData(dataModel: DashboardUiModel.ErrorUiModel) {

        with(binding.root) {
            val params = layoutParams as RecyclerView.LayoutParams
            // GET_CARE gets a larger bottom margin, a rounded-bottom background and bottom
            // padding. Every other type resets all three, because a recycled view may still carry
            // GET_CARE styling.
            if (dataModel.errorType == ErrorType.GET_CARE) {
                params.bottomMargin = context.resources.getDimensionPixelOffset(org.kp.m.core.R.dimen.xl_vertical_spacing)
                background = ContextCompat.getDrawable(context, org.kp.m.login.R.drawable.background_bottom_rounded_white_corner)
                setPadding(paddingLeft, paddingTop, paddingRight, context.resources.getDimensionPixelOffset(org.kp.m.core.R.dimen.m_vertical_spacing))
            } else {
                params.bottomMargin = 0
                setBackgroundColor(ContextCompat.getColor(context, org.kp.m.widget.R.color.white))
                setPadding(paddingLeft, paddingTop, paddingRight, 0)
            }
        }

        // INVISIBLE rather than GONE keeps the divider's space, so the row height does not change.
        binding.dividerView.visibility =
                if ((dataModel.errorType == ErrorType.GET_CARE || dataModel.errorType == ErrorType.CARE_TEAM
                                || dataModel.isSeparatorVisible)) View.VISIBLE else View.INVISIBLE

        // Fallback text; e.g. a PHARMACY model with a null errorCta gets the refresh_pharmacy
        // string.
        val errorCta = binding.root.context.getString(dataModel.errorType.refreshTitle)
        // The pre-draw check is registered before the next line sets the text, so the check
        // measures this text.
        TextLayoutHelper.avoidSingleWordLastLine(binding.retryButton, dataModel.errorCta ?: errorCta)
        binding.retryButton.setErrorBindingText(dataModel.errorCta ?: errorCta)
        binding.setVariable(82, dataModel)
        binding.setVariable(282, homeViewModel)
        binding.executePendingBindings()
        // Runs after executePendingBindings, so a non-null errorMsg is the last write to
        // messageView. When it is null, the view keeps its current text.
        dataModel.errorMsg?.let {
            binding.messageView.text = it
        }
    }

}
