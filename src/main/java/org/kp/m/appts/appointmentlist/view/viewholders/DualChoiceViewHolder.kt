/*
 * Binds a dual-choice accordion row whose description the user can expand or collapse. The view
 * model and the click listeners are attached once per holder. bindData applies the item's
 * shouldShowDelay and collapse flags before binding the item. Header and arrow taps both reach
 * toggleExpanded, which uses the description's visibility to pick a direction, animates with
 * AccordionAnimator, updates accessibility text and re-anchors the clickable area.
 */
package org.kp.m.appts.appointmentlist.view.viewholders

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.R
import org.kp.m.appts.appointmentlist.view.AppointmentBindingAdapters
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.DualChoiceItemState
import org.kp.m.appts.databinding.DualChoiceItemBinding
import org.kp.m.appts.util.AccordionAnimator
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.domain.isNotKpBlank

class DualChoiceViewHolder(val viewModel: AppointmentListViewModel, val binding: DualChoiceItemBinding) : BindingViewHolder<DualChoiceItemState>(binding) {

    init {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
        // Each tap toggles and then moves accessibility focus back to the tapped view; the
        // companion helpers take this holder explicitly.
        binding.clickableArea.setOnClickListener { handleHeaderClick(this, it) }
        binding.downOrUpArrowImage.setOnClickListener { handleArrowClick(this, it) }
    }

    override fun bindData(itemState: DualChoiceItemState) {
        // Opens the description for this item, switches the header's content description to the
        // collapse wording and anchors the clickable area above the description.
        if (itemState.shouldShowDelay) {
            AccordionAnimator.expandOrCollapse(
                    binding.dualChoiceDescription,
                    binding.textSearchForDoc,
                    binding.downOrUpArrowImage,
                    true,
                    true,
                    hasDualChoiceUrl(itemState))
            binding.clickableArea.contentDescription = binding.root.context.getString(R.string.ada_dual_choice_clickable_collapse)
            connectConstraint(binding.dualChoiceDescription.id, ConstraintSet.TOP)
        }
        // This runs after the expand step, so when both flags are set the collapsed visibility,
        // arrow and descriptions are applied last.
        if (itemState.collapse) {
            collapse()
        }
        AppointmentBindingAdapters.setDisclaimerImage(binding.dualChoiceHeader, binding.disclaimerImage)
        // toggleExpanded later reads this item back through binding.dualChoiceItem to decide
        // hasDualChoiceUrl.
        binding.setVariable(AppointmentsBR.dualChoiceItem, itemState)
        binding.executePendingBindings()
    }

    /**
     * The description's current visibility stands in for the expanded state; nothing writes it
     * back to the item, so a later bindData reapplies the item's flags.
     */
    fun toggleExpanded() {
        if (binding.dualChoiceDescription.visibility == View.VISIBLE) {
            AccordionAnimator.expandOrCollapse(
                    binding.dualChoiceDescription,
                    binding.textSearchForDoc,
                    binding.downOrUpArrowImage,
                    false,
                    false,
                    hasDualChoiceUrl(binding.dualChoiceItem))
            binding.clickableArea.contentDescription = binding.root.context.getString(R.string.ada_dual_choice_clickable_expand)
            connectConstraint(0, ConstraintSet.BOTTOM)
        } else {
            AccordionAnimator.expandOrCollapse(
                    binding.dualChoiceDescription,
                    binding.textSearchForDoc,
                    binding.downOrUpArrowImage,
                    true,
                    false,
                    hasDualChoiceUrl(binding.dualChoiceItem))
            binding.clickableArea.contentDescription = binding.root.context.getString(R.string.ada_dual_choice_clickable_collapse)
            connectConstraint(binding.dualChoiceDescription.id, ConstraintSet.TOP)
            // Only expanding is tracked; collapsing sends no event.
            viewModel.trackExpandClick()
        }
    }

    // Anchors the bottom of the clickable area to the given side of the given view (0 is the parent).
    fun connectConstraint(id: Int, topOrBottom: Int) {
        // Cloning keeps every existing constraint and changes only the clickable area's bottom
        // link; for example, (0, BOTTOM) stretches it to the parent's bottom, while (description
        // id, TOP) stops it just above the description.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootErrorContainer)
        constraintSet.connect(binding.clickableArea.id, ConstraintSet.BOTTOM, id, topOrBottom)
        constraintSet.applyTo(binding.rootErrorContainer)
    }

    /**
     * Hides the description and search text at once without animation, resets the arrow to the
     * down drawable with read-more text, and gives the header the expand wording.
     */
    fun collapse() {
        binding.textSearchForDoc.visibility = View.GONE
        binding.dualChoiceDescription.visibility = View.GONE
        binding.downOrUpArrowImage.background = ContextCompat.getDrawable(binding.root.context, org.kp.m.commons.R.drawable.ic_down_arrow)
        binding.downOrUpArrowImage.contentDescription = binding.root.context.getString(org.kp.m.widget.R.string.accordion_read_more)
        binding.clickableArea.contentDescription = binding.root.context.getString(R.string.ada_dual_choice_clickable_expand)

        connectConstraint(0, ConstraintSet.BOTTOM)
    }

    fun hasDualChoiceUrl(dualChoiceViewModel: DualChoiceItemState?): Boolean{
        // Safe calls run through the item, its message model and the url, so a null at any step
        // reaches isNotKpBlank as a null url.
        return dualChoiceViewModel?.dualChoiceMessageModel?.url.isNotKpBlank()
    }

    companion object {
        private fun onHeaderClicked(dualChoiceViewHolder: DualChoiceViewHolder, view: View) {
            dualChoiceViewHolder.toggleExpanded()
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }

        private fun onArrowClicked(dualChoiceViewHolder: DualChoiceViewHolder, view: View) {
            dualChoiceViewHolder.toggleExpanded()
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }

        private fun handleHeaderClick(dualChoiceViewHolder: DualChoiceViewHolder, view: View) {
            onHeaderClicked(dualChoiceViewHolder, view)
        }

        private fun handleArrowClick(dualChoiceViewHolder: DualChoiceViewHolder, view: View) {
            onArrowClicked(dualChoiceViewHolder, view)
        }
    }
}
