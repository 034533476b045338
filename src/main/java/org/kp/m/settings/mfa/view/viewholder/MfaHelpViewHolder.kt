/*
 * Binds one help item's state into its row. The shared help view model is set once, when the
 * holder is built, and the item state is set on every bind. When the item is expanded, its answer
 * is read out by accessibility services.
 */
package org.kp.m.settings.mfa.view.viewholder

import android.annotation.SuppressLint
import android.view.accessibility.AccessibilityEvent
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.databinding.MfaHelpItemBinding
import org.kp.m.settings.mfa.view.itemstate.MfaHelpItemState
import org.kp.m.settings.mfahelp.viewmodel.MfaHelpViewModel

class MfaHelpViewHolder(
    private val itemBinding: MfaHelpItemBinding,
    private val mfaHelpViewModel: MfaHelpViewModel
) : BindingViewHolder<MfaHelpItemState>(itemBinding) {
    init {
        itemBinding.setViewModel(mfaHelpViewModel)
    }

    @SuppressLint("RestrictedApi")
    override fun bindData(dataModel: MfaHelpItemState) {
        itemBinding.setItemState(dataModel)
        // Only expanded items are announced, so a collapsed bind stays silent.
        if (dataModel.isExpanded) {
            itemBinding.titleView.announceForAccessibility(dataModel.answer.toString())
            itemBinding.titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
        // Applies the bindings now rather than on the next frame, so a recycled row never briefly
        // shows stale state.
        itemBinding.executePendingBindings()
    }
}
