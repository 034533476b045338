/*
 * Holds an announcement row. No item state is set on the binding. Each bind instead pushes the
 * item's title into messageText through SpannableTextUtils and then AccessibilityLinkUtils, and
 * then flushes the binding.
 */
package org.kp.m.pharmacy.landingscreen.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.commons.util.SpannableTextUtils
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.pharmacy.databinding.AnnouncementRowBinding
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.AnnouncementItemState

class AnnouncementViewHolder(private val binding: AnnouncementRowBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(announcementItemState: AnnouncementItemState) {
        SpannableTextUtils.enableCustomHtmlLink(binding.messageText, announcementItemState.title, false)
        AccessibilityLinkUtils.openAccessibilityLinksDialog(
            binding.messageText,
            announcementItemState.title
        )
        binding.executePendingBindings()
    }
}
