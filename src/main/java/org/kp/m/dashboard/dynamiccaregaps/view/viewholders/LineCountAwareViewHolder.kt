/*
 * Binds a care gap row, then adjusts its title box after layout. Each bind restores the title's
 * original height and gravity, binds the item and registers a one-shot global layout listener.
 * When the font scale is at most 1.5, that listener shrinks a one-line title to a fixed height and
 * centers it vertically.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import android.view.Gravity
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import org.kp.app.R
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsDetailViewModel
import org.kp.m.databinding.CareGapUnavailableRowBinding

internal class LineCountAwareViewHolder(private val binding: CareGapUnavailableRowBinding, viewModel: DynamicCareGapsDetailViewModel) :
    BindingViewHolder<ViewTypeItem>(binding) {
    private val defaultTitleHeight = binding.titleText.layoutParams.height
    private val defaultTitleGravity = binding.titleText.gravity

    init {
        // 282: binding variable id of the view model
        binding.setVariable(282, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        // Restores the defaults captured at construction, because a recycled holder may still
        // carry the shrunk height from an earlier item; the cast assumes the title's parent is a
        // ConstraintLayout.
        val params = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
        params.height = defaultTitleHeight
        binding.titleText.gravity = defaultTitleGravity
        binding.titleText.layoutParams = params
        // 136: binding variable id of the item's data model
        binding.setVariable(136, dataModel)
        binding.executePendingBindings()
        // Registered on each bind so the title height is checked again for the new item.
        addLineCountListener(binding)
    }

    // Shrinks a single-line title to the fixed small-text height unless the font is scaled up a lot
    class SingleLineLayoutListener(private val binding: CareGapUnavailableRowBinding) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself first, so it runs once per bind and does not fire again
            // on the layout pass that its own change causes.
            binding.titleText.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Example: at font scale 1.3 a one-line title is shrunk, while at 2.0 it keeps its
            // default height.
            if (binding.titleText.resources.configuration.fontScale <= 1.5) {
                if (binding.titleText.lineCount == 1) {
                    val params = binding.titleText
                        .layoutParams as ConstraintLayout.LayoutParams
                    params.height = binding.titleText.resources.getDimension(R.dimen.dynamic_care_gaps_small_text_single_line_height)
                        .toInt()
                    binding.titleText.gravity = Gravity.CENTER_VERTICAL
                    binding.titleText.layoutParams = params
                }
            }
        }
    }

    private fun addLineCountListener(binding: CareGapUnavailableRowBinding) {
        val singleLineLayoutListener =
            SingleLineLayoutListener(binding)
        binding.titleText.viewTreeObserver.addOnGlobalLayoutListener(singleLineLayoutListener)
    }
}
