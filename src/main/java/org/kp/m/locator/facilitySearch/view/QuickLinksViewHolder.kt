/*
 * Binds one quick-link row; bindData ignores the given SearchItem and only flushes pending
 * data-binding updates onto the views.
 */
package org.kp.m.locator.facilitySearch.view

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.locator.data.model.SearchItem
import org.kp.m.locator.databinding.QuickLinkItemBinding

class QuickLinksViewHolder(val binding: QuickLinkItemBinding) : BindingViewHolder<SearchItem>(binding) {

    override fun bindData(dataModel: SearchItem) {
        binding.executePendingBindings()
    }
}
