/*
 * Maps quick-link view types to view-holder factories; the only constant, QUICK_LINKS_ITEM,
 * inflates a QuickLinkItemBinding without attaching it to the parent and wraps it in a
 * QuickLinksViewHolder.
 */
package org.kp.m.locator.facilitySearch.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.locator.databinding.QuickLinkItemBinding

enum class QuickLinksViewType {
    QUICK_LINKS_ITEM {
        override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*> {
            val itemBinding = QuickLinkItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return QuickLinksViewHolder(itemBinding)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup): BindingViewHolder<*>
}
