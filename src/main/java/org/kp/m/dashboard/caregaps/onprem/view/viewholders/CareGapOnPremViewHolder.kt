/*
 * Binds one on-prem care gap dashboard row. The home view model is set once at construction. Each
 * bind sets the item model and picks one of two view stubs based on whether a second button text
 * exists. The chosen stub is inflated on first use or made visible again, and its inner binding
 * gets the outer binding's care gap item and view model. The other stub is hidden if it was ever
 * inflated. Pending bindings run at the end so the row shows the new item at once.
 */
package org.kp.m.dashboard.caregaps.onprem.view.viewholders

import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import org.kp.app.BR
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel
import org.kp.m.databinding.ItemHomeOnPremCareGapBinding
import org.kp.m.databinding.OnPremCareGapBinding
import org.kp.m.databinding.OnPremCareGapButtonBinding

class CareGapOnPremViewHolder(val binding: ViewDataBinding, val homeViewModel: HomeViewModel) :
    BindingViewHolder<DashboardUiModel.OnPremCareGapUiModel>(binding) {

    init {
        // The view model is the same for every item, so it is set once here, while per-item data
        // is set in bindData.
        binding.setVariable(BR.viewModel, homeViewModel)
    }

    override fun bindData(dataModel: DashboardUiModel.OnPremCareGapUiModel) {
        binding.setVariable(BR.itemModel, dataModel)

        // Assumes the holder was built with this layout's binding; any other binding type makes
        // this cast throw.
        val onPremBinding = (binding as ItemHomeOnPremCareGapBinding)

        onPremBinding.firstStub.also { oneButtonStub ->
            onPremBinding.secondStub.also { twoButtonStub ->
                if (dataModel.buttonTwoText.isNullOrBlank()) {
                    hideViewStub(twoButtonStub)
                    inflateViewStub(oneButtonStub) {
                        bindCareGapItem(it,onPremBinding)
                    }
                } else {
                    hideViewStub(oneButtonStub)
                    inflateViewStub(twoButtonStub) {
                        bindCareGapItem(it,onPremBinding)
                    }
                }
            }
        }
        // Applies bindings now rather than on the next frame, so a recycled row never briefly
        // shows the previous item.
        binding.executePendingBindings()
    }

    private fun bindCareGapItem(binding: ViewDataBinding?, onPremBinding: ItemHomeOnPremCareGapBinding) {
        // A null binding or any other binding type matches no branch and is left unbound.
        when (binding) {
            is OnPremCareGapButtonBinding -> {
                binding.setOnPremCareGapItem(onPremBinding.onPremCareGapItem)
                binding.setViewModel(onPremBinding.viewModel)
            }
            is OnPremCareGapBinding -> {
                binding.setOnPremCareGapItem(onPremBinding.onPremCareGapItem)
                binding.setViewModel(onPremBinding.viewModel)
            }
        }
    }

    private fun hideViewStub(proxy: ViewStubProxy) {
        // An uninflated stub has no root view yet, so there is nothing to hide.
        if (proxy.isInflated) {
            proxy.root.visibility = View.GONE
        }
    }

    private fun inflateViewStub(proxy: ViewStubProxy, viewDataBinding:(ViewDataBinding?)->Unit) {
        // The listener is set before inflate() so the first inflation binds through the callback.
        // A stub inflated earlier has its existing root made visible again and re-bound.
        proxy.setOnInflateListener { stub: ViewStub, inflated: View ->
            viewDataBinding(DataBindingUtil.bind<ViewDataBinding>(inflated))
        }
        if (!proxy.isInflated) {
            proxy.viewStub?.inflate()
        } else {
            proxy.root.visibility = View.VISIBLE
            // On a root that is already bound, DataBindingUtil.bind returns the existing binding,
            // so the same inner binding is refreshed.
            viewDataBinding(DataBindingUtil.bind<ViewDataBinding>(proxy.root))
        }
    }
}
