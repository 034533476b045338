/*
 * Shows a header card whose click callback and header text are set once when the holder is
 * created, while each bind only replaces the item state.
 */
package org.kp.app.messages

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.databinding.MyChartInfoCardBinding

class MessageHeaderViewHolder(
    val binding: MyChartInfoCardBinding,
    headerText: TextResource,
    onGotoMessageClick: () -> Unit,
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BindingVariables.onGotoMessageClick, onGotoMessageClick)
        // The text is turned into a string once, using the root view's resources.
        binding.setVariable(BindingVariables.headerText, headerText.asString(binding.root.resources))
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BindingVariables.itemState, dataModel)
        // Applies the new state now instead of on the next frame, so a reused view doesn't briefly
        // show the previous item.
        binding.executePendingBindings()
    }
}
