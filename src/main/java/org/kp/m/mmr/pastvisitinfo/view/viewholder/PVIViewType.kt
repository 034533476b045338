/*
 * Maps each row kind in the proxy-selection list to the code that inflates its layout and wraps it
 * in a view holder. Every constant receives the view model, but only the proxy row keeps it.
 */
package org.kp.m.mmr.pastvisitinfo.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.mmr.databinding.ItemPviProxyBinding
import org.kp.mmr.databinding.ProxySubheaderBinding
import org.kp.m.mmr.pastvisitinfo.viewmodel.PastVisitViewModel

enum class PVIViewType {
    PROXY_ITEM {
        override fun createViewHolder(viewModel: PastVisitViewModel, parent: ViewGroup): BindingViewHolder<*> {
            // Passing false leaves attaching the view to the caller, and the parent only supplies
            // layout params.
            val binding = ItemPviProxyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProxyItemViewHolder(viewModel, binding)
        }
    },
    SUBHEADER {
        override fun createViewHolder(viewModel: PastVisitViewModel, parent: ViewGroup): BindingViewHolder<*> {
            val binding = ProxySubheaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SubheaderViewHolder(binding)
        }
    };

    abstract fun createViewHolder(viewModel: PastVisitViewModel, parent: ViewGroup): BindingViewHolder<*>

}
