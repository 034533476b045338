/*
 * Binds the about-me state to an accordion row. Every bind resets the title to showMoreText,
 * collapses the accordion and installs a fresh expansion listener. When accessibility is enabled,
 * that listener moves accessibility focus on expand: to educationText if aboutBody has text,
 * otherwise to specialtyText.
 */
package org.kp.m.finddoctor.doctordetail.view.viewholder

import android.view.accessibility.AccessibilityNodeInfo
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.DoctorAboutMeItemBinding
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.AboutMeItemState
import org.kp.m.widget.accordion.AccordionExpansionCollapseListener
import org.kp.m.widget.accordion.AccordionView

class AboutMeViewHolder(
    private val binding: DoctorAboutMeItemBinding,
    viewModel: ProviderDetailViewModel
) : BindingViewHolder<AboutMeItemState>(binding) {

    /**
     * The view model is set once, because a holder keeps it across every rebind; only the item
     * state changes per bind.
     */
    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    override fun bindData(dataModel: AboutMeItemState) {
        binding.setVariable(BR.aboutMe, dataModel)
        binding.accordion.setAccordionViewTitle(dataModel.showMoreText, null)
        // Collapsing on each bind keeps a recycled holder from staying expanded for the next item
        // it shows.
        binding.accordion.collapse()
        // The listener is replaced on every bind, so it only ever refers to this holder's current
        // binding.
        binding.accordion.setOnExpandCollapseListener(object :
            AccordionExpansionCollapseListener {
            override fun onCollapsed(view: AccordionView) {
                // Deliberate No Implementation
            }

            override fun onExpanded(view: AccordionView) {
                if (AccessibilityLinkUtils.isAccessibilityEnabled(binding.root.context)) {
                    // The aboutBody text is read when the accordion expands, not when the row is
                    // bound, so it reflects what the binding has rendered by then.
                    when (binding.aboutBody.text.isNotEmpty()) {
                        true -> binding.educationText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                        false -> binding.specialtyText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    }
                }
            }
        })
        // Applying the bindings now, rather than on the next frame, lets RecyclerView measure the
        // row with its final content.
        binding.executePendingBindings()
    }
}
