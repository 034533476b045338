/*
 * Holds the RESTRICTED_HEADER row. It accepts any ViewTypeItem because its layout takes no data.
 */
package org.kp.m.mmr.proxylist.view.adapter.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.mmr.databinding.RestrictedHeaderBinding

class RestrictedHeaderViewHolder(binding: RestrictedHeaderBinding) :
    BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        // Static header; nothing to bind.
    }
}
