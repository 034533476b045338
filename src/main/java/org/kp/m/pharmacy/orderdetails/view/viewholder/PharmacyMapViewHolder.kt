package org.kp.m.pharmacy.orderdetails.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Holder of the order details pharmacy row (OrderDetailsViewType.PHARMACY_DETAIL): the view model
 * is bound once, the pharmacy's item state on every bind; a row that cannot be bound is logged.
 */
class PharmacyMapViewHolder(
    private val viewModel: OrderDetailsViewModel,
    private val binding: ViewDataBinding,
    private val logger: KaiserDeviceLog
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        if (!binding.setVariable(BR.pharmacyDetailItemState, dataModel)) {
            logger.e("Pharmacy:PharmacyMapViewHolder", "pharmacy detail row not bound")
        }
        binding.executePendingBindings()
    }
}
