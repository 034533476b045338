/*
 * Factory for proxy picker rows; its one constant inflates the proxy item layout and wraps it,
 * with the shared view model, in a ProxyPickerUserViewHolder.
 */
package org.kp.m.dashboard.preventivecare.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel
import org.kp.m.databinding.ItemPreventiveCareProxyBinding
import org.kp.mobile.core.BindingViewHolder

enum class PreventiveCareProxyPickerViewTypes {

    PROXY_USER_ITEM_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: PreventiveCareViewModel): BindingViewHolder<*> {
            // attachToParent is false because the list attaches the row itself; the parent still
            // supplies layout params.
            val binding = ItemPreventiveCareProxyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ProxyPickerUserViewHolder(binding, viewModel)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: PreventiveCareViewModel): BindingViewHolder<*>
}
