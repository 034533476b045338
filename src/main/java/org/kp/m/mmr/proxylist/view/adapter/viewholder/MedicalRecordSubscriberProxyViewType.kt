/*
 * Lists every row kind of the proxy list. Each constant inflates its own layout binding and wraps
 * it in the matching holder. ProxyListAdapter stores a constant's ordinal as the RecyclerView view
 * type and looks the constant up again by that ordinal. Adding a row kind therefore takes a new
 * constant here and items whose viewType is that constant.
 */
package org.kp.m.mmr.proxylist.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.mmr.databinding.DeprecatedItemBinding
import org.kp.mmr.databinding.ItemMmrDetailsErrorBinding
import org.kp.mmr.databinding.RestrictedHeaderBinding
import org.kp.mmr.databinding.SubscriberProxyItemBinding
import org.kp.m.mmr.proxylist.viewmodel.MedicalRecordProxyListViewModel

enum class MedicalRecordSubscriberProxyViewType {
    SUBSCRIBER_PROXY_ITEM {
        // Only this holder keeps the view model. Each inflate passes the parent with attachToRoot
        // false, because RecyclerView attaches the holder's view itself.
        override fun createViewHolder(parent: ViewGroup, viewModel: MedicalRecordProxyListViewModel) = SubscriberProxyViewHolder(
            viewModel, SubscriberProxyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    },
    RESTRICTED_HEADER {
        override fun createViewHolder(parent: ViewGroup, viewModel: MedicalRecordProxyListViewModel) = RestrictedHeaderViewHolder(
            RestrictedHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    },
    DEPRECATED {
        override fun createViewHolder(parent: ViewGroup, viewModel: MedicalRecordProxyListViewModel) = DeprecatedViewHolder(
            DeprecatedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    },
    ERROR {
        override fun createViewHolder(parent: ViewGroup, viewModel: MedicalRecordProxyListViewModel) = ErrorViewHolder(
            ItemMmrDetailsErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    };

    /**
     * Called from ProxyListAdapter.onCreateViewHolder once per new holder, not once per bound
     * item.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: MedicalRecordProxyListViewModel): BindingViewHolder<*>
}
