/*
 * On each bind, the item and the view model are set as binding variables. Then, when the item is
 * an OrderStatusErrorItemState and the binding is an OrderDetailsErrorBinding, the subtitle is
 * written into titleText and the item's top margin is applied to the root view.
 */
package org.kp.m.pharmacy.orderdetails.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.commons.util.StringClickListener
import org.kp.mobile.core.BindingViewHolder
import org.kp.mobile.core.setLayoutTopMargin
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.PharmacyBindingAdapters
import org.kp.m.pharmacy.databinding.OrderDetailsErrorBinding
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderStatusErrorItemState

class OrderStatusErrorViewHolder(
    private val viewModel: OrderDetailsViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.errorItemState, dataModel)
        binding.setVariable(BR.viewModel, viewModel)
        // Because of the as? casts, other item or binding types skip the title and margin steps;
        // the two variables above are still set.
        val errorItemState = dataModel as? OrderStatusErrorItemState
        val headerText = (binding as? OrderDetailsErrorBinding)?.titleText
        errorItemState?.let {
            headerText?.let { headerText ->
                if (it.showSpannableText) {
                    // The subtitle is passed to autoPhoneLink with a listener whose onClick
                    // ignores spanText and always calls onProfileAndSettingsLinkClicked.
                    PharmacyBindingAdapters.autoPhoneLink(
                        headerText,
                        it.errorHeaderSubTitle,
                        false,
                        object : StringClickListener {
                            override fun onClick(spanText: String) {
                                viewModel.onProfileAndSettingsLinkClicked()
                            }
                        })
                } else {
                    headerText.text = it.errorHeaderSubTitle
                }
                // Set on every bind, so a recycled view takes the margin of the item it now shows.
                binding.root.setLayoutTopMargin(it.topMarginRes)
            }
        }
    }
}
