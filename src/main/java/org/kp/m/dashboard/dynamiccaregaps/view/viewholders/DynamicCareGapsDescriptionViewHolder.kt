/*
 * Binds a permission row to the shared list view model and its item, and reflows the layout when
 * the system font scale is enlarged. The reflow runs once in init, so it follows the font scale at
 * the time the holder is created, not later changes.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import androidx.constraintlayout.widget.ConstraintLayout
import org.kp.mobile.core.BindingViewHolder
import org.kp.mobile.core.R
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel
import org.kp.m.databinding.DynamicCareGapsPermissionBinding

class DynamicCareGapsDescriptionViewHolder(
    val binding: DynamicCareGapsPermissionBinding,
    dynamicCareGapsListViewModel: DynamicCareGapsListViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        // generated BR id of the view model variable
        binding.setVariable(282, dynamicCareGapsListViewModel)
        renderLayoutForLargeFont(binding)
    }

    // With enlarged fonts, the button moves below the description instead of sitting beside it
    private fun renderLayoutForLargeFont(binding: DynamicCareGapsPermissionBinding) {
        // Only a font scale above 1.0 triggers the reflow. At exactly 1.0 the layout keeps its XML
        // constraints.
        if (binding.permissionButton.resources.configuration.fontScale > 1f) {
            binding.titleText.run {
                (layoutParams as ConstraintLayout.LayoutParams).run {
                    endToStart = binding.closeButton.id
                    // A value of -1 is ConstraintLayout's UNSET, so this clears the title's bottom
                    // constraint and lets it size to its text.
                    bottomToBottom = -1
                    // Reassigning layoutParams makes the view request a new layout with the
                    // changed constraints.
                    layoutParams = this
                }
            }

            binding.permissionButton.run {
                (layoutParams as ConstraintLayout.LayoutParams).run {
                    bottomToBottom = -1
                    topToTop = -1
                    topToBottom = binding.titleText.id
                    startToStart = binding.titleText.id
                    endToStart = binding.closeButton.id
                    // The top and end margins come from shared dimension resources and space the
                    // button below the title and away from the close button.
                    setMargins(0, resources.getDimension(R.dimen.m_vertical_spacing).toInt(), resources.getDimension(R.dimen.m_horizontal_spacing).toInt(), 0)
                    horizontalBias = 0f
                    layoutParams = this
                }
            }
        }
    }

    override fun bindData(dataModel: ViewTypeItem) {
        with(binding) {
            // generated BR id of the item variable
            setVariable(136, dataModel)
            executePendingBindings()
        }
    }
}
