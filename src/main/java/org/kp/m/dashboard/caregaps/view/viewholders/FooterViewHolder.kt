/*
 * Holds rows that need no per-item data. It accepts any ViewDataBinding, and its bindData does
 * nothing.
 */
package org.kp.m.dashboard.caregaps.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class FooterViewHolder(binding: ViewDataBinding) : BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
    }
}
