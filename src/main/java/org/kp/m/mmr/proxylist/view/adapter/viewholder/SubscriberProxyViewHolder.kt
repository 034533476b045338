/*
 * Binds a subscriber proxy row. The layout gets both the item model and the shared list view
 * model, so each row reads its own data next to the same view model instance.
 */
package org.kp.m.mmr.proxylist.view.adapter.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BindingVariables
import org.kp.m.mmr.proxylist.viewmodel.MedicalRecordProxyListViewModel
import org.kp.m.mmr.proxylist.viewmodel.itemstates.SubscriberProxyItemModel

/**
 * The binding is typed loosely as ViewDataBinding. The enum passes a SubscriberProxyItemBinding.
 */
class SubscriberProxyViewHolder(
    private val viewModel: MedicalRecordProxyListViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<SubscriberProxyItemModel>(binding) {
    override fun bindData(dataModel: SubscriberProxyItemModel) {
        binding.apply {
            setVariable(BindingVariables.subscriberProxyModel, dataModel)
            setVariable(BindingVariables.viewModel, viewModel)
        }
        // Runs after both variables are set, so a single binding pass sees the new model and the
        // view model together.
        binding.executePendingBindings()
    }
}
