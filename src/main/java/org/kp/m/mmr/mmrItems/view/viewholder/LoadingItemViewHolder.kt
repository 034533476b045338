/*
 * Holds the loading row. No binding variables are set, and bindData ignores its state, so reuse
 * needs no refresh.
 */
package org.kp.m.mmr.mmrItems.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsLoadingItemState as LoadingItemState

class LoadingItemViewHolder(binding: ViewDataBinding) : BindingViewHolder<LoadingItemState>(binding) {
    override fun bindData(dataModel: LoadingItemState) {}
}
