/*
 * Binds a three-tier choice accordion row whose description the user can expand or collapse. The
 * view model and click listeners are attached once per holder. bindData applies the item's
 * shouldShowDelay and collapse flags, then binds the item. Header and arrow taps both call
 * toggleExpanded, which uses the description's visibility to choose a direction, animates through
 * AccordionAnimator, updates accessibility text and re-anchors the clickable area.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.R
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ThreeTierChoiceItemState
import org.kp.m.appts.databinding.ItemThreeTierChoiceBinding
import org.kp.m.appts.util.AccordionAnimator
import org.kp.mobile.core.BindingViewHolder

class ThreeTierChoiceViewHolder(val viewModel: AppointmentListViewModel, val binding: ItemThreeTierChoiceBinding) : BindingViewHolder<ThreeTierChoiceItemState>(binding) {
    init {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
        // Both listeners toggle the row and then send an accessibility-focused event from the
        // tapped view so focus stays on it.
        binding.clickableArea.setOnClickListener { handleHeaderClick(this, it) }
        binding.downOrUpArrowImage.setOnClickListener { handleArrowClick(this, it) }
    }

    override fun bindData(itemState: ThreeTierChoiceItemState) {
        // Expands the description for this item; unlike the dual-choice row, the last
        // AccordionAnimator argument is always false here. The header gets the collapse wording
        // and the clickable area is anchored above the description.
        if (itemState.shouldShowDelay) {
            AccordionAnimator.expandOrCollapse(
                binding.threeTierChoiceDescription,
                binding.textLink,
                binding.downOrUpArrowImage,
                true,
                true,
                false
            )
            binding.clickableArea.contentDescription =
                binding.root.context.getString(R.string.three_tier_choice_clickable_collapse)
            connectConstraint(binding.threeTierChoiceDescription.id, ConstraintSet.TOP)
        }
        // Applied after the expand step, so when both flags are set the collapsed visibility and
        // descriptions are set last.
        if (itemState.collapse) {
            collapse()
        }
        binding.setVariable(AppointmentsBR.threeTierChoiceItem, itemState)
        binding.executePendingBindings()
    }

    fun toggleExpanded() {
        // The description's visibility is the only record of the expanded state; the item is not
        // updated, so a rebind applies its flags again.
        if (binding.threeTierChoiceDescription.visibility == View.VISIBLE) {
            AccordionAnimator.expandOrCollapse(
                binding.threeTierChoiceDescription,
                binding.textLink,
                binding.downOrUpArrowImage,
                false,
                false,
                false
            )
            binding.clickableArea.contentDescription =
                binding.root.context.getString(R.string.three_tier_choice_clickable_expand)
            connectConstraint(0, ConstraintSet.BOTTOM)
        } else {
            AccordionAnimator.expandOrCollapse(
                binding.threeTierChoiceDescription,
                binding.textLink,
                binding.downOrUpArrowImage,
                true,
                false,
                false
            )
            binding.clickableArea.contentDescription =
                binding.root.context.getString(R.string.three_tier_choice_clickable_collapse)
            connectConstraint(binding.threeTierChoiceDescription.id, ConstraintSet.TOP)
            // Reads the view model back from the binding with a safe call; it was set in init, and
            // only expanding is tracked.
            binding.viewModel?.trackThreeTierExpandClick()
        }
    }

    // Anchors the bottom of the clickable area to the given side of the given view (0 is the parent).
    fun connectConstraint(id: Int, topOrBottom: Int) {
        // Cloning keeps every existing constraint of the container and changes only the clickable
        // area's bottom link, either to the parent's bottom (id 0) or to the top of the
        // description.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootContainer)
        constraintSet.connect(binding.clickableArea.id, ConstraintSet.BOTTOM, id, topOrBottom)
        constraintSet.applyTo(binding.rootContainer)
    }

    /**
     * Hides only the description, without animation; textLink's visibility is left as it is. Also
     * restores the down arrow, the read-more text and the expand wording.
     */
    fun collapse() {
        binding.threeTierChoiceDescription.visibility = View.GONE
        binding.downOrUpArrowImage.background = ContextCompat
            .getDrawable(binding.root.context, org.kp.m.commons.R.drawable.ic_down_arrow)
        binding.downOrUpArrowImage.contentDescription =
            binding.root.context.getString(org.kp.m.widget.R.string.accordion_read_more)
        binding.clickableArea.contentDescription =
            binding.root.context.getString(R.string.three_tier_choice_clickable_expand)

        connectConstraint(0, ConstraintSet.BOTTOM)
    }

    companion object {
        /**
         * Header and arrow handlers behave the same: toggle, then keep accessibility focus on the
         * tapped view.
         */
        private fun onHeaderClicked(threeTierChoiceViewHolder: ThreeTierChoiceViewHolder, view: View) {
            threeTierChoiceViewHolder.toggleExpanded()
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }

        private fun onArrowClicked(threeTierChoiceViewHolder: ThreeTierChoiceViewHolder, view: View) {
            threeTierChoiceViewHolder.toggleExpanded()
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }

        private fun handleHeaderClick(threeTierChoiceViewHolder: ThreeTierChoiceViewHolder, view: View) {
            onHeaderClicked(threeTierChoiceViewHolder, view)
        }

        private fun handleArrowClick(threeTierChoiceViewHolder: ThreeTierChoiceViewHolder, view: View) {
            onArrowClicked(threeTierChoiceViewHolder, view)
        }
    }
}
