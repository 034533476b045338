/*
 * Shows an expandable accessibility-option row in a RecyclerView and keeps its expanded state in
 * step with the model, the ShoppingCartState singleton and the device's accessibility state.
 * bindData fills the data-binding variables and then hands the item to bindOptionContent, which
 * works out the starting state and wires the toggle. All visibility and label changes go through
 * updateButtonState. While the item view is attached to a window, the holder also listens to
 * AccessibilityManager and forces the row open when touch exploration turns on.
 */
package org.kp.m.pharmacy.orderconfirmation.view.viewHolder

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import org.kp.m.commons.util.SpannableTextUtils
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.data.model.ShoppingCartState
import org.kp.m.pharmacy.databinding.OrderConfirmationAccessibilityOptionBinding
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.AccessibilityOptionItemState
import org.kp.m.pharmacy.utils.SectionItemSelectionListener
import org.kp.m.pharmacy.utils.SectionItemType

/**
 * View should expand immediately when the screen reader is selected
 * Accessibility option should expand as per the selected state
 */
class AccessibilityOptionViewHolder(val binding: OrderConfirmationAccessibilityOptionBinding,
                                             val sectionItemListener: SectionItemSelectionListener)
    : BindingViewHolder<ViewTypeItem>(binding), AccessibilityManager.AccessibilityStateChangeListener {

    /**
     * Recomputed on every bind, flipped by taps on optionDescriptionText, and forced to true by
     * onAccessibilityStateChanged.
     */
    private var isExpanded = false

    /**
     * Set only in bindOptionContent, and onAccessibilityStateChanged reads it, so the holder must
     * be bound before an accessibility change arrives; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accessibilityOptionModel: AccessibilityOptionItemState
    private lateinit var accessibilityManager: AccessibilityManager

    /**
     * The state listener is registered while the holder's view is attached to a window.
     */
    init {
        // Runs once per holder, so the attach listener is added a single time and then serves
        // every later rebind.
        registerAccessibilityListener()
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.accessibilityOptionItemState, dataModel)
        binding.executePendingBindings()
        // bindOptionContent runs after executePendingBindings, so the texts it sets by hand win
        // over anything the layout binds to the same views; the cast requires the adapter to pass
        // only AccessibilityOptionItemState here.
        bindOptionContent(dataModel as AccessibilityOptionItemState)
    }

    private fun registerAccessibilityListener() {
        accessibilityManager =
            itemView.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // this@AccessibilityOptionViewHolder refers to the holder rather than the
                // anonymous attach listener, so the object added here is the same one removed on
                // detach.
                accessibilityManager.addAccessibilityStateChangeListener(this@AccessibilityOptionViewHolder)
            }

            override fun onViewDetachedFromWindow(v: View) {
                accessibilityManager.removeAccessibilityStateChangeListener(this@AccessibilityOptionViewHolder)
            }
        })
    }

    private fun bindOptionContent(model: AccessibilityOptionItemState) {
        accessibilityOptionModel = model
        // Expanded when the model asks for it, accessibility is on, or the shared ShoppingCartState
        // flag is set.
        isExpanded =
            model.hasToExpandMoreOption || AccessibilityLinkUtils.isAccessibilityEnabled(itemView.context) ||
                ShoppingCartState.getInstance().hasToExpandAccessibilitySection()
        binding.optionSubtitleText.apply {
            text = model.accessibilityTitle
            contentDescription = model.accessibilityTitleAccessLabel
        }

        SpannableTextUtils.enableCustomHtmlLink(binding.optionTitleText, model.accessibilityDescription, false)
        AccessibilityLinkUtils.openAccessibilityLinksDialog(binding.optionTitleText, model.accessibilityDescription)
        // Applies the starting state before the click listener exists, so label and visibility
        // already match isExpanded when the row first shows.
        updateButtonState(model, isExpanded)
        binding.optionDescriptionText.setOnClickListener {
            isExpanded = !isExpanded
            // Writing back to the singleton lets the next bind, for example after recycling, start
            // from the state the user chose.
            ShoppingCartState.getInstance().setHasToExpandAccessibilitySection(isExpanded)
            updateButtonState(model, isExpanded)

            // Only opening notifies the listener: a tap on a collapsed row sends
            // ACCESSIBILITY_MORE_OPTION, and a second tap collapses it without any call.
            if (isExpanded) {
                sectionItemListener.onSectionItemSelectionListener(SectionItemType.ACCESSIBILITY_MORE_OPTION)
            }
        }
    }

    override fun onAccessibilityStateChanged(isEnabled: Boolean) {
        // Reacts only when accessibility turns on with touch exploration; turning it off leaves
        // the row as it is.
        if (isEnabled && accessibilityManager.isTouchExplorationEnabled) {
            isExpanded = true
            updateButtonState(accessibilityOptionModel, isExpanded)
        }
    }

    private fun updateButtonState(model: AccessibilityOptionItemState, isExpandView: Boolean) {
        // Example: true shows optionTitleText and the less labels; false hides it with GONE and
        // shows the more labels.
        binding.optionTitleText.visibility = if (isExpandView) {
            setButtonText(model.lessButtonTitle, model.lessButtonAccessLabel)
            View.VISIBLE
        } else {
            setButtonText(model.moreButtonTitle, model.moreButtonAccessLabel)
            View.GONE
        }
    }

    private fun setButtonText(title: String?, accessLabel: String?) {
        binding.optionDescriptionText.apply {
            text = title
            contentDescription = accessLabel
        }
    }
}
