package org.kp.m.locator.facilitySearch.view

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.locator.data.model.QuickLinkModel
import org.kp.m.locator.databinding.QuickLinkItemBinding

class QuickLinksViewHolder(val binding: QuickLinkItemBinding) : BindingViewHolder<QuickLinkModel>(binding) {

    /**
     * Flushes pending bindings now so the row is drawn complete in this layout pass.
     */
    override fun bindData(dataModel: QuickLinkModel) {
        binding.executePendingBindings()
    }
}
