/*
 * Binds the view-more, view-less, all-facilities and footer rows, and can move accessibility focus
 * to the footer button. bindData sends the HomeViewModel and the model to the layout, then sets
 * the root's margin and background from the model's type. performAccessibilityAction works on its
 * own and needs a layout that holds a footer_cell button.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.R
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.R.dimen
import org.kp.m.dashboard.viewmodel.DashboardUiModel.ViewMoreUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel
import org.kp.m.login.R.drawable
import org.kp.m.widget.R.color

class ViewMoreViewHolder(private val binding: ViewDataBinding, private val homeViewModel: HomeViewModel) :
    BindingViewHolder<ViewMoreUiModel>(binding) {

    override fun bindData(dataModel: ViewMoreUiModel) {
        binding.setVariable(282, homeViewModel)
        binding.setVariable(93, dataModel)
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        // View more, view less and view all facilities share a flat white row with no bottom gap.
        // Any type other than these three and VIEW_FOOTER gets an extra-large bottom gap and the
        // bottom-rounded white drawable.
        if (dataModel.type == ViewMoreType.VIEW_MORE || dataModel.type == ViewMoreType.VIEW_LESS ||
            dataModel.type == ViewMoreType.VIEW_ALL_FACILITIES
        ) {
            layoutParams.bottomMargin = 0
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    color.white
                )
            )
        } else if (dataModel.type != ViewMoreType.VIEW_FOOTER) {
            layoutParams.bottomMargin =
                binding.root.context.resources
                    .getDimensionPixelOffset(dimen.xl_vertical_spacing)
            binding.root.background =
                ContextCompat.getDrawable(
                    binding.root.context,
                    drawable.background_bottom_rounded_white_corner
                )
        }
        binding.executePendingBindings()
    }

    /**
     * Gives the row focus, then asks the footer button to take accessibility focus so a screen
     * reader moves to it. If the layout has no footer_cell, the lookup yields null and the call
     * fails.
     */
    fun performAccessibilityAction() {
        itemView.requestFocus()
        val footerCell = itemView.findViewById<AppCompatButton>(R.id.footer_cell)
        footerCell.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
